/*
 * Gson fills stations from the "stations" key of the response.
 */
package com.telsaria.radioapp.MVP;

import java.util.List;

public class AllChannel {

    List<Station> stations;

    public List<Station> getStations() {

        return stations;
    }
}
