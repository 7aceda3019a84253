// Replacement of EasyFloat's PermissionUtils: the overlay permission through Settings.
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

/** Asking opens the system page and answers when it closes. */
public class PermissionUtils {
    private static final String TAG = "easyfloat_permission";

    /**
     * Only Settings.canDrawOverlays is asked here; EasyFloat also runs checks of its own for some
     * makers' systems.
     */
    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static void requestPermission(Activity activity, OnPermissionResult result) {
        if (checkPermission(activity)) {
            result.permissionResult(true);
            return;
        }
        PermissionFragment.sResult = result;
        activity.getFragmentManager().beginTransaction().add(new PermissionFragment(), TAG).commitAllowingStateLoss();
    }

    /** Opens the overlay settings page and reports the permission when it closes. */
    public static class PermissionFragment extends Fragment {
        static OnPermissionResult sResult;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) return;
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName())), 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            OnPermissionResult result = sResult;
            sResult = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (result != null) result.permissionResult(checkPermission(getActivity()));
        }
    }
}
