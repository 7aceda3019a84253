/*
 * Name paired with sort letters; the class doubles as a Comparator that orders entries by those
 * letters.
 */
package com.solvoza.driver.data.entity;

import java.util.Comparator;

public class CarModleEntity implements Comparator<CarModleEntity> {
    private String mSortLetters;  //汉语拼音首字母
    private String mName;  //名称

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getSortLetters() {
        return mSortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.mSortLetters = sortLetters;
    }

    @Override
    public int compare(CarModleEntity lhs, CarModleEntity rhs) {
        // Instance state is unused; sort letters must be set on both, since a null lhs value
        // throws. Example: "A" against "B" is negative, so "A" sorts first.
        return lhs.getSortLetters().compareTo(rhs.getSortLetters());
    }
}
