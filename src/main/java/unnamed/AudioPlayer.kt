package unnamed

import android.content.Context
import android.media.MediaPlayer
import android.util.Log

/**
 * One shared player, so starting a different resource stops the previous one.
 */
object AudioPlayer {

    private var mediaPlayer: MediaPlayer? = null
    private var currentAudioResId: Int? = null

    fun playAudio(context: Context, audioResId: Int) {
        // Nothing to do if the same audio is already playing
        if (mediaPlayer?.isPlaying == true && currentAudioResId == audioResId) {
            Log.d("musiclog","if block - same audio already playing")
            return
        }

        // Release the current media player when switching to a different audio
        if (currentAudioResId != audioResId) {
            Log.d("musiclog","if block - playing different audio so nulling media player")
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
            Log.d("musiclog","if block - nulled media player = ${mediaPlayer}")
        }

        // A non-null player survives to here only when the same resource is loaded but not
        // playing, so start() resumes it.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, audioResId).apply {
                setOnCompletionListener {
                    // Release the media player and reset variables
                    stop()
                    reset()
                    release()
                    // Clearing both fields after completion makes the next call, even for the same
                    // resource, build a fresh player.
                    mediaPlayer = null
                    currentAudioResId = null
                }
            }
            Log.d("musiclog","creating media player, is it null = ${mediaPlayer == null}")
        }

        // Start playing the audio
        mediaPlayer?.start()
        Log.d("musiclog","playing different audio on media player")
        currentAudioResId = audioResId
    }
}
