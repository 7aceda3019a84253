/*
 * Message list screen. It binds its views, registers with the default EventBus, injects a
 * MessagePresenter that uses this activity as its view, and then starts a refresh. Pull-to-refresh
 * and load-more are forwarded to the presenter, which calls back into setList and appendList. The
 * header's right button asks for confirmation and then deletes all messages. Read-message events
 * from the bus mark the matching row in the adapter.
 */
package com.solvoza.driver.module.main.mine.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.event.MsgEvent;
import com.solvoza.driver.module.main.mine.message.dagger.DaggerMessageComponent;
import com.solvoza.driver.module.main.mine.message.dagger.MessageModule;
import com.solvoza.driver.module.main.mine.message.details.MessageDetailsActivity;
import com.solvoza.driver.module.main.mine.wallet.MyWalletActivity;
import com.solvoza.driver.module.vo.MessageVO;
import com.solvoza.driver.widget.dialog.TwoSelectorDialog;
import com.cynemex.view.xrecyclerview.IXRecyclerViewListener;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.socks.library.KLog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements MessageContract.View {

    private MessageAdapter mAdapter;
    private XRecyclerView mXRecyclerView;
    private View mTxHeadRight;

    @Inject
    MessagePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Views must be looked up first, because initView and initListener use mXRecyclerView
        // directly.
        bindView(getWindow().getDecorView());
        EventBus.getDefault().register(this);
        // mPresenter must be set before initListener, since the listener callbacks registered
        // there call into it.
        DaggerMessageComponent.builder()
                .appComponent(Application.getAppComponent())
                .messageModule(new MessageModule(this))
                .build()
                .inject(this);
        initView();
        initListener();
    }

    private void initView() {
        mAdapter = new MessageAdapter(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        // Type 1 opens the message details, and type 3 opens the wallet with the message's uuid
        // and status. Any other type does nothing on click.
        mAdapter.setOnItemClickListener((position, view, message) -> {
            if (message.type == 1) {
                MessageDetailsActivity.start(this, message);
            } else if (message.type == 3) {
                MyWalletActivity.start(this, message.uuid, message.status);
            }
        });
        // Called last, so the listener and the adapter are in place before the refresh entry point
        // runs.
        mXRecyclerView.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tx_head_right) {
            // The presenter's deleteAll runs only from the confirm button, after the dialog has
            // been dismissed. Cancel just closes the dialog.
            new TwoSelectorDialog(this, getResources().getString(R.string.confirm_clean_all), null)
                    .setConfirmClickListener(sweetAlertDialog -> {
                        sweetAlertDialog.dismiss();
                        mPresenter.deleteAll();
                    })
                    .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismiss())
                    .show();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void setList(List<MessageVO> data) {
        // An empty page hides the footer. A page of fewer than 10 items marks the list as fully
        // loaded and stops load-more. For example, 7 items means complete, and 10 leaves load-more on.
        if (data.size() <= 0) {
            mXRecyclerView.setLoadHide();
        } else if (data.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        mAdapter.setAll(data);
        mXRecyclerView.refreshComplete();
    }

    @Override
    public void appendList(List<MessageVO> data) {
        // Unlike setList, an empty page here does not hide the footer. It falls into the
        // fewer-than-10 branch and marks loading as complete. For example, 0 or 9 items end
        // load-more, while 10 items keep it on.
        if (data.size() < 10) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        mAdapter.addAll(data);
    }

    @Override
    public void deleteSuccess() {
        toast(getResources().getString(R.string.delete_success));
        // The list is emptied locally, and no new load is requested afterwards.
        mAdapter.clear();
        mXRecyclerView.setLoadHide();
    }

    @Override
    public void deleteFail(int errorType, String errorMsg) {
        toast(errorMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        // a message was read: mark it in the list
        if (event.type == 5000) {
            String msgId = (String) event.obj1;
            KLog.i(msgId);
            // The adapter only records the id. notifyDataSetChanged forces a rebind, and during
            // that rebind onBind sets the matching item's status to 2.
            mAdapter.setRead(msgId);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void bindView(View v) {
        mXRecyclerView = v.findViewById(R.id.x_recycler_view);
        mTxHeadRight = v.findViewById(R.id.tx_head_right);
        // Clicks go through onClick, which acts only when the id is tx_head_right.
        mTxHeadRight.setOnClickListener(vv -> {
            onClick(vv);
        });
    }

}
