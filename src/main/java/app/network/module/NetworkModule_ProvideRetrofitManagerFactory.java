package app.network.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.almenex.hvfp.base.net.RetrofitManager;

/**
 * Dagger's provision factory for NetworkModule.provideRetrofitManager. NetworkModule is a Kotlin
 * module and the build runs dagger-compiler on the Java sources only, so the factory the
 * component calls is written here in the shape Dagger gives it.
 */
public final class NetworkModule_ProvideRetrofitManagerFactory implements Factory<RetrofitManager> {
  public NetworkModule_ProvideRetrofitManagerFactory() {
  }

  @Override
  public RetrofitManager get() {
    return provideRetrofitManager();
  }

  public static NetworkModule_ProvideRetrofitManagerFactory create() {
    return new NetworkModule_ProvideRetrofitManagerFactory();
  }

  public static RetrofitManager provideRetrofitManager() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitManager());
  }
}
