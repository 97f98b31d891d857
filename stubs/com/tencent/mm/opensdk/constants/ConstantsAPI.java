// Stand-in for the WeChat SDK's command constants (com.tencent.mm.opensdk.constants.ConstantsAPI):
// sign-in and billing are not rebuilt here. Only the two commands this project uses.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
