package app.list;

import java.util.List;

/** Something that shows a list of items (an adapter, a page). */
public interface DataProvider {
    List<?> getData();
}
