/*
 * Holds one station as Gson reads it; favourites are matched on getId, not on getStation_id.
 */
package com.telsaria.radioapp.MVP;

public class Station {

    String id, station_id, name, image, streamingUrl;

    public String getId() {

        return id;
    }

    public String getStation_id() {

        return station_id;
    }

    public String getName() {

        return name;
    }

    public String getImage() {

        return image;
    }

    public String getStreamingUrl() {

        return streamingUrl;
    }
}
