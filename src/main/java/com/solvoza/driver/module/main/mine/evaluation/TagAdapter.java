/*
 * Shows each tag's title and count in item_tag cells, which EvaluationActivity lays out in a
 * horizontal row.
 */
package com.solvoza.driver.module.main.mine.evaluation;

import android.content.Context;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.TagVO;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class TagAdapter extends SuperAdapter<TagVO> {
    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, TagVO item) {
        holder.setText(R.id.tv_tilte,item.title);
        // The count is padded and parenthesised, so a number of 3 renders as "  (3)".
        holder.setText(R.id.tv_number,"  ("+item.number+")");
    }
}
