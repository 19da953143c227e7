/*
 * A tab strip inside a horizontal scroll view. setViewPager installs a fragment adapter on the
 * pager, listens to page scrolls and selections, and builds one equal-weight TextView per title.
 * Page scrolling updates indicatorPosition and offset, which onDraw reads to slide the underline;
 * page selection and tab clicks update currentTab and recolor the tabs. setViewPager must run
 * before setCurrentTab, which uses viewPager.
 */
package cn.garnetro.library.mvvmbase.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.garnetro.library.mvvmbase.R;

/**
 * 与 ViewPager 联动的标签栏：标签平分宽度，选中标签变色并在下方画指示条
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int selectColor;
    private final int unselectColor;
    private ViewPager viewPager;
    private int currentTab;
    /** 指示条所在标签与向右滑过的比例，随翻页滑动变化 */
    private int indicatorPosition;
    private float offset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the container to full width so the tab weights can share it, and
        // setWillNotDraw(false) lets onDraw run on this ViewGroup.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        selectColor = ContextCompat.getColor(context, R.color.base_colorPrimaryDark);
        unselectColor = ContextCompat.getColor(context, R.color.base_colorText6);
        indicatorPaint.setColor(selectColor);
        // The indicator is 2dp tall, which is 6px at density 3.
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
    }

    /**
     * 用 activity 的 FragmentManager 给 viewPager 装上 fragments，并按 titles 生成标签
     */
    public void setViewPager(ViewPager vp, final String[] titles, FragmentActivity fa, final ArrayList<Fragment> fragments) {
        viewPager = vp;
        // getPageTitle indexes titles by page, so titles needs an entry for each fragment.
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost visible page, and positionOffset is how far it has
                // scrolled off, from 0 to 1.
                indicatorPosition = position;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                updateTabSelection(position);
            }
        });
        // Old tabs are cleared first, so a repeated call rebuilds the strip.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            // Each tab gets width 0 and weight 1, which splits the container width evenly.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Starting from the pager's current page makes the highlight match before any scroll event
        // arrives.
        currentTab = indicatorPosition = vp.getCurrentItem();
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        // offset is zeroed so the bar jumps to the tab at once; the pager's scroll callbacks may
        // then move it again while the page changes.
        this.currentTab = indicatorPosition = currentTab;
        offset = 0;
        viewPager.setCurrentItem(currentTab);
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? selectColor : unselectColor);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(indicatorPosition);
        if (tab == null) {
            return;
        }
        // For example, tab 1 at left 200 with width 200 and an offset of 0.25 draws the bar from
        // 250 to 450, a quarter of the way toward tab 2. This relies on the equal tab widths that
        // the weights give.
        float left = tab.getLeft() + offset * tab.getWidth();
        canvas.drawRect(left, getHeight() - indicatorHeight, left + tab.getWidth(), getHeight(), indicatorPaint);
    }
}
