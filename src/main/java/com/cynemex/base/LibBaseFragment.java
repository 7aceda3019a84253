/*
 * Gives fragments the same toast and visibility helpers as LibBaseActivity, and forwards
 * loading-dialog calls to the host activity. If the host is not a LibBaseActivity, or the fragment
 * is detached and getActivity returns null, the loading calls do nothing.
 */
package com.cynemex.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.cynemex.utils.ToastUtil;

/**
 * Fragment基类: mView为onCreateView中的根view; 加载框用所在LibBaseActivity的
 */
public class LibBaseFragment extends Fragment {

    protected View mView;

    public void toast(String message) {
        ToastUtil.getInstance().toast(message);
    }

    public void toast(int strId) {
        toast(getString(strId));
    }

    public void showLoadingView(boolean cancelable) {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showLoadingView(cancelable);
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).hideLoadingView();
        }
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
}
