/*
 * Declares the app-wide singleton object graph, assembled from the listed API, database, storage,
 * view model and Android injection modules. The Builder takes the Application through
 * application(), which makes it injectable for those modules, before build() creates the
 * component. inject then fills the fields of an AppController.
 */
package com.zenmelix.edustream.di

import android.app.Application
import com.zenmelix.edustream.AppController
import com.zenmelix.social.di.ApiModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(
    ApiModule::class,
    DbModule::class,
    StorageModule::class,
    ViewModelModule::class,
    AndroidInjectionModule::class,
    AndroidSupportInjectionModule::class,
    ActivityModule::class,
    FragmentModule::class))
interface AppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(appController: AppController)
}
