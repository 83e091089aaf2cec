package ui.callback;

import annotations.NullnessHint;

public interface TextListener {
    /**
     * text may be null, as the hint on the parameter marks.
     */
    void onText(@NullnessHint String text);

    void onClose();
}
