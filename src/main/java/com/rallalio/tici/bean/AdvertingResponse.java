package com.rallalio.tici.bean;

/**
 * data of api/advert.
 */
public class AdvertingResponse {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        private String image;
        private String image_banner;
        private String image_home;
        private int type;
        private String url;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getImage_banner() {
            return image_banner;
        }

        public void setImage_banner(String image_banner) {
            this.image_banner = image_banner;
        }

        public String getImage_home() {
            return image_home;
        }

        public void setImage_home(String image_home) {
            this.image_home = image_home;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
