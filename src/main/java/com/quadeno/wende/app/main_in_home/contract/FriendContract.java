/*
 * Declares two presenter and view pairs, one for the paged friend list and one for friend search.
 * Each presenter takes the page as a String and answers isHasNext, so a caller knows whether to
 * ask for more. Each view receives a list of beans, or an int id for success and failure messages.
 */
package com.quadeno.wende.app.main_in_home.contract;

import com.quadeno.wende.app.main_in_home.model.FriFriend;
import com.quadeno.wende.app.main_in_home.model.FriendSearch;
import com.quadeno.wende.base.IBaseView;

import java.util.List;

public interface FriendContract {
    interface FriendPresent{
        void HttpGetFriendList(String page_no);

        boolean isHasNext();
    }
    interface FriendView extends IBaseView {
        void showSuc(int resId);
        void showFail(int resId);
        void showListData(List<FriFriend.DataBean.ListBean> listBeans);

    }
    interface SearchPresent {
        /**
         * The search text first, then the page number.
         */
        void HttpSearchFriendList(String name, String page_no);

        boolean isHasNext();
    }
    interface SearchView extends IBaseView {
        void showSuc(int resId);
        void showFail(int resId);
        void showListData(List<FriendSearch.DataBean.ListBean> listBeans);

    }
}
