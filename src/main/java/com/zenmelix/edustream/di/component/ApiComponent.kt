/*
 * Dagger singleton component that builds the app's object graph from the API, database, storage,
 * view-model, activity and fragment modules, plus Android injection support. Its builder takes
 * ApiModule and DbModule instances and the Application, then build() creates the graph, which
 * inject() uses to fill AppController.
 */
package com.zenmelix.edustream.di.component

import android.app.Application
import com.zenmelix.edustream.AppController
import com.zenmelix.edustream.di.ActivityModule
import com.zenmelix.edustream.di.DbModule
import com.zenmelix.edustream.di.FragmentModule
import com.zenmelix.edustream.di.StorageModule
import com.zenmelix.edustream.di.ViewModelModule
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
interface ApiComponent {

    @Component.Builder
    interface Builder {
        fun apiModule(apiModule: ApiModule): Builder

        fun dbModule(dbModule: DbModule): Builder

        /**
         * The Application object becomes directly injectable anywhere in this graph without any
         * module having to provide it.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): ApiComponent
    }

    fun inject(appController: AppController)
}
