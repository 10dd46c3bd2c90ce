package unnamed

/**
 * The color of a practitioner's name in a conversation. assignColor hands these out by index in
 * declaration order, so moving a constant changes which color a sender gets. Every constant needs
 * its own case in MessageFormatter.getSenderColor.
 */
enum class AvatarColor {
    COLOR_GREY,
    COLOR_BLUE,
    COLOR_ORANGE,
    COLOR_LIGHT_GREEN,
    COLOR_RED,
    COLOR_TURQUOISE,
    COLOR_PURPLE,
    COLOR_YELLOW,
    COLOR_GREEN,
}
