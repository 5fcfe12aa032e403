/*
 * Holds the credit history response: a message, a status code and a DataBean whose history list
 * has one HistoryBean per credit change. Time, change and running credit are all kept as strings,
 * so any sorting or arithmetic on them needs parsing by the caller. All the types are plain beans
 * with getters and setters and no other logic.
 */
package com.quadeno.wende.app.main_in_home.model;

import java.util.List;

/**
 * Response of the user's credit history.
 */
public class CreditListData {

    private String msg;
    /**
     * 0 marks success; data is only read on 0.
     */
    private int code;
    /**
     * Null until set; history is reached as getData().getHistory(), so both levels can be null.
     */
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
         * Kept in the order the setter receives it; this class neither sorts nor copies the list.
         */
        private List<HistoryBean> history;

        public List<HistoryBean> getHistory() {
            return history;
        }

        public void setHistory(List<HistoryBean> history) {
            this.history = history;
        }

        /**
         * One credit change: its time, the change and the credit after it.
         */
        public static class HistoryBean {

            private String created_time;
            private String credit_reward;
            private String at_credit;

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getCredit_reward() {
                return credit_reward;
            }

            public void setCredit_reward(String credit_reward) {
                this.credit_reward = credit_reward;
            }

            public String getAt_credit() {
                return at_credit;
            }

            public void setAt_credit(String at_credit) {
                this.at_credit = at_credit;
            }
        }
    }
}
