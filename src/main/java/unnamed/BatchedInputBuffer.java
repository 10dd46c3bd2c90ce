package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Enables batching multiple small {@link DecoderInputBuffer} instances together.
 *
 * <p>It has an upper limit on the number of samples and on the total encoded bytes.
 */
final class BatchedInputBuffer extends DecoderInputBuffer {

  private int maxSampleCount;
  private int sampleCount;
  private long lastSampleTimeUs;

  public BatchedInputBuffer() {
    super(2);
    maxSampleCount = 32;
  }

  /**
   * Attempts to append the {@code sample}.
   *
   * @param sample A source sample that to be appended to this batch.
   * @return Whether appending is successful.
   */
  public boolean append(DecoderInputBuffer sample) {
    Assertions.checkArgument(!sample.D());
    Assertions.checkArgument(!sample.q());
    Assertions.checkArgument(!sample.s());
    if (!canAppend(sample)) {
      return false;
    }

    // Only the first sample sets the batch timestamp and, when sample.u() holds, flag 1.
    if (sampleCount++ == 0) {
      p = sample.p;
      if (sample.u()) {
        x(1);
      }
    }

    // canAppend rejects a later sample whose r() differs from the batch, so this flag holds for
    // all samples.
    if (sample.r()) {
      x(Integer.MIN_VALUE);
    }

    ByteBuffer sampleData = sample.n;
    if (sampleData != null) {
      // Capacity grows before the copy so the put cannot overflow.
      z(sampleData.remaining());
      n.put(sampleData);
    }
    lastSampleTimeUs = sample.p;
    return true;
  }

  /** Returns the timestamp of the first sample in the batch. */
  public long getFirstSampleTimeUs() {
    return p;
  }

  /** Returns the timestamp of the last sample in the batch. */
  public long getLastSampleTimeUs() {
    return lastSampleTimeUs;
  }

  /** Returns the number of samples in the batch. */
  public int getSampleCount() {
    return sampleCount;
  }

  /** Returns whether this buffer contains any samples. */
  public boolean hasSamples() {
    return sampleCount > 0;
  }

  /**
   * Set the max number of samples to store before further calls to {@link #append}s are rejected.
   */
  public void setMaxSampleCount(int maxSampleCount) {
    Assertions.checkArgument(maxSampleCount > 0);
    this.maxSampleCount = maxSampleCount;
  }

  @Override
  public void n() {
    super.n();
    // lastSampleTimeUs is not cleared and stays stale until the next append.
    sampleCount = 0;
  }

  private boolean canAppend(DecoderInputBuffer sample) {
    // An empty batch takes any sample, even one above the byte cap.
    if (!hasSamples()) {
      return true;
    }

    if (sampleCount >= maxSampleCount) {
      return false;
    }

    if (sample.r() != r()) {
      return false;
    }

    Buffer sampleData = sample.n;
    if (sampleData != null && n != null) {
      // Total cap of 3072000 bytes, e.g. 3000000 held plus 100000 more is rejected.
      if (n.position() + sampleData.remaining() > 3072000) {
        return false;
      }
    }

    return true;
  }

}
