/*
 * Declares fragment injectors that ActivityModule installs in every activity subcomponent. Each
 * method makes Dagger generate a subcomponent whose parent is the hosting activity's subcomponent.
 * So a fragment can receive both activity-level and app-level bindings. Because the module is
 * listed for every activity, each activity's graph carries its own copy of these injectors, and
 * any listed fragment can be injected inside any of those activities. A fragment not listed here
 * cannot be injected through this route. Lookup uses the fragment's exact class, so subclasses
 * need their own entries.
 */
package com.zenmelix.edustream.di

import com.zenmelix.edustream.ui.createEducation.AddEditQuestionFragment
import com.zenmelix.edustream.ui.createEducation.AddVideoOptionFragment
import com.zenmelix.edustream.ui.createEducation.CameraRecordEducationFragment
import com.zenmelix.edustream.ui.createEducation.CreateEducationFragment
import com.zenmelix.edustream.ui.createEducation.EducationDescriptionFragment
import com.zenmelix.edustream.ui.createEducation.ExpirationFragment
import com.zenmelix.edustream.ui.createProfile.ChooseProfileFragment
import com.zenmelix.edustream.ui.educationStart.EducationCommentsFragment
import com.zenmelix.edustream.ui.educationStart.EducationDetailsFragment
import com.zenmelix.edustream.ui.educationStart.EducationPlayFragment
import com.zenmelix.edustream.ui.educationStart.PDFViewFragment
import com.zenmelix.edustream.ui.educationStart.PDFlistFragment
import com.zenmelix.edustream.ui.educationStart.QuestionFragment
import com.zenmelix.edustream.ui.feed.PostFragment
import com.zenmelix.edustream.ui.login.EmailResendFragment
import com.zenmelix.edustream.ui.login.EnterEmailFragment
import com.zenmelix.edustream.ui.login.LogInFragment
import com.zenmelix.edustream.ui.login.ResetPasswordFragment
import com.zenmelix.edustream.ui.main.education.EducationFragmentEducator
import com.zenmelix.edustream.ui.main.education.EducationFragmentLearner
import com.zenmelix.edustream.ui.main.home.HomeFragment
import com.zenmelix.edustream.ui.main.notifications.NotificationFragment
import com.zenmelix.edustream.ui.main.settings.ChangePasswordFragment
import com.zenmelix.edustream.ui.main.settings.LanguageFragment
import com.zenmelix.edustream.ui.main.settings.SettingsFragment
import com.zenmelix.edustream.ui.main.userProfile.ProfileFragment
import com.zenmelix.edustream.ui.main.userProfile.ProfileInfoFragment
import com.zenmelix.edustream.ui.popup.PopUpDialogFragment
import com.zenmelix.edustream.ui.rating.RatingFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Each fragment type should appear only once. A second method with the same return type gives
 * Dagger two injector-map entries under one key, and it rejects that at compile time.
 */
@Module
abstract class FragmentModule {

    /**
     * No modules are passed, so each fragment subcomponent adds no bindings of its own. The
     * fragment can only use what its parents provide.
     */
    @ContributesAndroidInjector
    abstract fun homeFragment(): HomeFragment

    @ContributesAndroidInjector
    abstract fun ratingFragment(): RatingFragment

    @ContributesAndroidInjector
    abstract fun educationDetailsFragment(): EducationDetailsFragment

    @ContributesAndroidInjector
    abstract fun settingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    abstract fun educationLearner(): EducationFragmentLearner

    @ContributesAndroidInjector
    abstract fun educationEducator(): EducationFragmentEducator

    @ContributesAndroidInjector
    abstract fun languageFragment(): LanguageFragment

    @ContributesAndroidInjector
    abstract fun notificationFragment(): NotificationFragment

    @ContributesAndroidInjector
    abstract fun profileFragment(): ProfileFragment

    /**
     * Dagger matches this entry by the return type PopUpDialogFragment; the method name is only
     * used in the generated subcomponent's name.
     */
    @ContributesAndroidInjector
    abstract fun congratsFailedFragment(): PopUpDialogFragment

    @ContributesAndroidInjector
    abstract fun emailResendFragment(): EmailResendFragment

    @ContributesAndroidInjector
    abstract fun enterEmailFragment(): EnterEmailFragment

    @ContributesAndroidInjector
    abstract fun resetPasswordFragment(): ResetPasswordFragment

    @ContributesAndroidInjector
    abstract fun profileInfoFragment(): ProfileInfoFragment

    @ContributesAndroidInjector
    abstract fun changePasswordFragment(): ChangePasswordFragment

    @ContributesAndroidInjector
    abstract fun postFragment(): PostFragment

    @ContributesAndroidInjector
    abstract fun chooseProfileFragment(): ChooseProfileFragment

    /**
     * The empty parentheses mean the same as no arguments: no extra modules.
     */
    @ContributesAndroidInjector()
    abstract fun logInFragment(): LogInFragment

    @ContributesAndroidInjector
    abstract fun questionFragment(): QuestionFragment

    @ContributesAndroidInjector
    abstract fun pdfListFragment(): PDFlistFragment

    @ContributesAndroidInjector
    abstract fun educationCommentsFragment(): EducationCommentsFragment

    @ContributesAndroidInjector
    abstract fun pdfViewFragment(): PDFViewFragment

    @ContributesAndroidInjector
    abstract fun educationDescriptionFragment(): EducationDescriptionFragment

    /**
     * The return type AddEditQuestionFragment decides which fragment this serves, even though the
     * method name mentions only adding.
     */
    @ContributesAndroidInjector
    abstract fun addQuestionFragment(): AddEditQuestionFragment

    @ContributesAndroidInjector
    abstract fun cameraRecordEducationFragment(): CameraRecordEducationFragment

    @ContributesAndroidInjector
    abstract fun createEducationFragment(): CreateEducationFragment

    @ContributesAndroidInjector
    abstract fun expirationFragment(): ExpirationFragment

    @ContributesAndroidInjector
    abstract fun addVideoOptionFragment(): AddVideoOptionFragment

    /**
     * As with the other entries, the return type EducationPlayFragment is matched, not the method
     * name.
     */
    @ContributesAndroidInjector
    abstract fun educationVideoVideoFragment(): EducationPlayFragment

}
