// Stand-in for the xm.ark SDK: success callback.
package com.xm.ark.base.services.function.common;

public interface CallBackListener<T> {
    void onCallBack(T result);
}
