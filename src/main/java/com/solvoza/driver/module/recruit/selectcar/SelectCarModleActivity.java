/*
 * Shows car model names grouped by first letter, with a letter side bar for jumping between
 * groups. onCreate inflates the layout, binds the views and links the side bar to its pop-up text
 * view. initEvent then builds entries from a string array resource, sorts them and wires the
 * listeners. Tapping a row in the main list reveals a second list that shares the same adapter;
 * tapping a row there hides it again and shows a toast with the name and position.
 */
package com.solvoza.driver.module.recruit.selectcar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.data.entity.CarModleEntity;
import com.solvoza.driver.widget.slide.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCarModleActivity extends BaseActivity {

    /**
     * Used only as the comparator when sorting mCars.
     */
    CarModleEntity carModleEntity;
    private TextView mTvDialog;
    private SideBar mSideBar;
    private ListView lv_slide;
    private ListView car_list;

    private CarListAdapter mAdapter;
    private List<CarModleEntity> mCars;


    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SelectCarModleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_car);
        bindView(getWindow().getDecorView());
        // Must come after bindView, because mSideBar stays null until then.
        mSideBar.setTvDialog(mTvDialog);

        initEvent();

    }

    private void initEvent() {
        carModleEntity = new CarModleEntity();
        mCars = fillData(getResources().getStringArray(R.array.title));
        // Sorting happens before the adapter is built because the adapter's headers and letter
        // jumps expect entries with the same letter to be adjacent.
        Collections.sort(mCars, carModleEntity);

        mAdapter = new CarListAdapter(mCars, this);

        mSideBar.setOnTouchLetterChangeListener(new SideBar.OnTouchLetterChangeListener() {
            @Override
            public void letterChange(String letter) {
                // The letter's first char serves as the section index ("C" becomes 67). A result
                // of -1 means no car starts with that letter, and the scroll position is left
                // unchanged.
                int position = mAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    car_list.setSelection(position);
                }
            }
        });
        car_list.setAdapter(mAdapter);
        car_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lv_slide.setVisibility(View.VISIBLE);
                // Both lists use the same adapter, so positions in lv_slide index straight into
                // mCars.
                lv_slide.setAdapter(mAdapter);
            }
        });
        lv_slide.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lv_slide.setVisibility(View.INVISIBLE);
                // The position is valid for mCars because lv_slide is backed by the same adapter
                // and list.
                Toast.makeText(SelectCarModleActivity.this,mCars.get(position).getName()+"-"+position,
                        Toast.LENGTH_SHORT).show();
            }
        });

    }

    private List<CarModleEntity> fillData(String[] date) {
        List<CarModleEntity> mSortList = new ArrayList<>();
        for (int i = 0; i < date.length; i++) {
            CarModleEntity carModle = new CarModleEntity();
            carModle.setName(date[i]);
            // The sort letter is the first character of the name, upper-cased ("xyz" gives "X").
            // An empty name makes substring throw StringIndexOutOfBoundsException.
            String pinyin = date[i].substring(0, 1);
            String sortString = pinyin.toUpperCase();
            carModle.setSortLetters(sortString);
            mSortList.add(carModle);
        }
        return mSortList;
    }

    /**
     * Looks up the four views from the decor view; it has to run before any of them is used.
     */
    private void bindView(View view) {
        lv_slide = view.findViewById(R.id.lv_slide);
        car_list = view.findViewById(R.id.lv_main);
        mTvDialog = view.findViewById(R.id.tv_dialog);
        mSideBar = view.findViewById(R.id.sidebar);
    }
}
