/*
 * Wraps a Throwable in a Serializable holder whose equality, hash and text all delegate to that
 * exception.
 */
package result

import java.io.Serializable

class Failure(@JvmField val exception: Throwable) : Serializable {

    override fun equals(other: Any?) = other is Failure &&
            this.exception == other.exception

    override fun hashCode(): Int {
        return exception.hashCode()
    }

    override fun toString() = "Failure($exception)"

}
