package app.expose;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public interface RecyclerScrollListener {

    default void onStart() {
    }

    default void onRelease() {
    }

    /**
     * Callback method to be invoked when RecyclerView has been scrolled.
     *
     * @param recyclerView The RecyclerView which scrolled.
     */
    void onScrolled(@Nullable RecyclerView recyclerView, boolean visible, int parentPosition, int childPosition);

    /**
     * Callback method to be invoked when RecyclerView's scroll state changes.
     *
     * @param recyclerView The RecyclerView whose scroll state has changed.
     * @param position     The item's position in the adapter data.
     */
    void onStateChanged(@Nullable RecyclerView recyclerView, boolean visible, int position);

    /**
     * Static helper nested in the interface so implementations share it without extra members.
     */
    final class ListenerHelper {
        /**
         * Does nothing; callers can use it without effect.
         */
        public static void onRelease(@NonNull RecyclerScrollListener implement) {

        }
    }
}
