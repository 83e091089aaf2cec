/*
 * Typed read access to the items an adapter shows.
 */
package app.list;

import java.util.List;

/** An adapter whose rows show a list of items. */
public interface ListAdapter<T> {
    List<T> getData();
}
