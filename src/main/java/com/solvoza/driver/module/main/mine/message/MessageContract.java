/*
 * Defines the message screen's view and presenter pair. The presenter loads pages through refresh
 * or loadMore and can delete all messages. The view receives a full list, an appended page, or the
 * result of the delete.
 */
package com.solvoza.driver.module.main.mine.message;

import com.solvoza.driver.common.i.IBasePresenter;
import com.solvoza.driver.common.i.IBaseView;
import com.solvoza.driver.module.vo.MessageVO;

import java.util.List;

public interface MessageContract {

    interface View extends IBaseView<Presenter> {
        void setList(List<MessageVO> data);

        void appendList(List<MessageVO> data);

        void deleteSuccess();

        void deleteFail(int errorType, String errorMsg);
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();

        void deleteAll();
    }
}
