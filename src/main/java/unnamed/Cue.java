package unnamed;

/**
 * A piece of subtitle text, made with its Builder.
 */
public final class Cue {
    public final CharSequence text;

    private Cue(CharSequence text) {
        this.text = text;
    }

    public static final class Builder {
        private CharSequence text;

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Cue build() {
            return new Cue(text);
        }
    }
}
