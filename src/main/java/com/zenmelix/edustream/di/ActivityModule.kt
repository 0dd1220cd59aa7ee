/*
 * Registers an injector for each listed activity with Dagger's Android support. Each annotated
 * method makes Dagger generate a subcomponent that can inject that activity type. Every
 * subcomponent here installs FragmentModule, so the fragments an activity hosts get injectors that
 * are children of that activity's subcomponent. Nothing is injected until the activity asks
 * Dagger's Android support to inject it.
 */
package com.zenmelix.edustream.di

import com.zenmelix.edustream.BaseActivity
import com.zenmelix.edustream.ui.chooseLanguage.ChooseLanguageActivity
import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity
import com.zenmelix.edustream.ui.createEducation.PreviewVideosActivity
import com.zenmelix.edustream.ui.createProfile.CreateProfileActivity
import com.zenmelix.edustream.ui.createProfile.HolderActivity
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity
import com.zenmelix.edustream.ui.login.LoginActivity
import com.zenmelix.edustream.ui.main.MainActivity
import com.zenmelix.edustream.ui.main.userProfile.rewards.RewardsActivity
import com.zenmelix.edustream.ui.seeAll.SeeAllActivity
import com.zenmelix.edustream.ui.splash.SplashActivity
import com.zenmelix.edustream.ui.tutorial.TutorialActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract because it only declares bindings; Dagger generates the subcomponents and the map
 * entries that link each activity class to its injector factory.
 */
@Module
abstract class ActivityModule {

    /**
     * Injector lookup uses the exact runtime class, so this entry serves only instances whose
     * class is BaseActivity itself; subclasses need their own entries like the ones below.
     */
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun baseActivity(): BaseActivity


    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun contributeMainActivity(): MainActivity

    /**
     * The method name plays no part in matching; the return type HolderActivity decides which
     * activity this injector serves.
     */
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun contributeFeedActivity(): HolderActivity

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun startEducationActivity(): StartEducationActivity

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun rewardsActivity(): RewardsActivity

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun previewVideosActivity(): PreviewVideosActivity

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun loginUserActivity(): LoginActivity

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun createEducationActivity(): CreateEducationActivity

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun createProfileActivity(): CreateProfileActivity

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun chooseLanguageActivity(): ChooseLanguageActivity

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun tutorialActivity(): TutorialActivity

    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun splashActivity(): SplashActivity

    /**
     * To add an activity, add another method like these; omit the modules list if its fragments
     * need no injection.
     */
    @ContributesAndroidInjector(modules = [FragmentModule::class])
    abstract fun seeAllActivity(): SeeAllActivity

}
