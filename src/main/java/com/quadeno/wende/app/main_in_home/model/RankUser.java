/*
 * Holds one page of the user ranking: a message, a status code and a DataBean whose rank_list
 * holds one RankListBean per ranked user. Each entry has a nickname, a head image, a double score
 * and an int rank. Unlike the other paged responses there is no total count, so this class alone
 * cannot tell whether more pages exist. All the types are plain beans with getters and setters
 * only.
 */
package com.quadeno.wende.app.main_in_home.model;

import java.util.List;

/**
 * Response of one page of the user ranking.
 */
public class RankUser {

    private String msg;
    /**
     * 0 marks success; data is only read on 0.
     */
    private int code;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RankListBean> rank_list;

        public List<RankListBean> getRank_list() {
            return rank_list;
        }

        public void setRank_list(List<RankListBean> rank_list) {
            this.rank_list = rank_list;
        }

        /**
         * One ranked user; sc is the score.
         */
        public static class RankListBean {

            private String nick_name;
            private String head_images;
            /**
             * A double, so a score such as 12.5 keeps its fraction; if never set, it reads 0.0.
             */
            private double sc;
            /**
             * Taken as given; the list order and this number are set separately, so nothing here
             * keeps them in step.
             */
            private int rank;

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getHead_images() {
                return head_images;
            }

            public void setHead_images(String head_images) {
                this.head_images = head_images;
            }

            public double getSc() {
                return sc;
            }

            public void setSc(double sc) {
                this.sc = sc;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }
        }
    }
}
