// Stand-in for the GDT (com.qq.e) ad SDK: the privacy settings the app hands the SDK, kept as given.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    private static boolean sEnableCollectAppInstallStatus = true;
    private static Map<String, Boolean> sConvOptimizeInfo;
    private static Map<String, Boolean> sAgreeReadPrivacyInfo;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        sEnableCollectAppInstallStatus = enable;
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
        sConvOptimizeInfo = info;
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
        sAgreeReadPrivacyInfo = info;
    }
}
