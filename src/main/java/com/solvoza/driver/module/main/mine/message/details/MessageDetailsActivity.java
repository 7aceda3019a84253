/*
 * Hosts a MessageDetailsFragment for one message: start puts the MessageVO into the intent,
 * onCreate builds the fragment from that extra, and onAttachFragment records whichever
 * MessageDetailsFragment gets attached.
 */
package com.solvoza.driver.module.main.mine.message.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.vo.MessageVO;

/**
 * 消息详情，内容由 MessageDetailsFragment 提供；通知栏点开时同样带 MESSAGE_DETAILS
 */
public class MessageDetailsActivity extends BaseActivity {

    private static final String MESSAGE_DETAILS = "MESSAGE_DETAILS";

    MessageDetailsFragment mFragment;

    /**
     * The message is read back in onCreate with getSerializableExtra, so it travels as a
     * Serializable extra.
     */
    public static void start(Context context, MessageVO message) {
        Intent intent = new Intent(context, MessageDetailsActivity.class);
        intent.putExtra(MESSAGE_DETAILS, message);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        // mFragment is set only by onAttachFragment, so it is non-null here only when a fragment
        // was already attached, as when super.onCreate restores one; then no second copy is added.
        if (mFragment == null) {
            addFragment(R.id.fragment_container,
                    MessageDetailsFragment.newInstance((MessageVO) getIntent().getSerializableExtra(MESSAGE_DETAILS)));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MessageDetailsFragment) {
            mFragment = (MessageDetailsFragment) fragment;
        }
    }
}
