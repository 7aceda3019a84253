/*
 * Recycler adapter that shows MessageVO rows with the item_message layout. onBind fills in the
 * status icon, type label, icon, time and content. setLines then cuts long content down to two
 * lines once layout has run. setRead stores a single uuid, which later binds treat as read.
 */
package com.solvoza.driver.module.main.mine.message;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.module.vo.MessageVO;
import com.solvoza.driver.util.TimeUtils;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.view.refreshview.RefreshAdapter;

import java.util.ArrayList;

public class MessageAdapter extends RefreshAdapter<MessageVO> {

    /**
     * Holds only the most recently read uuid. Each call to setRead replaces the previous value.
     */
    private String uuid;

    public MessageAdapter(Context context) {
        super(context, new ArrayList<MessageVO>(), R.layout.item_message);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, MessageVO message) {
        // The read state is written into the item object itself. Status 2 therefore stays on that
        // object even after a different uuid is stored.
        if (uuid != null && uuid.equals(message.uuid)) {
            message.status = 2;
        }
        // Statuses 1 and 4 show the status image. Every other status hides it, including the 2 set
        // just above.
        if (message.status == 1 || message.status == 4) {
            holder.setVisibility(R.id.img_status, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.img_status, View.GONE);
        }
        holder.setText(R.id.tv_type, message.type == 1 ? "系统消息" : message.title);
        holder.setBackgroundResource(R.id.img_system,
                message.type == 1 ? R.drawable.system_icon_notice : R.drawable.system_icon_pay);
        holder.setText(R.id.tv_time, TimeUtils.paseDateAndTime(message.sendTime));

        // sendType 1 shows the message body. Any other sendType puts the title into the content
        // field.
        if (message.sendType == 1) {
            holder.setText(R.id.tv_content, message.content);
        } else {
            holder.setText(R.id.tv_content, message.title);
        }
        setLines((TextView) holder.getView(R.id.tv_content));
    }

    private void setLines(TextView textView) {
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so each bind trims the text at most once.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (textView.getLineCount() > 2) {
                    // getLineEnd(1) is the end offset of the second line, and three characters are
                    // cut before it to make room for the ellipsis. For example, if the second line
                    // ends at offset 40, the text becomes the first 37 characters followed by
                    // "...".
                    int lineEndIndex = textView.getLayout().getLineEnd(1);
                    String text = textView.getText().toString().substring(0, lineEndIndex - 3) + "...";
                    textView.setText(text);
                }
            }
        });
    }

    void setRead(String uuid) {
        this.uuid = uuid;
    }

}
