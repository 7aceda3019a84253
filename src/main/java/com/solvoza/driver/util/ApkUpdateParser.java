/*
 * Turns the version-check reply into an UpdateEntity for the update library. A null parse result,
 * missing data or a code other than 200 gives an entity with no update. Otherwise the remote
 * version code is compared with the app's own.
 */
package com.solvoza.driver.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvoza.driver.BuildConfig;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 解析版本检查接口的返回：{"code":200,"message":"","data":{"versionCode":120,"versionName":"1.2.0",
 * "updateStatus":1,"modifyContent":"…","downloadUrl":"…","apkSize":1024}}；
 * 版本号大于本应用时有更新，updateStatus 为 2 时强制更新
 */
public class ApkUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        JSONObject result = JSON.parseObject(json);
        JSONObject data = result == null ? null : result.getJSONObject("data");
        if (data == null || result.getIntValue("code") != 200) {
            return new UpdateEntity().setHasUpdate(false);
        }
        int versionCode = data.getIntValue("versionCode");
        // Example: remote 120 against installed 119 is an update, and 119 or lower is none.
        // updateStatus 2 makes it forced, and absent numbers read as 0.
        return new UpdateEntity()
                .setHasUpdate(versionCode > BuildConfig.VERSION_CODE)
                .setForce(data.getIntValue("updateStatus") == 2)
                .setVersionCode(versionCode)
                .setVersionName(data.getString("versionName"))
                .setUpdateContent(data.getString("modifyContent"))
                .setDownloadUrl(data.getString("downloadUrl"));
    }
}
