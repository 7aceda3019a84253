/*
 * Lists complaint reasons and tracks at most one selected position. The selected row is
 * highlighted, and its text is exposed for submission.
 */
package com.solvoza.driver.module.order.complain;

import android.content.Context;
import android.view.View;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.ComplainVO;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.TypeUtils;

import java.util.ArrayList;

public class OrderComplainAdapter extends SuperAdapter<ComplainVO> {

    /**
     * -1 means nothing is selected; getContent returns an empty string while the value is
     * negative.
     */
    private int mIndex = -1;

    public OrderComplainAdapter(Context context, int layoutId) {
        super(context, new ArrayList<>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder,
                       int viewType,
                       int position,
                       ComplainVO complainVO) {
        holder.setText(R.id.tv_content, TypeUtils.getValue(complainVO.tagName));
        // For example, after select(2) only the row at position 2 gets the selected state and the
        // check icon.
        boolean isSelect = mIndex == position;
        holder.getView(R.id.layout).setSelected(isSelect);
        holder.getView(R.id.tv_content).setSelected(isSelect);
        holder.setVisibility(R.id.iv_select, isSelect ? View.VISIBLE : View.GONE);
    }

    public void select(int index){
        mIndex = index;
        // Redraws every row so that the row selected before loses its highlight.
        notifyDataSetChanged();
    }

    public String getContent(){
        if(mIndex < 0){
            return "";
        }
        ComplainVO vo = mList.get(mIndex);
        // A null entry is treated the same as having no selection.
        if(vo == null){
            return "";
        }
        return TypeUtils.getValue(vo.tagName);
    }
}
