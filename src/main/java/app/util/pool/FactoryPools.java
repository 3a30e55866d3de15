package app.util.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;
import androidx.core.util.Pools.Pool;

import java.util.ArrayList;
import java.util.List;

/** Provides a number of useful implementations for using with {@link Pool}. */
public final class FactoryPools {

  /**
   * Used by defaultListPool.
   */
  public static final int DEFAULT_POOL_SIZE = 20;
  public static final String TAG = "FactoryPools";

  @SuppressWarnings("unchecked")
  @NonNull
  public static <T> Resetter<T> noopResetter() {
    // Sharing one instance for every T is sound because the no-op reset never touches its
    // argument.
    return (Resetter<T>) NOOP_RESETTER;
  }

  @NonNull
  public static <T extends Poolable> Pool<T> wrap(
      @NonNull Pool<T> pool, @NonNull Factory<T> factory) {
    return wrapWithResetter(pool, factory, FactoryPools.<T>noopResetter());
  }

  @NonNull
  public static <T> Pool<T> wrapWithResetter(@NonNull Pool<T> pool,
      @NonNull Factory<T> factory,
      @NonNull Resetter<T> resetter) {
    // The factory fills in when the pool is empty. The resetter runs on every release.
    return new FactoryPool<>(pool, factory, resetter);
  }

  @NonNull
  public static <T extends Poolable> Pool<T> synchronizedPool(int size,
      @NonNull Factory<T> factory) {
    return wrap(new Pools.SynchronizedPool<T>(size), factory);
  }

  @NonNull
  public static <T extends Poolable> Pool<T> simplePool(int size, @NonNull Factory<T> factory) {
    return wrap(new Pools.SimplePool<T>(size), factory);
  }

  /**
   * Returns a {@link Pool} backed by a {@link Pools.SynchronizedPool} of the given size that pools
   * list objects and empties them when released.
   *
   * @param size The size of the pool.
   */
  @NonNull
  public static <T> Pool<List<T>> listPool(int size) {
    // Lists are cleared as they come back, so an acquired list starts out empty.
    return wrapWithResetter(
        new Pools.SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @NonNull
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(@NonNull List<T> object) {
            object.clear();
          }
        });
  }

  /**
   * Returns a list pool of the default size.
   */
  @NonNull
  public static <T> Pool<List<T>> defaultListPool() {
    return listPool(DEFAULT_POOL_SIZE);
  }

  /**
   * Returns a {@link Pool} backed by a {@link Pools.SynchronizedPool} of the given size that resets
   * objects when released.
   *
   * @param size The size of the pool.
   */
  @NonNull
  public static <T extends Poolable> Pool<T> synchronizedPool(
      int size, @NonNull Factory<T> factory,
      @NonNull Resetter<T> resetter) {
    return wrapWithResetter(new Pools.SynchronizedPool<T>(size), factory, resetter);
  }

  /**
   * A class that can reset poolable objects to allow them to be added back to the pool.
   *
   * @param <T> The type of object to reset.
   */
  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  /**
   * A factory to use for instances of objects that will be placed in the given pool.
   *
   * @param <T> The type of object that will be produced.
   */
  public interface Factory<T> {
    /**
     * Creates and returns a new instance that can be used by clients and later returned to the
     * pool.
     */
    T create();
  }

  /** Indicates a class is poolable and can use a release guard to make sure it is dereferenced. */
  public interface Poolable {
    /** Returns the release guard for the Poolable class. */
    @NonNull
    ReleaseGuard getReleaseGuard();
  }

  /**
   * Wraps a Pool so that acquire never returns null, and keeps Poolable release guards in step
   * with pool membership.
   */
  public static final class FactoryPool<T> implements Pool<T> {
    public final Factory<T> factory;
    public final Resetter<T> resetter;
    public final Pool<T> pool;

    public FactoryPool(@NonNull Pool<T> pool,
        @NonNull Factory<T> factory,
        @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      T instance = pool.acquire();
      // The underlying pool returns null when it is empty. A fresh instance is then created
      // instead.
      if (instance == null) {
        instance = factory.create();
        // The level check skips building the log string when verbose logging is off.
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + instance.getClass());
        }
      }
      // Clears the released mark, since the instance may have come back from an earlier release.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getReleaseGuard().setReleased(false /*released*/);
      }
      return instance;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // Marks the instance released before resetting, so uses after release fail through
      // throwIfReleased.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getReleaseGuard().setReleased(true /*released*/);
      }
      resetter.reset(instance);
      // Returns false when the pool is full. The instance then stays marked released and reset,
      // but is not kept.
      return pool.release(instance);
    }
  }

  public static final Resetter<Object> NOOP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
          // Do nothing.
        }
      };
}
