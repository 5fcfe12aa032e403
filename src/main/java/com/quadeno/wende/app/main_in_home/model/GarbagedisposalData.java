/*
 * Holds a parsed garbage-disposal reply: an int code, a msg and a DataBean record. The record
 * holds the device id, time, type, weight and rewards, all as Strings. toString turns that record
 * into labelled multi-line text.
 */
package com.quadeno.wende.app.main_in_home.model;

public class GarbagedisposalData {

    private int code;
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Every field is a String, so weights and rewards stay as the server's text and no number
     * parsing or rounding happens here.
     */
    public static class DataBean {

        /**
         * cash_reward and harvest_energy have accessors but do not appear in toString.
         */
        private String cash_reward;
        private String created_time;
        private String credit_reward;
        private String garbage_type;
        private String garbage_weight;
        private String harvest_energy;
        private String reward_points;
        private String server_id;

        public String getCash_reward() {
            return cash_reward;
        }

        public void setCash_reward(String cash_reward) {
            this.cash_reward = cash_reward;
        }

        public String getHarvest_energy() {
            return harvest_energy;
        }

        public void setHarvest_energy(String harvest_energy) {
            this.harvest_energy = harvest_energy;
        }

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

        public String getServer_id() {
            return server_id;
        }

        public void setServer_id(String server_id) {
            this.server_id = server_id;
        }

        public String getGarbage_weight() {
            return garbage_weight;
        }

        public void setGarbage_weight(String garbage_weight) {
            this.garbage_weight = garbage_weight;
        }

        public String getGarbage_type() {
            return garbage_type;
        }

        public void setGarbage_type(String garbage_type) {
            this.garbage_type = garbage_type;
        }

        public String getReward_points() {
            return reward_points;
        }

        public void setReward_points(String reward_points) {
            this.reward_points = reward_points;
        }

        /**
         * The record as ErweimaActivity shows it after a disposal.
         */
        @Override
        public String toString() {
            // Builds six lines with Chinese labels, adding a kilogram unit after the weight and a
            // plus sign before the credit. For weight 2.5 and credit 1 it gives the lines
            // 投递重量：2.5公斤 and 信用分：+1. A null field prints as null.
            return "设备编号：" + server_id + "\n投递时间：" + created_time + "\n垃圾类型：" + garbage_type
                    + "\n投递重量：" + garbage_weight + "公斤\n获得绿币：" + reward_points + "\n信用分：+" + credit_reward;
        }
    }
}
