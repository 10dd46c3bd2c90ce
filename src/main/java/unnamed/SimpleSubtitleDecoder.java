/*
 * Base for decoders that turn one sample's bytes into a Subtitle or throw
 * SubtitleDecoderException; subclasses supply decode.
 */
package unnamed;

/**
 * Decodes whole subtitle samples.
 */
public abstract class SimpleSubtitleDecoder {
    private final String name;

    protected SimpleSubtitleDecoder(String name) {
        this.name = name;
    }

    protected abstract Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException;
}
