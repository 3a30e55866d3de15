package appmodules;

import com.media.hvfp.mall.app.MallApiService;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.almenex.hvfp.base.net.RetrofitManager;

/**
 * Singleton bindings of the app's own backend: MallApiService is made by RetrofitManager, like
 * AuthService2 in NetworkModule, so the whole graph shares one instance.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
  private AppModule() {}

  @Provides
  @Singleton
  public static MallApiService provideApiService(RetrofitManager retrofitManager) {
    return retrofitManager.createService(MallApiService.class);
  }
}
