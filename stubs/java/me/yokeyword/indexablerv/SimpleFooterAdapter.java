// Replacement of IndexableRecyclerView's SimpleFooterAdapter (not served).
package me.yokeyword.indexablerv;

/** The type of extra rows under the list; the app only declares a field of it. */
public abstract class SimpleFooterAdapter<T extends IndexableEntity> {
}
