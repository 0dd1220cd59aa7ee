/*
 * Fills the map of ViewModel providers and exposes ViewModelFactory as the app's
 * ViewModelProvider.Factory. Each @Binds @IntoMap method adds one entry, keyed by the ViewModel's
 * class through ViewModelKey. The value is the concrete ViewModel, which Dagger must be able to
 * construct. Screens obtain the factory, and the factory looks up the requested class in this map.
 * A ViewModel missing here fails at runtime with "unknown model class", unless a registered
 * subclass matches.
 */
package com.zenmelix.edustream.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel
import com.zenmelix.edustream.ui.createProfile.viewModel.CreateProfileViewModel
import com.zenmelix.edustream.ui.educationStart.EducationStartViewModel
import com.zenmelix.edustream.ui.feed.FeedViewModel
import com.zenmelix.edustream.ui.feed.PostViewModel
import com.zenmelix.edustream.ui.login.LoginViewModel
import com.zenmelix.edustream.ui.main.MainViewModel
import com.zenmelix.edustream.ui.main.notifications.NotificationViewModel
import com.zenmelix.edustream.ui.main.settings.SettingsViewModel
import com.zenmelix.edustream.ui.main.userProfile.ProfileViewModel
import com.zenmelix.edustream.ui.main.userProfile.rewards.RewardViewModel
import com.zenmelix.edustream.ui.rating.RatingViewModel
import com.zenmelix.edustream.ui.seeAll.SeeAllViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {

    /**
     * The parameter is never called at runtime. It only tells Dagger which concrete type fills the
     * ViewModel slot under this key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    protected abstract fun loginViewModel(loginViewModel: LoginViewModel): ViewModel

    /**
     * Every entry follows the same three annotations. Two entries with the same key would be
     * rejected by Dagger at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CreateProfileViewModel::class)
    protected abstract fun createProfileViewModel(createProfileViewModel: CreateProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeedViewModel::class)
    protected abstract fun feedViewModel(feedViewModel: FeedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EducationStartViewModel::class)
    protected abstract fun educationStartViewModel(educationStartViewModel: EducationStartViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RatingViewModel::class)
    protected abstract fun ratingViewModel(ratingViewModel: RatingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PostViewModel::class)
    protected abstract fun postViewModel(postViewModel: PostViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    protected abstract fun mainViewModel(mainViewModel: MainViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    protected abstract fun profileViewModel(profileViewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RewardViewModel::class)
    protected abstract fun rewardViewModel(rewardViewModel: RewardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SeeAllViewModel::class)
    protected abstract fun seeAllViewModel(seeAllViewModel: SeeAllViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateEducationViewModel::class)
    protected abstract fun createEducationViewModel(createEducationViewModel: CreateEducationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    protected abstract fun settingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    /**
     * To add a ViewModel, copy this block with a new key and parameter type. No factory change is
     * needed.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel::class)
    protected abstract fun notificationViewModel(notificationViewModel: NotificationViewModel): ViewModel


    /**
     * Binds the interface to the singleton ViewModelFactory, so every injected
     * ViewModelProvider.Factory is that single instance with the full map.
     */
    @Binds
    internal abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

}
