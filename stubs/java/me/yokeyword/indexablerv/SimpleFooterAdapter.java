// Replacement of IndexableRecyclerView's SimpleFooterAdapter: the type of extra rows under the list; the app only declares a field of it.
package me.yokeyword.indexablerv;

public abstract class SimpleFooterAdapter<T extends IndexableEntity> {
}
