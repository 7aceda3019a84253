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
 * 通用图标, 前缀 cus_, 如 "cus_back"; 字形在 assets/fonts/iconfont.ttf
 */
public class CustomFont implements ITypeface {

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
        return "cus";
    }

    @Override
    public String getFontName() {
        return "CustomFont";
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
        cus_back('\uf104'),
        cus_arrow_right('\uf105'),
        cus_arrow_up('\uf106'),
        cus_arrow_down('\uf107'),
        cus_close('\uf00d'),
        cus_check('\uf00c'),
        cus_search('\uf002'),
        cus_refresh('\uf021'),
        cus_delete('\uf1f8'),
        cus_lock('\uf023'),
        cus_phone('\uf095'),
        cus_mobile('\uf10b'),
        cus_user('\uf007'),
        cus_message('\uf0e0'),
        cus_bell('\uf0f3'),
        cus_setting('\uf013'),
        cus_help('\uf059'),
        cus_info('\uf05a'),
        cus_warn('\uf06a'),
        cus_star('\uf005'),
        cus_star_o('\uf006'),
        cus_edit('\uf040'),
        cus_calendar('\uf073'),
        cus_menu('\uf0c9'),
        cus_share('\uf1e0'),
        cus_home('\uf015'),
        cus_circle('\uf111'),
        cus_power('\uf011');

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
            return new CustomFont();
        }
    }
}
