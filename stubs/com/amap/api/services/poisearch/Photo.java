// Stand-in for the AMap search SDK (not served by Maven Central): only the members this app calls.
package com.amap.api.services.poisearch;

/** A picture of a place. */
public class Photo {
    private final String url;

    public Photo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
