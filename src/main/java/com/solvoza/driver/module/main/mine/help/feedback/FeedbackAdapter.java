/*
 * RecyclerView adapter that shows feedback as collapsible rows, at most one open at a time. onBind
 * fills the text, date and reply status, then compares the row's position with openIndex to show
 * or hide its detail panel and turn its arrow. A tap on a row header updates openIndex and redraws
 * the whole list, so the previously open row closes in the same pass.
 */
package com.solvoza.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.FeedbackVO;
import com.solvoza.driver.util.TimeUtils;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class FeedbackAdapter extends SuperAdapter<FeedbackVO> {

    /**
     * -1 means no row is open; otherwise it is the adapter position of the open row.
     */
    private int openIndex = -1;

    public FeedbackAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_feedback);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, FeedbackVO data) {
        // The title and the body both show data.content.
        holder.setText(R.id.tv_tilte, data.content);
        holder.setText(R.id.tv_content, data.content);
        holder.setText(R.id.tv_time, TimeUtils.paseDate(data.createTime));

        TextView tv_statue = (TextView) holder.getView(R.id.tv_statue);
        TextView tv_reply = (TextView) holder.getView(R.id.tv_reply);
        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);

        // Both branches set the status and reply views because holders are reused; without the
        // else branch, a row with no reply could keep text from a recycled row.
        if (!TextUtils.isEmpty(data.reply)) {
            tv_statue.setText(getContext().getResources().getString(R.string.raplyed));
            tv_reply.setVisibility(View.VISIBLE);
            tv_reply.setText(getContext().getResources().getString(R.string.reply) + data.reply);
        } else {
            tv_statue.setText("");
            tv_reply.setVisibility(View.GONE);
            tv_reply.setText("");
        }

        ImageView iv_nav = (ImageView) holder.getView(R.id.iv_nav);

        // The last tapped row is open; a second tap on it clears openIndex and closes it. Every
        // other row is closed and its isOpen is reset.
        if (openIndex == position) {
            ll.setVisibility(View.VISIBLE);
            iv_nav.setRotation(-90);
            data.isOpen = true;
        } else {
            ll.setVisibility(View.GONE);
            iv_nav.setRotation(90);
            data.isOpen = false;
        }

        // position is captured at bind time: with openIndex 5, tapping row 2 sets it to 2, and
        // tapping row 2 again sets it back to -1.
        rl.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openIndex = openIndex == position ? -1 : position;
                notifyDataSetChanged();
            }
        });
    }
}
