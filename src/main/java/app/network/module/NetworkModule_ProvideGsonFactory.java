package app.network.module;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger's provision factory for NetworkModule.provideGson. NetworkModule is a Kotlin
 * module and the build runs dagger-compiler on the Java sources only, so the factory the
 * component calls is written here in the shape Dagger gives it.
 */
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  public NetworkModule_ProvideGsonFactory() {
  }

  @Override
  public Gson get() {
    return provideGson();
  }

  public static NetworkModule_ProvideGsonFactory create() {
    return new NetworkModule_ProvideGsonFactory();
  }

  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGson());
  }
}
