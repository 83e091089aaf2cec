/*
 * Mutable ITabItem keeping a name and tag, which the setters overwrite in place.
 */
package com.pelmebex.base.bean

class DefaultTabItem(private var name: String, private var tag: String) : ITabItem {
    /**
     * Both values start as empty strings.
     */
    constructor() : this("", "")

    override fun getName(): String = name

    override fun getTag(): String = tag

    override fun setName(name: String) {
        this.name = name
    }

    override fun setTag(tag: String) {
        this.tag = tag
    }
}
