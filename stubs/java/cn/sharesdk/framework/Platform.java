// Stand-in of ShareSDK's Platform (share service not served).
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mob.MobSDK;

import java.util.HashMap;

/** A share succeeds when the platform's app is installed, else fails with the SDK's "client not installed" error. */
public abstract class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;

    protected Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Takes the parameters (kept as ShareSDK's last share) and answers through the listener at once. */
    public void share(ShareParams params) {
        ShareSDK.sLastShare = params;
        ShareSDK.sLastPlatform = name;
        if (listener == null) return;
        // The listener is answered on the caller's thread before share returns, while ShareSDK
        // shares in the background and calls the listener later from another thread.
        if (isClientInstalled()) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        } else {
            listener.onError(this, ACTION_SHARE, name.startsWith("Wechat")
                    ? new WechatClientNotExistException() : new QQClientNotExistException());
        }
    }

    private boolean isClientInstalled() {
        Context context = MobSDK.getContext();
        if (context == null) return false;
        try {
            context.getPackageManager().getPackageInfo(clientPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The parameters of a share, by ShareSDK's keys ("title", "text", "url", ...). */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }

    static class WechatClientNotExistException extends Exception {
    }

    static class QQClientNotExistException extends Exception {
    }
}
