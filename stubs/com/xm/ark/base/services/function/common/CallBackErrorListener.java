// Stand-in for the xm.ark SDK: error callback with a code and a message.
package com.xm.ark.base.services.function.common;

public interface CallBackErrorListener {
    void onCallBackError(String code, String msg);
}
