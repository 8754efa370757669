/*
 * Pairs one item's JSON data with the view type the adapter uses to pick its template.
 */
package com.bytedance.adsdk.ugeno.carousel;

import org.json.JSONObject;

public class CarouselItem {
    public JSONObject data;
    public int viewType;

    public CarouselItem() {}

    public CarouselItem(JSONObject data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }
}
