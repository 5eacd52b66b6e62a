/*
 * Checks, through Robolectric's shadow media players recorded in creation order, that AudioPlayer
 * reuses a player for a repeated sound, releases it on switching, and plays a finished sound on a
 * new player.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AudioPlayerTest {
    @Test
    fun switchingReleasesOldPlayerAndFinishedSoundPlaysAfresh() {
        // Each source lasts 1000 ms and prepares without delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val context = RuntimeEnvironment.getApplication()

        AudioPlayer.playAudio(context, 1)
        AudioPlayer.playAudio(context, 1)
        AudioPlayer.playAudio(context, 2)
        // The repeated id 1 call creates no player.
        assertEquals(2, players.size)
        assertEquals(State.END, players[0].state)
        assertEquals(State.STARTED, players[1].state)

        // Two seconds passes the 1000 ms duration, finishing the second player.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        AudioPlayer.playAudio(context, 2)
        assertEquals(3, players.size)
        assertEquals(State.STARTED, players[2].state)
    }
}
