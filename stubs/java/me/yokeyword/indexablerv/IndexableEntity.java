// Replacement of IndexableRecyclerView's IndexableEntity (not served): an item that a list groups by index letter.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
