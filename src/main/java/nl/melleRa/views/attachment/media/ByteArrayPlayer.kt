package nl.melleRa.views.attachment.media

import android.content.Context
import android.net.Uri
import java.util.Objects
import unnamed.dd1
import unnamed.iq3
import unnamed.my1
import unnamed.q51
import unnamed.qp4
import unnamed.qt3
import unnamed.s50
import unnamed.uj4
import unnamed.zj4

class ByteArrayPlayer(private val context: Context) {

  /**
   * Only assigned by getExoPlayer, so calling load, play, pause or release first throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var exoPlayer: my1
  private var playWhenReady: Boolean = false

  private fun initPlayer() {
    exoPlayer = my1.b(context).e()
  }

  // Builds a new player on every call
  fun getExoPlayer(): my1 {
    initPlayer()
    return exoPlayer
  }

  fun pause() {
    exoPlayer.P(false)
  }

  fun play() {
    exoPlayer.P(true)
  }

  fun load(byteArray: ByteArray, callback: PlaybackCallback) {
    val mediaSource = buildMediaSource(byteArray)
    exoPlayer.F(PlayerListener(callback, this))
    exoPlayer.b(mediaSource)
    exoPlayer.h()
    exoPlayer.P(true)
  }

  fun release() {
    exoPlayer.stop()
    exoPlayer.a()
  }

  private class PlayerListener(private val callback: PlaybackCallback,
                               private val player: ByteArrayPlayer) : zj4.d {
    override fun i0(playWhenReady: Boolean, reason: Int) {
      // Cached so K can tell ready-to-play from ready-paused when the ready state arrives.
      player.playWhenReady = playWhenReady
    }

    override fun R(error: uj4) {
      error.printStackTrace()
      callback.onError()
    }

    /**
     * States other than 3 trigger no callback.
     */
    override fun K(playbackState: Int) {
      // 3 is the player's ready state
      if (playbackState == 3 && player.playWhenReady) {
        callback.onReadyToPlay()
      } else if (playbackState == 3 && !player.playWhenReady) {
        callback.onReadyPaused()
      }
    }
  }

  private fun buildMediaSource(voiceMessage: ByteArray): qt3 {
    val byteArrayDataSource = s50(voiceMessage)
    // The factory hands out the same data source instance for every request.
    val dataSourceFactory = q51.a { byteArrayDataSource }
    val mediaSource = qp4.b(dataSourceFactory, dd1()).b(iq3.c(Uri.EMPTY))
    return Objects.requireNonNull(mediaSource, "MediaSource cannot be null")
  }

  companion object

  interface PlaybackCallback {
    fun onReadyToPlay()
    fun onReadyPaused()
    fun onError()
  }
}
