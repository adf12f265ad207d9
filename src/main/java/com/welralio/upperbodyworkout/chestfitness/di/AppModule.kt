/*
 * Dagger module that supplies app-wide singletons: the HTTP stack, the Room database and a
 * coroutine scope. Retrofit is built on the client from provideOkHttpClient, and ChestApi is
 * created from that Retrofit, so the client's timeouts and TLS settings apply to every API call.
 * The DAO comes from the single database instance.
 */
package com.welralio.upperbodyworkout.chestfitness.di

import android.app.Application
import androidx.room.Room
import com.welralio.upperbodyworkout.chestfitness.retrofit.ChestApi
import com.welralio.upperbodyworkout.chestfitness.retrofit.TLSChestSocketFactory
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDao
import com.welralio.upperbodyworkout.chestfitness.room.ExerciseDatabase
import dagger.Module
import dagger.Provides
import java.net.SocketException
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {

    @Provides
    @Singleton
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        return loggingInterceptor
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // This default client is kept as a fallback. If anything in the try block throws, it is
        // returned with OkHttp's default timeouts and socket factory.
        var client = OkHttpClient()

        try {
            val sslSocketFactory = TLSChestSocketFactory()

            // The trust manager comes from the same factory object, so OkHttp validates
            // certificates with it.
            client = OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .writeTimeout(5, TimeUnit.MINUTES)
                .sslSocketFactory(sslSocketFactory, sslSocketFactory.trustManager)
                .build()

        } catch (e: SocketException) {
            e.printStackTrace()
        } catch (e: KeyManagementException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return client
    }

    @Provides
    @Singleton
    fun provideRetrofit(
        okHttpClient: OkHttpClient
    ): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("chest.api.url", "https://fitness-api.example/api/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()

    @Provides
    @Singleton
    fun provideChestApi(retrofit: Retrofit): ChestApi = retrofit.create(ChestApi::class.java)

    @Provides
    @Singleton
    fun provideExerciseDatabase(
        application: Application
    ) = Room.databaseBuilder(
        application,
        ExerciseDatabase::class.java,
        "exerciseDatabase"
    ).fallbackToDestructiveMigration().build()

    @Provides
    @Singleton
    fun provideExerciseDao(db: ExerciseDatabase) = db.exerciseDao()

    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope {
        // Under SupervisorJob, a failing child coroutine does not cancel the scope or its
        // siblings.
        return CoroutineScope(SupervisorJob())
    }
}
