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
 * 司机业务图标, 前缀 dri_, 如 "dri_car"; 字形在 assets/fonts/iconfont.ttf
 */
public class DriverFont implements ITypeface {

    private static final String TTF_FILE = "fonts/iconfont.ttf";
    private static Typeface typeface;
    private static Map<String, Character> chars;

    @Override
    public Typeface getRawTypeface() {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(Iconics.getApplicationContext().getAssets(), TTF_FILE);
        }
        return typeface;
    }

    @Override
    public int getFontRes() {
        return 0;
    }

    @Override
    public Map<String, Character> getCharacters() {
        if (chars == null) {
            chars = new HashMap<>();
            for (Icon icon : Icon.values()) {
                chars.put(icon.name(), icon.character);
            }
        }
        return chars;
    }

    @Override
    public String getMappingPrefix() {
        return "dri";
    }

    @Override
    public String getFontName() {
        return "DriverFont";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        return Icon.values().length;
    }

    @Override
    public List<String> getIcons() {
        return new ArrayList<>(getCharacters().keySet());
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

    @Override
    public IIcon getIcon(String key) {
        return Icon.valueOf(key);
    }

    public enum Icon implements IIcon {
        dri_car('\uf1b9'),
        dri_taxi('\uf1ba'),
        dri_location('\uf041'),
        dri_navigate('\uf124'),
        dri_road('\uf018'),
        dri_clock('\uf017'),
        dri_money('\uf0d6'),
        dri_wallet('\uf09d'),
        dri_order('\uf0f6'),
        dri_list('\uf03a'),
        dri_start('\uf192'),
        dri_end('\uf024'),
        dri_comment('\uf075'),
        dri_volume('\uf028'),
        dri_headset('\uf025'),
        dri_shield('\uf132'),
        dri_id_card('\uf2c2'),
        dri_phone('\uf095');

        private final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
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
            return new DriverFont();
        }
    }
}
