/*
 * Fetches pages of bill records from the user repository, maps them to BillVO and hands them to
 * the view, keeping the next page number in its own field.
 */
package com.solvoza.driver.module.main.mine.wallet.bill;

import com.solvoza.driver.R;
import com.solvoza.driver.common.BasePresenter;
import com.solvoza.driver.data.user.UserRepository;
import com.solvoza.driver.module.vo.BillVO;
import com.cynemex.utils.RxUtil;

import javax.inject.Inject;

public class BillPresenter extends BasePresenter implements BillContract.Presenter {

    private UserRepository mUserRepository;
    private BillContract.View mView;
    /**
     * Holds the next page for loadMore. refresh resets it to 1 and leaves it at 2 once its request
     * ends.
     */
    private int page = 1;

    @Inject
    public BillPresenter(UserRepository userRepository, BillContract.View view) {
        this.mUserRepository = userRepository;
        this.mView = view;
    }

    @Override
    public void refresh(int type, String start, String end, String isIncome) {
        page = 1;
        // Requests page 1. doAfterTerminate then sets page to 2 whether the request succeeded or
        // failed, so the next loadMore asks for page 2.
        mUserRepository.reqBills(page, type, start, end, isIncome)
                .map(BillVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doAfterTerminate(() -> page = 2)
                .subscribe(billVO -> mView.setList(billVO), e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }

    @Override
    public void loadMore(int type, String start, String end, String isIncome) {
        // The current page is requested and is incremented only when the stream completes, so
        // after a failure the next loadMore asks for the same page. For example, after a refresh
        // page is 2, and a completed loadMore makes it 3.
        mUserRepository.reqBills(page, type, start, end, isIncome)
                .map(BillVO::createFrom)
                .compose(RxUtil.applySchedulers())
                .doOnCompleted(() -> page++)
                .subscribe(billVO -> mView.appendList(billVO), e -> showNetworkError(e, R.string.network_error, mView, mUserRepository));
    }

}
