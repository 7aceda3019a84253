/*
 * Lists rule entries as expandable text rows, of which at most one is open at a time. Binding sets
 * each row's title and content, opens the row whose position matches the stored index and closes
 * the others. A tap stores that row's position and rebinds every row.
 */
package com.solvoza.driver.module.main.mine.wallet.rules;

import android.content.Context;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.RulesVO;
import com.solvoza.driver.widget.ScalingTextView;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class RulesAdapter extends SuperAdapter<RulesVO>{
    /**
     * -1 matches no position, so all rows start closed.
     */
    private int openIndex = -1;

    public RulesAdapter(Context context) {
        super(context, new ArrayList<RulesVO>(), R.layout.item_rules);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, RulesVO model) {
        ScalingTextView stv = (ScalingTextView) holder.getView(R.id.stv);
        stv.setTitle(model.title);
        stv.setContent(model.content);
        if (openIndex == position) {
            stv.open();
        } else {
            stv.close();
        }
        stv.setOnClickListener(new ScalingTextView.OnClickListener() {
            @Override
            public void onClick() {
                // Tapping an already open row keeps it open, since this index is only ever set,
                // never cleared.
                openIndex = position;
                notifyDataSetChanged();
            }
        });
    }
}
