/*
 * Pins Failure's equality, hash code, text and null handling to the exception it wraps.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class FailureTest {

    @Test
    public void followsTheWrappedExceptionAndRefusesNull() {
        IllegalStateException cause = new IllegalStateException("boom");
        Failure failure = new Failure(cause);
        assertEquals(new Failure(cause), failure);
        // Throwable keeps identity equals, so a second exception with the same message makes a
        // different Failure.
        assertNotEquals(new Failure(new IllegalStateException("boom")), failure);
        assertNotEquals(cause, failure);
        // The hash code is the cause's own hash.
        assertEquals(cause.hashCode(), failure.hashCode());
        assertEquals("Failure(java.lang.IllegalStateException: boom)", failure.toString());
        // A null cause throws NullPointerException at construction.
        assertThrows(NullPointerException.class, () -> new Failure(null));
    }
}
