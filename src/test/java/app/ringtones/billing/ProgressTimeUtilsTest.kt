/*
 * Pins down ProgressTimeUtils' conversions between milliseconds, the player's time text, a
 * seek-bar percentage and a seek position. Every expectation below holds only if values are cut to
 * whole seconds, not rounded.
 */
package app.ringtones.billing

import org.junit.Assert.assertEquals
import org.junit.Test

/** The player's time text, seek-bar percentage and seek position. */
class ProgressTimeUtilsTest {
    private val utils = ProgressTimeUtils()

    @Test
    fun millisecondsBecomeTimeText() {
        assertEquals("0:00", utils.milliSecondsToTimerMusik(0))
        // 9_999 ms is 9.999 s, cut to 9 s, so the text is "0:09" and not "0:10".
        assertEquals("0:09", utils.milliSecondsToTimerMusik(9_999))
        assertEquals("1:15", utils.milliSecondsToTimerMusik(75_000))
        assertEquals("59:59", utils.milliSecondsToTimerMusik(3_599_999))
        // 3_725_000 ms is 1 h 2 min 5 s; once hours show, minutes stay unpadded while seconds keep
        // two digits.
        assertEquals("1:2:05", utils.milliSecondsToTimerMusik(3_725_000))
    }

    @Test
    fun progressAndSeekWorkInWholeSeconds() {
        assertEquals(25, utils.getProgressPercentageMusik(30_000, 120_000))
        // Both values are first cut to whole seconds, 1 s and 3 s, so the result is 33; in
        // milliseconds it would be 57.
        assertEquals(33, utils.getProgressPercentageMusik(1_999, 3_500))
        assertEquals(100, utils.getProgressPercentageMusik(2_000, 2_000))
        // A zero duration yields 0 and not a division error.
        assertEquals(0, utils.getProgressPercentageMusik(0, 0))
        // 125_999 ms is cut to 125 s, and half of that, 62.5 s, is cut to 62 s, which returns as
        // 62_000 ms.
        assertEquals(62_000, utils.progressToTimerMusik(50, 125_999))
        assertEquals(2_000, utils.progressToTimerMusik(100, 2_000))
        assertEquals(0, utils.progressToTimerMusik(0, 125_000))
    }
}
