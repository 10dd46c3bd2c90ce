package unnamed

/**
 * Removes Dutch name particles and joins the upper-cased initials of the first [finalWords] words.
 */
public fun String.formatShortName(
  finalWords: Int,
): String {
  var shortenedName = trim()
  // Particles are matched case-sensitively with a trailing space, so one that ends the trimmed
  // name stays.
  val words = listOf("'d ", "'s ", "'t ", "af ", "aan ", "bij ", "het ", "den ", "der ", "de ", "in ", "onder ", "op ", "over ", "te ", "ten ", "ter ", "tot ", "van ", "ver ", "voor ")
  for (value in words) {
    val particle = Regex("(?<![^ ])" + Regex.escape(value))
    if (particle.containsMatchIn(shortenedName)) {
      shortenedName = shortenedName.replace(particle, "").trim()
    }
  }
  // Example: "Jan van Dijk" with finalWords 2 becomes "Jan Dijk", giving "JD".
  return shortenedName.split(" ").take(finalWords).joinToString(separator = "") {
    it.firstOrNull()?.toString()?.uppercase().toString()
  }
}
