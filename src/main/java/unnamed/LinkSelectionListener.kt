package unnamed

/** What the link sheet's two choices do. */
interface LinkSelectionListener {
    fun onOpenLinkClicked(url: String)

    fun onCopyLinkClicked(url: String)
}
