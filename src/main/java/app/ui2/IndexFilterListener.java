package app.ui2;

import java.util.EventListener;

/**
 * Решает, принимается ли элемент с заданным индексом.
 */
public interface IndexFilterListener extends EventListener {

    /**
     * Returns true when the element at the given index is accepted.
     */
    boolean accepts(int index);
}
