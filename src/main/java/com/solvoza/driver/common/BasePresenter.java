/*
 * Presenter base that keeps RxJava subscriptions in one CompositeSubscription and turns request
 * failures into user messages. Errors are unwrapped to their root cause. A RequestError shows its
 * server message, a "timeout" message on the outer error shows a fixed string, and anything else
 * falls back to the caller's hint. When a UserRepository is passed, codes 10011 and 10012 also log
 * the user out and open the login screen.
 */
package com.solvoza.driver.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.solvoza.driver.R;
import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.widget.dialog.ConfirmDialog;
import com.cynemex.network.RequestError;
import com.cynemex.utils.ToastUtil;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter implements IBasePresenter {

    protected CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected boolean mFirstSubscribe = true;

    private ConfirmDialog mDialog;

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes all held subscriptions but keeps the container usable, so new
        // subscriptions can be added later. mFirstSubscribe stays false after the first
        // unsubscribe.
        mFirstSubscribe = false;
        mSubscriptions.clear();
    }

    /**
     * 以下方法使用在错误信息描述在要简单描述时
     *
     * @param err   错误
     * @param hint  提示信息
     * @param iView IBaseView
     */
    protected void showNetworkError(Throwable err, String hint, IBaseView iView) {
        if (!showNetworkError(err, iView, null)) {
            iView.toast(hint);
        }
    }

    protected void showNetworkError(Throwable err, int hint, IBaseView iView) {
        if (!showNetworkError(err, iView, null)) {
            iView.toast(hint);
        }
    }

    protected void showNetworkError(Throwable err, int hint, IBaseView iView, UserRepository repository) {
        if (!showNetworkError(err, iView, repository)) {
            iView.toast(hint);
        }
    }

    /**
     * Returns true when it has shown a message, so the overloads above toast their hint only for
     * errors it does not recognise. The timeout check reads err, the outer throwable, not the root
     * cause.
     */
    private boolean showNetworkError(Throwable err, IBaseView iView, UserRepository repository) {
        iView.hideLoadingView();
        Throwable e = err;
        // Walks to the deepest cause, so a RequestError wrapped inside another exception still
        // matches below.
        while (e.getCause() != null) {
            e = e.getCause();
        }
        if (e instanceof RequestError) {
            RequestError error = (RequestError) e;
            // Code 10011 logs out at once. Code 10012 first asks through a confirm dialog when an
            // activity can be found; otherwise it only shows a toast and does not log out. Without
            // a repository, both codes fall through to a plain toast.
            if (error.getErrCode() == 10011 && repository != null) {
                Activity activity = null;
                if (iView instanceof Activity) {
                    activity = (Activity) iView;
                } else if (iView instanceof Fragment) {
                    activity = ((Fragment) iView).getActivity();
                }
                iView.toast(e.getMessage());
                logout(repository, activity);
                if (activity != null) {
                    activity.finish();
                }
            } else if (error.getErrCode() == 10012 && repository != null) {
                Activity activity = null;
                if (iView instanceof Activity) {
                    activity = (Activity) iView;
                } else if (iView instanceof Fragment) {
                    activity = ((Fragment) iView).getActivity();
                }
                if (activity != null) {
                    showDialog(activity, e.getMessage(), repository);
                } else {
                    iView.toast(e.getMessage());
                }
            } else {
                iView.toast(e.getMessage());
            }
            return true;
        } else if ("timeout".equals(err.getMessage())) {
            iView.toast(R.string.network_timeout);
            return true;
        } else {
            return false;
        }
    }

    private void showDialog(Activity activity, String message, UserRepository repository) {
        // Keeps at most one dialog per presenter: an earlier one is dismissed before it is
        // replaced.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = new ConfirmDialog(activity, message, null, "确定");
        // Logout and finishing the activity happen only after the user taps confirm.
        mDialog.setConfirmClickListener(sweetAlertDialog -> {
            sweetAlertDialog.dismiss();
            logout(repository, activity);
            activity.finish();
        });
        mDialog.show();
    }

    private void logout(UserRepository repository, Activity activity) {
        repository.logout();
        LoginActivity.start(activity);
    }

    protected void toast(int message) {
        ToastUtil.getInstance().toast(message);
    }

    protected void toast(String message) {
        ToastUtil.getInstance().toast(message);
    }

    /**
     * 以下方法使用在在错误信息中要添加自己描述的方式时
     *
     * @param err     错误
     * @param describe 错误描述
     */
    protected void showNetworkError(Throwable err, String describe) {
        if (!showNetworkError(err)) {
            toast(describe);
        }
    }

    /**
     * 服务端错误统一弹Toast，程序错误根据value弹Toast
     *
     * @param err     错误
     * @param describe 错误描述（资源id）
     */
    protected void showNetworkError(Throwable err, int describe) {
        if (!showNetworkError(err)) {
            toast(describe);
        }
    }

    /**
     * Unwraps errors the same way as the view-based variant, but shows toasts through ToastUtil
     * directly, hides no loading view and never logs out.
     */
    private boolean showNetworkError(Throwable err) {
        Throwable e = err;
        while (e.getCause() != null) {
            e = e.getCause();
        }
        if (e instanceof RequestError) {
            toast(e.getMessage());
            return true;
        } else if ("timeout".equals(err.getMessage())) {
            toast(R.string.network_timeout);
            return true;
        } else {
            return false;
        }
    }

}
