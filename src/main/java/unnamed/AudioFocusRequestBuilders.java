/*
 * Creates an AudioFocusRequest.Builder seeded with an existing request's settings, for derived
 * copies.
 */
package unnamed;

import android.media.AudioFocusRequest;

public abstract class AudioFocusRequestBuilders {
   public static AudioFocusRequest.Builder builderFrom(AudioFocusRequest audioFocusRequest) {
      return (new AudioFocusRequest.Builder(audioFocusRequest));
   }
}
