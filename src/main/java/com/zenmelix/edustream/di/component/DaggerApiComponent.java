/*
 * Builds the app's Dagger object graph. A static builder takes the Application and modules, the
 * constructor creates every provider, and inject(AppController) hands the application two
 * dispatching injectors plus SharedPreferences. Those injectors map 13 activity classes and 29
 * fragment classes to per-screen builders, whose subcomponents fill each screen's fields from the
 * outer component's providers. The database, DAOs, Gson, token objects, both HTTP stacks and the
 * ViewModelFactory are each created once per component, while the 13 ViewModel providers build a
 * new ViewModel on every request. Initialize assigns the providers in dependency order, before any
 * inject call can read them.
 */
package com.zenmelix.edustream.di.component;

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
import com.zenmelix.edustream.di.ActivityModule_BaseActivity;
import com.zenmelix.edustream.di.ActivityModule_ChooseLanguageActivity;
import com.zenmelix.edustream.di.ActivityModule_ContributeFeedActivity;
import com.zenmelix.edustream.di.ActivityModule_ContributeMainActivity;
import com.zenmelix.edustream.di.ActivityModule_CreateEducationActivity;
import com.zenmelix.edustream.di.ActivityModule_CreateProfileActivity;
import com.zenmelix.edustream.di.ActivityModule_LoginUserActivity;
import com.zenmelix.edustream.di.ActivityModule_PreviewVideosActivity;
import com.zenmelix.edustream.di.ActivityModule_RewardsActivity;
import com.zenmelix.edustream.di.ActivityModule_SeeAllActivity;
import com.zenmelix.edustream.di.ActivityModule_SplashActivity;
import com.zenmelix.edustream.di.ActivityModule_StartEducationActivity;
import com.zenmelix.edustream.di.ActivityModule_TutorialActivity;
import com.zenmelix.edustream.di.DbModule;
import com.zenmelix.edustream.di.DbModule_ProvideDatabase$app_gatReleaseFactory;
import com.zenmelix.edustream.di.DbModule_ProvideEducationDao$app_gatReleaseFactory;
import com.zenmelix.edustream.di.DbModule_ProvidePostDao$app_gatReleaseFactory;
import com.zenmelix.edustream.di.DbModule_ProvideUserDao$app_gatReleaseFactory;
import com.zenmelix.edustream.di.DbModule_ProvidesJobDao$app_gatReleaseFactory;
import com.zenmelix.edustream.di.FragmentModule_AddQuestionFragment;
import com.zenmelix.edustream.di.FragmentModule_AddVideoOptionFragment;
import com.zenmelix.edustream.di.FragmentModule_CameraRecordEducationFragment;
import com.zenmelix.edustream.di.FragmentModule_ChangePasswordFragment;
import com.zenmelix.edustream.di.FragmentModule_ChooseProfileFragment;
import com.zenmelix.edustream.di.FragmentModule_CongratsFailedFragment;
import com.zenmelix.edustream.di.FragmentModule_CreateEducationFragment;
import com.zenmelix.edustream.di.FragmentModule_EducationCommentsFragment;
import com.zenmelix.edustream.di.FragmentModule_EducationDescriptionFragment;
import com.zenmelix.edustream.di.FragmentModule_EducationDetailsFragment;
import com.zenmelix.edustream.di.FragmentModule_EducationEducator;
import com.zenmelix.edustream.di.FragmentModule_EducationLearner;
import com.zenmelix.edustream.di.FragmentModule_EducationVideoVideoFragment;
import com.zenmelix.edustream.di.FragmentModule_EmailResendFragment;
import com.zenmelix.edustream.di.FragmentModule_EnterEmailFragment;
import com.zenmelix.edustream.di.FragmentModule_ExpirationFragment;
import com.zenmelix.edustream.di.FragmentModule_HomeFragment;
import com.zenmelix.edustream.di.FragmentModule_LanguageFragment;
import com.zenmelix.edustream.di.FragmentModule_LogInFragment;
import com.zenmelix.edustream.di.FragmentModule_NotificationFragment;
import com.zenmelix.edustream.di.FragmentModule_PdfListFragment;
import com.zenmelix.edustream.di.FragmentModule_PdfViewFragment;
import com.zenmelix.edustream.di.FragmentModule_PostFragment;
import com.zenmelix.edustream.di.FragmentModule_ProfileFragment;
import com.zenmelix.edustream.di.FragmentModule_ProfileInfoFragment;
import com.zenmelix.edustream.di.FragmentModule_QuestionFragment;
import com.zenmelix.edustream.di.FragmentModule_RatingFragment;
import com.zenmelix.edustream.di.FragmentModule_ResetPasswordFragment;
import com.zenmelix.edustream.di.FragmentModule_SettingsFragment;
import com.zenmelix.edustream.di.StorageModule;
import com.zenmelix.edustream.di.StorageModule_ProvideSharedPreferencesFactory;
import com.zenmelix.edustream.di.ViewModelFactory;
import com.zenmelix.edustream.di.ViewModelFactory_Factory;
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
 * Implements ApiComponent. The unchecked suppression covers the raw Provider casts used to store
 * typed builder providers and ViewModel providers in maps with wider value types. Each provider
 * field below is written once in initialize and only read after that.
 */
@SuppressWarnings("unchecked")
public final class DaggerApiComponent implements ApiComponent {
  /**
   * Wraps the Application that Builder.build passes in. Both the SharedPreferences factory and the
   * database factory read the application through this provider, so initialize sets it first.
   */
  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the preferences object is made on the first get and then reused.
   * The same object goes to AppController, to the token authenticator and to every screen whose
   * subcomponent asks for preferences.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Each builder provider hands out a new builder on every get. A builder stores the instance it
   * was seeded with, so a fresh one per injection keeps two screens from sharing seed state. This
   * one is keyed under HolderActivity.class, although its subcomponent type is declared in
   * ActivityModule_ContributeFeedActivity.
   */
  private Provider<ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent.Builder> holderActivitySubcomponentBuilderProvider;

  /**
   * MainActivity's subcomponent is the only activity subcomponent that also writes the
   * TokenInterceptor.
   */
  private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  /**
   * CreateProfileActivity receives only the ViewModelFactory, with no preferences.
   */
  private Provider<ActivityModule_CreateProfileActivity.CreateProfileActivitySubcomponent.Builder> createProfileActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_StartEducationActivity.StartEducationActivitySubcomponent.Builder> startEducationActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_LoginUserActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_CreateEducationActivity.CreateEducationActivitySubcomponent.Builder> createEducationActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_SeeAllActivity.SeeAllActivitySubcomponent.Builder> seeAllActivitySubcomponentBuilderProvider;

  /**
   * SplashActivity's subcomponent writes only SharedPreferences.
   */
  private Provider<ActivityModule_SplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_TutorialActivity.TutorialActivitySubcomponent.Builder> tutorialActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_RewardsActivity.RewardsActivitySubcomponent.Builder> rewardsActivitySubcomponentBuilderProvider;

  /**
   * BaseActivity has an entry in the dispatch map, but its subcomponent's inject method writes no
   * fields.
   */
  private Provider<ActivityModule_BaseActivity.BaseActivitySubcomponent.Builder> baseActivitySubcomponentBuilderProvider;

  private Provider<ActivityModule_ChooseLanguageActivity.ChooseLanguageActivitySubcomponent.Builder> chooseLanguageActivitySubcomponentBuilderProvider;

  /**
   * PreviewVideosActivity is dispatched like the others, but its inject method is empty.
   */
  private Provider<ActivityModule_PreviewVideosActivity.PreviewVideosActivitySubcomponent.Builder> previewVideosActivitySubcomponentBuilderProvider;

  /**
   * First of the 29 fragment builder providers. They sit in the same class-keyed map as the
   * activity builders, so both dispatching injectors can find every entry.
   */
  private Provider<FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent.Builder> educationDetailsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_PostFragment.PostFragmentSubcomponent.Builder> postFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ProfileFragment.ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ProfileInfoFragment.ProfileInfoFragmentSubcomponent.Builder> profileInfoFragmentSubcomponentBuilderProvider;

  /**
   * Keyed under EducationPlayFragment.class; its subcomponent type comes from
   * FragmentModule_EducationVideoVideoFragment.
   */
  private Provider<FragmentModule_EducationVideoVideoFragment.EducationPlayFragmentSubcomponent.Builder> educationPlayFragmentSubcomponentBuilderProvider;

  /**
   * Keyed under PopUpDialogFragment.class, with the subcomponent type from
   * FragmentModule_CongratsFailedFragment; its inject method writes nothing.
   */
  private Provider<FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent.Builder> popUpDialogFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_QuestionFragment.QuestionFragmentSubcomponent.Builder> questionFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_HomeFragment.HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  /**
   * Two fragments, EducationFragmentEducator and EducationFragmentLearner, each get their own
   * subcomponent, and each of those writes only the ViewModelFactory.
   */
  private Provider<FragmentModule_EducationEducator.EducationFragmentEducatorSubcomponent.Builder> educationFragmentEducatorSubcomponentBuilderProvider;

  private Provider<FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent.Builder> educationFragmentLearnerSubcomponentBuilderProvider;

  private Provider<FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent.Builder> createEducationFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent.Builder> addVideoOptionFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent.Builder> cameraRecordEducationFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent.Builder> educationDescriptionFragmentSubcomponentBuilderProvider;

  /**
   * Keyed under AddEditQuestionFragment.class, with the subcomponent type from
   * FragmentModule_AddQuestionFragment.
   */
  private Provider<FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent.Builder> addEditQuestionFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Builder> resetPasswordFragmentSubcomponentBuilderProvider;

  /**
   * LogInFragment is one of only two fragments that receive the shared TokenInterceptor;
   * ChangePasswordFragment is the other.
   */
  private Provider<FragmentModule_LogInFragment.LogInFragmentSubcomponent.Builder> logInFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_EmailResendFragment.EmailResendFragmentSubcomponent.Builder> emailResendFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_EnterEmailFragment.EnterEmailFragmentSubcomponent.Builder> enterEmailFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_NotificationFragment.NotificationFragmentSubcomponent.Builder> notificationFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_RatingFragment.RatingFragmentSubcomponent.Builder> ratingFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ChooseProfileFragment.ChooseProfileFragmentSubcomponent.Builder> chooseProfileFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent.Builder> educationCommentsFragmentSubcomponentBuilderProvider;

  /**
   * SettingsFragment is registered, but its subcomponent's inject method writes nothing.
   */
  private Provider<FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_LanguageFragment.LanguageFragmentSubcomponent.Builder> languageFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Builder> changePasswordFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_PdfViewFragment.PDFViewFragmentSubcomponent.Builder> pDFViewFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_PdfListFragment.PDFlistFragmentSubcomponent.Builder> pDFlistFragmentSubcomponentBuilderProvider;

  /**
   * Last entry in the dispatch map. ExpirationFragment's subcomponent injects nothing.
   */
  private Provider<FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent.Builder> expirationFragmentSubcomponentBuilderProvider;

  /**
   * One database per component, built from the Application on the first get. The education, user,
   * post and job DAO providers all read this same provider, so every DAO comes from one database
   * object.
   */
  private Provider<AppDatabase> provideDatabase$app_gatReleaseProvider;

  /**
   * Scoped DAO, read by MainViewModel and by the education-start, create-education, see-all,
   * rating and reward ViewModels.
   */
  private Provider<EducationDao> provideEducationDao$app_gatReleaseProvider;

  /**
   * One Gson object shared by both Retrofit instances, so ApiService and VimeoApiService parse
   * JSON with the same configuration.
   */
  private Provider<Gson> provideGson$app_gatReleaseProvider;

  /**
   * A single TokenInterceptor per component. The main OkHttpClient factory, the token
   * authenticator, MainActivity, LogInFragment and ChangePasswordFragment all get this same object
   * from it.
   */
  private Provider<TokenInterceptor> tokenInterceptorProvider;

  /**
   * Scoped. Built from the TokenInterceptor and SharedPreferences providers, then handed to the
   * main OkHttpClient factory.
   */
  private Provider<TokenAutheticator> tokenAutheticatorProvider;

  /**
   * Main HTTP client, created once from the ApiModule together with the interceptor and
   * authenticator providers.
   */
  private Provider<OkHttpClient> provideOkhttpClient$app_gatReleaseProvider;

  /**
   * Retrofit behind ApiService, built from the shared Gson and the main client.
   */
  private Provider<Retrofit> provideRetrofit$app_gatReleaseProvider;

  /**
   * Scoped ApiService. Every one of the 13 ViewModel factories takes this provider.
   */
  private Provider<ApiService> provideMovieApiService$app_gatReleaseProvider;

  /**
   * Scoped DAO, read by the profile, create-profile, login and settings ViewModels.
   */
  private Provider<UserDao> provideUserDao$app_gatReleaseProvider;

  /**
   * Scoped DAO, shared by PostViewModel and FeedViewModel.
   */
  private Provider<PostDao> providePostDao$app_gatReleaseProvider;

  /**
   * Scoped DAO whose only reader is CreateProfileViewModel.
   */
  private Provider<JobDao> providesJobDao$app_gatReleaseProvider;

  /**
   * Second HTTP client. Unlike the main client, its factory receives only the ApiModule, with no
   * interceptor or authenticator provider.
   */
  private Provider<OkHttpClient> provideOkhttpVimeoClient$app_gatReleaseProvider;

  /**
   * Second Retrofit object, built from the same Gson and the second client.
   */
  private Provider<Retrofit> provideVimeoRetrofit$app_gatReleaseProvider;

  /**
   * Scoped VimeoApiService, used by the main, education-start, create-education, see-all, rating
   * and reward ViewModels.
   */
  private Provider<VimeoApiService> provideVimeoApiService$app_gatReleaseProvider;

  /**
   * The ViewModel providers are not wrapped in DoubleCheck. Each get therefore builds a new
   * ViewModel, which shares the scoped DAOs and services; nothing in this class caches the
   * ViewModels themselves.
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
   * Class-to-provider map with 13 entries, read by ViewModelFactory. A ViewModel class with no
   * entry here has nothing to be built from.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Scoped, so every screen receives the same ViewModelFactory, and that factory holds the map
   * provider above.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Private, so Builder.build() is the only caller. Build guarantees application is non-null. The
   * module arguments are the ones passed to the builder, or its own default instances.
   */
  private DaggerApiComponent(StorageModule storageModuleParam,
      DbModule dbModuleParam, ApiModule apiModuleParam, Application applicationParam) {

    // Initialize runs before the constructor returns, so no inject call can see a provider field
    // that is still unset.
    initialize(storageModuleParam, dbModuleParam, apiModuleParam, applicationParam);

  }

  /**
   * Only public way to obtain a component: call application(...), optionally dbModule(...) and
   * apiModule(...), then build().
   */
  public static ApiComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on every call, so the two dispatchers made in injectAppController get
   * separate but equal maps. All 42 entries (13 activities and 29 fragments) go into one map, and
   * the size hint 42 matches the number of put calls. The raw casts let typed builder providers
   * stand in as AndroidInjector.Factory providers.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // Each key is the runtime class that a screen is looked up by. A new screen can be injected
    // only after an entry with its own builder provider is added to this chain.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(42).put(HolderActivity.class, (Provider) holderActivitySubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(CreateProfileActivity.class, (Provider) createProfileActivitySubcomponentBuilderProvider).put(StartEducationActivity.class, (Provider) startEducationActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(CreateEducationActivity.class, (Provider) createEducationActivitySubcomponentBuilderProvider).put(SeeAllActivity.class, (Provider) seeAllActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(TutorialActivity.class, (Provider) tutorialActivitySubcomponentBuilderProvider).put(RewardsActivity.class, (Provider) rewardsActivitySubcomponentBuilderProvider).put(BaseActivity.class, (Provider) baseActivitySubcomponentBuilderProvider).put(ChooseLanguageActivity.class, (Provider) chooseLanguageActivitySubcomponentBuilderProvider).put(PreviewVideosActivity.class, (Provider) previewVideosActivitySubcomponentBuilderProvider).put(EducationDetailsFragment.class, (Provider) educationDetailsFragmentSubcomponentBuilderProvider).put(PostFragment.class, (Provider) postFragmentSubcomponentBuilderProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider).put(ProfileInfoFragment.class, (Provider) profileInfoFragmentSubcomponentBuilderProvider).put(EducationPlayFragment.class, (Provider) educationPlayFragmentSubcomponentBuilderProvider).put(PopUpDialogFragment.class, (Provider) popUpDialogFragmentSubcomponentBuilderProvider).put(QuestionFragment.class, (Provider) questionFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(EducationFragmentEducator.class, (Provider) educationFragmentEducatorSubcomponentBuilderProvider).put(EducationFragmentLearner.class, (Provider) educationFragmentLearnerSubcomponentBuilderProvider).put(CreateEducationFragment.class, (Provider) createEducationFragmentSubcomponentBuilderProvider).put(AddVideoOptionFragment.class, (Provider) addVideoOptionFragmentSubcomponentBuilderProvider).put(CameraRecordEducationFragment.class, (Provider) cameraRecordEducationFragmentSubcomponentBuilderProvider).put(EducationDescriptionFragment.class, (Provider) educationDescriptionFragmentSubcomponentBuilderProvider).put(AddEditQuestionFragment.class, (Provider) addEditQuestionFragmentSubcomponentBuilderProvider).put(ResetPasswordFragment.class, (Provider) resetPasswordFragmentSubcomponentBuilderProvider).put(LogInFragment.class, (Provider) logInFragmentSubcomponentBuilderProvider).put(EmailResendFragment.class, (Provider) emailResendFragmentSubcomponentBuilderProvider).put(EnterEmailFragment.class, (Provider) enterEmailFragmentSubcomponentBuilderProvider).put(NotificationFragment.class, (Provider) notificationFragmentSubcomponentBuilderProvider).put(RatingFragment.class, (Provider) ratingFragmentSubcomponentBuilderProvider).put(ChooseProfileFragment.class, (Provider) chooseProfileFragmentSubcomponentBuilderProvider).put(EducationCommentsFragment.class, (Provider) educationCommentsFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(LanguageFragment.class, (Provider) languageFragmentSubcomponentBuilderProvider).put(ChangePasswordFragment.class, (Provider) changePasswordFragmentSubcomponentBuilderProvider).put(PDFViewFragment.class, (Provider) pDFViewFragmentSubcomponentBuilderProvider).put(PDFlistFragment.class, (Provider) pDFlistFragmentSubcomponentBuilderProvider).put(ExpirationFragment.class, (Provider) expirationFragmentSubcomponentBuilderProvider).build();
  }

  /**
   * Activity-side dispatcher. It gets the full mixed map plus an empty string-keyed map, so only
   * the class-keyed entries above can match.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  /**
   * Fragment-side dispatcher, built the same way from a fresh copy of the same map and typed for
   * androidx Fragment.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  // The modules handed to the builder are only checked for presence; the graph is built from the default modules.
  @SuppressWarnings("unchecked")
  private void initialize(final StorageModule storageModuleParam,
      final DbModule dbModuleParam,
      final ApiModule apiModuleParam, final Application applicationParam) {
    // Builder.application rejects null and build() throws while the Application is unset, so the
    // wrapped instance is non-null. Every get returns that same object.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // The StorageModule here is the one build() created, because Builder has no setter for it.
    // DoubleCheck runs the factory once and then reuses the result.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(StorageModule_ProvideSharedPreferencesFactory.create(storageModuleParam, applicationProvider));
    // Each anonymous provider only creates a builder and captures nothing but the outer component.
    // So it can be assigned before the scoped providers that its subcomponent reads later, at
    // inject time.
    this.holderActivitySubcomponentBuilderProvider = new Provider<ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent.Builder get() {
        return new HolderActivitySubcomponentBuilder();
      }
    };
    // Same pattern as above; the resulting MainActivity subcomponent reads three scoped providers
    // when its inject method runs.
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
    // Registered like the others, even though BaseActivity's subcomponent leaves the activity
    // untouched.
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
    // Fragment builder providers follow the same pattern. Fragment subcomponents read the same
    // outer providers as activity subcomponents, so a fragment and its host activity get the same
    // preferences object and the same ViewModelFactory.
    this.educationDetailsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent.Builder get() {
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
      public FragmentModule_EducationVideoVideoFragment.EducationPlayFragmentSubcomponent.Builder get() {
        return new EducationPlayFragmentSubcomponentBuilder();
      }
    };
    this.popUpDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent.Builder get() {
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
      public FragmentModule_EducationEducator.EducationFragmentEducatorSubcomponent.Builder get() {
        return new EducationFragmentEducatorSubcomponentBuilder();
      }
    };
    this.educationFragmentLearnerSubcomponentBuilderProvider = new Provider<FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent.Builder>() {
      @Override
      public FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent.Builder get() {
        return new EducationFragmentLearnerSubcomponentBuilder();
      }
    };
    this.createEducationFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent.Builder get() {
        return new CreateEducationFragmentSubcomponentBuilder();
      }
    };
    this.addVideoOptionFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent.Builder get() {
        return new AddVideoOptionFragmentSubcomponentBuilder();
      }
    };
    this.cameraRecordEducationFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent.Builder get() {
        return new CameraRecordEducationFragmentSubcomponentBuilder();
      }
    };
    this.educationDescriptionFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent.Builder get() {
        return new EducationDescriptionFragmentSubcomponentBuilder();
      }
    };
    this.addEditQuestionFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent.Builder get() {
        return new AddEditQuestionFragmentSubcomponentBuilder();
      }
    };
    this.resetPasswordFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent.Builder get() {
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
      public FragmentModule_ChooseProfileFragment.ChooseProfileFragmentSubcomponent.Builder get() {
        return new ChooseProfileFragmentSubcomponentBuilder();
      }
    };
    this.educationCommentsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent.Builder get() {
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
      public FragmentModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent.Builder get() {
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
    // Last builder provider. From here on the order of assignment matters, because each factory
    // captures the provider fields it is given at the moment it is created.
    this.expirationFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent.Builder get() {
        return new ExpirationFragmentSubcomponentBuilder();
      }
    };
    // Reads applicationProvider, which is set above. If a line were moved so that it reads a field
    // before that field is assigned, its factory would capture a null provider.
    this.provideDatabase$app_gatReleaseProvider = DoubleCheck.provider(DbModule_ProvideDatabase$app_gatReleaseFactory.create(dbModuleParam, applicationProvider));
    // The DAO factory takes the database provider, so it must come after the line above.
    // DoubleCheck on top gives one DAO object per component.
    this.provideEducationDao$app_gatReleaseProvider = DoubleCheck.provider(DbModule_ProvideEducationDao$app_gatReleaseFactory.create(dbModuleParam, provideDatabase$app_gatReleaseProvider));
    // Gson depends only on the ApiModule, and both Retrofit lines below need it.
    this.provideGson$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideGson$app_gatReleaseFactory.create(apiModuleParam));
    // The interceptor factory takes no inputs. It is assigned before the authenticator and the
    // client, which both take its provider.
    this.tokenInterceptorProvider = DoubleCheck.provider(TokenInterceptor_Factory.create());
    // The authenticator gets the same scoped interceptor provider that the client gets, plus the
    // SharedPreferences provider from above.
    this.tokenAutheticatorProvider = DoubleCheck.provider(TokenAutheticator_Factory.create(tokenInterceptorProvider, provideSharedPreferencesProvider));
    // The main client combines the ApiModule with the interceptor and authenticator providers, so
    // both must already be assigned.
    this.provideOkhttpClient$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpClient$app_gatReleaseFactory.create(apiModuleParam, tokenInterceptorProvider, tokenAutheticatorProvider));
    // Retrofit takes Gson and the main client, so it follows both of them.
    this.provideRetrofit$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideRetrofit$app_gatReleaseFactory.create(apiModuleParam, provideGson$app_gatReleaseProvider, provideOkhttpClient$app_gatReleaseProvider));
    // ApiService is built from the main Retrofit, and every ViewModel factory below reads this
    // provider.
    this.provideMovieApiService$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideMovieApiService$app_gatReleaseFactory.create(apiModuleParam, provideRetrofit$app_gatReleaseProvider));
    // The second client is built from the ApiModule alone.
    this.provideOkhttpVimeoClient$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpVimeoClient$app_gatReleaseFactory.create(apiModuleParam));
    // Reuses the Gson provider from the main chain, so both Retrofit objects share one Gson
    // instance.
    this.provideVimeoRetrofit$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideVimeoRetrofit$app_gatReleaseFactory.create(apiModuleParam, provideGson$app_gatReleaseProvider, provideOkhttpVimeoClient$app_gatReleaseProvider));
    // VimeoApiService is built from the second Retrofit, which goes through the second client.
    this.provideVimeoApiService$app_gatReleaseProvider = DoubleCheck.provider(ApiModule_ProvideVimeoApiService$app_gatReleaseFactory.create(apiModuleParam, provideVimeoRetrofit$app_gatReleaseProvider));
    // MainViewModel takes four providers: preferences, EducationDao, ApiService and
    // VimeoApiService. Without DoubleCheck, each request gives a new MainViewModel that shares
    // those scoped objects.
    this.mainViewModelProvider = MainViewModel_Factory.create(provideSharedPreferencesProvider, provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    // UserDao must be assigned before ProfileViewModel's factory reads it on the next line;
    // MainViewModel above does not use it.
    this.provideUserDao$app_gatReleaseProvider = DoubleCheck.provider(DbModule_ProvideUserDao$app_gatReleaseFactory.create(dbModuleParam, provideDatabase$app_gatReleaseProvider));
    this.profileViewModelProvider = ProfileViewModel_Factory.create(provideUserDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideSharedPreferencesProvider);
    // PostDao comes before the two ViewModels that read it.
    this.providePostDao$app_gatReleaseProvider = DoubleCheck.provider(DbModule_ProvidePostDao$app_gatReleaseFactory.create(dbModuleParam, provideDatabase$app_gatReleaseProvider));
    // PostViewModel and FeedViewModel take the same inputs, PostDao and ApiService, yet they are
    // separate classes with separate map entries.
    this.postViewModelProvider = PostViewModel_Factory.create(providePostDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider);
    this.feedViewModelProvider = FeedViewModel_Factory.create(providePostDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider);
    // JobDao is assigned just before its only reader, CreateProfileViewModel.
    this.providesJobDao$app_gatReleaseProvider = DoubleCheck.provider(DbModule_ProvidesJobDao$app_gatReleaseFactory.create(dbModuleParam, provideDatabase$app_gatReleaseProvider));
    // CreateProfileViewModel takes UserDao, JobDao and ApiService, in that order.
    this.createProfileViewModelProvider = CreateProfileViewModel_Factory.create(provideUserDao$app_gatReleaseProvider, providesJobDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider);
    // The education-start, create-education, see-all, rating and reward ViewModels share the same
    // three inputs: EducationDao, ApiService and VimeoApiService.
    this.educationStartViewModelProvider = EducationStartViewModel_Factory.create(provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(provideUserDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider);
    this.createEducationViewModelProvider = CreateEducationViewModel_Factory.create(provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    this.seeAllViewModelProvider = SeeAllViewModel_Factory.create(provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    // NotificationViewModel needs only ApiService.
    this.notificationViewModelProvider = NotificationViewModel_Factory.create(provideMovieApiService$app_gatReleaseProvider);
    this.ratingViewModelProvider = RatingViewModel_Factory.create(provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    this.rewardViewModelProvider = RewardViewModel_Factory.create(provideEducationDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider, provideVimeoApiService$app_gatReleaseProvider);
    // SettingsViewModel takes UserDao and ApiService, the same inputs as LoginViewModel.
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(provideUserDao$app_gatReleaseProvider, provideMovieApiService$app_gatReleaseProvider);
    // Thirteen entries, matching builder(13). The raw casts store typed providers as
    // Provider<ViewModel>. Every ViewModel provider above must be assigned first, because the map
    // captures the providers themselves, not their values.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(13).put(MainViewModel.class, (Provider) mainViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(PostViewModel.class, (Provider) postViewModelProvider).put(FeedViewModel.class, (Provider) feedViewModelProvider).put(CreateProfileViewModel.class, (Provider) createProfileViewModelProvider).put(EducationStartViewModel.class, (Provider) educationStartViewModelProvider).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(CreateEducationViewModel.class, (Provider) createEducationViewModelProvider).put(SeeAllViewModel.class, (Provider) seeAllViewModelProvider).put(NotificationViewModel.class, (Provider) notificationViewModelProvider).put(RatingViewModel.class, (Provider) ratingViewModelProvider).put(RewardViewModel.class, (Provider) rewardViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).build();
    // ViewModelFactory is created once and keeps the map provider. The ViewModel providers inside
    // it still build a new instance on each get.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Public entry point for the Application class. In this component it is the only method that
   * writes AppController's fields.
   */
  @Override
  public void inject(AppController appController) {
    injectAppController(appController);
  }

  /**
   * Builds two new dispatching injectors, one for activities and one for androidx fragments, and
   * fetches the scoped SharedPreferences, then writes all three into AppController. A second
   * inject call would build new dispatchers but reuse the same preferences object.
   */
  private AppController injectAppController(AppController instance) {
    AppController_MembersInjector.injectDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    AppController_MembersInjector.injectDispatchingAndroidInjectorFragment(instance, getDispatchingAndroidInjectorOfFragment());
    AppController_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Builder for HolderActivity's subcomponent. The dispatching injector reaches it through
   * AndroidInjector.Builder.create, which calls seedInstance and then build, so the instance is
   * stored before the check in build runs.
   */
  private final class HolderActivitySubcomponentBuilder extends ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent.Builder {
    private HolderActivity seedInstance;

    @Override
    public void seedInstance(HolderActivity activity) {
      // checkNotNull throws NullPointerException on a null activity, so a stored seed is never
      // null.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }

    @Override
    public ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent build() {
      // Catches a builder whose seedInstance was never called; the message names the class that
      // was missing.
      if (seedInstance == null) {
        throw new IllegalStateException(HolderActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent constructor ignores the seed, and HolderActivity's inject method sets no
      // fields.
      return new HolderActivitySubcomponentImpl(seedInstance);
    }
  }

  /**
   * Same seed-then-build contract. Yields the subcomponent that writes preferences, the
   * ViewModelFactory and the TokenInterceptor into MainActivity.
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
   * Yields the subcomponent that writes only the ViewModelFactory into CreateProfileActivity.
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
   * Yields the subcomponent that writes the ViewModelFactory and then preferences into
   * StartEducationActivity.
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
   * Yields the subcomponent that writes the ViewModelFactory and preferences into LoginActivity.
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
   * Yields the subcomponent that writes the ViewModelFactory and preferences into
   * CreateEducationActivity.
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
   * Yields the subcomponent that writes preferences and the ViewModelFactory into SeeAllActivity.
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
   * Yields the subcomponent that writes only preferences into SplashActivity.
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
   * Yields the subcomponent that writes only preferences into TutorialActivity.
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
   * Yields the subcomponent that writes preferences and the ViewModelFactory into RewardsActivity.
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
   * Yields a subcomponent whose inject method leaves BaseActivity unchanged.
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
   * Yields the subcomponent that writes only preferences into ChooseLanguageActivity.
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
   * Yields a subcomponent whose inject method leaves PreviewVideosActivity unchanged.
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
   * First fragment builder. It keeps the same contract: a null seed fails in seedInstance, and a
   * missing seed fails in build. Its subcomponent writes preferences into
   * EducationDetailsFragment.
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
   * Yields the subcomponent that writes only the ViewModelFactory into PostFragment.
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
   * Yields the subcomponent that writes preferences and the ViewModelFactory into ProfileFragment.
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
   * Yields the subcomponent that writes only preferences into ProfileInfoFragment.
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
   * Yields the subcomponent that writes preferences and the ViewModelFactory into
   * EducationPlayFragment.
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
   * Yields a subcomponent whose inject method leaves PopUpDialogFragment unchanged.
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
   * Yields the subcomponent that writes the ViewModelFactory and preferences into
   * QuestionFragment.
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
   * Yields the subcomponent that writes only preferences into HomeFragment.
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
   * Yields the subcomponent that writes the ViewModelFactory into EducationFragmentEducator.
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
   * Yields the subcomponent that writes the ViewModelFactory into EducationFragmentLearner.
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
   * Yields the subcomponent that writes the ViewModelFactory and preferences into
   * CreateEducationFragment.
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
   * Yields the subcomponent that writes the ViewModelFactory and preferences into
   * AddVideoOptionFragment.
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
   * Yields the subcomponent that writes the ViewModelFactory and preferences into
   * CameraRecordEducationFragment.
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
   * Yields the subcomponent that writes the ViewModelFactory and preferences into
   * EducationDescriptionFragment.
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
   * Yields the subcomponent that writes only preferences into AddEditQuestionFragment.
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
   * Yields the subcomponent that writes only preferences into ResetPasswordFragment.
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
   * Yields the subcomponent that writes preferences and the shared TokenInterceptor into
   * LogInFragment.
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
   * Yields the subcomponent that writes only preferences into EmailResendFragment.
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
   * Yields the subcomponent that writes only preferences into EnterEmailFragment.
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
   * Yields the subcomponent that writes preferences and the ViewModelFactory into
   * NotificationFragment.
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
   * Yields the subcomponent that writes preferences and the ViewModelFactory into RatingFragment.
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
   * Yields the subcomponent that writes only preferences into ChooseProfileFragment.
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
   * Yields a subcomponent whose inject method leaves EducationCommentsFragment unchanged.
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
   * Yields a subcomponent whose inject method leaves SettingsFragment unchanged.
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
   * Yields the subcomponent that writes only preferences into LanguageFragment.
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
   * Yields the subcomponent that writes the ViewModelFactory, preferences and the TokenInterceptor
   * into ChangePasswordFragment.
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
   * Yields a subcomponent whose inject method leaves PDFViewFragment unchanged.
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
   * Yields a subcomponent whose inject method leaves PDFlistFragment unchanged.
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
   * Last builder. Yields a subcomponent whose inject method leaves ExpirationFragment unchanged.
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
   * Constructor and inject are both empty, so a HolderActivity passes through dispatch without any
   * field being written.
   */
  private final class HolderActivitySubcomponentImpl implements ActivityModule_ContributeFeedActivity.HolderActivitySubcomponent {
    private HolderActivitySubcomponentImpl(HolderActivity activity) {
    }

    @Override
    public void inject(HolderActivity activity) {
    }
  }

  /**
   * A non-static inner class, so its inject code reads the outer component's provider fields
   * directly. The constructor keeps nothing from the activity it is given.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity activity) {
    }

    /**
     * Each get on a scoped provider returns the component-wide object. MainActivity therefore
     * holds the same preferences, ViewModelFactory and TokenInterceptor that the HTTP client
     * factory and other screens received.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      MainActivity_MembersInjector.injectTokenInterceptor(instance, tokenInterceptorProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  /**
   * One injection only: the scoped ViewModelFactory.
   */
  private final class CreateProfileActivitySubcomponentImpl implements ActivityModule_CreateProfileActivity.CreateProfileActivitySubcomponent {
    private CreateProfileActivitySubcomponentImpl(CreateProfileActivity activity) {
    }

    private CreateProfileActivity injectCreateProfileActivity(CreateProfileActivity instance) {
      CreateProfileActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(CreateProfileActivity activity) {
      injectCreateProfileActivity(activity);
    }
  }

  /**
   * Writes the scoped ViewModelFactory, then the scoped preferences.
   */
  private final class StartEducationActivitySubcomponentImpl implements ActivityModule_StartEducationActivity.StartEducationActivitySubcomponent {
    private StartEducationActivitySubcomponentImpl(StartEducationActivity activity) {
    }

    private StartEducationActivity injectStartEducationActivity(StartEducationActivity instance) {
      StartEducationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      StartEducationActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(StartEducationActivity activity) {
      injectStartEducationActivity(activity);
    }
  }

  /**
   * Writes the ViewModelFactory and the preferences, in that order.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityModule_LoginUserActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LoginActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }
  }

  /**
   * Writes the ViewModelFactory and the preferences.
   */
  private final class CreateEducationActivitySubcomponentImpl implements ActivityModule_CreateEducationActivity.CreateEducationActivitySubcomponent {
    private CreateEducationActivitySubcomponentImpl(CreateEducationActivity activity) {
    }

    private CreateEducationActivity injectCreateEducationActivity(CreateEducationActivity instance) {
      CreateEducationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CreateEducationActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(CreateEducationActivity activity) {
      injectCreateEducationActivity(activity);
    }
  }

  /**
   * Writes the preferences first, then the ViewModelFactory.
   */
  private final class SeeAllActivitySubcomponentImpl implements ActivityModule_SeeAllActivity.SeeAllActivitySubcomponent {
    private SeeAllActivitySubcomponentImpl(SeeAllActivity activity) {
    }

    private SeeAllActivity injectSeeAllActivity(SeeAllActivity instance) {
      SeeAllActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      SeeAllActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SeeAllActivity activity) {
      injectSeeAllActivity(activity);
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityModule_SplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class TutorialActivitySubcomponentImpl implements ActivityModule_TutorialActivity.TutorialActivitySubcomponent {
    private TutorialActivitySubcomponentImpl(TutorialActivity activity) {
    }

    private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
      TutorialActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }
  }

  /**
   * Writes the preferences and the ViewModelFactory.
   */
  private final class RewardsActivitySubcomponentImpl implements ActivityModule_RewardsActivity.RewardsActivitySubcomponent {
    private RewardsActivitySubcomponentImpl(RewardsActivity activity) {
    }

    private RewardsActivity injectRewardsActivity(RewardsActivity instance) {
      RewardsActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      RewardsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RewardsActivity activity) {
      injectRewardsActivity(activity);
    }
  }

  /**
   * No injection: BaseActivity is accepted by the dispatcher, but no field is written.
   */
  private final class BaseActivitySubcomponentImpl implements ActivityModule_BaseActivity.BaseActivitySubcomponent {
    private BaseActivitySubcomponentImpl(BaseActivity activity) {
    }

    @Override
    public void inject(BaseActivity activity) {
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class ChooseLanguageActivitySubcomponentImpl implements ActivityModule_ChooseLanguageActivity.ChooseLanguageActivitySubcomponent {
    private ChooseLanguageActivitySubcomponentImpl(ChooseLanguageActivity activity) {
    }

    private ChooseLanguageActivity injectChooseLanguageActivity(ChooseLanguageActivity instance) {
      ChooseLanguageActivity_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(ChooseLanguageActivity activity) {
      injectChooseLanguageActivity(activity);
    }
  }

  /**
   * No injection for PreviewVideosActivity.
   */
  private final class PreviewVideosActivitySubcomponentImpl implements ActivityModule_PreviewVideosActivity.PreviewVideosActivitySubcomponent {
    private PreviewVideosActivitySubcomponentImpl(PreviewVideosActivity activity) {
    }

    @Override
    public void inject(PreviewVideosActivity activity) {
    }
  }

  /**
   * First fragment subcomponent. Fragments read the same outer providers as activities, so they
   * share the component-wide objects.
   */
  private final class EducationDetailsFragmentSubcomponentImpl implements FragmentModule_EducationDetailsFragment.EducationDetailsFragmentSubcomponent {
    private EducationDetailsFragmentSubcomponentImpl(EducationDetailsFragment fragment) {
    }

    private EducationDetailsFragment injectEducationDetailsFragment(EducationDetailsFragment instance) {
      EducationDetailsFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(EducationDetailsFragment fragment) {
      injectEducationDetailsFragment(fragment);
    }
  }

  /**
   * Writes only the ViewModelFactory.
   */
  private final class PostFragmentSubcomponentImpl implements FragmentModule_PostFragment.PostFragmentSubcomponent {
    private PostFragmentSubcomponentImpl(PostFragment fragment) {
    }

    private PostFragment injectPostFragment(PostFragment instance) {
      PostFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(PostFragment fragment) {
      injectPostFragment(fragment);
    }
  }

  /**
   * Writes the preferences and the ViewModelFactory.
   */
  private final class ProfileFragmentSubcomponentImpl implements FragmentModule_ProfileFragment.ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(ProfileFragment fragment) {
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class ProfileInfoFragmentSubcomponentImpl implements FragmentModule_ProfileInfoFragment.ProfileInfoFragmentSubcomponent {
    private ProfileInfoFragmentSubcomponentImpl(ProfileInfoFragment fragment) {
    }

    private ProfileInfoFragment injectProfileInfoFragment(ProfileInfoFragment instance) {
      ProfileInfoFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileInfoFragment fragment) {
      injectProfileInfoFragment(fragment);
    }
  }

  /**
   * Writes the preferences and the ViewModelFactory.
   */
  private final class EducationPlayFragmentSubcomponentImpl implements FragmentModule_EducationVideoVideoFragment.EducationPlayFragmentSubcomponent {
    private EducationPlayFragmentSubcomponentImpl(EducationPlayFragment fragment) {
    }

    private EducationPlayFragment injectEducationPlayFragment(EducationPlayFragment instance) {
      EducationPlayFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      EducationPlayFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EducationPlayFragment fragment) {
      injectEducationPlayFragment(fragment);
    }
  }

  /**
   * No injection for PopUpDialogFragment.
   */
  private final class PopUpDialogFragmentSubcomponentImpl implements FragmentModule_CongratsFailedFragment.PopUpDialogFragmentSubcomponent {
    private PopUpDialogFragmentSubcomponentImpl(PopUpDialogFragment fragment) {
    }

    @Override
    public void inject(PopUpDialogFragment fragment) {
    }
  }

  /**
   * Writes the ViewModelFactory, then the preferences.
   */
  private final class QuestionFragmentSubcomponentImpl implements FragmentModule_QuestionFragment.QuestionFragmentSubcomponent {
    private QuestionFragmentSubcomponentImpl(QuestionFragment fragment) {
    }

    private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
      QuestionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      QuestionFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(QuestionFragment fragment) {
      injectQuestionFragment(fragment);
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class HomeFragmentSubcomponentImpl implements FragmentModule_HomeFragment.HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragment fragment) {
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }
  }

  /**
   * Writes only the ViewModelFactory.
   */
  private final class EducationFragmentEducatorSubcomponentImpl implements FragmentModule_EducationEducator.EducationFragmentEducatorSubcomponent {
    private EducationFragmentEducatorSubcomponentImpl(EducationFragmentEducator educator) {
    }

    private EducationFragmentEducator injectEducationFragmentEducator(EducationFragmentEducator instance) {
      EducationFragmentEducator_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EducationFragmentEducator educator) {
      injectEducationFragmentEducator(educator);
    }
  }

  /**
   * Writes only the ViewModelFactory.
   */
  private final class EducationFragmentLearnerSubcomponentImpl implements FragmentModule_EducationLearner.EducationFragmentLearnerSubcomponent {
    private EducationFragmentLearnerSubcomponentImpl(EducationFragmentLearner learner) {
    }

    private EducationFragmentLearner injectEducationFragmentLearner(EducationFragmentLearner instance) {
      EducationFragmentLearner_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(EducationFragmentLearner learner) {
      injectEducationFragmentLearner(learner);
    }
  }

  /**
   * Writes the ViewModelFactory and the preferences.
   */
  private final class CreateEducationFragmentSubcomponentImpl implements FragmentModule_CreateEducationFragment.CreateEducationFragmentSubcomponent {
    private CreateEducationFragmentSubcomponentImpl(CreateEducationFragment fragment) {
    }

    private CreateEducationFragment injectCreateEducationFragment(CreateEducationFragment instance) {
      CreateEducationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CreateEducationFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(CreateEducationFragment fragment) {
      injectCreateEducationFragment(fragment);
    }
  }

  /**
   * Writes the ViewModelFactory and the preferences.
   */
  private final class AddVideoOptionFragmentSubcomponentImpl implements FragmentModule_AddVideoOptionFragment.AddVideoOptionFragmentSubcomponent {
    private AddVideoOptionFragmentSubcomponentImpl(AddVideoOptionFragment fragment) {
    }

    private AddVideoOptionFragment injectAddVideoOptionFragment(AddVideoOptionFragment instance) {
      AddVideoOptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      AddVideoOptionFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(AddVideoOptionFragment fragment) {
      injectAddVideoOptionFragment(fragment);
    }
  }

  /**
   * Writes the ViewModelFactory and the preferences.
   */
  private final class CameraRecordEducationFragmentSubcomponentImpl implements FragmentModule_CameraRecordEducationFragment.CameraRecordEducationFragmentSubcomponent {
    private CameraRecordEducationFragmentSubcomponentImpl(CameraRecordEducationFragment fragment) {
    }

    private CameraRecordEducationFragment injectCameraRecordEducationFragment(CameraRecordEducationFragment instance) {
      CameraRecordEducationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      CameraRecordEducationFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(CameraRecordEducationFragment fragment) {
      injectCameraRecordEducationFragment(fragment);
    }
  }

  /**
   * Writes the ViewModelFactory and the preferences.
   */
  private final class EducationDescriptionFragmentSubcomponentImpl implements FragmentModule_EducationDescriptionFragment.EducationDescriptionFragmentSubcomponent {
    private EducationDescriptionFragmentSubcomponentImpl(EducationDescriptionFragment fragment) {
    }

    private EducationDescriptionFragment injectEducationDescriptionFragment(EducationDescriptionFragment instance) {
      EducationDescriptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EducationDescriptionFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(EducationDescriptionFragment fragment) {
      injectEducationDescriptionFragment(fragment);
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class AddEditQuestionFragmentSubcomponentImpl implements FragmentModule_AddQuestionFragment.AddEditQuestionFragmentSubcomponent {
    private AddEditQuestionFragmentSubcomponentImpl(AddEditQuestionFragment fragment) {
    }

    private AddEditQuestionFragment injectAddEditQuestionFragment(AddEditQuestionFragment instance) {
      AddEditQuestionFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(AddEditQuestionFragment fragment) {
      injectAddEditQuestionFragment(fragment);
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class ResetPasswordFragmentSubcomponentImpl implements FragmentModule_ResetPasswordFragment.ResetPasswordFragmentSubcomponent {
    private ResetPasswordFragmentSubcomponentImpl(ResetPasswordFragment fragment) {
    }

    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      ResetPasswordFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
      injectResetPasswordFragment(fragment);
    }
  }

  /**
   * Writes the preferences and the TokenInterceptor, the same interceptor object the main
   * OkHttpClient factory and the authenticator were given.
   */
  private final class LogInFragmentSubcomponentImpl implements FragmentModule_LogInFragment.LogInFragmentSubcomponent {
    private LogInFragmentSubcomponentImpl(LogInFragment fragment) {
    }

    private LogInFragment injectLogInFragment(LogInFragment instance) {
      LogInFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      LogInFragment_MembersInjector.injectTokenInterceptor(instance, tokenInterceptorProvider.get());
      return instance;
    }

    @Override
    public void inject(LogInFragment fragment) {
      injectLogInFragment(fragment);
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class EmailResendFragmentSubcomponentImpl implements FragmentModule_EmailResendFragment.EmailResendFragmentSubcomponent {
    private EmailResendFragmentSubcomponentImpl(EmailResendFragment fragment) {
    }

    private EmailResendFragment injectEmailResendFragment(EmailResendFragment instance) {
      EmailResendFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(EmailResendFragment fragment) {
      injectEmailResendFragment(fragment);
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class EnterEmailFragmentSubcomponentImpl implements FragmentModule_EnterEmailFragment.EnterEmailFragmentSubcomponent {
    private EnterEmailFragmentSubcomponentImpl(EnterEmailFragment fragment) {
    }

    private EnterEmailFragment injectEnterEmailFragment(EnterEmailFragment instance) {
      EnterEmailFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(EnterEmailFragment fragment) {
      injectEnterEmailFragment(fragment);
    }
  }

  /**
   * Writes the preferences and the ViewModelFactory.
   */
  private final class NotificationFragmentSubcomponentImpl implements FragmentModule_NotificationFragment.NotificationFragmentSubcomponent {
    private NotificationFragmentSubcomponentImpl(NotificationFragment fragment) {
    }

    private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
      NotificationFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      NotificationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationFragment fragment) {
      injectNotificationFragment(fragment);
    }
  }

  /**
   * Writes the preferences and the ViewModelFactory.
   */
  private final class RatingFragmentSubcomponentImpl implements FragmentModule_RatingFragment.RatingFragmentSubcomponent {
    private RatingFragmentSubcomponentImpl(RatingFragment fragment) {
    }

    private RatingFragment injectRatingFragment(RatingFragment instance) {
      RatingFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      RatingFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RatingFragment fragment) {
      injectRatingFragment(fragment);
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class ChooseProfileFragmentSubcomponentImpl implements FragmentModule_ChooseProfileFragment.ChooseProfileFragmentSubcomponent {
    private ChooseProfileFragmentSubcomponentImpl(ChooseProfileFragment fragment) {
    }

    private ChooseProfileFragment injectChooseProfileFragment(ChooseProfileFragment instance) {
      ChooseProfileFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(ChooseProfileFragment fragment) {
      injectChooseProfileFragment(fragment);
    }
  }

  /**
   * No injection for EducationCommentsFragment.
   */
  private final class EducationCommentsFragmentSubcomponentImpl implements FragmentModule_EducationCommentsFragment.EducationCommentsFragmentSubcomponent {
    private EducationCommentsFragmentSubcomponentImpl(EducationCommentsFragment fragment) {
    }

    @Override
    public void inject(EducationCommentsFragment fragment) {
    }
  }

  /**
   * No injection for SettingsFragment.
   */
  private final class SettingsFragmentSubcomponentImpl implements FragmentModule_SettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment fragment) {
    }

    @Override
    public void inject(SettingsFragment fragment) {
    }
  }

  /**
   * Writes only the preferences.
   */
  private final class LanguageFragmentSubcomponentImpl implements FragmentModule_LanguageFragment.LanguageFragmentSubcomponent {
    private LanguageFragmentSubcomponentImpl(LanguageFragment fragment) {
    }

    private LanguageFragment injectLanguageFragment(LanguageFragment instance) {
      LanguageFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(LanguageFragment fragment) {
      injectLanguageFragment(fragment);
    }
  }

  /**
   * The only fragment subcomponent that writes three fields: the ViewModelFactory, the preferences
   * and the shared TokenInterceptor.
   */
  private final class ChangePasswordFragmentSubcomponentImpl implements FragmentModule_ChangePasswordFragment.ChangePasswordFragmentSubcomponent {
    private ChangePasswordFragmentSubcomponentImpl(ChangePasswordFragment fragment) {
    }

    private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
      ChangePasswordFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ChangePasswordFragment_MembersInjector.injectSharedPreferences(instance, provideSharedPreferencesProvider.get());
      ChangePasswordFragment_MembersInjector.injectTokenInterceptor(instance, tokenInterceptorProvider.get());
      return instance;
    }

    @Override
    public void inject(ChangePasswordFragment fragment) {
      injectChangePasswordFragment(fragment);
    }
  }

  /**
   * No injection for PDFViewFragment.
   */
  private final class PDFViewFragmentSubcomponentImpl implements FragmentModule_PdfViewFragment.PDFViewFragmentSubcomponent {
    private PDFViewFragmentSubcomponentImpl(PDFViewFragment fragment) {
    }

    @Override
    public void inject(PDFViewFragment fragment) {
    }
  }

  /**
   * No injection for PDFlistFragment.
   */
  private final class PDFlistFragmentSubcomponentImpl implements FragmentModule_PdfListFragment.PDFlistFragmentSubcomponent {
    private PDFlistFragmentSubcomponentImpl(PDFlistFragment fragment) {
    }

    @Override
    public void inject(PDFlistFragment fragment) {
    }
  }

  /**
   * No injection for ExpirationFragment.
   */
  private final class ExpirationFragmentSubcomponentImpl implements FragmentModule_ExpirationFragment.ExpirationFragmentSubcomponent {
    private ExpirationFragmentSubcomponentImpl(ExpirationFragment fragment) {
    }

    @Override
    public void inject(ExpirationFragment fragment) {
    }
  }

  /**
   * Collects the inputs for DaggerApiComponent. application must be called before build(), or
   * build() throws IllegalStateException; dbModule and apiModule hand in the modules to use. There
   * is no setter for StorageModule.
   */
  private static final class Builder implements ApiComponent.Builder {
    /**
     * Assigned only in build(), which fills it with a new StorageModule. After the first build,
     * later builds from the same builder reuse that default.
     */
    private StorageModule storageModule;

    /**
     * Written by dbModule(...); build() creates a default DbModule when it was not called.
     */
    private DbModule dbModule;

    /**
     * Written by apiModule(...); build() creates a default ApiModule when it was not called.
     */
    private ApiModule apiModule;

    /**
     * The only required input; build() throws IllegalStateException while it is still null.
     */
    private Application application;

    /**
     * Rejects null at once with NullPointerException. So the only way to reach build() without an
     * Application is to never call this method.
     */
    @Override
    public Builder application(Application applicationParam) {
      this.application = Preconditions.checkNotNull(applicationParam);
      return this;
    }

    /**
     * Optional. The module passed here is the one that the database and DAO factories receive in
     * initialize.
     */
    @Override
    public Builder dbModule(DbModule dbModuleParam) {
      // A null module is rejected at once.
      this.dbModule = Preconditions.checkNotNull(dbModuleParam);
      return this;
    }

    /**
     * Optional. The ApiModule passed here supplies Gson, both OkHttp clients, both Retrofit
     * objects and both services.
     */
    @Override
    public Builder apiModule(ApiModule apiModuleParam) {
      // A null module is rejected at once.
      this.apiModule = Preconditions.checkNotNull(apiModuleParam);
      return this;
    }

    /**
     * Defaults are filled in before the Application check. A build that throws still leaves the
     * default modules in the fields, and a later call after application(...) reuses them. Each
     * successful call returns a new component with its own set of scoped objects.
     */
    @Override
    public ApiComponent build() {
      // No setter writes storageModule, so this branch runs on the first build of each builder.
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      // Taken only when dbModule(...) was never called.
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      // Taken only when apiModule(...) was never called.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // With all modules defaulted, a missing Application is the one input that stops construction
      // here.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Argument order must match the constructor: the three modules, then the Application.
      return new DaggerApiComponent(storageModule, dbModule, apiModule, application);
    }
  }
}
