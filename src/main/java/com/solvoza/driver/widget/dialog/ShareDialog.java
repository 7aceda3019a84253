/*
 * A bottom share sheet that sends stored title, text and link content to a chosen share platform
 * through ShareSDK. The caller must call builder before show or setTitle, because builder creates
 * the dialog and the title view. Tapping a platform builds platform-specific share parameters,
 * starts the share and dismisses the sheet. Share results come back through the
 * PlatformActionListener methods, which show a toast. Error messages go through a Handler first.
 */
package com.solvoza.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.solvoza.driver.R;
import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.cynemex.utils.ToastUtil;

import java.util.HashMap;

public class ShareDialog implements View.OnClickListener, PlatformActionListener {

    private Context mContext;
    // 对话框
    private Dialog dialog;
    // title
    private TextView tvTitle;
    // 分享的文字
    private String title;
    private String text;
    private String url;
    /**
     * A Handler made with no arguments is bound to the Looper of the thread that creates this
     * object, so error toasts run on that thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            String msgStr = (String) msg.obj;
            ToastUtil.getInstance().toast(msgStr);
        }
    };

    private Display display;


    /**
     * Keeps only the default display, which builder later reads for the sheet's minimum width.
     */
    public ShareDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public void show() {
        dialog.show();
    }

    /**
     * Each call creates a new Dialog and rewires all buttons, replacing the previous dialog
     * reference.
     */
    public ShareDialog builder() {

        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.dialog_share, null);
        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // 定义Dialog布局和参数
        dialog = new Dialog(mContext, R.style.alert_dialog);

        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With left-bottom gravity, zero offsets place the sheet flush against the bottom-left
        // corner.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        dialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭
        // Dialog
        tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        LinearLayout llWeChat = (LinearLayout) dialog
                .findViewById(R.id.ll_wechat);
        LinearLayout llCircle = (LinearLayout) dialog
                .findViewById(R.id.ll_circle);
        LinearLayout llQQ = (LinearLayout) dialog.findViewById(R.id.ll_qq);
        LinearLayout llSpace = (LinearLayout) dialog
                .findViewById(R.id.ll_space);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        LinearLayout llfacebook = (LinearLayout) dialog
                .findViewById(R.id.ll_facebook);

        llWeChat.setOnClickListener(this);
        llCircle.setOnClickListener(this);
        llQQ.setOnClickListener(this);
        llSpace.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        llfacebook.setOnClickListener(this);

        return this;
    }


    /**
     * Each platform row starts the share before dismissing. The facebook row and cancel only
     * dismiss.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_wechat:
                initPlatform(Wechat.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_circle:
                initPlatform(WechatMoments.NAME);
                dialog.dismiss();
                break;

            case R.id.ll_qq:
                initPlatform(QQ.NAME);
                dialog.dismiss();
                break;
            // 空间（QQ空间）
            case R.id.ll_space:
                initPlatform(QZone.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_facebook:
                dialog.dismiss();
                break;

            case R.id.tv_cancel:
                dialog.dismiss();
                break;
        }

    }


    /**
     * An empty title keeps the layout's text. tvTitle is null until builder has run.
     */
    public ShareDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    /**
     * 设置分享内容
     *
     * @param title 主题
     * @param str   内容
     * @param sURL  链接
     * @return
     */
    public ShareDialog setContent(String title, String str, String sURL) {
        // Only stores the values. They are read when a platform is tapped, so this can be called
        // before or after builder.
        this.title = title;
        text = str;
        url = sURL;
        return this;
    }

    /**
     * 初始化平台
     *
     * @param name
     */
    private void initPlatform(String name) {
        // MobSDK is initialised on every share. QZone gets no title; WeChat and Moments get the
        // link as a webpage share; QQ and QZone get it as the title link; QZone also gets the app
        // name as the site.
        MobSDK.init(mContext);
        Platform.ShareParams sp = new Platform.ShareParams();
        if (!name.equals(QZone.NAME)) {
            sp.setTitle(title);// 标题
        }

        sp.setText(text);// 内容
        if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME)) {
            sp.setUrl(url);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        if (name.equals(QQ.NAME) || name.equals(QZone.NAME)) {
            sp.setTitleUrl(url);// 网友点击链接后的跳转地址
        }
        if (name.equals(QZone.NAME)) {
            sp.setSite(mContext.getResources().getString(R.string.app_name));
        }
        // The share_icon drawable is written to a file on each share, and its path becomes the
        // image. The path is null if saving failed.
        String path = changeResource2File(mContext, R.drawable.share_icon);
        sp.setImagePath(path);

        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(this);
        platform.share(sp);

    }

    /**
     * 获取本地图片路径
     *
     * @param c
     * @param resId
     * @return
     */
    private static String changeResource2File(Context c, int resId) {
        String path = null;
        // Any Throwable from saving is caught, so callers receive a null path instead of an
        // exception.
        Bitmap bitmap = BitmapFactory.decodeResource(c.getResources(), resId);
        try {
            path = BitmapHelper.saveBitmap(c, bitmap);
        } catch (Throwable e) {
        }
        return path;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtil.getInstance().toast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {


        // Matches the exception by simple class name. The three WeChat names map to the "WeChat
        // not installed" text and the QQ name to the "QQ not installed" text. Any other error
        // leaves msg.obj null.
        String exName = throwable.getClass().getSimpleName();
        Message msg = new Message();
        if ("WechatClientNotExistException".equals(exName)
                || "WechatTimelineNotSupportedException".equals(exName)
                || "WechatFavoriteNotSupportedException".equals(exName)) {
            msg.obj = "没有安装微信";

        } else if ("QQClientNotExistException".equals(exName)) {
            msg.obj = "没有安装QQ";
        }
        // The message text is shown as a toast by handleMessage on the handler's thread.
        handler.sendMessage(msg);
    }

    /**
     * 取消回调方法
     */
    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.getInstance().toast("分享取消");
    }

}
