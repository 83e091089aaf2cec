/*
 * Supplies the tag string by which adjacent items are grouped under headers.
 */
package app.model.decoration;

/**
 * 分类修饰
 *
 */

public interface TaggedItem {
    String getTag();
}
