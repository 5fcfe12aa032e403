/*
 * Holds the user's profile response: a message, a status code and a DataBean with nickname, head
 * image, address, phone number and gender. Every profile field, gender included, is a string, so a
 * caller compares gender by its text rather than as a number. All the types are plain beans with
 * getters and setters and no other logic.
 */
package com.quadeno.wende.app.main_in_home.model;

/**
 * Response of the user's profile.
 */
public class UserInformation {

    private String msg;
    /**
     * 0 marks success; data is only read on 0.
     */
    private int code;
    /**
     * Null until set, and each string inside it is also null until set.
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

        private String nick_name;
        private String head_images;
        private String user_address_info;
        private String cell_phone;
        private String gender;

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

        public String getUser_address_info() {
            return user_address_info;
        }

        public void setUser_address_info(String user_address_info) {
            this.user_address_info = user_address_info;
        }

        public String getCell_phone() {
            return cell_phone;
        }

        public void setCell_phone(String cell_phone) {
            this.cell_phone = cell_phone;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }
}
