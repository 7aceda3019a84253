/*
 * Pairs the evaluation screen's view and presenter. The presenter's two request methods answer
 * asynchronously through the view's show methods, or through reqFail on error, while driverType
 * returns directly.
 */
package com.solvoza.driver.module.main.mine.evaluation;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.CommentVO;
import com.solvoza.driver.module.vo.EvaluationVO;

import java.util.List;

public interface EvaluationContract {

    interface View extends IBaseView<Presenter> {
        void showEvaluation(EvaluationVO evaluationVO);

        void reqFail(int errCode, String failMessage);

        void showYesterdayEvaluates(List<CommentVO> commentVOS);
    }

    interface Presenter extends IBasePresenter {
        void reqEvaluation();

        void reqYesterdayEvaluates(int currentPage);

        int driverType();
    }
}
