package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A subtitle decoder for Webvtt embedded in a Mp4 container file.
 */
public final class Mp4WebvttDecoder extends SimpleSubtitleDecoder {

    /**
     * Reused by every decode call, so one instance must not decode concurrently.
     */
    private final ParsableByteArray parsableBytes;

  /** Creates a new instance. */
  public Mp4WebvttDecoder() {
        super("Mp4WebvttDecoder");
      parsableBytes = new ParsableByteArray();
    }

  private static Cue parseCueBox(ParsableByteArray sampleData, int remainingCueBoxBytes)
      throws SubtitleDecoderException {
    Cue.Builder cueBuilder = null;
    CharSequence cueText = null;
    while (remainingCueBoxBytes > 0) {
      // Each child box needs an 8-byte header: 4 bytes size, then 4 bytes type.
      if (remainingCueBoxBytes < 8) {
        throw new SubtitleDecoderException("Incomplete vtt cue box header found.");
      }
      int boxSize = sampleData.readInt();
      int boxType = sampleData.readInt();
      remainingCueBoxBytes -= 8;
      int payloadLength = boxSize - 8;
      // boxSize includes its header: 20 means a 12-byte payload. A payload past the cue box end
      // would read into the next box.
      if (boxSize < 8 || payloadLength > remainingCueBoxBytes) {
        throw new SubtitleDecoderException("Invalid vtt cue box size found.");
      }
      // Reads from the backing array without moving the position, so the skip below is required.
      String boxPayload =
          Util.fromUtf8Bytes(
              sampleData.getData(), sampleData.getPosition(), payloadLength);
      sampleData.skipBytes(payloadLength);
      remainingCueBoxBytes -= payloadLength;
      if (boxType == 1937011815) { // 'sttg'
          // If several boxes of one type appear, the last one wins.
          cueBuilder = WebvttCueParser.parseSettings(boxPayload);
      } else if (boxType == 1885436268) { // 'payl'
          cueText = WebvttCueParser.parseCueText(
                  /* id= */ null, boxPayload.trim(), Collections.emptyList());
      }
      // Other box types are ignored.
    }
      // A cue without a payl box gets empty text, never null.
      if (cueText == null) {
          cueText = "";
      }
      return (cueBuilder != null)
          ? cueBuilder.setText(cueText).build()
          : WebvttCueParser.createCueFromText(cueText);
  }

    @Override
    protected Subtitle decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {

      parsableBytes.reset(data, size);

      // Webvtt in Mp4 samples have boxes inside of them, so we have to do a traditional box parsing:
      // first four bytes Size and then 4 bytes of Type.
      List<Cue> resultingCueList = new ArrayList<>();
      // Empty input yields an empty cue list.
      while (parsableBytes.bytesLeft() > 0) {
      if (parsableBytes.bytesLeft() < 8) {
        throw new SubtitleDecoderException("Incomplete Mp4Webvtt Top Level box header found.");
      }
      int boxSize = parsableBytes.readInt();
      int boxType = parsableBytes.readInt();
      // Size is checked before any payload is read, so a truncated box never overreads.
      if (boxSize < 8 || boxSize - 8 > parsableBytes.bytesLeft()) {
        throw new SubtitleDecoderException("Invalid Mp4Webvtt Top Level box size found.");
      }
      if (boxType == 1987343459) { // 'vttc'
        // parseCueBox consumes exactly boxSize - 8 bytes, leaving the position at the next box
        // header.
        Cue currentCue = parseCueBox(parsableBytes, boxSize - 8);
        resultingCueList.add(currentCue);
      } else {
        // Other top level boxes are skipped.
        parsableBytes.skipBytes(boxSize - 8);
      }
    }
      return new UnmodifiableListSource(resultingCueList);
    }
}
