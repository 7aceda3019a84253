/*
 * Pairs the help center view, which receives the FAQ list, with a presenter that starts the FAQ
 * request.
 */
package com.solvoza.driver.module.main.mine.help;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.FaqVO;

import java.util.List;

public interface HelpCenterContract {
    interface View extends IBaseView<Presenter> {
        void showFAQs(List<FaqVO> faqs);
    }

    interface Presenter extends IBasePresenter {
        void reqFAQs();
    }
}
