/*
 * Holds one page of the delivery history: a message, a status code and a DataBean with the total
 * record count and this page's list of ListBean entries. Each entry records a time, the two
 * garbage amounts, the points and credit earned and a server id, all as strings. total counts
 * records over every page, while list holds only the current page, so a caller can compare them to
 * see whether more pages remain: with a total of 25 and 20 records loaded, 5 remain. All the types
 * are plain beans with getters and setters only.
 */
package com.quadeno.wende.app.main_in_home.model;

import java.util.List;

/**
 * Response of one page of the user's delivery history.
 */
public class DeliverList {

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

        /**
         * Number of records over all pages.
         */
        private int total;
        /**
         * Only the records of this page, so its size can be below total; the two are set
         * separately, and nothing here keeps them consistent.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One delivery. Only one of garbage_wet and garbage_mix is usually filled in.
         */
        public static class ListBean {

            /**
             * Kept as a string as received; any date formatting is left to the caller.
             */
            private String created_time;
            private String garbage_wet;
            private String garbage_mix;
            private String reward_points;
            private String credit_reward;
            private String server_id;

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getGarbage_wet() {
                return garbage_wet;
            }

            public void setGarbage_wet(String garbage_wet) {
                this.garbage_wet = garbage_wet;
            }

            public String getGarbage_mix() {
                return garbage_mix;
            }

            public void setGarbage_mix(String garbage_mix) {
                this.garbage_mix = garbage_mix;
            }

            public String getReward_points() {
                return reward_points;
            }

            public void setReward_points(String reward_points) {
                this.reward_points = reward_points;
            }

            public String getCredit_reward() {
                return credit_reward;
            }

            public void setCredit_reward(String credit_reward) {
                this.credit_reward = credit_reward;
            }

            public String getServer_id() {
                return server_id;
            }

            public void setServer_id(String server_id) {
                this.server_id = server_id;
            }
        }
    }
}
