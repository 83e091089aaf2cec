/*
 * Listener for nullable text plus a separate close notification.
 */
package ui.callback;

import androidx.annotation.Nullable;

public interface TextListener {
    void onText(@Nullable String text);

    void onClose();
}
