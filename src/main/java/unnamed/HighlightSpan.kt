package unnamed

/**
 * Marks a search match, from start to end, whose background HighlightDrawer draws.
 */
class HighlightSpan(val start: Int, val end: Int)
