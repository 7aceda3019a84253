/*
 * Shows FAQ entries in a recycler view, one item_faq row per entry, displaying only each entry's
 * title.
 */
package com.solvoza.driver.module.main.mine.help;

import android.content.Context;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.FaqVO;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class FaqAdapter extends SuperAdapter<FaqVO> {

    public FaqAdapter(Context context) {
        // Starts empty; rows appear only after items are added through the adapter.
        super(context, new ArrayList<>(), R.layout.item_faq);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, FaqVO item) {
        holder.setText(R.id.tv_title, item.title);
    }
}
