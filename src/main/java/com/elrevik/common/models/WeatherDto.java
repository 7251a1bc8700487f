/*
 * Carries three weather display strings: a temperature text, an icon URL and a condition label.
 * The temperature is a string, not a number. With no key annotations, a reflection-based mapper
 * uses the field names as spelled as the serialized keys.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class WeatherDto implements Serializable {
    public String temperatue;
    public String weatherIconUrl;
    public String weathercondition;


    public String getTemperatue() {
        return temperatue;
    }

    public void setTemperatue(String temperatue) {
        this.temperatue = temperatue;
    }

    public String getWeatherIconUrl() {
        return weatherIconUrl;
    }

    public void setWeatherIconUrl(String weatherIconUrl) {
        this.weatherIconUrl = weatherIconUrl;
    }

    public String getWeathercondition() {
        return weathercondition;
    }

    public void setWeathercondition(String weathercondition) {
        this.weathercondition = weathercondition;
    }
}
