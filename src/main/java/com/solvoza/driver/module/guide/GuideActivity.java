/*
 * Shows the first-run guide as three full-screen images in a ViewPager, with the start button
 * visible only on the last page. Pressing the button stores IS_NOT_FIRST through SP. It then opens
 * MainActivity when the user repository reports a login, or LoginActivity otherwise, and closes
 * the guide. Injection through the app component runs in onCreate before the click listener is
 * set, so mSP and mUserRepository are in place when enter() runs.
 */
package com.solvoza.driver.module.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.login.LoginActivity;
import com.solvoza.driver.module.main.MainActivity;
import com.cynemex.utils.SP;

import javax.inject.Inject;

/**
 * 引导页：首次启动时展示，最后一页点击进入后记下 IS_NOT_FIRST，已登录去首页，否则去登录
 */
public class GuideActivity extends BaseActivity {

    /**
     * Page count and order come from this array, and its last index decides where the start button
     * appears; adding an image moves the button to the new last page.
     */
    private static final int[] PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Inject
    SP mSP;
    @Inject
    UserRepository mUserRepository;

    private ViewPager mVpGuide;
    private View mTvStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Must run before the click listener below can fire, because enter() reads both injected
        // fields.
        Application.getAppComponent().inject(this);
        mVpGuide = findViewById(R.id.vp_guide);
        mTvStart = findViewById(R.id.tv_start);
        mVpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(GuideActivity.this);
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.setImageResource(PAGES[position]);
                // Each page is added here and removed in destroyItem, so only the pages the pager
                // keeps alive stay in the view tree.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mVpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // onPageSelected does not fire for the page shown at start, so the button's first
            // visibility comes from the layout.
            @Override
            public void onPageSelected(int position) {
                // 只有最后一页显示进入按钮
                mTvStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        mTvStart.setOnClickListener(v -> enter());
    }

    private void enter() {
        mSP.putBoolean("IS_NOT_FIRST", true);
        startActivity(new Intent(this, mUserRepository.isLogin() ? MainActivity.class : LoginActivity.class));
        // finish() takes the guide off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
