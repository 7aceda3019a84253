/*
 * Binds order summaries to list rows. Each row shows the departure date and time, the origin, an
 * optional destination, a trip-type label and a status label. Date headers are grouped by
 * comparing each row's formatted day with the row before it. The status text depends on the main
 * status, the sub-status, the fare and the driver type set from outside.
 */
package com.solvoza.driver.module.order.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.OrderSummaryVO;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.DateUtil;
import com.cynemex.view.refreshview.RefreshAdapter;

import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends RefreshAdapter<OrderSummaryVO> {

    /**
     * Defaults to 2, the only value for which sub-statuses 210 and 220 get a label; setDriverType
     * replaces it.
     */
    private int driverType = 2;

    public OrderListAdapter(Context context) {
        super(context, new ArrayList<OrderSummaryVO>(), R.layout.item_order_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderSummaryVO vo) {
        String departDate = DateUtil.formatDate(new Date(vo.getDepartTime()), "MM月dd日");
        String departTime = DateUtil.formatDate(new Date(vo.getDepartTime()), "HH:mm");
        // The date header shows only when the day changes. Row 0 always shows it, and a later row
        // hides it when its MM月dd日 text equals the previous row's. For example, two orders on
        // 03月05日 show the header once. Only month and day are compared, so the same date in
        // different years counts as one day.
        if (layoutPosition == 0) {
            holder.setVisibility(R.id.tv_date, View.VISIBLE);
        } else {
            OrderSummaryVO previousVo = mList.get(layoutPosition - 1);
            String previousDepartDate =
                    DateUtil.formatDate(new Date(previousVo.getDepartTime()), "MM月dd日");
            holder.setVisibility(R.id.tv_date,
                    departDate.equals(previousDepartDate) ? View.GONE : View.VISIBLE);
        }
        holder.setText(R.id.tv_date, departDate)
                .setText(R.id.tv_time, departTime)
                .setText(R.id.tv_start, vo.getOriginAddress())
                .setText(R.id.tv_end, vo.getDestAddress());

        // Visibility is set in both branches because rows are reused: a row that once hid the
        // destination must show it again.
        if (TextUtils.isEmpty(vo.getDestAddress())) {
            holder.setVisibility(R.id.iv_line, View.GONE);
            holder.setVisibility(R.id.iv_end, View.GONE);
            holder.setVisibility(R.id.tv_end, View.GONE);
        } else {
            holder.setVisibility(R.id.iv_line, View.VISIBLE);
            holder.setVisibility(R.id.iv_end, View.VISIBLE);
            holder.setVisibility(R.id.tv_end, View.VISIBLE);
        }

        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        int tripType =
                OrderSummaryVO.tripType(vo.typeTripNew, vo.typeTimeNew);
        // tripType is passed to TextView.setText(int) as a string resource id; 0 hides the label.
        if (tripType == 0) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setText(tripType);
            tvType.setVisibility(View.VISIBLE);
        }
        setStatusDisplay(holder, vo);
    }

    /**
     * 设置订单状态文案显示
     *
     * @param holder 视图持有者
     * @param vo     订单概要
     */
    private void setStatusDisplay(SuperViewHolder holder, OrderSummaryVO vo) {
        String statusDisplay = null;
        // 状态文案是否以选中样式显示
        boolean flag = true;
        // Without both statuses tv_status is hidden, since the row may be reused.
        if (vo.mainStatus == null || vo.subStatus == null) {
            holder.getView(R.id.tv_status).setVisibility(View.GONE);
            return;
        }
        // Main statuses 3, 4 and 5 decide the text on their own; any other main status falls
        // through to the sub-status.
        switch (vo.mainStatus) {
            case 3:
                // The fare is shown with one decimal, e.g. 25 becomes ¥25.0 followed by 未支付. With
                // no fare, statusDisplay stays null and the label is hidden.
                if (vo.totalFare != null) {
                    statusDisplay = "¥" + String.format("%.01f", vo.totalFare) + "  未支付";
                } else {
                    flag = false;
                }
                break;
            case 4:
                if (vo.totalFare == null) {
                    statusDisplay = "已完成";
                } else {
                    statusDisplay = "¥" + String.format("%.01f", vo.totalFare) + "  已完成";
                }
                flag = false;
                break;
            case 5:
                statusDisplay = "已取消";
                flag = false;
                break;
            default:
                switch (vo.subStatus) {
                    case 200:
                        statusDisplay = "未开始";
                        break;
                    case 210:
                        // For any other driver type statusDisplay stays null, so the label is
                        // hidden.
                        if (driverType == 2) {
                            statusDisplay = "等待接驾";
                        }
                        break;
                    case 220:
                        if (driverType == 2) {
                            statusDisplay = "等待乘客上车";
                        }
                        break;
                    case 300:
                        statusDisplay = "行程中";
                        break;
                    case 400:
                        if (vo.totalFare != null) {
                            statusDisplay = "¥" + String.format("%.01f", vo.totalFare) + "  未支付";
                        } else {
                            flag = false;
                        }
                        break;
                    // An unknown sub-status leaves statusDisplay null, so the label is hidden.
                    default:
                        flag = false;
                }
        }
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // Null text hides the label. Otherwise flag sets the selected state; flag stays true only
        // for main status 3 or sub-status 400 with a fare, and for sub-statuses 200, 210, 220 and
        // 300.
        if (statusDisplay == null) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(statusDisplay);
            tvStatus.setSelected(flag);
        }
    }

    /**
     * 设置司机类型
     *
     * @param driverType 司机类型
     */
    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }
}
