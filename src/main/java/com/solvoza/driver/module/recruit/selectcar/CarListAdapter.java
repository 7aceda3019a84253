/*
 * Backs a ListView of car models with one row per entry. A row shows a letter header only when it
 * is the first row with its sort letter. getView asks getSectionForPosition for the row's section,
 * which is the char code of its first sort letter, and asks getPositionForSection for the first
 * row in that section; the two match only on that first row. The side bar in the activity also
 * uses getPositionForSection to jump to a letter, so entries need to be sorted for each letter
 * group to be contiguous.
 */
package com.solvoza.driver.module.recruit.selectcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.data.entity.CarModleEntity;

import java.util.List;

public class CarListAdapter extends BaseAdapter implements SectionIndexer {

    private List<CarModleEntity> mEntities;
    private Context mContext;

    /**
     * Stores the caller's list without copying it, and keeps the context for inflating rows.
     */
    public CarListAdapter(List<CarModleEntity> entities
            ,Context context) {
        mEntities = entities;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return mEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids follow positions rather than entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        CarModleEntity entity = mEntities.get(position);
        // A row is inflated only when the ListView offers no recycled view; otherwise the holder
        // kept in the view's tag spares repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.car_modle_item, null);
            holder.mTvLetter = view.findViewById(R.id.tv_item_letter);
            holder.mTvTitle = view.findViewById(R.id.tv_item_title);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Example: for sort letters A, A, B, position 1 has section 65 ('A'), whose first position
        // is 0, so its header is hidden; position 2 is the first 'B', so it shows the header.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.mTvLetter.setVisibility(View.VISIBLE);
            holder.mTvLetter.setText(entity.getSortLetters());
        } else {
            // GONE is set explicitly because a recycled view may still show the header of an
            // earlier row.
            holder.mTvLetter.setVisibility(View.GONE);
        }
        holder.mTvTitle.setText(entity.getName());
        return view;
    }

    private class ViewHolder {
        TextView mTvLetter;
        TextView mTvTitle;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan returns the first entry whose upper-cased first sort letter equals
        // sectionIndex as a char code (66 matches "B"), or -1 when none does. getView runs this
        // scan once per bound row.
        for (int i = 0; i < getCount(); i++) {
            String sort = mEntities.get(i).getSortLetters();
            char firstChar = sort.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Requires a non-empty sort letter, since charAt(0) on an empty string throws.
        return mEntities.get(position).getSortLetters().charAt(0);
    }
}
