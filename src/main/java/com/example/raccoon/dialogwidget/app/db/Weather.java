/*
 * A city-weather row whose setters return the row itself, so values can be chained in one
 * expression. Only the id and city can be read back here; tem, wea and wea_img have setters only.
 */
package com.example.raccoon.dialogwidget.app.db;

import org.litepal.Model;

/**
 * The current weather of one city, stored and also read as a response body.
 */
public class Weather extends Model {

    /**
     * Every field is a string, the temperature included.
     */
    private String cityid;
    private String city;
    private String tem;
    private String wea;
    private String wea_img;

    public String getCityid() {
        return cityid;
    }

    public Weather setCityid(String cityid) {
        this.cityid = cityid;
        return this;
    }

    public String getCity() {
        return city;
    }

    public Weather setCity(String city) {
        this.city = city;
        return this;
    }

    public Weather setTem(String tem) {
        this.tem = tem;
        return this;
    }

    public Weather setWea(String wea) {
        this.wea = wea;
        return this;
    }

    public Weather setWea_img(String wea_img) {
        this.wea_img = wea_img;
        return this;
    }
}
