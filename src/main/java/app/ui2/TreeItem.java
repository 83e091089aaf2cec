package app.ui2;

import java.util.List;

/**
 * A tree node with an identifier, children and parent.
 */
public interface TreeItem<T> {

    /**
     * Возвращает идентификатор.
     * @return идентификатор
     */
    Long getId();

    /**
     * Возвращает список детей для элемента.
     *
     * @return список дочерних строк
     */
    List<T>  getChildren();

    /**
     * Возвращает родителя элемента
     *
     * @return родитель
     */
    T getParent();
}
