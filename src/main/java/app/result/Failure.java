package app.result;

import java.io.Serializable;

public final class Failure implements Serializable {

  public final Throwable exception;

  public Failure(Throwable exception) {
    g.i.b.e_2.e(exception, "exception");
    this.exception = exception;
  }

  /**
   * Equality follows the wrapped exceptions. hashCode must stay consistent with that comparison.
   */
  @Override
  public boolean equals(Object other) {
    return other instanceof Failure && g.i.b.e_2.a(exception, ((Failure) other).exception);
  }

  @Override
  public int hashCode() {
    // Throws NullPointerException if exception is null.
    return exception.hashCode();
  }

  @Override
  public String toString() {
    return "Failure(" + exception + ')';
  }
}
