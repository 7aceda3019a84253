/*
 * Loads the driver's stored order-listening setting into the view when onCreate runs. The user
 * then picks a reminder type and a booking start and end time through a time dialog. On save the
 * choice goes to the server, and it is stored locally under the driver's uuid only after that call
 * succeeds. mRemindType, mStart and mEnd hold the current selection between calls. mTimeDialog
 * holds the one open time dialog, which onDestory dismisses.
 */
package com.solvoza.driver.module.order.setting;

import android.app.Dialog;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.config.RemindType;
import com.solvoza.driver.data.duty.DutyRepository;
import com.solvoza.driver.data.entity.OrderListenerEntity;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.widget.dialog.DialogCreator;
import com.solvoza.driver.widget.dialog.OnTimeListener;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

/**
 * 听单设置：提醒类型（全部/实时/预约/日租）和预约单的出发时间段，点完成时保存到服务端
 */
public class OrderSettingPresenter extends BasePresenter implements OrderSettingContract.Presenter {

    private final DutyRepository mDutyRepository;
    private final UserRepository mUserRepository;
    private final OrderSettingContract.View mView;

    private int mRemindType = RemindType.ALL;
    private String mStart;
    private String mEnd;
    private Dialog mTimeDialog;

    @Inject
    public OrderSettingPresenter(DutyRepository dutyRepository, UserRepository userRepository,
                                 OrderSettingContract.View view) {
        mDutyRepository = dutyRepository;
        mUserRepository = userRepository;
        mView = view;
    }

    public void onCreate() {
        // The saved setting is shown at once.
        showSetting(mDutyRepository.getListenerSetting(mUserRepository.getLocalDriverUuid()));
    }

    public void onDestory() {
        if (mTimeDialog != null) mTimeDialog.dismiss();
    }

    private void showSetting(OrderListenerEntity entity) {
        // With no stored setting the view keeps its defaults, and the fields stay at ALL and null.
        if (entity == null) return;
        mStart = entity.appointTimeStart;
        mEnd = entity.appointTimeEnd;
        mView.changeStart(mStart == null ? "" : mStart);
        mView.changeEnd(mEnd == null ? "" : mEnd);
        // Switch position n stands for remind type n + 2; "all" is the last position.
        int type = entity.remindType >= RemindType.REALTIME && entity.remindType <= RemindType.RENT
                ? entity.remindType : RemindType.ALL;
        // Stored types outside REALTIME to RENT were already turned into ALL above. ALL takes the
        // last position: 3 when driverType() returns 2, and 2 for any other type. So type 2 gets
        // one more switch position.
        int position = type == RemindType.ALL ? (driverType() == 2 ? 3 : 2) : type - 2;
        mView.setSsConfigPosition(position);
        selectRemindType(type);
    }

    @Override
    public void selectStart() {
        selectTime(true);
    }

    @Override
    public void clearStart() {
        mStart = null;
        mView.changeStart("");
    }

    @Override
    public void selectEnd() {
        selectTime(false);
    }

    @Override
    public void clearEnd() {
        mEnd = null;
        mView.changeEnd("");
    }

    private void selectTime(boolean start) {
        // Dismissing first keeps at most one time dialog open, so the dialog that onDestory closes
        // is always the latest one.
        if (mTimeDialog != null) mTimeDialog.dismiss();
        mTimeDialog = DialogCreator.selectTimeDialog(mView.getContext(), new OnTimeListener() {
            @Override
            public void onComfig(String year, String date, String time) {
                // The year argument is dropped; only the date and time, joined by a space, are
                // stored and shown.
                String value = date + " " + time;
                if (start) {
                    mStart = value;
                    mView.changeStart(value);
                } else {
                    mEnd = value;
                    mView.changeEnd(value);
                }
            }

            @Override
            public void onCancel() {
                mTimeDialog.dismiss();
            }
        });
        mTimeDialog.show();
    }

    @Override
    public int driverType() {
        return mUserRepository.getDriverType();
    }

    @Override
    public void selectRemindType(int remindType) {
        mRemindType = remindType;
        mView.setAppointTimeDisplay(remindType);
    }

    @Override
    public void reqSaveRemindType() {
        // The entity takes the same values as the request. The local copy therefore matches what
        // the server accepted, even if the selection changes while the call runs.
        OrderListenerEntity entity = new OrderListenerEntity();
        entity.remindType = mRemindType;
        entity.appointTimeStart = mStart;
        entity.appointTimeEnd = mEnd;
        // Held in mSubscriptions from BasePresenter. The loading view is shown on subscribe and
        // hidden after both success and error.
        mSubscriptions.add(mDutyRepository.reqSaveListenerSetting(mRemindType, mStart, mEnd)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(s -> {
                    // Local storage is written only on success. On failure the stored setting
                    // stays as it was and a network error is shown.
                    mDutyRepository.saveListenerSetting(mUserRepository.getLocalDriverUuid(), entity);
                    mView.saveRemindTypeSuccess();
                }, e -> showNetworkError(e, R.string.network_error, mView, mUserRepository)));
    }
}
