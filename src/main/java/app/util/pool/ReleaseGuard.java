package app.util.pool;

import androidx.annotation.NonNull;

/**
 * Tracks whether a pooled resource has been released.
 */
public abstract class ReleaseGuard {

  /** Whether debug checks are enabled. */
  public static final boolean DEBUG = false;

  /**
   * Creates and returns a new release guard.
   *
   * @return The release guard object.
   */
  @NonNull
  public static ReleaseGuard create() {
    // The default guard keeps only a flag. ExceptionReleaseGuard allocates an exception on each
    // release in order to keep the release site.
    return new FlagReleaseGuard();
  }

  public ReleaseGuard() {}

  /**
   * Checks if the resource has been released.
   *
   * <p>Throws an {@link IllegalStateException} if {@link #setReleased(boolean)} was last called
   * with {@code released} == {@code true}.
   */
  public abstract void throwIfReleased();

  /**
   * Mark the resource as released if {@code released} is {@code true}, or not released if {@code
   * released} is {@code false}.
   */
  public abstract void setReleased(boolean released);

  /**
   * Records where the release happened, so a later misuse reports that stack trace as its cause.
   */
  public static class ExceptionReleaseGuard extends ReleaseGuard {
    /**
     * The stack trace of where {@link #setReleased(boolean)} was called to mark the resource
     * released, if any; otherwise null.
     */
    public volatile RuntimeException releasedException;

    @Override
    public void throwIfReleased() {
      if (releasedException != null) {
        throw new IllegalStateException("Already released", releasedException);
      }
    }

    @Override
    public void setReleased(boolean released) {
      if (released) {
        // The exception is created here so that its stack trace points at the releasing call.
        releasedException = new RuntimeException("Released");
      } else {
        releasedException = null;
      }
    }
  }

  /**
   * The cheaper guard. A misuse reports only "Already released", with no release site.
   */
  public static class FlagReleaseGuard extends ReleaseGuard {

    /** Set to {@code true} once the resource has been marked released. */
    public volatile boolean released;

    @Override
    public void throwIfReleased() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setReleased(boolean released) {
      this.released = released;
    }
  }
}
