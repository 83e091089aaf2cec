package widget

/**
 * Marks a list item view that counts as exposed as soon as any part of it is shown, without the
 * 90% visibility rule.
 */
interface ExposeItemView
