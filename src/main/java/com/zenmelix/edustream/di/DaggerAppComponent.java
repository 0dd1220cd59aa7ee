/*
 * Builds the app's object graph with Dagger. The Builder takes the Application and creates default
 * storage, database and network modules. initialize then assigns one provider per dependency in
 * dependency order, so each later provider can capture the earlier ones it needs.
 * SharedPreferences, the database and its DAOs, Gson, the token interceptor and authenticator,
 * both HTTP clients, both Retrofit instances, both API services and the ViewModelFactory are
 * memoized, while every ViewModel provider builds a new object on each request. A 42-entry map
 * from screen class to subcomponent-builder provider backs the two dispatching injectors given to
 * AppController; each per-screen subcomponent then copies the shared objects into that screen's
 * fields when its inject runs.
 */
package com.zenmelix.edustream.di;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.zenmelix.edustream.AppController;
import com.zenmelix.edustream.AppController_MembersInjector;
import com.zenmelix.edustream.BaseActivity;
import com.zenmelix.edustream.data.db.AppDatabase;
import com.zenmelix.edustream.data.db.EducationDao;
import com.zenmelix.edustream.data.db.JobDao;
import com.zenmelix.edustream.data.db.PostDao;
import com.zenmelix.edustream.data.db.UserDao;
import com.zenmelix.edustream.data.db.remote.ApiService;
import com.zenmelix.edustream.data.db.remote.VimeoApiService;
import com.zenmelix.edustream.ui.chooseLanguage.ChooseLanguageActivity;
import com.zenmelix.edustream.ui.chooseLanguage.ChooseLanguageActivity_MembersInjector;
import com.zenmelix.edustream.ui.createEducation.AddEditQuestionFragment;
import com.zenmelix.edustream.ui.createEducation.AddEditQuestionFragment_MembersInjector;
import com.zenmelix.edustream.ui.createEducation.AddVideoOptionFragment;
import com.zenmelix.edustream.ui.createEducation.AddVideoOptionFragment_MembersInjector;
import com.zenmelix.edustream.ui.createEducation.CameraRecordEducationFragment;
import com.zenmelix.edustream.ui.createEducation.CameraRecordEducationFragment_MembersInjector;
import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity;
import com.zenmelix.edustream.ui.createEducation.CreateEducationActivity_MembersInjector;
import com.zenmelix.edustream.ui.createEducation.CreateEducationFragment;
import com.zenmelix.edustream.ui.createEducation.CreateEducationFragment_MembersInjector;
import com.zenmelix.edustream.ui.createEducation.EducationDescriptionFragment;
import com.zenmelix.edustream.ui.createEducation.EducationDescriptionFragment_MembersInjector;
import com.zenmelix.edustream.ui.createEducation.ExpirationFragment;
import com.zenmelix.edustream.ui.createEducation.PreviewVideosActivity;
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel;
import com.zenmelix.edustream.ui.createEducation.viewModel.CreateEducationViewModel_Factory;
import com.zenmelix.edustream.ui.createProfile.ChooseProfileFragment;
import com.zenmelix.edustream.ui.createProfile.ChooseProfileFragment_MembersInjector;
import com.zenmelix.edustream.ui.createProfile.CreateProfileActivity;
import com.zenmelix.edustream.ui.createProfile.CreateProfileActivity_MembersInjector;
import com.zenmelix.edustream.ui.createProfile.HolderActivity;
import com.zenmelix.edustream.ui.createProfile.viewModel.CreateProfileViewModel;
import com.zenmelix.edustream.ui.createProfile.viewModel.CreateProfileViewModel_Factory;
import com.zenmelix.edustream.ui.educationStart.EducationCommentsFragment;
import com.zenmelix.edustream.ui.educationStart.EducationDetailsFragment;
import com.zenmelix.edustream.ui.educationStart.EducationDetailsFragment_MembersInjector;
import com.zenmelix.edustream.ui.educationStart.EducationPlayFragment;
import com.zenmelix.edustream.ui.educationStart.EducationPlayFragment_MembersInjector;
import com.zenmelix.edustream.ui.educationStart.EducationStartViewModel;
import com.zenmelix.edustream.ui.educationStart.EducationStartViewModel_Factory;
import com.zenmelix.edustream.ui.educationStart.PDFViewFragment;
import com.zenmelix.edustream.ui.educationStart.PDFlistFragment;
import com.zenmelix.edustream.ui.educationStart.QuestionFragment;
import com.zenmelix.edustream.ui.educationStart.QuestionFragment_MembersInjector;
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity;
import com.zenmelix.edustream.ui.educationStart.StartEducationActivity_MembersInjector;
import com.zenmelix.edustream.ui.feed.FeedViewModel;
import com.zenmelix.edustream.ui.feed.FeedViewModel_Factory;
import com.zenmelix.edustream.ui.feed.PostFragment;
import com.zenmelix.edustream.ui.feed.PostFragment_MembersInjector;
import com.zenmelix.edustream.ui.feed.PostViewModel;
import com.zenmelix.edustream.ui.feed.PostViewModel_Factory;
import com.zenmelix.edustream.ui.login.EmailResendFragment;
import com.zenmelix.edustream.ui.login.EmailResendFragment_MembersInjector;
import com.zenmelix.edustream.ui.login.EnterEmailFragment;
import com.zenmelix.edustream.ui.login.EnterEmailFragment_MembersInjector;
import com.zenmelix.edustream.ui.login.LogInFragment;
import com.zenmelix.edustream.ui.login.LogInFragment_MembersInjector;
import com.zenmelix.edustream.ui.login.LoginActivity;
import com.zenmelix.edustream.ui.login.LoginActivity_MembersInjector;
import com.zenmelix.edustream.ui.login.LoginViewModel;
import com.zenmelix.edustream.ui.login.LoginViewModel_Factory;
import com.zenmelix.edustream.ui.login.ResetPasswordFragment;
import com.zenmelix.edustream.ui.login.ResetPasswordFragment_MembersInjector;
import com.zenmelix.edustream.ui.main.MainActivity;
import com.zenmelix.edustream.ui.main.MainActivity_MembersInjector;
import com.zenmelix.edustream.ui.main.MainViewModel;
import com.zenmelix.edustream.ui.main.MainViewModel_Factory;
import com.zenmelix.edustream.ui.main.education.EducationFragmentEducator;
import com.zenmelix.edustream.ui.main.education.EducationFragmentEducator_MembersInjector;
import com.zenmelix.edustream.ui.main.education.EducationFragmentLearner;
import com.zenmelix.edustream.ui.main.education.EducationFragmentLearner_MembersInjector;
import com.zenmelix.edustream.ui.main.home.HomeFragment;
import com.zenmelix.edustream.ui.main.home.HomeFragment_MembersInjector;
import com.zenmelix.edustream.ui.main.notifications.NotificationFragment;
import com.zenmelix.edustream.ui.main.notifications.NotificationFragment_MembersInjector;
import com.zenmelix.edustream.ui.main.notifications.NotificationViewModel;
import com.zenmelix.edustream.ui.main.notifications.NotificationViewModel_Factory;
import com.zenmelix.edustream.ui.main.settings.ChangePasswordFragment;
import com.zenmelix.edustream.ui.main.settings.ChangePasswordFragment_MembersInjector;
import com.zenmelix.edustream.ui.main.settings.LanguageFragment;
import com.zenmelix.edustream.ui.main.settings.LanguageFragment_MembersInjector;
import com.zenmelix.edustream.ui.main.settings.SettingsFragment;
import com.zenmelix.edustream.ui.main.settings.SettingsViewModel;
import com.zenmelix.edustream.ui.main.settings.SettingsViewModel_Factory;
import com.zenmelix.edustream.ui.main.userProfile.ProfileFragment;
import com.zenmelix.edustream.ui.main.userProfile.ProfileFragment_MembersInjector;
import com.zenmelix.edustream.ui.main.userProfile.ProfileInfoFragment;
import com.zenmelix.edustream.ui.main.userProfile.ProfileInfoFragment_MembersInjector;
import com.zenmelix.edustream.ui.main.userProfile.ProfileViewModel;
import com.zenmelix.edustream.ui.main.userProfile.ProfileViewModel_Factory;
import com.zenmelix.edustream.ui.main.userProfile.rewards.RewardViewModel;
import com.zenmelix.edustream.ui.main.userProfile.rewards.RewardViewModel_Factory;
import com.zenmelix.edustream.ui.main.userProfile.rewards.RewardsActivity;
import com.zenmelix.edustream.ui.main.userProfile.rewards.RewardsActivity_MembersInjector;
import com.zenmelix.edustream.ui.popup.PopUpDialogFragment;
import com.zenmelix.edustream.ui.rating.RatingFragment;
import com.zenmelix.edustream.ui.rating.RatingFragment_MembersInjector;
import com.zenmelix.edustream.ui.rating.RatingViewModel;
import com.zenmelix.edustream.ui.rating.RatingViewModel_Factory;
import com.zenmelix.edustream.ui.seeAll.SeeAllActivity;
import com.zenmelix.edustream.ui.seeAll.SeeAllActivity_MembersInjector;
import com.zenmelix.edustream.ui.seeAll.SeeAllViewModel;
import com.zenmelix.edustream.ui.seeAll.SeeAllViewModel_Factory;
import com.zenmelix.edustream.ui.splash.SplashActivity;
import com.zenmelix.edustream.ui.splash.SplashActivity_MembersInjector;
import com.zenmelix.edustream.ui.tutorial.TutorialActivity;
import com.zenmelix.edustream.ui.tutorial.TutorialActivity_MembersInjector;
import com.zenmelix.edustream.utils.TokenAutheticator;
import com.zenmelix.edustream.utils.TokenAutheticator_Factory;
import com.zenmelix.edustream.utils.TokenInterceptor;
import com.zenmelix.edustream.utils.TokenInterceptor_Factory;
import com.zenmelix.social.di.ApiModule;
import com.zenmelix.social.di.ApiModule_ProvideGson$app_gatReleaseFactory;
import com.zenmelix.social.di.ApiModule_ProvideMovieApiService$app_gatReleaseFactory;
import com.zenmelix.social.di.ApiModule_ProvideOkhttpClient$app_gatReleaseFactory;
import com.zenmelix.social.di.ApiModule_ProvideOkhttpVimeoClient$app_gatReleaseFactory;
import com.zenmelix.social.di.ApiModule_ProvideRetrofit$app_gatReleaseFactory;
import com.zenmelix.social.di.ApiModule_ProvideVimeoApiService$app_gatReleaseFactory;
import com.zenmelix.social.di.ApiModule_ProvideVimeoRetrofit$app_gatReleaseFactory;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * One instance exists per Builder.build() call, and it owns every provider as a field. Screens
 * injected through the same component therefore share the same memoized objects, while a second
 * component would hold its own separate set.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Wraps the Application handed to the Builder. The SharedPreferences and database factories both
   * take this provider as their input, so it must be assigned before either of them in initialize.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized, so AppController, the token authenticator, the ViewModels that take it and every
   * screen that asks for it all hold the one SharedPreferences object produced on the first get().
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Memoized database. The four DAO providers below are each built over this provider, so every
   * DAO is obtained from a single database instance rather than one per DAO.
   */
  private Provider<AppDatabase> provideDatabase$app_gatReleaseProvider;

  /**
   * Each DAO is memoized separately on top of the shared database. UserDao feeds the profile,
   * create-profile, login and settings ViewModels; PostDao feeds the post and feed ones;
   * EducationDao feeds the main, education-start, create-education, see-all, rating and reward
   * ones; JobDao feeds only CreateProfileViewModel.
   */
  private Provider<UserDao> provideUserDao$app_gatReleaseProvider;

  private Provider<PostDao> providePostDao$app_gatReleaseProvider;

  private Provider<EducationDao> provideEducationDao$app_gatReleaseProvider;

  private Provider<JobDao> providesJobDao$app_gatReleaseProvider;

  /**
   * One Gson instance given to both Retrofit providers, so the main API and the Vimeo API convert
   * JSON with the same Gson configuration.
   */
  private Provider<Gson> provideGson$app_gatReleaseProvider;

  /**
   * Memoized, so the interceptor passed to the main OkHttpClient is the very object injected into
   * MainActivity, LogInFragment and ChangePasswordFragment. Any state those screens set on it
   * lives in the same object that the client holds.
   */
  private Provider<TokenInterceptor> tokenInterceptorProvider;

  /**
   * Built from the shared interceptor and SharedPreferences, so both fields must be assigned
   * before this one in initialize; the resulting authenticator is handed only to the main
   * OkHttpClient.
   */
  private Provider<TokenAutheticator> tokenAutheticatorProvider;

  /**
   * Main HTTP client, created from the module with the interceptor and the authenticator. Being
   * memoized, the main Retrofit and therefore ApiService are built on one client object.
   */
  private Provider<OkHttpClient> provideOkhttpClient$app_gatReleaseProvider;

  /**
   * Retrofit for the main API, combining the shared Gson with the main client above.
   */
  private Provider<Retrofit> provideRetrofit$app_gatReleaseProvider;

  /**
   * The ApiService that all 13 ViewModel providers take as a dependency; memoized, so every
   * ViewModel created by the factory shares one service object.
   */
  private Provider<ApiService> provideMovieApiService$app_gatReleaseProvider;

  /**
   * Second HTTP client. Its factory receives only the module, so unlike the main client it is
   * given neither the token interceptor nor the authenticator.
   */
  private Provider<OkHttpClient> provideOkhttpVimeoClient$app_gatReleaseProvider;

  /**
   * Retrofit for the Vimeo API: same Gson as the main Retrofit, but paired with the separate
   * client above.
   */
  private Provider<Retrofit> provideVimeoRetrofit$app_gatReleaseProvider;

  /**
   * Used by the main, education-start, create-education, see-all, rating and reward ViewModels;
   * the other seven ViewModels do not take it.
   */
  private Provider<VimeoApiService> provideVimeoApiService$app_gatReleaseProvider;

  /**
   * The 13 ViewModel provider fields are plain factories without DoubleCheck, so each get() builds
   * a new ViewModel from the shared DAOs and services. Keeping one instance per screen is left to
   * whatever calls the factory.
   */
  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<ProfileViewModel> profileViewModelProvider;

  private Provider<PostViewModel> postViewModelProvider;

  private Provider<FeedViewModel> feedViewModelProvider;

  private Provider<CreateProfileViewModel> createProfileViewModelProvider;

  private Provider<EducationStartViewModel> educationStartViewModelProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<CreateEducationViewModel> createEducationViewModelProvider;

  private Provider<SeeAllViewModel> seeAllViewModelProvider;

  private Provider<NotificationViewModel> notificationViewModelProvider;

  private Provider<RatingViewModel> ratingViewModelProvider;

  private Provider<RewardViewModel> rewardViewModelProvider;

  private Provider<SettingsViewModel> settingsViewModelProvider;

  /**
   * Maps each of the 13 ViewModel classes to its provider. It is the only input of the
   * ViewModelFactory, so a ViewModel class missing here cannot be produced by that factory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Memoized, so every screen given a ViewModelFactory receives the same factory object, sitting
   * over the same map of unmemoized ViewModel providers.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Activity builder providers. Each get() returns a brand-new builder, so the seed set for one
   * injection never carries over into the next. These fields are read only when
   * getMapOfClassOfAndProviderOfFactoryOf builds its map.
   */
  private Provider<ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent.Builder>
      holderActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CreateProfileActivity.CreateProfileActivitySubcomponent.Builder>
      createProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_StartEducationActivity.StartEducationActivitySubcomponent.Builder>
      startEducationActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_LoginUserActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CreateEducationActivity.CreateEducationActivitySubcomponent.Builder>
      createEducationActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_SeeAllActivity.SeeAllActivitySubcomponent.Builder>
      seeAllActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_SplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_TutorialActivity.TutorialActivitySubcomponent.Builder>
      tutorialActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_RewardsActivity.RewardsActivitySubcomponent.Builder>
      rewardsActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder>
      baseActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ChooseLanguageActivity.ChooseLanguageActivitySubcomponent.Builder>
      chooseLanguageActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_PreviewVideosActivity.PreviewVideosActivitySubcomponent.Builder>
      previewVideosActivitySubcomponentBuilderProvider;

  /**
   * Fragment builder providers, following the same new-builder-per-get pattern as the activity
   * ones; they go into the same 42-entry map as the activities.
   */
  private Provider<FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent.Builder>
      educationDetailsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_PostFragment.PostFragmentSubcomponent.Builder>
      postFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ProfileFragment.ProfileFragmentSubcomponent.Builder>
      profileFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ProfileInfoFragment.ProfileInfoFragmentSubcomponent.Builder>
      profileInfoFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_EducationVideoVideoFragment.EducationPlayFragmentSubcomponent.Builder>
      educationPlayFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent.Builder>
      popUpDialogFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_QuestionFragment.QuestionFragmentSubcomponent.Builder>
      questionFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_HomeFragment.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_EducationEducator.EducationFragmentEducatorSubcomponent.Builder>
      educationFragmentEducatorSubcomponentBuilderProvider;

  private Provider<FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent.Builder>
      educationFragmentLearnerSubcomponentBuilderProvider;

  private Provider<FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent.Builder>
      createEducationFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent.Builder>
      addVideoOptionFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent.Builder>
      cameraRecordEducationFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent.Builder>
      educationDescriptionFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent.Builder>
      addEditQuestionFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Builder>
      resetPasswordFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_LogInFragment.LogInFragmentSubcomponent.Builder>
      logInFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_EmailResendFragment.EmailResendFragmentSubcomponent.Builder>
      emailResendFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_EnterEmailFragment.EnterEmailFragmentSubcomponent.Builder>
      enterEmailFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_NotificationFragment.NotificationFragmentSubcomponent.Builder>
      notificationFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_RatingFragment.RatingFragmentSubcomponent.Builder>
      ratingFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ChooseProfileFragment.ChooseProfileFragmentSubcomponent.Builder>
      chooseProfileFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent.Builder>
      educationCommentsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder>
      settingsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_LanguageFragment.LanguageFragmentSubcomponent.Builder>
      languageFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Builder>
      changePasswordFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_PdfViewFragment.PDFViewFragmentSubcomponent.Builder>
      pDFViewFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_PdfListFragment.PDFlistFragmentSubcomponent.Builder>
      pDFlistFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent.Builder>
      expirationFragmentSubcomponentBuilderProvider;

  /**
   * Private, so a component can only come from builder().build(). The modules arrive already
   * defaulted by the Builder, and the Application has already been checked for null.
   */
  private DaggerAppComponent(
      StorageModule storageModuleParam,
      DbModule dbModuleParam,
      ApiModule apiModuleParam,
      Application applicationParam) {

    // All providers are created here, but DoubleCheck and the factories are lazy, so nothing such
    // as the database or a client is actually built until the first get().
    initialize(storageModuleParam, dbModuleParam, apiModuleParam, applicationParam);
  }

  /**
   * Entry point. The returned Builder must be given the Application before build(), or build()
   * throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call: 13 activity classes and 29 fragment classes, 42 in all,
   * matching the size passed to newMapBuilder. Each key maps to the provider of that screen's
   * subcomponent builder. The raw (Provider) casts let the differently typed builder providers
   * share one map typed by AndroidInjector.Factory. Adding a screen means adding its field,
   * assigning it in initialize, adding a put here and raising the 42.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Keys must be the exact screen classes, because the dispatching injector matches them against
    // the runtime class name of the instance being injected; a subclass of a listed screen does
    // not match its parent's entry.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42).put(HolderActivity.class,
        (Provider) holderActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(CreateProfileActivity.class, (Provider) createProfileActivitySubcomponentBuilderProvider).put(StartEducationActivity.class, (Provider) startEducationActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(CreateEducationActivity.class, (Provider) createEducationActivitySubcomponentBuilderProvider).put(SeeAllActivity.class, (Provider) seeAllActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentBuilderProvider).put(RewardsActivity.class, (Provider) rewardsActivitySubcomponentBuilderProvider).put(BaseActivity.class, (Provider) baseActivitySubcomponentBuilderProvider).put(ChooseLanguageActivity.class, (Provider) chooseLanguageActivitySubcomponentBuilderProvider).put(PreviewVideosActivity.class, (Provider) previewVideosActivitySubcomponentBuilderProvider).put(EducationDetailsFragment.class, (Provider) educationDetailsFragmentSubcomponentBuilderProvider).put(PostFragment.class, (Provider) postFragmentSubcomponentBuilderProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider).put(ProfileInfoFragment.class, (Provider) profileInfoFragmentSubcomponentBuilderProvider).put(EducationPlayFragment.class, (Provider) educationPlayFragmentSubcomponentBuilderProvider).put(PopUpDialogFragment.class, (Provider) popUpDialogFragmentSubcomponentBuilderProvider).put(QuestionFragment.class, (Provider) questionFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(EducationFragmentEducator.class, (Provider) educationFragmentEducatorSubcomponentBuilderProvider).put(EducationFragmentLearner.class, (Provider) educationFragmentLearnerSubcomponentBuilderProvider).put(CreateEducationFragment.class, (Provider) createEducationFragmentSubcomponentBuilderProvider).put(AddVideoOptionFragment.class, (Provider) addVideoOptionFragmentSubcomponentBuilderProvider).put(CameraRecordEducationFragment.class, (Provider) cameraRecordEducationFragmentSubcomponentBuilderProvider).put(EducationDescriptionFragment.class, (Provider) educationDescriptionFragmentSubcomponentBuilderProvider).put(AddEditQuestionFragment.class, (Provider) addEditQuestionFragmentSubcomponentBuilderProvider).put(ResetPasswordFragment.class, (Provider) resetPasswordFragmentSubcomponentBuilderProvider).put(LogInFragment.class, (Provider) logInFragmentSubcomponentBuilderProvider).put(EmailResendFragment.class, (Provider) emailResendFragmentSubcomponentBuilderProvider).put(EnterEmailFragment.class, (Provider) enterEmailFragmentSubcomponentBuilderProvider).put(NotificationFragment.class, (Provider) notificationFragmentSubcomponentBuilderProvider).put(RatingFragment.class, (Provider) ratingFragmentSubcomponentBuilderProvider).put(ChooseProfileFragment.class, (Provider) chooseProfileFragmentSubcomponentBuilderProvider).put(EducationCommentsFragment.class, (Provider) educationCommentsFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(LanguageFragment.class, (Provider) languageFragmentSubcomponentBuilderProvider).put(ChangePasswordFragment.class, (Provider) changePasswordFragmentSubcomponentBuilderProvider).put(PDFViewFragment.class, (Provider) pDFViewFragmentSubcomponentBuilderProvider).put(PDFlistFragment.class, (Provider) pDFlistFragmentSubcomponentBuilderProvider).put(ExpirationFragment.class, (Provider) expirationFragmentSubcomponentBuilderProvider).build();
  }

  /**
   * Wraps the combined map in a DispatchingAndroidInjector; the string-keyed map is empty, so only
   * class keys count. Injecting an activity whose class has no entry fails with an exception
   * instead of being skipped.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Same combined map as the activity injector, so both injectors hold activity and fragment
   * entries alike. Each call builds a fresh map and a fresh injector.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Assigns every provider field once. Order matters: each create() call captures whatever the
   * fields hold at that moment, so reading a field before its assignment would pass null. For
   * example, tokenAutheticatorProvider needs tokenInterceptorProvider and
   * provideSharedPreferencesProvider to be assigned first. The builder providers come first
   * because they only construct inner classes when asked. After them the graph runs from the
   * Application through storage, database, DAOs and network, then ViewModels, then the map, and
   * finally the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final StorageModule storageModuleParam, final DbModule dbModuleParam,
      final ApiModule apiModuleParam, final Application applicationParam) {
    // An anonymous provider instead of a factory: get() creates an inner builder bound to this
    // component, which is how the resulting subcomponent reaches the component's provider fields.
    this.holderActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent.Builder get() {
        return new HolderActivitySubcomponentBuilder();
      }
    };
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.createProfileActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CreateProfileActivity.CreateProfileActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CreateProfileActivity.CreateProfileActivitySubcomponent.Builder get() {
        return new CreateProfileActivitySubcomponentBuilder();
      }
    };
    this.startEducationActivitySubcomponentBuilderProvider = new Provider<ActivityModule_StartEducationActivity.StartEducationActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_StartEducationActivity.StartEducationActivitySubcomponent.Builder get() {
        return new StartEducationActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityModule_LoginUserActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_LoginUserActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.createEducationActivitySubcomponentBuilderProvider = new Provider<ActivityModule_CreateEducationActivity.CreateEducationActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_CreateEducationActivity.CreateEducationActivitySubcomponent.Builder get() {
        return new CreateEducationActivitySubcomponentBuilder();
      }
    };
    this.seeAllActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SeeAllActivity.SeeAllActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SeeAllActivity.SeeAllActivitySubcomponent.Builder get() {
        return new SeeAllActivitySubcomponentBuilder();
      }
    };
    this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityModule_SplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_SplashActivity.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.tutorialActivitySubcomponentBuilderProvider = new Provider<ActivityModule_TutorialActivity.TutorialActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_TutorialActivity.TutorialActivitySubcomponent.Builder get() {
        return new TutorialActivitySubcomponentBuilder();
      }
    };
    this.rewardsActivitySubcomponentBuilderProvider = new Provider<ActivityModule_RewardsActivity.RewardsActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_RewardsActivity.RewardsActivitySubcomponent.Builder get() {
        return new RewardsActivitySubcomponentBuilder();
      }
    };
    this.baseActivitySubcomponentBuilderProvider = new Provider<ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder get() {
        return new BaseActivitySubcomponentBuilder();
      }
    };
    this.chooseLanguageActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ChooseLanguageActivity.ChooseLanguageActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ChooseLanguageActivity.ChooseLanguageActivitySubcomponent.Builder get() {
        return new ChooseLanguageActivitySubcomponentBuilder();
      }
    };
    this.previewVideosActivitySubcomponentBuilderProvider = new Provider<ActivityModule_PreviewVideosActivity.PreviewVideosActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_PreviewVideosActivity.PreviewVideosActivitySubcomponent.Builder get() {
        return new PreviewVideosActivitySubcomponentBuilder();
      }
    };
    // From here the fragment builder providers repeat the activity pattern; each get() returns an
    // unseeded builder for a single injection.
    this.educationDetailsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent.Builder get(
          ) {
        return new EducationDetailsFragmentSubcomponentBuilder();
      }
    };
    this.postFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_PostFragment.PostFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_PostFragment.PostFragmentSubcomponent.Builder get() {
        return new PostFragmentSubcomponentBuilder();
      }
    };
    this.profileFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ProfileFragment.ProfileFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ProfileFragment.ProfileFragmentSubcomponent.Builder get() {
        return new ProfileFragmentSubcomponentBuilder();
      }
    };
    this.profileInfoFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ProfileInfoFragment.ProfileInfoFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ProfileInfoFragment.ProfileInfoFragmentSubcomponent.Builder get() {
        return new ProfileInfoFragmentSubcomponentBuilder();
      }
    };
    this.educationPlayFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_EducationVideoVideoFragment.EducationPlayFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_EducationVideoVideoFragment.EducationPlayFragmentSubcomponent.Builder get(
          ) {
        return new EducationPlayFragmentSubcomponentBuilder();
      }
    };
    this.popUpDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent.Builder get(
          ) {
        return new PopUpDialogFragmentSubcomponentBuilder();
      }
    };
    this.questionFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_QuestionFragment.QuestionFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_QuestionFragment.QuestionFragmentSubcomponent.Builder get() {
        return new QuestionFragmentSubcomponentBuilder();
      }
    };
    this.homeFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_HomeFragment.HomeFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_HomeFragment.HomeFragmentSubcomponent.Builder get() {
        return new HomeFragmentSubcomponentBuilder();
      }
    };
    this.educationFragmentEducatorSubcomponentBuilderProvider = new Provider<FragmentModule_EducationEducator.EducationFragmentEducatorSubcomponent.Builder>() {
      @Override
      public FragmentModule_EducationEducator.EducationFragmentEducatorSubcomponent.Builder get(
          ) {
        return new EducationFragmentEducatorSubcomponentBuilder();
      }
    };
    this.educationFragmentLearnerSubcomponentBuilderProvider = new Provider<FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent.Builder>() {
      @Override
      public FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent.Builder get(
          ) {
        return new EducationFragmentLearnerSubcomponentBuilder();
      }
    };
    this.createEducationFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent.Builder get(
          ) {
        return new CreateEducationFragmentSubcomponentBuilder();
      }
    };
    this.addVideoOptionFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent.Builder get(
          ) {
        return new AddVideoOptionFragmentSubcomponentBuilder();
      }
    };
    this.cameraRecordEducationFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent.Builder get(
          ) {
        return new CameraRecordEducationFragmentSubcomponentBuilder();
      }
    };
    this.educationDescriptionFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent.Builder get(
          ) {
        return new EducationDescriptionFragmentSubcomponentBuilder();
      }
    };
    this.addEditQuestionFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent.Builder get(
          ) {
        return new AddEditQuestionFragmentSubcomponentBuilder();
      }
    };
    this.resetPasswordFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Builder get(
          ) {
        return new ResetPasswordFragmentSubcomponentBuilder();
      }
    };
    this.logInFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_LogInFragment.LogInFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_LogInFragment.LogInFragmentSubcomponent.Builder get() {
        return new LogInFragmentSubcomponentBuilder();
      }
    };
    this.emailResendFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_EmailResendFragment.EmailResendFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_EmailResendFragment.EmailResendFragmentSubcomponent.Builder get() {
        return new EmailResendFragmentSubcomponentBuilder();
      }
    };
    this.enterEmailFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_EnterEmailFragment.EnterEmailFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_EnterEmailFragment.EnterEmailFragmentSubcomponent.Builder get() {
        return new EnterEmailFragmentSubcomponentBuilder();
      }
    };
    this.notificationFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_NotificationFragment.NotificationFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_NotificationFragment.NotificationFragmentSubcomponent.Builder get() {
        return new NotificationFragmentSubcomponentBuilder();
      }
    };
    this.ratingFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_RatingFragment.RatingFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_RatingFragment.RatingFragmentSubcomponent.Builder get() {
        return new RatingFragmentSubcomponentBuilder();
      }
    };
    this.chooseProfileFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ChooseProfileFragment.ChooseProfileFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ChooseProfileFragment.ChooseProfileFragmentSubcomponent.Builder get(
          ) {
        return new ChooseProfileFragmentSubcomponentBuilder();
      }
    };
    this.educationCommentsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent.Builder get(
          ) {
        return new EducationCommentsFragmentSubcomponentBuilder();
      }
    };
    this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder get() {
        return new SettingsFragmentSubcomponentBuilder();
      }
    };
    this.languageFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_LanguageFragment.LanguageFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_LanguageFragment.LanguageFragmentSubcomponent.Builder get() {
        return new LanguageFragmentSubcomponentBuilder();
      }
    };
    this.changePasswordFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Builder get(
          ) {
        return new ChangePasswordFragmentSubcomponentBuilder();
      }
    };
    this.pDFViewFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_PdfViewFragment.PDFViewFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_PdfViewFragment.PDFViewFragmentSubcomponent.Builder get() {
        return new PDFViewFragmentSubcomponentBuilder();
      }
    };
    this.pDFlistFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_PdfListFragment.PDFlistFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_PdfListFragment.PDFlistFragmentSubcomponent.Builder get() {
        return new PDFlistFragmentSubcomponentBuilder();
      }
    };
    this.expirationFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent.Builder get() {
        return new ExpirationFragmentSubcomponentBuilder();
      }
    };
    // InstanceFactory returns the given Application on every get(), so it needs no DoubleCheck
    // around it.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // SharedPreferences comes from StorageModule and the Application. DoubleCheck runs the factory
    // at most once and caches the result, which is what lets the authenticator, AppController and
    // the screens share one object.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(StorageModule_ProvideSharedPreferencesFactory.create(storageModuleParam, applicationProvider));
    // Memoized so that the four DAO factories that follow, which all take this provider, read from
    // one database.
    this.provideDatabase$app_gatReleaseProvider = DoubleCheck.provider(DbModule_ProvideDatabase$app_gatReleaseFactory.create(dbModuleParam, applicationProvider));
    // Memoized per DAO and lazy: no DAO is built until a ViewModel asks for one through its
    // provider.
    this.provideUserDao$app_gatReleaseProvider = DoubleCheck.provider(DbModule_ProvideUserDao$app_gatReleaseFactory.create(dbModuleParam, provideDatabase$app_gatReleaseProvider));
    this.providePostDao$app_gatReleaseProvider = DoubleCheck.provider(DbModule_ProvidePostDao$app_gatReleaseFactory.create(dbModuleParam, provideDatabase$app_gatReleaseProvider));
    this.provideEducationDao$app_gatReleaseProvider = DoubleCheck.provider(DbModule_ProvideEducationDao$app_gatReleaseFactory.create(dbModuleParam, provideDatabase$app_gatReleaseProvider));
    this.providesJobDao$app_gatReleaseProvider = DoubleCheck.provider(DbModule_ProvidesJobDao$app_gatReleaseFactory.create(dbModuleParam, provideDatabase$app_gatReleaseProvider));
    // Gson depends only on the module, so it can be created here, ahead of both Retrofit providers
    // that take it.
    this.provideGson$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideGson$app_gatReleaseFactory.create(apiModuleParam));
    // The interceptor factory takes no inputs. Memoizing it is what makes the authenticator, the
    // main client and three screens share one interceptor object.
    this.tokenInterceptorProvider = DoubleCheck.provider(TokenInterceptor_Factory.create());
    // Both inputs were assigned on the lines above, so this factory captures live providers rather
    // than null fields.
    this.tokenAutheticatorProvider = DoubleCheck.provider(TokenAutheticator_Factory.create(tokenInterceptorProvider, provideSharedPreferencesProvider));
    // The main client needs both the interceptor and the authenticator; each was assigned earlier,
    // as the ordering rule requires.
    this.provideOkhttpClient$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpClient$app_gatReleaseFactory.create(apiModuleParam, tokenInterceptorProvider, tokenAutheticatorProvider));
    this.provideRetrofit$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideRetrofit$app_gatReleaseFactory.create(apiModuleParam, provideGson$app_gatReleaseProvider, provideOkhttpClient$app_gatReleaseProvider));
    // ApiService is created from the main Retrofit provider, which in turn holds the main client
    // with the interceptor and authenticator.
    this.provideMovieApiService$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideMovieApiService$app_gatReleaseFactory.create(apiModuleParam, provideRetrofit$app_gatReleaseProvider));
    // The Vimeo client factory takes only the module, so it is independent of the token objects
    // above and could sit anywhere after the module is known.
    this.provideOkhttpVimeoClient$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpVimeoClient$app_gatReleaseFactory.create(apiModuleParam));
    // Reuses the one Gson instance but pairs it with the Vimeo client instead of the main client.
    this.provideVimeoRetrofit$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideVimeoRetrofit$app_gatReleaseFactory.create(apiModuleParam, provideGson$app_gatReleaseProvider, provideOkhttpVimeoClient$app_gatReleaseProvider));
    this.provideVimeoApiService$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideVimeoApiService$app_gatReleaseFactory.create(apiModuleParam, provideVimeoRetrofit$app_gatReleaseProvider));
    // From here the ViewModel providers carry no DoubleCheck, so each get() yields a new
    // ViewModel. MainViewModel is the only one that takes SharedPreferences together with both API
    // services.
    this.mainViewModelProvider = MainViewModel_Factory.create(provideSharedPreferencesProvider, provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(provideUserDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideSharedPreferencesProvider);
    this.postViewModelProvider = PostViewModel_Factory.create(providePostDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider);
    this.feedViewModelProvider = FeedViewModel_Factory.create(providePostDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider);
    // CreateProfileViewModel is the only consumer of JobDao anywhere in this graph.
    this.createProfileViewModelProvider = CreateProfileViewModel_Factory.create(provideUserDao$app_gatReleaseProvider, providesJobDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider);
    this.educationStartViewModelProvider = EducationStartViewModel_Factory.create(provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(provideUserDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider);
    this.createEducationViewModelProvider = CreateEducationViewModel_Factory.create(provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    this.seeAllViewModelProvider = SeeAllViewModel_Factory.create(provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    // NotificationViewModel depends on the main ApiService alone, with no DAO and no Vimeo
    // service.
    this.notificationViewModelProvider = NotificationViewModel_Factory.create(provideMovieApiService$app_gatReleaseProvider);
    this.ratingViewModelProvider = RatingViewModel_Factory.create(provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    this.rewardViewModelProvider = RewardViewModel_Factory.create(provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideUserDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider);
    // Collects the 13 ViewModel providers under their classes, matching the size passed to
    // builder. The map holds providers, not ViewModels, so building it creates nothing; a
    // ViewModel is made only when one entry's get() is called. Each provider field must already be
    // assigned above, or its entry would capture null.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(PostViewModel.class, (Provider) postViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(CreateProfileViewModel.class, (Provider) createProfileViewModelProvider).put(EducationStartViewModel.class, (Provider) educationStartViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(CreateEducationViewModel.class, (Provider) createEducationViewModelProvider).put(SeeAllViewModel.class, (Provider) seeAllViewModelProvider).put(NotificationViewModel.class, (Provider) notificationViewModelProvider).put(RatingViewModel.class, (Provider) ratingViewModelProvider).put(RewardViewModel.class, (Provider) rewardViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    // Created last because its only input is the map above, which in turn needs every ViewModel
    // provider in place. Memoized, so all screens share the one factory.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Called by the application class to fill its fields before it can dispatch injection to
   * activities and fragments.
   */
  @Override
  public void inject(AppController appController) {
    injectAppController(appController);
  }

  /**
   * Gives AppController an activity injector and a fragment injector, both built over the same
   * 42-entry map, plus the shared SharedPreferences. The injectors are created fresh here, so
   * calling inject again yields a new pair.
   */
  private AppController injectAppController(AppController instance) {
    AppController_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    AppController_MembersInjector.injectDispatchingAndroidInjectorFragment(instance, getDispatchingAndroidInjectorOfFragment());
    // get() on the memoized provider, so AppController ends up with the same SharedPreferences
    // object as every injected screen.
    AppController_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Static because it has to exist before any component does; it keeps the modules and the
   * Application until build().
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Nothing in this class ever assigns the three module fields, so build() always creates new
     * default modules.
     */
    private StorageModule storageModule;

    private DbModule dbModule;

    private ApiModule apiModule;

    private Application application;

    /**
     * Rejects null at once with a NullPointerException, rather than letting build() fail later.
     */
    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Fills any missing module with a default instance, then requires the Application. If
     * application() was never called, checkBuilderRequirement throws IllegalStateException and no
     * component is created.
     */
    @Override
    public AppComponent build() {
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(storageModule, dbModule, apiModule, application);
    }
  }

  /**
   * Per-injection builder for HolderActivity. The dispatching injector seeds it with the activity
   * being injected and then calls build(); its provider hands out a new builder for every
   * injection.
   */
  private final class HolderActivitySubcomponentBuilder extends ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent.Builder {
    private HolderActivity seedInstance;

    /**
     * Stores the instance to be injected. checkNotNull throws NullPointerException on null, so a
     * null seed never reaches build().
     */
    @Override
    public void seedInstance(HolderActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent build() {
      // Calling build() without seedInstance throws IllegalStateException whose message is the
      // canonical name of HolderActivity followed by " must be set"; every builder below uses the
      // same check with its own class name.
      if (seedInstance == null) {
        throw new IllegalStateException(HolderActivity.class.getCanonicalName() + " must be set");
      }
      return new HolderActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * A non-static inner class, so it can reach the component's provider fields. The activity passed
   * to the constructor is not kept, because inject receives the instance again.
   */
  private final class HolderActivitySubcomponentImpl implements ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent {
    private HolderActivitySubcomponentImpl(HolderActivity activity) {
    }

    /**
     * Sets no fields. HolderActivity still has a map entry, so dispatch finds a factory and
     * completes instead of throwing for a missing class.
     */
    @Override
    public void inject(HolderActivity activity) {
    }
  }

  /**
   * Builder for MainActivity's subcomponent; seeding with null or building without a seed fails
   * with the same two exceptions as the HolderActivity builder.
   */
  private final class MainActivitySubcomponentBuilder extends ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeMainActivity.MainActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Holds no state of its own; at inject time it reads the component's memoized providers.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Sets three fields: the shared SharedPreferences, the single ViewModelFactory, and the same
     * TokenInterceptor object the main OkHttpClient was built with. Because all three providers
     * are memoized, every new MainActivity instance receives identical objects.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectTokenInterceptor(instance, tokenInterceptorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CreateProfileActivity; the map entry under that class points to its provider.
   */
  private final class CreateProfileActivitySubcomponentBuilder extends ActivityModule_CreateProfileActivity.CreateProfileActivitySubcomponent.Builder {
    private CreateProfileActivity seedInstance;

    @Override
    public void seedInstance(CreateProfileActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_CreateProfileActivity.CreateProfileActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CreateProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new CreateProfileActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Reached when the dispatching injector matches CreateProfileActivity's runtime class in the
   * map.
   */
  private final class CreateProfileActivitySubcomponentImpl implements ActivityModule_CreateProfileActivity.CreateProfileActivitySubcomponent {
    private CreateProfileActivitySubcomponentImpl(CreateProfileActivity activity) {
    }

    @Override
    public void inject(CreateProfileActivity activity) {
      injectCreateProfileActivity(activity);
    }

    /**
     * Sets only the ViewModelFactory; it is the one activity here injected with the factory and
     * nothing else. CreateProfileViewModel, if requested through the factory, is built from
     * UserDao, JobDao and ApiService.
     */
    private CreateProfileActivity injectCreateProfileActivity(CreateProfileActivity instance) {
      CreateProfileActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Holds the StartEducationActivity seed between seedInstance and build(); because each injection
   * gets a new builder, the seed field is written once.
   */
  private final class StartEducationActivitySubcomponentBuilder extends ActivityModule_StartEducationActivity.StartEducationActivitySubcomponent.Builder {
    private StartEducationActivity seedInstance;

    @Override
    public void seedInstance(StartEducationActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_StartEducationActivity.StartEducationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StartEducationActivity.class.getCanonicalName() + " must be set");
      }
      return new StartEducationActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for StartEducationActivity; the constructor argument is dropped and only inject
   * uses the instance.
   */
  private final class StartEducationActivitySubcomponentImpl implements ActivityModule_StartEducationActivity.StartEducationActivitySubcomponent {
    private StartEducationActivitySubcomponentImpl(StartEducationActivity activity) {
    }

    @Override
    public void inject(StartEducationActivity activity) {
      injectStartEducationActivity(activity);
    }

    /**
     * Sets the factory, then SharedPreferences. The order of the two calls only decides which
     * memoized object is created first if neither exists yet; the resulting fields are the same
     * either way.
     */
    private StartEducationActivity injectStartEducationActivity(StartEducationActivity instance) {
      StartEducationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      StartEducationActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for LoginActivity; its enclosing module type is ActivityModule_LoginUserActivity, so
   * look it up by that name.
   */
  private final class LoginActivitySubcomponentBuilder extends ActivityModule_LoginUserActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public void seedInstance(LoginActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_LoginUserActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for LoginActivity, created once per injection by the builder above.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityModule_LoginUserActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Sets the ViewModelFactory and SharedPreferences. LoginViewModel, if requested through that
     * factory, is built new from the memoized UserDao and ApiService.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LoginActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CreateEducationActivity; a null seed is rejected immediately by checkNotNull.
   */
  private final class CreateEducationActivitySubcomponentBuilder extends ActivityModule_CreateEducationActivity.CreateEducationActivitySubcomponent.Builder {
    private CreateEducationActivity seedInstance;

    @Override
    public void seedInstance(CreateEducationActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_CreateEducationActivity.CreateEducationActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CreateEducationActivity.class.getCanonicalName() + " must be set");
      }
      return new CreateEducationActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for CreateEducationActivity.
   */
  private final class CreateEducationActivitySubcomponentImpl implements ActivityModule_CreateEducationActivity.CreateEducationActivitySubcomponent {
    private CreateEducationActivitySubcomponentImpl(CreateEducationActivity activity) {
    }

    @Override
    public void inject(CreateEducationActivity activity) {
      injectCreateEducationActivity(activity);
    }

    /**
     * Same two fields as StartEducationActivity. Any ViewModel it asks the factory for is a fresh
     * instance, since the ViewModel providers are unmemoized; CreateEducationViewModel, for
     * example, takes EducationDao and both API services.
     */
    private CreateEducationActivity injectCreateEducationActivity(CreateEducationActivity instance) {
      CreateEducationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CreateEducationActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SeeAllActivity, seeded and built once per injection.
   */
  private final class SeeAllActivitySubcomponentBuilder extends ActivityModule_SeeAllActivity.SeeAllActivitySubcomponent.Builder {
    private SeeAllActivity seedInstance;

    @Override
    public void seedInstance(SeeAllActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_SeeAllActivity.SeeAllActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SeeAllActivity.class.getCanonicalName() + " must be set");
      }
      return new SeeAllActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for SeeAllActivity.
   */
  private final class SeeAllActivitySubcomponentImpl implements ActivityModule_SeeAllActivity.SeeAllActivitySubcomponent {
    private SeeAllActivitySubcomponentImpl(SeeAllActivity activity) {
    }

    @Override
    public void inject(SeeAllActivity activity) {
      injectSeeAllActivity(activity);
    }

    /**
     * SharedPreferences first, then the factory. SeeAllViewModel, if requested through that
     * factory, is built from EducationDao, ApiService and VimeoApiService.
     */
    private SeeAllActivity injectSeeAllActivity(SeeAllActivity instance) {
      SeeAllActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      SeeAllActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for SplashActivity; its provider is the map entry under SplashActivity.
   */
  private final class SplashActivitySubcomponentBuilder extends ActivityModule_SplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public void seedInstance(SplashActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_SplashActivity.SplashActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for SplashActivity.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityModule_SplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Only SharedPreferences is set; this injection gives the activity no ViewModelFactory and no
     * interceptor.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for TutorialActivity.
   */
  private final class TutorialActivitySubcomponentBuilder extends ActivityModule_TutorialActivity.TutorialActivitySubcomponent.Builder {
    private TutorialActivity seedInstance;

    @Override
    public void seedInstance(TutorialActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_TutorialActivity.TutorialActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(TutorialActivity.class.getCanonicalName() + " must be set");
      }
      return new TutorialActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for TutorialActivity.
   */
  private final class TutorialActivitySubcomponentImpl implements ActivityModule_TutorialActivity.TutorialActivitySubcomponent {
    private TutorialActivitySubcomponentImpl(TutorialActivity activity) {
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * Like SplashActivity, receives only the shared SharedPreferences.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      TutorialActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RewardsActivity; build() without a seed throws IllegalStateException.
   */
  private final class RewardsActivitySubcomponentBuilder extends ActivityModule_RewardsActivity.RewardsActivitySubcomponent.Builder {
    private RewardsActivity seedInstance;

    @Override
    public void seedInstance(RewardsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_RewardsActivity.RewardsActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RewardsActivity.class.getCanonicalName() + " must be set");
      }
      return new RewardsActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for RewardsActivity.
   */
  private final class RewardsActivitySubcomponentImpl implements ActivityModule_RewardsActivity.RewardsActivitySubcomponent {
    private RewardsActivitySubcomponentImpl(RewardsActivity activity) {
    }

    @Override
    public void inject(RewardsActivity activity) {
      injectRewardsActivity(activity);
    }

    /**
     * SharedPreferences and the factory. RewardViewModel, if requested through that factory, takes
     * EducationDao and both API services.
     */
    private RewardsActivity injectRewardsActivity(RewardsActivity instance) {
      RewardsActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      RewardsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for BaseActivity, which has its own entry in the 42-entry map.
   */
  private final class BaseActivitySubcomponentBuilder extends ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder {
    private BaseActivity seedInstance;

    @Override
    public void seedInstance(BaseActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_BaseActivity.BaseActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseActivity.class.getCanonicalName() + " must be set");
      }
      return new BaseActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for BaseActivity; its constructor keeps nothing.
   */
  private final class BaseActivitySubcomponentImpl implements ActivityModule_BaseActivity.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(BaseActivity activity) {
    }

    /**
     * Sets no fields. Only an instance whose runtime class is exactly BaseActivity matches this
     * entry; a subclass is looked up under its own class name instead.
     */
    @Override
    public void inject(BaseActivity activity) {
    }
  }

  /**
   * Builder for ChooseLanguageActivity.
   */
  private final class ChooseLanguageActivitySubcomponentBuilder extends ActivityModule_ChooseLanguageActivity.ChooseLanguageActivitySubcomponent.Builder {
    private ChooseLanguageActivity seedInstance;

    @Override
    public void seedInstance(ChooseLanguageActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ChooseLanguageActivity.ChooseLanguageActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseLanguageActivity.class.getCanonicalName() + " must be set");
      }
      return new ChooseLanguageActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ChooseLanguageActivity.
   */
  private final class ChooseLanguageActivitySubcomponentImpl implements ActivityModule_ChooseLanguageActivity.ChooseLanguageActivitySubcomponent {
    private ChooseLanguageActivitySubcomponentImpl(ChooseLanguageActivity activity) {
    }

    @Override
    public void inject(ChooseLanguageActivity activity) {
      injectChooseLanguageActivity(activity);
    }

    /**
     * Only SharedPreferences is set, the same single object AppController received.
     */
    private ChooseLanguageActivity injectChooseLanguageActivity(ChooseLanguageActivity instance) {
      ChooseLanguageActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PreviewVideosActivity, the last of the 13 activity entries.
   */
  private final class PreviewVideosActivitySubcomponentBuilder extends ActivityModule_PreviewVideosActivity.PreviewVideosActivitySubcomponent.Builder {
    private PreviewVideosActivity seedInstance;

    @Override
    public void seedInstance(PreviewVideosActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_PreviewVideosActivity.PreviewVideosActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PreviewVideosActivity.class.getCanonicalName() + " must be set");
      }
      return new PreviewVideosActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for PreviewVideosActivity.
   */
  private final class PreviewVideosActivitySubcomponentImpl implements ActivityModule_PreviewVideosActivity.PreviewVideosActivitySubcomponent {
    private PreviewVideosActivitySubcomponentImpl(PreviewVideosActivity activity) {
    }

    /**
     * Sets no fields; the entry exists so that dispatch for this class completes instead of
     * throwing.
     */
    @Override
    public void inject(PreviewVideosActivity activity) {
    }
  }

  /**
   * First of the 29 fragment builders. These are used by the fragment dispatching injector given
   * to AppController, and they follow the same seed-then-build rules as the activity builders.
   */
  private final class EducationDetailsFragmentSubcomponentBuilder extends FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent.Builder {
    private EducationDetailsFragment seedInstance;

    @Override
    public void seedInstance(EducationDetailsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EducationDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new EducationDetailsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EducationDetailsFragment.
   */
  private final class EducationDetailsFragmentSubcomponentImpl implements FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent {
    private EducationDetailsFragmentSubcomponentImpl(EducationDetailsFragment fragment) {
    }

    @Override
    public void inject(EducationDetailsFragment fragment) {
      injectEducationDetailsFragment(fragment);
    }

    /**
     * Only SharedPreferences is set; no ViewModelFactory reaches this fragment through injection.
     */
    private EducationDetailsFragment injectEducationDetailsFragment(
        EducationDetailsFragment instance) {
      EducationDetailsFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PostFragment.
   */
  private final class PostFragmentSubcomponentBuilder extends FragmentModule_PostFragment.PostFragmentSubcomponent.Builder {
    private PostFragment seedInstance;

    @Override
    public void seedInstance(PostFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_PostFragment.PostFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PostFragment.class.getCanonicalName() + " must be set");
      }
      return new PostFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for PostFragment.
   */
  private final class PostFragmentSubcomponentImpl implements FragmentModule_PostFragment.PostFragmentSubcomponent {
    private PostFragmentSubcomponentImpl(PostFragment fragment) {
    }

    @Override
    public void inject(PostFragment fragment) {
      injectPostFragment(fragment);
    }

    /**
     * Only the ViewModelFactory is set. PostViewModel, if requested through it, is built from
     * PostDao and ApiService.
     */
    private PostFragment injectPostFragment(PostFragment instance) {
      PostFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ProfileFragment.
   */
  private final class ProfileFragmentSubcomponentBuilder extends FragmentModule_ProfileFragment.ProfileFragmentSubcomponent.Builder {
    private ProfileFragment seedInstance;

    @Override
    public void seedInstance(ProfileFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ProfileFragment.ProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ProfileFragment.
   */
  private final class ProfileFragmentSubcomponentImpl implements FragmentModule_ProfileFragment.ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    /**
     * SharedPreferences, then the factory. ProfileViewModel, if requested through it, is the one
     * ViewModel built from UserDao, ApiService and SharedPreferences, so it shares the fragment's
     * preferences object.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ProfileInfoFragment.
   */
  private final class ProfileInfoFragmentSubcomponentBuilder extends FragmentModule_ProfileInfoFragment.ProfileInfoFragmentSubcomponent.Builder {
    private ProfileInfoFragment seedInstance;

    @Override
    public void seedInstance(ProfileInfoFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ProfileInfoFragment.ProfileInfoFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileInfoFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileInfoFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ProfileInfoFragment.
   */
  private final class ProfileInfoFragmentSubcomponentImpl implements FragmentModule_ProfileInfoFragment.ProfileInfoFragmentSubcomponent {
    private ProfileInfoFragmentSubcomponentImpl(ProfileInfoFragment fragment) {
    }

    @Override
    public void inject(ProfileInfoFragment fragment) {
      injectProfileInfoFragment(fragment);
    }

    /**
     * Only SharedPreferences is set, unlike ProfileFragment, which also gets the factory.
     */
    private ProfileInfoFragment injectProfileInfoFragment(ProfileInfoFragment instance) {
      ProfileInfoFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EducationPlayFragment; its enclosing module type is
   * FragmentModule_EducationVideoVideoFragment, so search by that name.
   */
  private final class EducationPlayFragmentSubcomponentBuilder extends FragmentModule_EducationVideoVideoFragment.EducationPlayFragmentSubcomponent.Builder {
    private EducationPlayFragment seedInstance;

    @Override
    public void seedInstance(EducationPlayFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_EducationVideoVideoFragment.EducationPlayFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EducationPlayFragment.class.getCanonicalName() + " must be set");
      }
      return new EducationPlayFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EducationPlayFragment.
   */
  private final class EducationPlayFragmentSubcomponentImpl implements FragmentModule_EducationVideoVideoFragment.EducationPlayFragmentSubcomponent {
    private EducationPlayFragmentSubcomponentImpl(EducationPlayFragment fragment) {
    }

    @Override
    public void inject(EducationPlayFragment fragment) {
      injectEducationPlayFragment(fragment);
    }

    /**
     * SharedPreferences and the ViewModelFactory, both from memoized providers.
     */
    private EducationPlayFragment injectEducationPlayFragment(EducationPlayFragment instance) {
      EducationPlayFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      EducationPlayFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PopUpDialogFragment; the enclosing module type is named
   * FragmentModule_CongratsFailedFragment.
   */
  private final class PopUpDialogFragmentSubcomponentBuilder extends FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent.Builder {
    private PopUpDialogFragment seedInstance;

    @Override
    public void seedInstance(PopUpDialogFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PopUpDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new PopUpDialogFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for PopUpDialogFragment.
   */
  private final class PopUpDialogFragmentSubcomponentImpl implements FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent {
    private PopUpDialogFragmentSubcomponentImpl(PopUpDialogFragment fragment) {
    }

    /**
     * Sets no fields; the map entry only lets dispatch for this class complete.
     */
    @Override
    public void inject(PopUpDialogFragment fragment) {
    }
  }

  /**
   * Builder for QuestionFragment.
   */
  private final class QuestionFragmentSubcomponentBuilder extends FragmentModule_QuestionFragment.QuestionFragmentSubcomponent.Builder {
    private QuestionFragment seedInstance;

    @Override
    public void seedInstance(QuestionFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_QuestionFragment.QuestionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QuestionFragment.class.getCanonicalName() + " must be set");
      }
      return new QuestionFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for QuestionFragment.
   */
  private final class QuestionFragmentSubcomponentImpl implements FragmentModule_QuestionFragment.QuestionFragmentSubcomponent {
    private QuestionFragmentSubcomponentImpl(QuestionFragment fragment) {
    }

    @Override
    public void inject(QuestionFragment fragment) {
      injectQuestionFragment(fragment);
    }

    /**
     * Factory, then SharedPreferences, the same pair and order as CreateEducationActivity.
     */
    private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
      QuestionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      QuestionFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for HomeFragment.
   */
  private final class HomeFragmentSubcomponentBuilder extends FragmentModule_HomeFragment.HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public void seedInstance(HomeFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_HomeFragment.HomeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for HomeFragment.
   */
  private final class HomeFragmentSubcomponentImpl implements FragmentModule_HomeFragment.HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * Only SharedPreferences is set.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EducationFragmentEducator; the seed parameter is named educator rather than
   * fragment, but the null and missing-seed checks are the same.
   */
  private final class EducationFragmentEducatorSubcomponentBuilder extends FragmentModule_EducationEducator.EducationFragmentEducatorSubcomponent.Builder {
    private EducationFragmentEducator seedInstance;

    @Override
    public void seedInstance(EducationFragmentEducator educator) {
      this.seedInstance = Preconditions.checkNotNull(educator);
    }

    @Override
    public FragmentModule_EducationEducator.EducationFragmentEducatorSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EducationFragmentEducator.class.getCanonicalName() + " must be set");
      }
      return new EducationFragmentEducatorSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EducationFragmentEducator.
   */
  private final class EducationFragmentEducatorSubcomponentImpl implements FragmentModule_EducationEducator.EducationFragmentEducatorSubcomponent {
    private EducationFragmentEducatorSubcomponentImpl(EducationFragmentEducator educator) {
    }

    @Override
    public void inject(EducationFragmentEducator educator) {
      injectEducationFragmentEducator(educator);
    }

    /**
     * Only the ViewModelFactory is set.
     */
    private EducationFragmentEducator injectEducationFragmentEducator(
        EducationFragmentEducator instance) {
      EducationFragmentEducator_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EducationFragmentLearner, the counterpart of the educator builder above.
   */
  private final class EducationFragmentLearnerSubcomponentBuilder extends FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent.Builder {
    private EducationFragmentLearner seedInstance;

    @Override
    public void seedInstance(EducationFragmentLearner learner) {
      this.seedInstance = Preconditions.checkNotNull(learner);
    }

    @Override
    public FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EducationFragmentLearner.class.getCanonicalName() + " must be set");
      }
      return new EducationFragmentLearnerSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EducationFragmentLearner.
   */
  private final class EducationFragmentLearnerSubcomponentImpl implements FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent {
    private EducationFragmentLearnerSubcomponentImpl(EducationFragmentLearner learner) {
    }

    @Override
    public void inject(EducationFragmentLearner learner) {
      injectEducationFragmentLearner(learner);
    }

    /**
     * Only the ViewModelFactory is set, the same single factory the educator fragment gets.
     */
    private EducationFragmentLearner injectEducationFragmentLearner(
        EducationFragmentLearner instance) {
      EducationFragmentLearner_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CreateEducationFragment.
   */
  private final class CreateEducationFragmentSubcomponentBuilder extends FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent.Builder {
    private CreateEducationFragment seedInstance;

    @Override
    public void seedInstance(CreateEducationFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CreateEducationFragment.class.getCanonicalName() + " must be set");
      }
      return new CreateEducationFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for CreateEducationFragment.
   */
  private final class CreateEducationFragmentSubcomponentImpl implements FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent {
    private CreateEducationFragmentSubcomponentImpl(CreateEducationFragment fragment) {
    }

    @Override
    public void inject(CreateEducationFragment fragment) {
      injectCreateEducationFragment(fragment);
    }

    /**
     * Factory and SharedPreferences; the same objects as its activity, CreateEducationActivity,
     * since both come from the same memoized providers.
     */
    private CreateEducationFragment injectCreateEducationFragment(CreateEducationFragment instance) {
      CreateEducationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CreateEducationFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AddVideoOptionFragment.
   */
  private final class AddVideoOptionFragmentSubcomponentBuilder extends FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent.Builder {
    private AddVideoOptionFragment seedInstance;

    @Override
    public void seedInstance(AddVideoOptionFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddVideoOptionFragment.class.getCanonicalName() + " must be set");
      }
      return new AddVideoOptionFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for AddVideoOptionFragment.
   */
  private final class AddVideoOptionFragmentSubcomponentImpl implements FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent {
    private AddVideoOptionFragmentSubcomponentImpl(AddVideoOptionFragment fragment) {
    }

    @Override
    public void inject(AddVideoOptionFragment fragment) {
      injectAddVideoOptionFragment(fragment);
    }

    /**
     * Factory, then SharedPreferences.
     */
    private AddVideoOptionFragment injectAddVideoOptionFragment(AddVideoOptionFragment instance) {
      AddVideoOptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      AddVideoOptionFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for CameraRecordEducationFragment.
   */
  private final class CameraRecordEducationFragmentSubcomponentBuilder extends FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent.Builder {
    private CameraRecordEducationFragment seedInstance;

    @Override
    public void seedInstance(CameraRecordEducationFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CameraRecordEducationFragment.class.getCanonicalName() + " must be set");
      }
      return new CameraRecordEducationFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for CameraRecordEducationFragment.
   */
  private final class CameraRecordEducationFragmentSubcomponentImpl implements FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent {
    private CameraRecordEducationFragmentSubcomponentImpl(CameraRecordEducationFragment fragment) {
    }

    @Override
    public void inject(CameraRecordEducationFragment fragment) {
      injectCameraRecordEducationFragment(fragment);
    }

    /**
     * Factory, then SharedPreferences.
     */
    private CameraRecordEducationFragment injectCameraRecordEducationFragment(
        CameraRecordEducationFragment instance) {
      CameraRecordEducationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CameraRecordEducationFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EducationDescriptionFragment.
   */
  private final class EducationDescriptionFragmentSubcomponentBuilder extends FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent.Builder {
    private EducationDescriptionFragment seedInstance;

    @Override
    public void seedInstance(EducationDescriptionFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EducationDescriptionFragment.class.getCanonicalName() + " must be set");
      }
      return new EducationDescriptionFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EducationDescriptionFragment.
   */
  private final class EducationDescriptionFragmentSubcomponentImpl implements FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent {
    private EducationDescriptionFragmentSubcomponentImpl(EducationDescriptionFragment fragment) {
    }

    @Override
    public void inject(EducationDescriptionFragment fragment) {
      injectEducationDescriptionFragment(fragment);
    }

    /**
     * Factory, then SharedPreferences.
     */
    private EducationDescriptionFragment injectEducationDescriptionFragment(
        EducationDescriptionFragment instance) {
      EducationDescriptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EducationDescriptionFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for AddEditQuestionFragment; the enclosing module type is named
   * FragmentModule_AddQuestionFragment.
   */
  private final class AddEditQuestionFragmentSubcomponentBuilder extends FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent.Builder {
    private AddEditQuestionFragment seedInstance;

    @Override
    public void seedInstance(AddEditQuestionFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AddEditQuestionFragment.class.getCanonicalName() + " must be set");
      }
      return new AddEditQuestionFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for AddEditQuestionFragment.
   */
  private final class AddEditQuestionFragmentSubcomponentImpl implements FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent {
    private AddEditQuestionFragmentSubcomponentImpl(AddEditQuestionFragment fragment) {
    }

    @Override
    public void inject(AddEditQuestionFragment fragment) {
      injectAddEditQuestionFragment(fragment);
    }

    /**
     * Only SharedPreferences is set; unlike its neighbours among the create-education fragments,
     * it gets no factory.
     */
    private AddEditQuestionFragment injectAddEditQuestionFragment(
        AddEditQuestionFragment instance) {
      AddEditQuestionFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ResetPasswordFragment.
   */
  private final class ResetPasswordFragmentSubcomponentBuilder extends FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Builder {
    private ResetPasswordFragment seedInstance;

    @Override
    public void seedInstance(ResetPasswordFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ResetPasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new ResetPasswordFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ResetPasswordFragment.
   */
  private final class ResetPasswordFragmentSubcomponentImpl implements FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent {
    private ResetPasswordFragmentSubcomponentImpl(ResetPasswordFragment fragment) {
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
      injectResetPasswordFragment(fragment);
    }

    /**
     * Only SharedPreferences is set.
     */
    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      ResetPasswordFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for LogInFragment.
   */
  private final class LogInFragmentSubcomponentBuilder extends FragmentModule_LogInFragment.LogInFragmentSubcomponent.Builder {
    private LogInFragment seedInstance;

    @Override
    public void seedInstance(LogInFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_LogInFragment.LogInFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LogInFragment.class.getCanonicalName() + " must be set");
      }
      return new LogInFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for LogInFragment.
   */
  private final class LogInFragmentSubcomponentImpl implements FragmentModule_LogInFragment.LogInFragmentSubcomponent {
    private LogInFragmentSubcomponentImpl(LogInFragment fragment) {
    }

    @Override
    public void inject(LogInFragment fragment) {
      injectLogInFragment(fragment);
    }

    /**
     * SharedPreferences plus the memoized TokenInterceptor, the same object installed in the main
     * OkHttpClient and given to MainActivity.
     */
    private LogInFragment injectLogInFragment(LogInFragment instance) {
      LogInFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      LogInFragment_MembersInjector.injectTokenInterceptor(instance, tokenInterceptorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EmailResendFragment.
   */
  private final class EmailResendFragmentSubcomponentBuilder extends FragmentModule_EmailResendFragment.EmailResendFragmentSubcomponent.Builder {
    private EmailResendFragment seedInstance;

    @Override
    public void seedInstance(EmailResendFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_EmailResendFragment.EmailResendFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EmailResendFragment.class.getCanonicalName() + " must be set");
      }
      return new EmailResendFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EmailResendFragment.
   */
  private final class EmailResendFragmentSubcomponentImpl implements FragmentModule_EmailResendFragment.EmailResendFragmentSubcomponent {
    private EmailResendFragmentSubcomponentImpl(EmailResendFragment fragment) {
    }

    @Override
    public void inject(EmailResendFragment fragment) {
      injectEmailResendFragment(fragment);
    }

    /**
     * Only SharedPreferences is set.
     */
    private EmailResendFragment injectEmailResendFragment(EmailResendFragment instance) {
      EmailResendFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EnterEmailFragment.
   */
  private final class EnterEmailFragmentSubcomponentBuilder extends FragmentModule_EnterEmailFragment.EnterEmailFragmentSubcomponent.Builder {
    private EnterEmailFragment seedInstance;

    @Override
    public void seedInstance(EnterEmailFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_EnterEmailFragment.EnterEmailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EnterEmailFragment.class.getCanonicalName() + " must be set");
      }
      return new EnterEmailFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EnterEmailFragment.
   */
  private final class EnterEmailFragmentSubcomponentImpl implements FragmentModule_EnterEmailFragment.EnterEmailFragmentSubcomponent {
    private EnterEmailFragmentSubcomponentImpl(EnterEmailFragment fragment) {
    }

    @Override
    public void inject(EnterEmailFragment fragment) {
      injectEnterEmailFragment(fragment);
    }

    /**
     * Only SharedPreferences is set.
     */
    private EnterEmailFragment injectEnterEmailFragment(EnterEmailFragment instance) {
      EnterEmailFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for NotificationFragment.
   */
  private final class NotificationFragmentSubcomponentBuilder extends FragmentModule_NotificationFragment.NotificationFragmentSubcomponent.Builder {
    private NotificationFragment seedInstance;

    @Override
    public void seedInstance(NotificationFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_NotificationFragment.NotificationFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(NotificationFragment.class.getCanonicalName() + " must be set");
      }
      return new NotificationFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for NotificationFragment.
   */
  private final class NotificationFragmentSubcomponentImpl implements FragmentModule_NotificationFragment.NotificationFragmentSubcomponent {
    private NotificationFragmentSubcomponentImpl(NotificationFragment fragment) {
    }

    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragment(fragment);
    }

    /**
     * SharedPreferences and the factory. NotificationViewModel, if requested through it, needs
     * only ApiService.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      NotificationFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      NotificationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for RatingFragment.
   */
  private final class RatingFragmentSubcomponentBuilder extends FragmentModule_RatingFragment.RatingFragmentSubcomponent.Builder {
    private RatingFragment seedInstance;

    @Override
    public void seedInstance(RatingFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_RatingFragment.RatingFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RatingFragment.class.getCanonicalName() + " must be set");
      }
      return new RatingFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for RatingFragment.
   */
  private final class RatingFragmentSubcomponentImpl implements FragmentModule_RatingFragment.RatingFragmentSubcomponent {
    private RatingFragmentSubcomponentImpl(RatingFragment fragment) {
    }

    @Override
    public void inject(RatingFragment fragment) {
      injectRatingFragment(fragment);
    }

    /**
     * SharedPreferences and the factory. RatingViewModel, if requested through it, takes
     * EducationDao and both API services.
     */
    private RatingFragment injectRatingFragment(RatingFragment instance) {
      RatingFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      RatingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChooseProfileFragment.
   */
  private final class ChooseProfileFragmentSubcomponentBuilder extends FragmentModule_ChooseProfileFragment.ChooseProfileFragmentSubcomponent.Builder {
    private ChooseProfileFragment seedInstance;

    @Override
    public void seedInstance(ChooseProfileFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ChooseProfileFragment.ChooseProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChooseProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new ChooseProfileFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ChooseProfileFragment.
   */
  private final class ChooseProfileFragmentSubcomponentImpl implements FragmentModule_ChooseProfileFragment.ChooseProfileFragmentSubcomponent {
    private ChooseProfileFragmentSubcomponentImpl(ChooseProfileFragment fragment) {
    }

    @Override
    public void inject(ChooseProfileFragment fragment) {
      injectChooseProfileFragment(fragment);
    }

    /**
     * Only SharedPreferences is set.
     */
    private ChooseProfileFragment injectChooseProfileFragment(ChooseProfileFragment instance) {
      ChooseProfileFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for EducationCommentsFragment.
   */
  private final class EducationCommentsFragmentSubcomponentBuilder extends FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent.Builder {
    private EducationCommentsFragment seedInstance;

    @Override
    public void seedInstance(EducationCommentsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(EducationCommentsFragment.class.getCanonicalName() + " must be set");
      }
      return new EducationCommentsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for EducationCommentsFragment.
   */
  private final class EducationCommentsFragmentSubcomponentImpl implements FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent {
    private EducationCommentsFragmentSubcomponentImpl(EducationCommentsFragment fragment) {
    }

    /**
     * Sets no fields; the entry exists so that fragment dispatch finds this class.
     */
    @Override
    public void inject(EducationCommentsFragment fragment) {
    }
  }

  /**
   * Builder for SettingsFragment.
   */
  private final class SettingsFragmentSubcomponentBuilder extends FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder {
    private SettingsFragment seedInstance;

    @Override
    public void seedInstance(SettingsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_SettingsFragment.SettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for SettingsFragment.
   */
  private final class SettingsFragmentSubcomponentImpl implements FragmentModule_SettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
    }

    /**
     * Sets no fields on the fragment.
     */
    @Override
    public void inject(SettingsFragment fragment) {
    }
  }

  /**
   * Builder for LanguageFragment.
   */
  private final class LanguageFragmentSubcomponentBuilder extends FragmentModule_LanguageFragment.LanguageFragmentSubcomponent.Builder {
    private LanguageFragment seedInstance;

    @Override
    public void seedInstance(LanguageFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_LanguageFragment.LanguageFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LanguageFragment.class.getCanonicalName() + " must be set");
      }
      return new LanguageFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for LanguageFragment.
   */
  private final class LanguageFragmentSubcomponentImpl implements FragmentModule_LanguageFragment.LanguageFragmentSubcomponent {
    private LanguageFragmentSubcomponentImpl(LanguageFragment fragment) {
    }

    @Override
    public void inject(LanguageFragment fragment) {
      injectLanguageFragment(fragment);
    }

    /**
     * Only SharedPreferences is set.
     */
    private LanguageFragment injectLanguageFragment(LanguageFragment instance) {
      LanguageFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for ChangePasswordFragment.
   */
  private final class ChangePasswordFragmentSubcomponentBuilder extends FragmentModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Builder {
    private ChangePasswordFragment seedInstance;

    @Override
    public void seedInstance(ChangePasswordFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ChangePasswordFragment.class.getCanonicalName() + " must be set");
      }
      return new ChangePasswordFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ChangePasswordFragment.
   */
  private final class ChangePasswordFragmentSubcomponentImpl implements FragmentModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent {
    private ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment fragment) {
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }

    /**
     * The one fragment given all three shared objects: the factory, SharedPreferences and the
     * TokenInterceptor used by the main HTTP client.
     */
    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ChangePasswordFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      ChangePasswordFragment_MembersInjector.injectTokenInterceptor(instance, tokenInterceptorProvider.get());
      return instance;
    }
  }

  /**
   * Builder for PDFViewFragment.
   */
  private final class PDFViewFragmentSubcomponentBuilder extends FragmentModule_PdfViewFragment.PDFViewFragmentSubcomponent.Builder {
    private PDFViewFragment seedInstance;

    @Override
    public void seedInstance(PDFViewFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_PdfViewFragment.PDFViewFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PDFViewFragment.class.getCanonicalName() + " must be set");
      }
      return new PDFViewFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for PDFViewFragment.
   */
  private final class PDFViewFragmentSubcomponentImpl implements FragmentModule_PdfViewFragment.PDFViewFragmentSubcomponent {
    private PDFViewFragmentSubcomponentImpl(PDFViewFragment fragment) {
    }

    /**
     * Sets no fields.
     */
    @Override
    public void inject(PDFViewFragment fragment) {
    }
  }

  /**
   * Builder for PDFlistFragment.
   */
  private final class PDFlistFragmentSubcomponentBuilder extends FragmentModule_PdfListFragment.PDFlistFragmentSubcomponent.Builder {
    private PDFlistFragment seedInstance;

    @Override
    public void seedInstance(PDFlistFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_PdfListFragment.PDFlistFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PDFlistFragment.class.getCanonicalName() + " must be set");
      }
      return new PDFlistFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for PDFlistFragment.
   */
  private final class PDFlistFragmentSubcomponentImpl implements FragmentModule_PdfListFragment.PDFlistFragmentSubcomponent {
    private PDFlistFragmentSubcomponentImpl(PDFlistFragment fragment) {
    }

    /**
     * Sets no fields.
     */
    @Override
    public void inject(PDFlistFragment fragment) {
    }
  }

  /**
   * Builder for ExpirationFragment, the last of the 42 map entries.
   */
  private final class ExpirationFragmentSubcomponentBuilder extends FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent.Builder {
    private ExpirationFragment seedInstance;

    @Override
    public void seedInstance(ExpirationFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }

    @Override
    public FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ExpirationFragment.class.getCanonicalName() + " must be set");
      }
      return new ExpirationFragmentSubcomponentImpl(seedInstance);
    }
  }

  /**
   * Subcomponent for ExpirationFragment.
   */
  private final class ExpirationFragmentSubcomponentImpl implements FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent {
    private ExpirationFragmentSubcomponentImpl(ExpirationFragment fragment) {
    }

    /**
     * Sets no fields; like the other empty injectors, it exists so that dispatch for this class
     * does not throw.
     */
    @Override
    public void inject(ExpirationFragment fragment) {
    }
  }
}
