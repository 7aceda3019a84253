package com.solvoza.driver.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.solvoza.driver.BuildConfig;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 解析版本检查接口的返回：{"code":200,"message":"","data":{"versionCode":120,"versionName":"1.2.0",
 * "updateContent":"…","downloadUrl":"…","size":1024,"force":false}}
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
        return new UpdateEntity()
                .setHasUpdate(versionCode > BuildConfig.VERSION_CODE)
                .setForce(data.getBooleanValue("force"))
                .setVersionCode(versionCode)
                .setVersionName(data.getString("versionName"))
                .setUpdateContent(data.getString("updateContent"))
                .setDownloadUrl(data.getString("downloadUrl"))
                .setSize(data.getLongValue("size"));
    }
}
