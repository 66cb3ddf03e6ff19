// Stand-in for the xm.ark billing SDK: order request and result beans.
package com.xm.ark.base.services.function;

public class FunctionInnerBuy {
    public static class OrderConfig {
    }

    public static class OrderResult {
    }
}
