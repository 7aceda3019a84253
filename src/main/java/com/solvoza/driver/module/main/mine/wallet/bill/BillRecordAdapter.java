/*
 * Binds each bill record row: it formats the timestamp, shows the date header only when the day
 * differs from the previous item's, and fills in the remark, signed amount and time.
 */
package com.solvoza.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.BillItemVO;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BillRecordAdapter extends SuperAdapter<BillItemVO> {

    /**
     * The first 10 characters of this pattern are the date. The rest, from the space on, is the
     * time, which is why onBind slices at index 10.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public BillRecordAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_bill_record);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, BillItemVO item) {
        final RelativeLayout mRl = (RelativeLayout) holder.getView(R.id.rl);
        // Date reads item.time as milliseconds since the epoch.
        String s = sf.format(new Date(item.time));
        holder.setText(R.id.tv_date, s.substring(0, 10));
        // the date header shows only on the first item of each day
        if (position == 0) {
            mRl.setVisibility(View.VISIBLE);
        } else {
            mRl.setVisibility(View.GONE);
            // The day of the previous list item is formatted; the same yyyy-MM-dd hides this
            // header, and a different day shows it.
            String dateStr = sf.format(new Date(mList.get(position - 1).time));
            String a = s.substring(0, 10);
            String b = dateStr.substring(0, 10);
            if (a.equals(b)) mRl.setVisibility(View.GONE);
            else mRl.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_project, item.remark);
        holder.setText(R.id.tv_fee, item.signedMoney);
        // substring(10) keeps the leading space, so the time is shown as " HH:mm:ss".
        holder.setText(R.id.tv_time, s.substring(10));
    }

}
