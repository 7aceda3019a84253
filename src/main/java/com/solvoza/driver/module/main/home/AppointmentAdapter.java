/*
 * Binds each OrderSummaryVO in the home screen's appointment list to item_appointment: departure
 * time, start and end address, and a trip-type label. The end row hides when the destination
 * address is null or empty. The type label hides when OrderSummaryVO.tripType returns 0.
 */
package com.solvoza.driver.module.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.OrderSummaryVO;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * 首页顶部的预约单列表：出发时间、类型、起终点
 */
public class AppointmentAdapter extends SuperAdapter<OrderSummaryVO> {

    public AppointmentAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_appointment);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderSummaryVO vo) {
        // The departure time is treated as epoch milliseconds; for example, a departure at 14:05
        // on 3 March is shown as 03月03日 14:05.
        holder.setText(R.id.tv_time, DateUtil.formatDate(new Date(vo.getDepartTime()), "MM月dd日 HH:mm"));
        holder.setText(R.id.tv_start, vo.getOriginAddress());
        holder.setText(R.id.tv_end, vo.getDestAddress());
        // TextUtils.isEmpty treats null and empty alike, so either one hides the end row.
        holder.setVisibility(R.id.tv_end, TextUtils.isEmpty(vo.getDestAddress()) ? View.GONE : View.VISIBLE);
        // 0 means no label, and must not reach setText(int).
        int tripType = OrderSummaryVO.tripType(vo.typeTripNew, vo.typeTimeNew);
        TextView tvType = holder.getView(R.id.tv_type);
        if (tripType == 0) {
            tvType.setVisibility(View.GONE);
        } else {
            // The non-zero tripType is used as a string resource id.
            tvType.setText(tripType);
            tvType.setVisibility(View.VISIBLE);
        }
    }
}
