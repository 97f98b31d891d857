package com.rallalio.tici.bean;

/**
 * One palette entry, a colour string Color.parseColor accepts such as "#586CFF".
 */
public class ColorBean {
    private String color;

    public ColorBean(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }
}
