/*
 * Serializable value that wraps a non-null Throwable. Equality and hashing follow the wrapped
 * exception's own equals and hashCode.
 */
package app.result;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {

  public final Throwable exception;

  public Failure(Throwable exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    this.exception = exception;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof Failure && Intrinsics.areEqual(exception, ((Failure) other).exception);
  }

  @Override
  public int hashCode() {
    return exception.hashCode();
  }

  @Override
  public String toString() {
    return "Failure(" + exception + ')';
  }
}
