/*
 * Icon font with the dri prefix and an empty glyph map, so its icon count is 0 and getIcon returns
 * null for every key.
 */
package com.solvoza.driver.common;

import com.mikepenz.iconics.typeface.IIcon;

/**
 * 司机业务图标, 前缀 dri_; 布局和代码中尚无用到的图标
 */
public class DriverFont extends IconFont {

    public DriverFont() {
        super("dri", "DriverFont", new IIcon[0]);
    }

    @Override
    public IIcon getIcon(String key) {
        return null;
    }
}
