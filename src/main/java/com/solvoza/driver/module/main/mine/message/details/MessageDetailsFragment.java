/*
 * Shows one message whose MessageVO travels in the fragment arguments. onAttach injects the
 * presenter before onCreateView runs, so the presenter is ready when the view marks the message.
 * onCreateView chooses a plain-text scroll view or a WebView by sendType, then asks the presenter
 * to update the message. When that update succeeds, updateSuccess posts an event carrying the
 * uuid. onResume and onPause pair the presenter's subscribe and unsubscribe calls.
 */
package com.solvoza.driver.module.main.mine.message.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseFragment;
import com.solvoza.driver.event.MsgEvent;
import com.solvoza.driver.module.main.mine.message.details.dagger.DaggerMessageDetailsComponent;
import com.solvoza.driver.module.main.mine.message.details.dagger.MessageDetailsModule;
import com.solvoza.driver.module.vo.MessageVO;
import com.cynemex.view.HeadView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailsFragment extends BaseFragment implements MessageDetailsContract.View{

    private WebView mWebView;
    private ScrollView mSvContent;
    private TextView mTvContent;

    private HeadView mHeadView;

    @Inject
    MessageDetailsPresenter mPresenter;

    private MessageVO msg;

    /**
     * The message travels as a Serializable under the "MESSAGE_DETAILS" key, and onCreateView
     * reads it back from that same key.
     */
    public static MessageDetailsFragment newInstance(MessageVO msg) {
        Bundle args = new Bundle();
        args.putSerializable("MESSAGE_DETAILS", msg);
        MessageDetailsFragment fragment = new MessageDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message_details, container, false);
        bindView(mView);

        // A null message skips all content setup and the status update, leaving only the inflated
        // layout.
        msg = (MessageVO)getArguments().getSerializable("MESSAGE_DETAILS");
        if(msg != null){
            // An empty or null title falls back to a fixed default heading.
            mHeadView.setTitle(TextUtils.isEmpty(msg.title) ? "系统通知" : msg.title);
            // sendType 1 shows the text content and sendType 2 loads linkUrl in the WebView. Any
            // other value changes neither view's visibility.
            if(msg.sendType == 1){
                mSvContent.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
                mTvContent.setText(TextUtils.isEmpty(msg.content) ? "" : msg.content);
            }else if(msg.sendType == 2){
                mSvContent.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);

                // 设置WebView属性，能够执行Javascript脚本
                mWebView.getSettings().setJavaScriptEnabled(true);
                // 设置Web视图
                mWebView.setWebViewClient(new ReWebViewClient());
                mWebView.loadUrl(msg.linkUrl);
            }

            // This runs for every message with non-null arguments, whatever its sendType, each
            // time the view is created.
            mPresenter.updateMsg(msg.uuid, msg.status);
        }


        return mView;
    }

    private void bindView(View view) {
        mHeadView = (HeadView)view.findViewById(R.id.head_view);
        mSvContent = (ScrollView)view.findViewById(R.id.sv);
        mTvContent = (TextView)view.findViewById(R.id.tv_content);
        mWebView = (WebView)view.findViewById(R.id.web_view);
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here rather than in onCreateView because onAttach comes first, so
        // mPresenter is set before it is used.
        DaggerMessageDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .messageDetailsModule(new MessageDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void updateSuccess() {
        // Listeners receive the uuid of this fragment's message so they can refresh its status.
        EventBus.getDefault().post(new MsgEvent(MsgEvent.REFRESH_STATUS, msg.uuid));
    }

    /**
     * Shows the loading view while a page loads and routes phone links out of the WebView.
     */
    private class ReWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showLoadingView(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideLoadingView();
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A "tel:" link is handed to the system as an ACTION_VIEW intent. Returning true stops
            // the WebView from trying to load it itself.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                startActivity(intent);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    }

}
