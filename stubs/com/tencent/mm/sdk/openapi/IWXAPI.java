/* Stand-in for the WeChat SDK's API (a sign-in service, not rebuilt): only registerApp. */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
