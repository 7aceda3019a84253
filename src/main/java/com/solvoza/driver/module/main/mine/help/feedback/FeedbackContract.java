/*
 * Pairs the feedback presenter and view: the view asks for a page or sends new text, and the
 * presenter answers through showFeedbacks, addFeedbackSucc or addFeedbackFail.
 */
package com.solvoza.driver.module.main.mine.help.feedback;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.FeedbackVO;

import java.util.List;

public interface FeedbackContract {
    interface Presenter extends IBasePresenter {

        void reqFeedbacks(int page);

        void addFeedback(String content);
    }

    interface View extends IBaseView<Presenter> {

        void showFeedbacks(List<FeedbackVO> carList);

        void addFeedbackSucc();

        void addFeedbackFail(int code, String errmsg);
    }
}
