// Stand-in for the AMap search SDK (not served by Maven Central): only the members this app calls.
// The real PoiSearch is a client of AMap's remote search service, which this build cannot reach:
// this one searches a plain places file instead (places.txt beside this file, or the file named by
// the system property "amap.places"), and answers asynchronously on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /** The result code of a search that succeeded. */
    private static final int CODE_SUCCESS = 1000;
    /** The result code of a search that could not be made (here: the places file can't be read). */
    private static final int CODE_UNKNOWN = 1900;
    private static final String PLACES = "stubs/com/amap/api/services/poisearch/places.txt";

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Told the result page of searchPOIAsyn and the result code (1000 = success). */
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem poiItem, int rCode);
    }

    /** Keyword, POI type and city of a search, with the page wanted. */
    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        /** The page wanted, the first being 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** A circle (center and radius in metres) the search is limited to. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Finds the places whose kind is the query's keyword, or whose name holds it, within the
     * bound (when one is set), nearest its centre first, and answers with the query's page of
     * them. The city is not used: the places file holds Chengdu only.
     */
    public void searchPOIAsyn() {
        final OnPoiSearchListener target = listener;
        PoiResult found;
        int code;
        try {
            found = new PoiResult(query, page(search()));
            code = CODE_SUCCESS;
        } catch (IOException e) {
            found = null;
            code = CODE_UNKNOWN;
        }
        final PoiResult result = found;
        final int rCode = code;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onPoiSearched(result, rCode);
                }
            }
        });
    }

    private List<PoiItem> search() throws IOException {
        List<PoiItem> items = new ArrayList<>();
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("amap.places", PLACES)), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            // kind, name, address, phone, latitude, longitude
            String[] f = line.split("\t");
            if (!f[0].equals(query.query) && !f[1].contains(query.query)) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5]));
            PoiItem item = new PoiItem(String.valueOf(items.size() + 1), point, f[1], f[2]);
            item.setTel(f[3]);
            if (bound != null) {
                int distance = (int) Math.round(metres(bound.center, point));
                if (distance > bound.radiusInMeters) {
                    continue;
                }
                item.setDistance(distance);
            }
            items.add(item);
        }
        Collections.sort(items, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return Integer.compare(a.getDistance(), b.getDistance());
            }
        });
        return items;
    }

    private ArrayList<PoiItem> page(List<PoiItem> items) {
        int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < items.size() && i < from + query.pageSize; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    /** Great-circle distance in metres. */
    private static double metres(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
