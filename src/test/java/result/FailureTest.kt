package result

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** A Failure is equal to and hashed like another exactly when the exceptions are. */
class FailureTest {
    @Test
    fun equalAndHashedByTheWrappedException() {
        val cause = IllegalStateException("offline")
        assertEquals(Failure(cause), Failure(cause))
        assertEquals(cause.hashCode(), Failure(cause).hashCode())
        assertEquals(1, hashSetOf(Failure(cause), Failure(cause)).size)
        assertNotEquals(Failure(cause), Failure(IllegalStateException("offline")))
        assertNotEquals(Failure(cause), cause)
    }
}
