package com.pelmebex.base.bean

class DefaultTabItem(override var name: String, override var tag: String) : ITabItem {
    /**
     * The no-argument constructor leaves name and tag as empty strings.
     */
    constructor() : this("", "")
}
