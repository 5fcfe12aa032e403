/*
 * Holds one page of the neighbour list: a message, a status code and a DataBean with the user
 * total and this page's ListBean entries. Each entry carries a nickname, a head image, a phone
 * number and a user id, all as strings. FriendSearch extends this class without adding members, so
 * any change to these fields also changes the search response. All the types are plain beans with
 * getters and setters only.
 */
package com.quadeno.wende.app.main_in_home.model;

import java.util.List;

/**
 * Response of one page of the neighbour (friend) list.
 */
public class FriFriend {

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
         * Number of users over all pages.
         */
        private int total;
        /**
         * Only this page's users; with total, it tells a caller whether to ask for another page:
         * 12 loaded out of a total of 30 leaves 18.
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
         * One user; cell_phone is also the user's IM user name.
         */
        public static class ListBean {

            private String nick_name;
            private String head_images;
            private String cell_phone;
            private String u_id;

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

            public String getCell_phone() {
                return cell_phone;
            }

            public void setCell_phone(String cell_phone) {
                this.cell_phone = cell_phone;
            }

            public String getU_id() {
                return u_id;
            }

            public void setU_id(String u_id) {
                this.u_id = u_id;
            }
        }
    }
}
