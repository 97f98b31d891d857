package com.rallalio.tici.bean;

/**
 * The advert AdView shows: the image for its placement, the click type (1 web page, 2 market
 * page of the package in url) and the url.
 */
public class AdEntity {
    public String image;
    public int type;
    public String url;
}
