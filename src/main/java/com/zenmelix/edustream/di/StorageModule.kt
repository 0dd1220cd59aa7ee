/*
 * Supplies one app-wide SharedPreferences, the default store for the application, so every class
 * that injects it reads and writes the same preferences.
 */
package com.zenmelix.edustream.di

import android.app.Application
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(app: Application): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(app)
    }
}
