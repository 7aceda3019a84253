/*
 * Gives activities shared helpers: toasts through ToastUtil, a loading dialog that is built when
 * first needed and dismissed by onDestroy, fragment adding, bulk visibility changes and runtime
 * permission requests. requestPermission stores the callback and the denied message in fields, and
 * onRequestPermissionsResult reads them when the system answers, so only the most recent request's
 * callback is kept. A refusal, whether from the system or from the explanation dialog, ends in
 * onRequestPermissionFailed, which subclasses can override.
 */
package com.cynemex.base;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cynemex.utils.ToastUtil;
import com.cynemex.view.dialog.TipsDialog;
import com.cynemex.view.loadingview.RingLoading;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类: 提示, 加载框, 添加Fragment, 显示/隐藏控件, 动态权限申请
 */
public class LibBaseActivity extends AppCompatActivity {

    /**
     * Only results with this request code (16) are handled here.
     */
    private static final int REQUEST_PERMISSION = 0x10;

    /**
     * Built on the first showLoadingView call and reused after that.
     */
    private Dialog mLoadingDialog;
    private Runnable mPermissionCallback;
    private String mDeniedTip;

    public void toast(String message) {
        ToastUtil.getInstance().toast(message);
    }

    public void toast(int strId) {
        toast(getString(strId));
    }

    public void showLoadingView(boolean cancelable) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.dialog);
            // 50dp converted to pixels, e.g. 150 px at density 3.
            int size = (int) (50 * getResources().getDisplayMetrics().density);
            mLoadingDialog.setContentView(new RingLoading(this), new ViewGroup.LayoutParams(size, size));
        }
        mLoadingDialog.setCancelable(cancelable);
        // Avoids showing the dialog a second time or showing it on an activity that is finishing.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingView() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window it belongs to goes away.
        hideLoadingView();
        super.onDestroy();
    }

    public void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    public void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 已有全部权限时直接执行callback; 否则申请(曾被拒绝过的先用tip说明原因),
     * 全部同意后执行callback, 有拒绝时提示denied并回调onRequestPermissionFailed
     */
    public void requestPermission(String[] permissions, Runnable callback, String tip, String denied) {
        List<String> missing = new ArrayList<>();
        boolean rationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                // Becomes true when any missing permission should get an explanation first.
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        // With nothing to ask for, the callback runs at once and the stored fields stay unchanged.
        if (missing.isEmpty()) {
            callback.run();
            return;
        }
        mPermissionCallback = callback;
        mDeniedTip = denied;
        String[] request = missing.toArray(new String[0]);
        if (!rationale) {
            ActivityCompat.requestPermissions(this, request, REQUEST_PERMISSION);
            return;
        }
        TipsDialog dialog = new TipsDialog(this, "权限申请", tip, "确定", "取消");
        dialog.setOnItemCliclListener(position -> {
            // Position 1 starts the system request, and any other position counts as a refusal.
            if (position == 1) {
                ActivityCompat.requestPermissions(this, request, REQUEST_PERMISSION);
            } else {
                onRequestPermissionFailed(request);
            }
        });
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        List<String> refused = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
            }
        }
        // An empty result array, as happens when a request is interrupted, counts as a failure
        // with no refused permissions.
        if (refused.isEmpty() && permissions.length > 0) {
            mPermissionCallback.run();
        } else {
            onRequestPermissionFailed(refused.toArray(new String[0]));
        }
    }

    /**
     * 权限被拒绝
     */
    protected void onRequestPermissionFailed(String[] forbidPermissions) {
        // A null denied message means no toast is shown.
        if (mDeniedTip != null) {
            toast(mDeniedTip);
        }
    }
}
