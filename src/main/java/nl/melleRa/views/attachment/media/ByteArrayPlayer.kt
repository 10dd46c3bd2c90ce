/*
 * Plays media held entirely in memory through a Media3 ExoPlayer and reports readiness and errors
 * to a PlaybackCallback. getExoPlayer must be called first, because it creates the player that
 * load, play, pause and release act on. load wraps the bytes in a progressive media source,
 * attaches a listener, prepares the player and starts playback. The listener stores the latest
 * play-when-ready flag in the outer class so that, when the player becomes ready, it can choose
 * between onReadyToPlay and onReadyPaused.
 */
package nl.melleRa.views.attachment.media

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.ByteArrayDataSource
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import java.util.Objects

class ByteArrayPlayer(private val context: Context) {

  private lateinit var exoPlayer: ExoPlayer
  /**
   * Written only by PlayerListener and read when the ready state arrives.
   */
  private var playWhenReady: Boolean = false

  private fun initPlayer() {
    exoPlayer = ExoPlayer.Builder(context).build()
  }

  // Builds a new player on every call
  fun getExoPlayer(): ExoPlayer {
    initPlayer()
    return exoPlayer
  }

  fun pause() {
    exoPlayer.playWhenReady = false
  }

  fun play() {
    exoPlayer.playWhenReady = true
  }

  /**
   * Calling getExoPlayer beforehand is required, since the lateinit player is otherwise
   * uninitialized; playWhenReady is set after prepare, so the first ready state normally reports
   * onReadyToPlay.
   */
  fun load(byteArray: ByteArray, callback: PlaybackCallback) {
    val mediaSource = buildMediaSource(byteArray)
    exoPlayer.addListener(PlayerListener(callback, this))
    exoPlayer.setMediaSource(mediaSource)
    exoPlayer.prepare()
    exoPlayer.playWhenReady = true
  }

  /**
   * A released player cannot be used again; getExoPlayer builds a fresh one.
   */
  fun release() {
    exoPlayer.stop()
    exoPlayer.release()
  }

  private class PlayerListener(private val callback: PlaybackCallback,
                               private val player: ByteArrayPlayer) : Player.Listener {
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
      // Cached so onPlaybackStateChanged can tell ready-to-play from ready-paused when the ready state arrives.
      player.playWhenReady = playWhenReady
    }

    override fun onPlayerError(error: PlaybackException) {
      error.printStackTrace()
      callback.onError()
    }

    /**
     * This only runs when the playback state changes, so pausing a player that is already ready
     * does not call onReadyPaused by itself.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
      // 3 is the player's ready state
      if (playbackState == 3 && player.playWhenReady) {
        callback.onReadyToPlay()
      } else if (playbackState == 3 && !player.playWhenReady) {
        callback.onReadyPaused()
      }
    }
  }

  private fun buildMediaSource(voiceMessage: ByteArray): MediaSource {
    val byteArrayDataSource = ByteArrayDataSource(voiceMessage)
    // The factory hands back the same data source instance every time it is asked.
    val dataSourceFactory = DataSource.Factory { byteArrayDataSource }
    // The bytes come from the array, so the item carries an empty URI; DefaultExtractorsFactory
    // detects the container format from the data itself.
    val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory()).createMediaSource(MediaItem.fromUri(Uri.EMPTY))
    return Objects.requireNonNull(mediaSource, "MediaSource cannot be null")
  }

  companion object

  interface PlaybackCallback {
    fun onReadyToPlay()
    fun onReadyPaused()
    fun onError()
  }
}
