/*
 * Holds the plan list of the pay-config answer. Each InfoBean carries server fields behind
 * getters, plus two flags that the screen flips with setters and VipDetailAdapter reads when
 * binding a card.
 */
package com.rallalio.mylibrary.bean;

import java.util.List;

/**
 * data of api/pay/config: the VIP plans. selected and show are local UI state, not sent by the
 * server.
 */
public class PayConfigResponse {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String name;
        /**
         * Prices stay strings and are shown exactly as sent, after "¥" in VipDetailAdapter.
         */
        private String alipay_amount;
        private String wechat_amount;
        /**
         * VipDetailAdapter picks the highlighted background when this is true.
         */
        private boolean selected;
        /**
         * VipDetailAdapter shows the 推荐 tag only when this is true.
         */
        private boolean show;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAlipay_amount() {
            return alipay_amount;
        }

        public String getWechat_amount() {
            return wechat_amount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
