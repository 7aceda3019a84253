// Stand-in of WeChat's BaseReq (billing, not served): a request sent to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
