package com.quavafen.scan;

/**
 * 应用核心配置类
 */
public final class AppConfig {

    public static final String placeholderA = "";
    public static final String placeholderB = "";
    public static final String placeholderC = "";
    public static final String placeholderD = "";
    public static final String placeholderE = "";
    public static final String placeholderF = "";
    public static final String placeholderG = "";
    public static final String placeholderH = "";
    public static final boolean enabledFlag = true;

    public static final String xmStepLsActivityName = "com.dwind.defecti.XmStepLSActivity";
    public static final String xmStepOsAdActivityName = "com.dwind.defecti.XmStepOsAdActivity";
    public static final String placeholderL = "";
    public static final String yourLsActivityName = "com.dwind.defecti.YourLSActivityName";
    public static final String placeholderM = "";

    public static final String placeholderN = "";
    public static final String placeholderO = "";
    public static final String placeholderP = "";
    public static final String placeholderQ = "";

    public static final String placeholderR = "";
    public static final String placeholderS = "";

    public static final String placeholderT = "";

    public static final String placeholderU = "";
    public static final String placeholderV = "";
    public static final String placeholderW = "";
    public static final String placeholderX = "";
    public static final String placeholderZ = "";

    public static final boolean disabledFlag = false;
    public static final String placeholderSmallA0 = "";
    public static final String defectiPackageName = "com.dwind.defecti";
    public static final String buildVariant = "release";
    public static final String startScanAction = "startscan";

    public static final int versionCode = 202;
    public static final String versionName = "2.0.2";

    public static final String placeholderSmallG = "";
    public static final String placeholderSmallH = "";
    public static final String placeholderSmallI = "";
    public static final String placeholderSmallJ = "";
    public static final String placeholderSmallK = "";
    public static final String placeholderSmallL = "";
    public static final String placeholderSmallM = "";
    public static final String placeholderSmallN = "";
    public static final String placeholderSmallO = "";
    public static final Integer numericCode = 94;
    public static final String placeholderSmallQ = "";
    public static final String placeholderSmallR = "";
    public static final boolean secondaryFlag = false;
    public static final String placeholderSmallT = "";
    public static final String placeholderSmallU = "";
    public static final String placeholderSmallV = "";
    public static final String notifyClassName = "io.g.notify.M";
    public static final String placeholderSmallX = "";
    public static final String placeholderSmallY = "";
    public static final String placeholderSmallZ = "";
}
