/*
 * Shared base for the icon fonts. Each subclass passes a prefix, a name and its icons, and the
 * constructor copies each icon's name and character into a map that getCharacters, getIcons and
 * getIconCount read. Every subclass draws from the same asset file, which is loaded into a static
 * Typeface on the first getRawTypeface call and then reused by all instances. The remaining
 * getters return fixed strings and numbers.
 */
package com.solvoza.driver.common;

import android.graphics.Typeface;

import com.mikepenz.iconics.Iconics;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图标字体的共同部分: 字形在 assets/fonts/iconfont.ttf, 图标名带前缀, 如 "cus_phone"
 */
abstract class IconFont implements ITypeface {

    private static final String TTF_FILE = "fonts/iconfont.ttf";
    private static Typeface typeface;
    private final String prefix;
    private final String name;
    private final Map<String, Character> chars = new HashMap<>();

    IconFont(String prefix, String name, IIcon[] icons) {
        this.prefix = prefix;
        this.name = name;
        for (IIcon icon : icons) {
            // A name listed twice keeps its last character.
            chars.put(icon.getName(), icon.getCharacter());
        }
    }

    @Override
    public Typeface getRawTypeface() {
        // Loaded once on the first call and shared by every subclass; it needs the Iconics
        // application context to be set beforehand.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(Iconics.getApplicationContext().getAssets(), TTF_FILE);
        }
        return typeface;
    }

    @Override
    public int getFontRes() {
        // No font resource id is given; the face comes from getRawTypeface.
        return 0;
    }

    @Override
    public Map<String, Character> getCharacters() {
        return chars;
    }

    @Override
    public String getMappingPrefix() {
        return prefix;
    }

    @Override
    public String getFontName() {
        return name;
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        return chars.size();
    }

    @Override
    public List<String> getIcons() {
        // Returns a fresh list on each call, in HashMap order, so a caller can change it without
        // touching the map.
        return new ArrayList<>(chars.keySet());
    }

    @Override
    public String getAuthor() {
        return "Font Awesome 4.7";
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public String getLicense() {
        return "SIL OFL 1.1";
    }

    @Override
    public String getLicenseUrl() {
        return "";
    }
}
