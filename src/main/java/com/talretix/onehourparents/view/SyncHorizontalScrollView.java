/*
 * A horizontal strip of radio-button tabs kept in sync with a ViewPager in both directions.
 * setSomeParam rebuilds the tabs, checks the tab for the current page and wires a checked-change
 * listener that moves the pager and centres the tab. A shared page listener checks the tab for
 * each selected page, which in turn fires that checked-change listener. The tabs titled 直播课 and
 * 学习资源 can be hidden, and their visibility is stored in fields so a rebuild keeps it. Until
 * setSomeParam has run, getRg_nav_content returns null and the hide/show calls only record the
 * visibility.
 */
package com.talretix.onehourparents.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/** A tab strip kept in step with a ViewPager: a tap selects the page, a page change checks and centres its tab. */
public class SyncHorizontalScrollView extends HorizontalScrollView {
    /**
     * The two switchable tabs are found by comparing their text with these titles.
     */
    private static final String ZHIBO = "直播课", XUEXI = "学习资源";
    /** The selected tab, kept across rebuilds. */
    public int lastIndex;
    private RadioGroup rg;
    private ViewPager pager;
    private int zhiBoVisibility = View.VISIBLE, xueXiVisibility = View.VISIBLE;
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // A page index beyond the number of tabs is ignored.
            if (rg != null && position < rg.getChildCount()) {
                ((RadioButton) rg.getChildAt(position)).setChecked(true);
            }
        }
    };

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public RadioGroup getRg_nav_content() {
        return rg;
    }

    /** Builds one tab per title, visibleCount tabs to a screen width. The arrows are not used. */
    public void setSomeParam(ViewPager viewPager, ImageView leftArrow, ImageView rightArrow, String[] titles, int visibleCount, Activity activity) {
        removeAllViews();
        pager = viewPager;
        rg = new RadioGroup(activity);
        rg.setOrientation(RadioGroup.HORIZONTAL);
        // A 1080 px screen with visibleCount 4 gives 270 px tabs; the max(1, …) avoids dividing by
        // zero.
        int tabWidth = activity.getResources().getDisplayMetrics().widthPixels / Math.max(1, visibleCount);
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}}, new int[]{0xFF1DB36B, 0xFF333333});
        for (String title : titles) {
            RadioButton tab = new RadioButton(activity);
            // RadioGroup tracks the checked button by id, so each tab needs a unique one.
            tab.setId(View.generateViewId());
            // With the radio circle and background removed, selection shows only through the text
            // colour: green when checked, grey otherwise.
            tab.setButtonDrawable(null);
            tab.setBackground(null);
            tab.setGravity(Gravity.CENTER);
            tab.setText(title);
            tab.setTextColor(colors);
            tab.setTextSize(15);
            tab.setVisibility(ZHIBO.equals(title) ? zhiBoVisibility : XUEXI.equals(title) ? xueXiVisibility : View.VISIBLE);
            rg.addView(tab, new RadioGroup.LayoutParams(tabWidth, RadioGroup.LayoutParams.MATCH_PARENT));
        }
        addView(rg);
        int current = pager.getCurrentItem();
        // The tab is checked before the listener is attached, so setup neither moves the pager nor
        // changes lastIndex.
        if (current < rg.getChildCount()) {
            rg.check(rg.getChildAt(current).getId());
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View tab = group.findViewById(checkedId);
                // A -1 id from clearing the check, or a button that is no longer checked, is
                // ignored.
                if (tab == null || !((RadioButton) tab).isChecked()) {
                    return;
                }
                lastIndex = group.indexOfChild(tab);
                // Prevents a loop: a check that came from the page listener finds the pager
                // already at this index, so it makes no second setCurrentItem.
                if (pager.getCurrentItem() != lastIndex) {
                    pager.setCurrentItem(lastIndex);
                }
                // Centres the tab: in a 1080 px strip, a 270 px tab at left 810 gives a scroll
                // target of 810 − 405 = 405.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        // Removing the listener first keeps the one shared listener from being registered twice
        // across rebuilds.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
    }

    public void hideOrShowZhiBo(int visibility) {
        zhiBoVisibility = visibility;
        apply(ZHIBO, visibility);
    }

    public void hideOrShowXueXi(int visibility) {
        xueXiVisibility = visibility;
        apply(XUEXI, visibility);
    }

    private void apply(String title, int visibility) {
        for (int i = 0; rg != null && i < rg.getChildCount(); i++) {
            RadioButton tab = (RadioButton) rg.getChildAt(i);
            // contentEquals compares the tab's CharSequence text without converting it to a
            // String.
            if (title.contentEquals(tab.getText())) {
                tab.setVisibility(visibility);
            }
        }
    }
}
