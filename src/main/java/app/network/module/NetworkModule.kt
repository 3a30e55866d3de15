package app.network.module

import com.google.gson.Gson
import com.squareup.moshi.Moshi
import dagger.hilt.components.SingletonComponent
import app.core.AuthService2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Singleton
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.almenex.hvfp.base.net.ObjectWrappingAdapterFactory
import org.almenex.hvfp.base.net.RetrofitManager

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Plain Gson with default settings; unlike the Moshi instance below, no adapters are
     * registered.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Moshi consults factories in the order they were added, so ObjectWrappingAdapterFactory wins
     * over KotlinJsonAdapterFactory for any type both handle.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(ObjectWrappingAdapterFactory())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Reuses the object read from RetrofitManager.instance at first request instead of
     * constructing a manager here.
     */
    @Provides
    @Singleton
    fun provideRetrofitManager(): RetrofitManager = RetrofitManager.instance

    /**
     * Dagger passes in the manager from provideRetrofitManager, and createService builds the
     * AuthService2 implementation from its interface class.
     */
    @Provides
    @Singleton
    fun provideApiService(
        retrofitManager: RetrofitManager
    ): AuthService2 = retrofitManager.createService(AuthService2::class.java)
}
