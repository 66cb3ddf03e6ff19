// Stand-in for the xm.ark ad and billing SDK: no attribution, and every order answers unpaid.
package com.xm.ark.adcore.core;

import android.app.Activity;

import com.xm.ark.base.services.function.FunctionInnerBuy;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

public class AdCoreSdk {
    private static final AdCoreSdk INSTANCE = new AdCoreSdk();
    private String userId;

    public static AdCoreSdk getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void orderWithCommodity(Activity activity, int commodityId, FunctionInnerBuy.OrderConfig config,
                                   CallBackListener<FunctionInnerBuy.OrderResult> listener,
                                   CallBackErrorListener errorListener) {
        if (errorListener != null) errorListener.onCallBackError("unpaid", "not paid");
    }

    public String getActivityChannel() {
        return null;
    }

    public boolean isNatural() {
        return true;
    }

    public boolean isReviewState() {
        return false;
    }
}
