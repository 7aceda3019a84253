/*
 * City entry for an indexable list, holding a name, an id and a pinyin string. getFieldIndexBy
 * supplies the text to index, and setFieldPinyinIndexBy stores the pinyin handed back.
 */
package com.solvoza.driver.data.entity;

import me.yokeyword.indexablerv.IndexableEntity;

public class ResourcesEntity implements IndexableEntity {
    private String name;
    private String uuid;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String getFieldIndexBy() {
        // Five names starting with characters that have more than one reading get a spelled
        // reading between # marks placed before the name. Example: "长沙市" becomes
        // "#changshashi#长沙市", and any other name is returned unchanged.
        String name = this.name;
        if ("重庆市".equals(name)) {
            name = "#chongqingshi#重庆市";
        }
        if ("长春市".equals(name)) {
            name = "#changchunshi#长春市";
        }
        if ("长治市".equals(name)) {
            name = "#changzhishi#长治市";
        }
        if ("长沙市".equals(name)) {
            name = "#changshashi#长沙市";
        }

        if ("厦门市".equals(name)) {
            name = "#xiamengshi#厦门市";
        }

        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // This overwrites the name, so a prefixed value written here is returned as is later,
        // because it no longer equals any plain name above.
        name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
