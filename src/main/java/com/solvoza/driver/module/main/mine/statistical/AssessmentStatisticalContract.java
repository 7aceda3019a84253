/*
 * Pairs a View callback that shows the statistics with a Presenter request taking start and end
 * date strings, so activity and presenter only meet through these interfaces.
 */
package com.solvoza.driver.module.main.mine.statistical;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.AssessmentStatisticalVO;

public interface AssessmentStatisticalContract {
    interface View extends IBaseView<Presenter> {
        void showAssessmentStatistical(AssessmentStatisticalVO assessmentStatisticalVO);
    }
    interface Presenter extends IBasePresenter {
        void reqAssessmentStatistical(String startDate ,String endDate);
    }
}
