/*
 * Binds each withdrawal record into an item_withdrawal_record row. The amount goes into the
 * withdraw_fee string, the timestamp becomes a minute-precision date, and the numeric status
 * becomes one of three labels. The list starts empty and grows through the RefreshAdapter's list
 * methods.
 */
package com.solvoza.driver.module.main.mine.wallet.withdrawalrecord;

import android.content.Context;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.WithdrawaleRecordVO;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.view.refreshview.RefreshAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WithdrawalRecordAdapter extends RefreshAdapter<WithdrawaleRecordVO> {
    
    SimpleDateFormat sf;
    
    public WithdrawalRecordAdapter(Context context) {
        super(context, new ArrayList<WithdrawaleRecordVO>(), R.layout.item_withdrawal_record);
        sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    }
    
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawaleRecordVO item) {
        TextView tv = holder.getView(R.id.tv_tilte);
        // Math.abs drops the sign, so a money value of -50 shows the same as 50.
        tv.setText(getContext().getResources().getString(R.string.withdraw_fee, "" + Math.abs(item.money)));
        // new Date reads item.date as epoch milliseconds, and the pattern keeps only year through
        // minute.
        holder.setText(R.id.tv_date, sf.format(new Date(item.date)));
        // Status 1 is in review, 2 is success and 3 is failure, and any other value sets no text
        // on tv_statue.
        switch (item.statue) {
            case 1:
                holder.setText(R.id.tv_statue, getContext().getResources().getString(R.string.in_review));
                break;
            case 2:
                holder.setText(R.id.tv_statue, getContext().getResources().getString(R.string.withdrawal_success));
                break;
            case 3:
                holder.setText(R.id.tv_statue, getContext().getResources().getString(R.string.withdrawal_failure));
                break;
        }
    }
}
