/*
 * Mutable data holder for a previous page's identifier and its title, both nullable.
 */
package com.pelmebex.event.data

data class PreviousPageBean(var prePage: String?, var prePageTitle: String?)
