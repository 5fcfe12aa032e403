/*
 * Holds the home summary response: a message, a numeric code and a nested data record. The
 * presenters compare the code with ErrorCode.Suc before they read anything from the data record.
 * Its points, wet_garbage, mixed_garbage and send_num fields feed the home, green and mine
 * screens. The accessors mirror the snake_case field names exactly.
 */
package com.quadeno.wende.app.main.model;

public class HomeData {

    private String msg;
    private int code;
    /**
     * The presenters read this only after code equals ErrorCode.Suc.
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
         * GreenPresenter, HomePresenter and MinePresenter each pass this value as the first
         * argument of their view's showData.
         */
        private int points;
        /**
         * Not read anywhere in the app.
         */
        private String harmful_garbage;
        /**
         * Kept as a String, not a number. GreenPresenter passes it unchanged as the food amount,
         * and GreenFragment inserts it into R.string.green_rubbish_unit.
         */
        private String wet_garbage;
        /**
         * GreenPresenter passes this unchanged as the second, "other" amount, and it is formatted
         * the same way as wet_garbage.
         */
        private String mixed_garbage;
        /**
         * Not read anywhere in the app.
         */
        private int residue_points;
        /**
         * HomePresenter passes this as the second argument of HomeView.showData.
         */
        private int send_num;
        /**
         * Not read anywhere in the app.
         */
        private String recoverable_garbage;

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public String getHarmful_garbage() {
            return harmful_garbage;
        }

        public void setHarmful_garbage(String harmful_garbage) {
            this.harmful_garbage = harmful_garbage;
        }

        public String getWet_garbage() {
            return wet_garbage;
        }

        public void setWet_garbage(String wet_garbage) {
            this.wet_garbage = wet_garbage;
        }

        public String getMixed_garbage() {
            return mixed_garbage;
        }

        public void setMixed_garbage(String mixed_garbage) {
            this.mixed_garbage = mixed_garbage;
        }

        public int getResidue_points() {
            return residue_points;
        }

        public void setResidue_points(int residue_points) {
            this.residue_points = residue_points;
        }

        public int getSend_num() {
            return send_num;
        }

        public void setSend_num(int send_num) {
            this.send_num = send_num;
        }

        public String getRecoverable_garbage() {
            return recoverable_garbage;
        }

        public void setRecoverable_garbage(String recoverable_garbage) {
            this.recoverable_garbage = recoverable_garbage;
        }
    }
}
