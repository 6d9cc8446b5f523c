/*
 * GeckoLib item renderer that draws the snowboard using SnowboardItemModel.
 */
package com.weldezo.arctic_expansion.items;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class SnowboardItemRenderer extends GeoItemRenderer<SnowboardItem> {
    public SnowboardItemRenderer() {
        super(new SnowboardItemModel());
    }
}
