/*
 * Read access to the items some view shows, with the element type left open so any list fits.
 */
package app.list;

import java.util.List;

/** Something that shows a list of items, as ExposeTracker reads them. */
public interface ItemsProvider {
    List<?> getData();
}
