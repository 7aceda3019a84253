// Replacement of XUpdate's UpdateManager (not served): one update check.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/** A check through the app's http service and parser, a prompt, the download and the system installer. */
public class UpdateManager {
    private static final String TAG = "XUpdate";

    private final Context context;
    private final String url;
    private final XUpdate settings = XUpdate.get();
    private final Handler main = new Handler(Looper.getMainLooper());

    private UpdateManager(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static class Builder {
        private final Context context;
        private String url;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public void update() {
            new UpdateManager(context, url).check();
        }
    }

    private void check() {
        if (settings.application == null || settings.httpService == null || settings.parser == null) {
            Log.e(TAG, "XUpdate 未初始化");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "更新地址为空");
            return;
        }
        if (settings.wifiOnly && !onWifi()) {
            debug("不在 Wi-Fi 下，不检查更新");
            return;
        }
        Map<String, Object> params = new TreeMap<>(settings.params);
        debug("检查更新 " + url + " " + params);
        IUpdateHttpService.Callback callback = new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                main.post(() -> onChecked(result));
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed check is only logged here; XUpdate hands failures to the
                // OnUpdateFailureListener set on it.
                Log.e(TAG, "检查更新失败", throwable);
            }
        };
        if (settings.get) settings.httpService.asyncGet(url, params, callback);
        else settings.httpService.asyncPost(url, params, callback);
    }

    private void onChecked(String json) {
        UpdateEntity entity;
        try {
            entity = settings.parser.parseJson(json);
        } catch (Exception e) {
            Log.e(TAG, "解析更新信息失败", e);
            return;
        }
        if (entity == null || !entity.isHasUpdate()) {
            debug("已是最新版本");
            return;
        }
        if (settings.autoMode) {
            download(entity);
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            Log.e(TAG, "没有可显示更新提示的界面");
            return;
        }
        // The user is asked with a plain AlertDialog; XUpdate shows its own update dialog, which
        // also shows the download's progress.
        AlertDialog.Builder prompt = new AlertDialog.Builder(context)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage(entity.getUpdateContent())
                .setPositiveButton("升级", (dialog, which) -> download(entity))
                .setCancelable(!entity.isForce());
        if (!entity.isForce()) prompt.setNegativeButton("取消", null);
        prompt.show();
    }

    private void download(UpdateEntity entity) {
        String downloadUrl = entity.getDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            Log.e(TAG, "下载地址为空");
            return;
        }
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "xupdate");
        String name = Uri.parse(downloadUrl).getLastPathSegment();
        if (name == null || !name.endsWith(".apk")) name = context.getPackageName() + "_" + entity.getVersionCode() + ".apk";
        settings.httpService.download(downloadUrl, dir.getPath(), name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                debug("开始下载 " + downloadUrl);
            }

            @Override
            public void onProgress(float progress, long total) {
                // Progress is only written to the log when debug is on; XUpdate shows it to the
                // user while the file downloads.
                debug("下载 " + Math.round(progress * 100) + "% / " + total);
            }

            @Override
            public void onSuccess(File file) {
                main.post(() -> install(file));
            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, "下载失败", throwable);
            }
        });
    }

    private void install(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e(TAG, "无法安装 " + file, e);
        }
    }

    private boolean onWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    private void debug(String message) {
        if (settings.debug) Log.d(TAG, message);
    }
}
