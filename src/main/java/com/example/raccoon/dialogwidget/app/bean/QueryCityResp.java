/*
 * The read-only shape of a city search answer: a total count and a list of entries, each with an
 * id plus cityzh, provincezh and countryzh strings exposed only through getters.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

/**
 * One page of a city search: the number of cities found and the page's cities.
 */
public class QueryCityResp {

    /**
     * total can exceed data.size(), since data holds only one page.
     */
    public int total;
    public List<DataBean> data;

    public static class DataBean {
        private String id;
        private String cityzh;
        private String provincezh;
        private String countryzh;

        public String getId() {
            return id;
        }

        public String getCityzh() {
            return cityzh;
        }

        public String getProvincezh() {
            return provincezh;
        }

        public String getCountryzh() {
            return countryzh;
        }
    }
}
