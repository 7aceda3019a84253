/*
 * List adapter for cancel reasons that allows one selection at a time. mIndex holds the selected
 * position, and -1 means nothing is chosen. select stores the index and rebinds every row, and
 * onBind highlights only the row whose position matches. getContent returns the chosen reason's
 * tag name, or "" when nothing is selected or the item is null, which the presenter rejects.
 */
package com.solvoza.driver.module.order.cancel;

import android.content.Context;
import android.view.View;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.CancelReasonVO;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.TypeUtils;

import java.util.ArrayList;

public class OrderCancelAdapter extends SuperAdapter<CancelReasonVO> {

    private int mIndex = -1;

    public OrderCancelAdapter(Context context, int layoutId) {
        super(context, new ArrayList<>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, CancelReasonVO vo) {
        holder.setText(R.id.tv_content, TypeUtils.getValue(vo.tagName));
        boolean isSelected = mIndex == position;
        holder.getView(R.id.layout).setSelected(isSelected);
        holder.getView(R.id.tv_content).setSelected(isSelected);
        holder.setVisibility(R.id.iv_select, isSelected ? View.VISIBLE : View.GONE);
    }

    public void select(int index) {
        mIndex = index;
        // Rebinding the whole list also clears the highlight from the previously selected row.
        notifyDataSetChanged();
    }

    public String getContent(){
        if (mIndex<0)
            return "";
        CancelReasonVO vo = mList.get(mIndex);
        if (vo==null)
            return "";
        // getValue is used here as in onBind, so the submitted text matches the text shown in the
        // row.
        return TypeUtils.getValue(vo.tagName);
    }
}
