/*
 * Screen for choosing between system volume mode and fixed volume mode, and for setting the fixed
 * volume size. onCreate binds the views, injects VolumePresenter through DaggerVolumeComponent and
 * restores the stored mode. Row clicks go through onClick, which switches the highlighted row and
 * saves the mode. Seek bar moves are saved through the presenter only while fixed mode is stored.
 * The presenter's repository holds all state, so the UI is rebuilt from it each time onCreate
 * runs.
 */
package com.solvoza.driver.module.main.mine.setting.volume;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvoza.driver.R;
import com.solvoza.driver.common.Application;
import com.solvoza.driver.common.BaseActivity;
import com.solvoza.driver.module.main.mine.setting.volume.dagger.DaggerVolumeComponent;
import com.solvoza.driver.module.main.mine.setting.volume.dagger.VolumeModule;

import javax.inject.Inject;

public class VolumeActivity extends BaseActivity implements VolumeContract.View, SeekBar.OnSeekBarChangeListener {
    //系统音量设置
    private RelativeLayout rl_system_volume;
    private TextView tv_system_volume;
    private ImageView iv_hook1;
    //固定音量设置
    private RelativeLayout rl_immobilization_volume;
    private TextView tv_immobilization_volume;
    private ImageView iv_hook2;
    //固定音量大小设置
    private SeekBar seek_bar;
    /**
     * Stays null until the Dagger injection in onCreate, so any code that reads it must run after
     * that call.
     */
    @Inject
    VolumePresenter mPresenter;
    private View mRlSystemVolume;
    private View mRlImmobilizationVolume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
        // Has to run before the listener is set, because bindView is what assigns seek_bar.
        bindView(getWindow().getDecorView());
        //设置seekbar监听器
        seek_bar.setOnSeekBarChangeListener(this);

        //注入当前依赖关系
        DaggerVolumeComponent.builder().appComponent(Application.getAppComponent())
                .volumeModule(new VolumeModule(this))
                .build().inject(this);
        //根据存储的音量模式，更新UI
        if (!mPresenter.isImmobilizationVolum()) {
            //为系统音量模式
            selectSystemVolume();
        } else {
            //为固定音量模式
            selectImmobilizationVolume();
            //加载seekbar的位置信息
            seek_bar.setProgress(mPresenter.getImmobilizationVolumeSize());
        }
    }

    /**
     * Both rows share this handler, and it tells them apart by view id.
     */
    private void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_system_volume) {
            selectSystemVolume();
            // false means system mode, the opposite of the flag the fixed row saves.
            mPresenter.setVolumeType(false);
            // Saves the current system volume as a 0–100 percentage using integer division. For
            // example, level 7 of a maximum 15 gives 700 / 15 = 46.
            mPresenter.setSystemVolumeSize(getSystemVolume() * 100 / getMaxSystemVolume());
        } else if (id == R.id.rl_immobilization_volume) {
            selectImmobilizationVolume();
            mPresenter.setVolumeType(true);
            // The fixed mode flag is saved first. If the stored size differs from the current
            // position, the resulting onProgressChanged call writes that same size back.
            seek_bar.setProgress(mPresenter.getImmobilizationVolumeSize());
        }
    }

    /**
     * 当前选中系统音量
     */
    private void selectSystemVolume() {
        // Highlights the system row and hides the seek bar, so the fixed size can't be dragged in
        // this mode. selectImmobilizationVolume mirrors every one of these settings.
        tv_system_volume.setTextColor(getResources().getColor(R.color.text_4f5a67));
        tv_immobilization_volume.setTextColor(getResources().getColor(R.color.text_9ea7b1));
        iv_hook1.setVisibility(View.VISIBLE);
        iv_hook2.setVisibility(View.GONE);
        seek_bar.setVisibility(View.GONE);
    }

    /**
     * 当前选中固定音量
     */

    private void selectImmobilizationVolume() {
        tv_system_volume.setTextColor(getResources().getColor(R.color.text_9ea7b1));
        tv_immobilization_volume.setTextColor(getResources().getColor(R.color.text_4f5a67));
        iv_hook1.setVisibility(View.GONE);
        iv_hook2.setVisibility(View.VISIBLE);
        seek_bar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The fromUser flag is ignored, so programmatic progress changes are saved too. In system
        // mode nothing is saved, even though the bar keeps its position.
        if (mPresenter.isImmobilizationVolum()) {
            //如果为固定音量模式，存储当前选择的音量信息
            mPresenter.setImmobilizationVolumeSize(i);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    private void bindView(View view) {
        rl_system_volume = (RelativeLayout) view.findViewById(R.id.rl_system_volume);
        tv_system_volume = (TextView) view.findViewById(R.id.tv_system_volume);
        iv_hook1 = (ImageView) view.findViewById(R.id.iv_hook1);
        rl_immobilization_volume = (RelativeLayout)view. findViewById(R.id.rl_immobilization_volume);
        tv_immobilization_volume = (TextView)view. findViewById(R.id.tv_immobilization_volume);
        iv_hook2 = (ImageView)view. findViewById(R.id.iv_hook2);
        seek_bar = (SeekBar)view. findViewById(R.id.seek_bar);
        // Looks up the same ids as the RelativeLayout fields above, so both fields refer to the
        // same row views.
        mRlSystemVolume = view.findViewById(R.id.rl_system_volume);
        mRlImmobilizationVolume = view.findViewById(R.id.rl_immobilization_volume);
        // Forwards the click to onClick, which decides what to do based on the view id.
        mRlSystemVolume.setOnClickListener(v -> {
            onClick(v);
        });
        mRlImmobilizationVolume.setOnClickListener(v -> {
            onClick(v);
        });
    }
}
