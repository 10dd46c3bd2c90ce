package unnamed

/** Usage events of the conversation screens; they go to the log. */
class EventTracker {
    fun track(category: EventCategory, parameters: Map<EventKey, EventScreen>) {
        Logger.info("event ${category.name} ${parameters.entries.joinToString { "${it.key.name}=${it.value.name}" }}")
    }
}

enum class EventCategory { ARCHIVE, ARCHIVE_DETAILS_TOGGLE }

enum class EventKey { ACTION, STATE }

enum class EventScreen { ARCHIVED_CONVERSATIONS, ARCHIVE, UNARCHIVE, READ_MORE, SHOW, HIDE, ARCHIVED, CLOSED }
