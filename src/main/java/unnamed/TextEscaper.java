/*
 * Escapes text byte by byte: a string is first encoded as UTF-8. Each byte is then written as a
 * named escape, as itself if it is printable ASCII, or as a backslash and three octal digits.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Escapes text and bytes for the text format of a message.
 */
public final class TextEscaper {
    private TextEscaper() {
    }

    public static String escapeText(String text) {
        return escapeBytes(new ImmutableBytes(text.getBytes(StandardCharsets.UTF_8)));
    }

    public static String escapeBytes(ImmutableBytes bytes) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.size(); i++) {
            // Masking with 0xFF maps a signed byte to 0–255, so é (0xC3 0xA9) comes out as
            // \303\251.
            appendEscaped(builder, (char) (bytes.byteAt(i) & 0xFF));
        }
        return builder.toString();
    }

    private static void appendEscaped(StringBuilder builder, char c) {
        switch (c) {
            case '\n': builder.append("\\n"); break;
            case '\r': builder.append("\\r"); break;
            case '\t': builder.append("\\t"); break;
            case '"': builder.append("\\\""); break;
            case '\'': builder.append("\\'"); break;
            case '\\': builder.append("\\\\"); break;
            default:
                if (c >= 0x20 && c < 0x7F) {
                    builder.append(c);
                } else {
                    // The digits come from bits 7–6, 5–3 and 2–0. Byte 0x07 gives \007, and 0x7F,
                    // which the range check excludes, gives \177.
                    builder.append('\\').append((char) ('0' + ((c >>> 6) & 3))).append((char) ('0' + ((c >>> 3) & 7))).append((char) ('0' + (c & 7)));
                }
        }
    }
}
