/*
 * Shows AddressVO items in the address list, writing each item's address to tv_addr and its detail
 * text to tv_detail. It starts with an empty list; the activity fills it with setAll from history
 * or search results.
 */
package com.solvoza.driver.module.order.address;

import android.content.Context;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.AddressVO;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.ArrayList;

public class ChangeAddrAdapter extends SuperAdapter<AddressVO> {

    public ChangeAddrAdapter(Context context, int layout) {
        super(context, new ArrayList<>(), layout);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, AddressVO item) {
        holder.setText(R.id.tv_addr, item.getAddress())
                .setText(R.id.tv_detail, item.getAddressDetail());
    }
}
