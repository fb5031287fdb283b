package app.ringtones.billing

class ProgressTimeUtils {

    /**
     * Function to convert milliseconds time to String with format
     *
     * */
    fun milliSecondsToTimerMusik(milliseconds: Long): String {
        var finalTimerString = ""
        var secondsString = ""

        // Convert total duration into time
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000).toInt()

        // Add hours if there

        if (hours > 0) {
            finalTimerString = "$hours:"
        }

        // Prepend 0 to seconds if it is one digit

        if (seconds < 10) {
            secondsString = "0$seconds"
        } else {
            secondsString = "$seconds"

        }
        finalTimerString = "$finalTimerString$minutes:$secondsString"

        // return timer string
        return finalTimerString
    }


    /**
     * Function to get Progress percentage
     *
     * */
    fun getProgressPercentageMusik(currentDuration: Long, totalDuration: Long): Int {
        val currentSeconds = currentDuration / 1000
        val totalSeconds = totalDuration / 1000

        // calculating percentage

        val percentage = currentSeconds.toDouble() / totalSeconds.toDouble() * 100

        // return percentage
        return percentage.toInt()
    }


    /**
     * Function to change progress to timer
     *
     * */
    fun progressToTimerMusik(progress: Int, totalDuration: Int): Int {
        val totalSeconds = totalDuration / 1000

        return (progress.toDouble() / 100 * totalSeconds.toDouble()).toInt() * 1000
    }
}
