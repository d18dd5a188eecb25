/*
 * The nested read-only shape of the weather-now answer: a list of results, each pairing a location
 * (id and name) with current conditions (text, code and temperature). Every value is a string,
 * temperature included, so a caller that needs a number must parse it. A caller reading the first
 * result must also handle an empty list.
 */
package com.example.raccoon.dialogwidget.app.bean;

import java.util.List;

/**
 * The answer of the Seniverse "weather now" request.
 */
public class SeniverseWeather {

    private List<ResultsDTO> results;

    public List<ResultsDTO> getResults() {
        return results;
    }

    public static class ResultsDTO {
        private LocationDTO location;
        private NowDTO now;

        public LocationDTO getLocation() {
            return location;
        }

        public NowDTO getNow() {
            return now;
        }
    }

    public static class LocationDTO {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class NowDTO {
        private String text;
        private String code;
        private String temperature;

        public String getText() {
            return text;
        }

        public String getCode() {
            return code;
        }

        public String getTemperature() {
            return temperature;
        }
    }
}
