package app.network.module;

import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's provision factory for NetworkModule.provideMoshi. NetworkModule is a Kotlin
 * module and the build runs dagger-compiler on the Java sources only, so the factory the
 * component calls is written here in the shape Dagger gives it.
 */
public final class NetworkModule_ProvideMoshiFactory implements Factory<Moshi> {
  public NetworkModule_ProvideMoshiFactory() {
  }

  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static NetworkModule_ProvideMoshiFactory create() {
    return new NetworkModule_ProvideMoshiFactory();
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMoshi());
  }
}
