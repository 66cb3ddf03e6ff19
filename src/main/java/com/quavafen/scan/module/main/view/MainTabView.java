/*
 * Bottom navigation tab bar built on TabLayout. setTabBeans attaches one MainTabBean to each
 * existing tab as its tag, inflates a custom tab layout, and binds the icon, title and colour,
 * treating position 0 as the initial selection. A selection listener then resets every tab to its
 * unselected look and restyles the chosen one, keeping currentTabId and the Activity title in
 * step. One tab, matched by title, opens the scan camera on click and records a recent-scan entry.
 * A static flag can make the bar consume every touch, so tabs cannot be switched by tapping.
 */
package com.quavafen.scan.module.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.tabs.TabLayout;
import com.image.scanner.ScanCameraActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.scan.R;
import com.quavafen.scan.StringDecryptor;
import com.quavafen.scan.module.main.adapter.MainSectionsPagerAdapter;
import com.quavafen.scan.module.main.bean.MainTabBean;
import com.obraren.bean.ScanItemBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.RecentScanStore;

public class MainTabView extends TabLayout {

    private List<MainTabBean> tabBeans;
    /**
     * Static, so one call to setStopTabClick affects every instance of this view; while it is
     * true, both touch overrides consume all events.
     */
    private static boolean stopTabClick = false;
    /**
     * Holds the id of the selected tab, not its position; getCurrentTabPosition maps it back to an
     * index through tabBeans.
     */
    private int currentTabId;
    private MainSectionsPagerAdapter fragmentAdapter;

    /**
     * Recomputed for each bean inside setTabBeans before that tab's layout is chosen, so it
     * reflects the tab currently being built and ends up holding the last tab's result.
     */
    private boolean showExceedLayout;

    /**
     * 常规 Tab 标题颜色
     */
    private int normalTabColor = getResources().getColor(R.color.main_tab_color_normal);
    /**
     * 选中 Tab 标题的颜色
     */
    private int selectedTabColor = getResources().getColor(R.color.main_tab_color_selected_4b74ff);


    public MainTabView(Context context) {
        super(context);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Initial binding: the tab at position 0 is styled as selected and also sets the Activity
     * title and currentTabId, while every other tab gets the unselected icon and the normal
     * colour. A missing bean, icon or title view leaves the tab untouched.
     */
    private void bindTabView(int position, MainTabBean bean, View view) {
        ImageView tabIcon = view.findViewById(R.id.tab_icon);
        TextView tabName = view.findViewById(R.id.tab_name);

        if (bean == null || tabIcon == null || tabName == null) {
            return;
        }

        Context context = getContext();
        int id = bean.getId();
        if (position == 0) {
            if (context instanceof Activity) {
                ((Activity) context).setTitle(bean.getTitle());
            }
            currentTabId = bean.getId();
            loadTabIcon(context, tabIcon, bean.getIconSelected(), id);
            tabName.setTextColor(selectedTabColor);

        }

        if (position != 0) {
            loadTabIcon(context, tabIcon, bean.getIconUnSelect(), id);
            tabName.setTextColor(normalTabColor);

        }

        tabName.setText(bean.getTitle());
    }

    /**
     * Timestamp of the last accepted centre-tab click; starting at 0 lets the first click pass.
     */
    private long lastClickTime = 0;

    /**
     * Debounced click for the scan tab. If a click was accepted at 1000 ms, one at 1200 ms (gap
     * 200) is dropped and one at 1400 ms (gap 400) opens ScanCameraActivity again. The analytics
     * call runs for every click, whether or not it was accepted.
     */
    @SensorsDataInstrumented
    private void onCenterTabClick(View view) {
        // ignore repeated clicks within 300 ms
        if (System.currentTimeMillis() - lastClickTime > 300) {
            lastClickTime = System.currentTimeMillis();
            ScanCameraActivity.Companion.start(getContext(), StringDecryptor.decrypt(""));
            // Each accepted click also adds an entry to the shared recent-scan store, using the
            // main scan file icon.
            RecentScanStore.INSTANCE.add(
                    new ScanItemBean(StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt(""),
                            false,
                            R.mipmap.icon_scan_main_file));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Loads the icon with Glide, using the GIF decoder when the lower-cased URL ends with the
     * decrypted suffix. An empty URL returns early and keeps whatever image the view already
     * shows. Any exception, such as Glide rejecting a destroyed Activity, is swallowed so that tab
     * binding never fails because of an icon.
     */
    private void loadTabIcon(Context context, ImageView imageView, String url, int id) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            if (url.toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
                Glide.with(context)
                        .asGif().load(url)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(url)
                        .into(imageView);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Resets every tab, including the one just selected, to the unselected icon and the normal
     * title colour; tabs without a custom view are skipped, and tabs without a bean or icon view
     * are left unstyled.
     */
    private void refreshUnselectedTabs() {
        int tabCount = getTabCount();
        for (int i = 0; i < tabCount; i++) {
            Tab tab = getTabAt(i);
            if (tab == null) {
                continue;
            }
            View view = tab.getCustomView();
            if (view == null) {
                continue;
            }

            MainTabBean bean = (MainTabBean) tab.getTag();
            ImageView tabIcon = view.findViewById(R.id.tab_icon);
            if (bean != null && tabIcon != null) {
                int id = bean.getId();
                tabIcon.setVisibility(View.VISIBLE);
                loadTabIcon(tabIcon.getContext(), tabIcon, bean.getIconUnSelect(), id);

                TextView tabName = view.findViewById(R.id.tab_name);
                tabName.setTextColor(normalTabColor);
            }
        }
    }

    /**
     * Title and currentTabId are updated before the custom view is checked, so they stay correct
     * even when the tab has no custom view or icon. Selecting a tab also clears its red-point
     * badge.
     */
    private void applySelectedTab(Tab tab) {
        if (tab == null) {
            return;
        }

        MainTabBean bean = (MainTabBean) tab.getTag();
        if (bean != null) {

            if (getContext() instanceof Activity) {
                ((Activity) getContext()).setTitle(bean.getTitle());
            }
            currentTabId = bean.getId();

            View customView = tab.getCustomView();
            if (customView == null) {
                return;
            }
            ImageView tabIcon = customView.findViewById(R.id.tab_icon);
            if (null == tabIcon) {
                return;
            }
            int id = bean.getId();
            loadTabIcon(tabIcon.getContext(), tabIcon, bean.getIconSelected(), id);
            TextView tabName = customView.findViewById(R.id.tab_name);
            tabName.setTextColor(selectedTabColor);

            if (bean.isShowRedPoint()) {
                bean.clearRedPoint();
            }

        }
    }

    /**
     * When showExceedLayout is set, the tab uses the exceed layout; otherwise a centre bean gets
     * the centre layout and any other bean gets the plain one.
     */
    private void setTabCustomView(Tab tab, MainTabBean bean) {
        int res;
        if (showExceedLayout) {
            res = R.layout.view_main_tab_selected_exceed;
        } else {
            res = bean.isCenter() ? R.layout.view_main_tab_center_exceed : R.layout.view_main_tab;
        }
        tab.setCustomView(res);
    }

    public static void setStopTabClick(boolean stop) {
        stopTabClick = stop;
    }

    /**
     * Linear search of tabBeans for currentTabId; falls back to 0 when no bean matches.
     */
    public int getCurrentTabPosition() {
        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean bean = tabBeans.get(i);
            if (bean.getId() == currentTabId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * An empty or null list returns at once and null beans are skipped; for each remaining bean,
     * download-only requests with the DATA disk cache strategy are built for both its unselected
     * and selected icons.
     */
    public void preloadTabIcons(List<MainTabBean> beans) {
        if (beans == null || beans.size() == 0) {
            return;
        }
        Context context = getContext().getApplicationContext();
        for (MainTabBean bean : beans) {
            if (bean == null) {
                continue;
            }
            Glide.with(context)
                    .downloadOnly()
                    .load(bean.getIconUnSelect())
                    .diskCacheStrategy(DiskCacheStrategy.DATA);

            Glide.with(context)
                    .downloadOnly()
                    .load(bean.getIconSelected())
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
        }
    }

    /**
     * 去除控件的裁剪
     *
     * @param customView tab 的自定义布局
     * @param centerTab 是否是中间键
     */
    public void disableClipChildren(View customView, boolean centerTab) {
        // Only the exceed layout or the centre tab needs to draw past its bounds, so other tabs
        // keep clipping.
        if (!showExceedLayout && !centerTab) {
            return;
        }
        // Clipping is turned off on four levels (the tab view, its container, this bar and its
        // parent) because any clipping ancestor would still cut off the overflow. A missing
        // parent, or a parent that is not a ViewGroup, throws and is only logged.
        try {
            ViewGroup viewGroup = (ViewGroup) customView.getParent();
            viewGroup.setClipChildren(false);
            ((ViewGroup) viewGroup.getParent()).setClipChildren(false);
            setClipChildren(false);
            ((ViewGroup) getParent()).setClipChildren(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Tabs must already exist, since positions without a tab are skipped. For each tab the bean is
     * stored as the tag first, because the selection listener reads it back, and showExceedLayout
     * is set before the layout is chosen and before disableClipChildren reads it.
     */
    public void setTabBeans(List<MainTabBean> tabBeans) {
        this.tabBeans = tabBeans;
        for (int i = 0; i < tabBeans.size(); i++) {
            MainTabBean bean = tabBeans.get(i);
            Tab tab = this.getTabAt(i);
            if (tab == null) {
                continue;
            }

            tab.setTag(bean);
            showExceedLayout = bean.getTitle().equals(StringDecryptor.decrypt(""));
            setTabCustomView(tab, bean);

            View customView = tab.getCustomView();
            if (customView != null) {
                disableClipChildren(customView, bean.isCenter());
                bindTabView(i, bean, customView);
                // Only the tab whose title matches the decrypted constant gets the camera click
                // handler.
                if (bean.getTitle().equals(StringDecryptor.decrypt(""))) {
                    customView.setOnClickListener(this::onCenterTabClick);
                }

            }
        }

        this.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(Tab tab) {
            }

            @SensorsDataInstrumented
            @Override
            public void onTabSelected(Tab tab) {

                // Order matters: refreshUnselectedTabs resets every tab, including this one, so
                // applySelectedTab must run afterwards to restyle the selection.
                refreshUnselectedTabs();
                applySelectedTab(tab);
                MainTabBean bean = (MainTabBean) tab.getTag();
                if (bean == null) {
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                    return;
                }
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // References are dropped on detach, after which getTabBean returns null for any position.
        fragmentAdapter = null;
        tabBeans = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while stopTabClick is set intercepts the gesture, so the child tab views
        // never see it.
        return stopTabClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While stopped, the bar consumes the event itself instead of letting TabLayout switch
        // tabs.
        return stopTabClick || super.onTouchEvent(event);
    }

    public void setFragmentAdapter(MainSectionsPagerAdapter fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
    }

    public void setSelectedTabColor(int selectedTabColor) {
        this.selectedTabColor = selectedTabColor;
    }

    public MainTabBean getTabBean(int position) {
        // Bounds-checked lookup: a negative or too-large position, or a cleared list, yields null
        // instead of throwing.
        if (tabBeans != null && position > -1 && position < tabBeans.size()) {
            return tabBeans.get(position);
        }
        return null;
    }
}
