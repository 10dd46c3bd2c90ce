/*
 * Immutable text span with start and end offsets and an index; the three-argument constructor sets
 * the index to -1.
 */
package unnamed;

class IndexedText {
    public final String text;
    public final int start;
    public final int end;
    public final int index;

    IndexedText(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.index = -1;
    }

    IndexedText(String text, int start, int end, int index) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.index = index;
    }
}
