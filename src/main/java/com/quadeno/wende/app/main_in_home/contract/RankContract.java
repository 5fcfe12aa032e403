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
         * Ranks are paged by the first and last row (inclusive); the street is the stored one.
         */
        void HttpGetUserRank(String start,String stop);

        boolean isHasNext();
    }
    interface RankView extends IBaseView {
        void showSuc(int resId);
        void showFail(int resId);
        /**
         * Receives the user's rank in the street.
         */
        void showMyRank(int streetRank);

        void showUserRank(List<RankUser.DataBean.RankListBean> rankListBeans);

    }
}
