package app.network.module;

import app.core.AuthService2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.almenex.hvfp.base.net.RetrofitManager;

/**
 * Dagger's provision factory for NetworkModule.provideApiService. NetworkModule is a Kotlin
 * module and the build runs dagger-compiler on the Java sources only, so the factory the
 * component calls is written here in the shape Dagger gives it.
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<AuthService2> {
  private final Provider<RetrofitManager> retrofitManagerProvider;

  public NetworkModule_ProvideApiServiceFactory(Provider<RetrofitManager> retrofitManagerProvider) {
    this.retrofitManagerProvider = retrofitManagerProvider;
  }

  @Override
  public AuthService2 get() {
    return provideApiService(retrofitManagerProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(Provider<RetrofitManager> retrofitManagerProvider) {
    return new NetworkModule_ProvideApiServiceFactory(retrofitManagerProvider);
  }

  public static AuthService2 provideApiService(RetrofitManager retrofitManager) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService(retrofitManager));
  }
}
