package com.quadeno.wende.app.main_in_home.contract;

import com.quadeno.wende.app.main_in_home.model.DeliverList;
import com.quadeno.wende.base.IBaseView;

import java.util.List;

/**
 * Contract between the delivery list screen and its presenter; the view gets results and the
 * presenter loads pages.
 */
public interface DeliverContract {
    interface DeliverPresent{
        /**
         * Page number and page size are passed as strings, as the request carries them.
         */
        void HttpGetDeliverList(String page_no,String page_size);

        /**
         * Tells the view whether another page can be requested after the last load.
         */
        boolean isHasNext();
    }
    interface DeliverView extends IBaseView {
        void showSuc(int code);
        void showFail(int code);
        void showListData(List<DeliverList.DataBean.ListBean> listBeans);

    }
}
