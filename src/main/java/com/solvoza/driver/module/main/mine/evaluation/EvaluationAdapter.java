/*
 * Lists comment items in item_passengers_evaluation rows, starting from an empty list that
 * EvaluationActivity fills through clear and addAll.
 */
package com.solvoza.driver.module.main.mine.evaluation;

import android.content.Context;
import android.text.TextUtils;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.CommentVO;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class EvaluationAdapter extends SuperAdapter<CommentVO> {
    public EvaluationAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_passengers_evaluation);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, CommentVO item) {
        // TextUtils.isEmpty treats both null and "" as empty, so either case shows the fixed
        // fallback text instead of a blank row.
        if (TextUtils.isEmpty(item.content)) {
            holder.setText(R.id.tv_content,"系统默认评价");
        } else {
            holder.setText(R.id.tv_content, item.content);
        }
    }
}
