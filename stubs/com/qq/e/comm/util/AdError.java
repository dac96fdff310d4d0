// Stand-in for the GDT (com.qq.e) ad SDK: the error a failed ad request reports.
package com.qq.e.comm.util;

public class AdError {
    public static final int NO_AD = 5004;
    public static final String NO_AD_MSG = "没有可展示的广告";

    private final int mErrorCode;
    private final String mErrorMsg;

    public AdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
