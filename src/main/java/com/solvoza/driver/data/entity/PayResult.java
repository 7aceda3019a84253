/*
 * Splits a raw pay result on ';' and keeps the text inside resultStatus={...}; getResultStatus
 * returns null when the input is empty or has no such part.
 */
package com.solvoza.driver.data.entity;

import android.text.TextUtils;

/**
 * 支付宝支付结果，解析 "resultStatus={9000};memo={...};result={...}" 中的 resultStatus
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            String prefix = "resultStatus={";
            if (resultParam.startsWith(prefix) && resultParam.endsWith("}")) {
                // Strips the 14-character prefix and the closing brace, e.g. "resultStatus={42}"
                // gives "42"; a later match overwrites an earlier one.
                resultStatus = resultParam.substring(prefix.length(), resultParam.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
