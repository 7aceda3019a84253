/*
 * Binds each MessageVO of the home message list to item_home_message. The label, the unread dot
 * and the body text are chosen from the message's type, status and sendType fields.
 */
package com.solvoza.driver.module.main.home;

import android.content.Context;
import android.view.View;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.MessageVO;
import com.solvoza.driver.util.TimeUtils;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

/**
 * 首页消息列表，每条可删除
 */
public class HomeAdapter extends RefreshAdapter<MessageVO> {

    public HomeAdapter(Context context) {
        super(context, new ArrayList<MessageVO>(), R.layout.item_home_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MessageVO message) {
        // As in the message centre: type 1 is a system message, others show their title; status 1
        // or 4 is unread.
        holder.setVisibility(R.id.img_status, message.status == 1 || message.status == 4 ? View.VISIBLE : View.GONE);
        // Example: a type 1 message shows 系统消息 as its label, while a type 2 message shows its
        // title.
        holder.setText(R.id.tv_type, message.type == 1 ? "系统消息" : message.title);
        holder.setText(R.id.tv_time, TimeUtils.paseDateAndTime(message.sendTime));
        // Only sendType 1 shows the content; any other sendType repeats the title as the body.
        holder.setText(R.id.tv_content, message.sendType == 1 ? message.content : message.title);
    }
}
