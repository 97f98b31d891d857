/*
 * Wraps the advert answer in one InfoBean that is read only through getters.
 */
package com.rallalio.tici.bean;

/**
 * data of api/advert.
 */
public class AdvertingResponse {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /**
         * There are three image URLs, one per placement: default, banner and home.
         */
        private String image;
        private String image_banner;
        private String image_home;
        /**
         * Uses the same click codes as AdEntity: 1 opens a web page, 2 opens a market page.
         */
        private int type;
        private String url;

        public String getImage() {
            return image;
        }

        public String getImage_banner() {
            return image_banner;
        }

        public String getImage_home() {
            return image_home;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
