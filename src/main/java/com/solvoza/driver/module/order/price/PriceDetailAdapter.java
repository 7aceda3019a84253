/*
 * Binds each OrderCostItemEntity of a fare to one row of the given layout. tv_tag gets the item
 * field and tv_value gets the cost followed by 元. The list starts empty, and the activity fills it
 * through setAll.
 */
package com.solvoza.driver.module.order.price;

import android.content.Context;

import com.solvoza.driver.R;
import com.solvoza.driver.data.entity.OrderCostItemEntity;
import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.TypeUtils;

import java.util.ArrayList;

public class PriceDetailAdapter extends SuperAdapter<OrderCostItemEntity> {

    public PriceDetailAdapter(Context context, int layoutId) {
        super(context, new ArrayList<>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderCostItemEntity orderCostItemEntity) {
        holder.setText(R.id.tv_tag, TypeUtils.getValue(orderCostItemEntity.item))
                .setText(R.id.tv_value, TypeUtils.getValue(orderCostItemEntity.cost) + "元");
    }
}
