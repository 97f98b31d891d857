// Stand-in for the QQ SDK's UI callback (com.tencent.tauth.IUiListener): sign-in is not rebuilt
// here. Written from this project's callers (QqUtils).
package com.tencent.tauth;

/** Answer of a QQ login or user-info request. */
public interface IUiListener {
    /** @param response a JSONObject with the answer */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
