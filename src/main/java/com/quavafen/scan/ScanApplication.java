/*
 * Application entry point that sets up the utility library and then registers ARouter route groups
 * before ARouter.init runs. Utils.init comes first, so code that calls Utils.getApp works from
 * then on, including during routing.
 */
package com.quavafen.scan;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用入口：初始化工具库与路由
 */
public class ScanApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        initRouter(this);
    }

    /**
     * No dex can be scanned for route tables here, so the generated tables are registered by hand.
     */
    public static void initRouter(Application app) {
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        // The generated root table fills the map from group name to group class.
        new ARouter$$Root$$app().loadInto(groups);
        try {
            // The library's own arouter group is registered apart from the app's groups.
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            }
        } catch (Exception e) {
            // A group class that cannot be instantiated stops startup instead of leaving its
            // routes missing.
            throw new IllegalStateException(e);
        }
        ARouter.init(app);
    }
}
