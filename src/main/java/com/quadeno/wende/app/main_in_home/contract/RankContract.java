package com.quadeno.wende.app.main_in_home.contract;

import com.quadeno.wende.app.main_in_home.model.RankUser;
import com.quadeno.wende.base.IBaseView;

import java.util.List;

/**
 * Contract for the ranking screen: the user's own rank and a paged list of ranks.
 */
public interface RankContract {
    interface RankPresent{
        void HttpGetMyRank();

        /**
         * Ranks are paged and filtered by street id.
         */
        void HttpGetUserRank(String page_no,String street_id);

        boolean isHasNext();
    }
    interface RankView extends IBaseView {
        void showSuc(int code);
        void showFail(int code);
        /**
         * Receives an int code instead of a rank object.
         */
        void showMyRank(int code);

        void showUserRank(List<RankUser.DataBean.RankListBean> rankListBeans);

    }
}
