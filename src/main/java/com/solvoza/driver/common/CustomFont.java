/*
 * Icon font with the cus prefix, whose glyphs come from the Icon enum. The name-to-character map,
 * the shared font file and the other typeface details come from IconFont.
 */
package com.solvoza.driver.common;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

/**
 * 通用图标, 前缀 cus_, 如 "cus_phone"
 */
public class CustomFont extends IconFont {

    public CustomFont() {
        super("cus", "CustomFont", Icon.values());
    }

    @Override
    public IIcon getIcon(String key) {
        // Enum lookup by exact name, so an unknown key such as "cus_x" throws
        // IllegalArgumentException.
        return Icon.valueOf(key);
    }

    public enum Icon implements IIcon {
        cus_phone('\uf095');

        private final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            // For example, "{cus_phone}".
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            // Builds a new CustomFont on each call, which rebuilds its map; the Typeface stays
            // shared in IconFont.
            return new CustomFont();
        }
    }
}
