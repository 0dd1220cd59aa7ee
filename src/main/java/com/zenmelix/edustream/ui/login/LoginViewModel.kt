/*
 * Wraps the user and notification repositories so login screens can run login, user lookup,
 * reset-email, password-reset and device-token requests as RxJava streams and read the results as
 * LiveData. Each request subscribes on the io scheduler, observes on the main thread and forwards
 * only loaded resources. Most requests turn an error into an ApiError message inside
 * Resource.error. Subscriptions pass through the disposable setter into a CompositeDisposable that
 * onCleared disposes. The public fields carry values between fragments that share the activity's
 * instance, such as the reset email and code that ResetPasswordFragment reads.
 */
package com.zenmelix.edustream.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.LoginResponse
import com.zenmelix.edustream.data.apiModel.User
import com.zenmelix.edustream.data.db.UserDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.repositories.NotificationRepository
import com.zenmelix.edustream.data.repositories.UserRepository
import com.zenmelix.edustream.utils.ApiError
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * Builds its own UserRepository and NotificationRepository from the injected UserDao and
 * ApiService, so both repositories use the same ApiService instance.
 */
class LoginViewModel @Inject constructor(
    userDao: UserDao,
    apiService: ApiService
) : ViewModel() {

    /**
     * Holds the latest subscription. Assigning a non-null value also adds it to disposables, while
     * assigning null only clears this field and leaves the earlier subscription in the composite
     * until onCleared. Every request writes this one field, so a second request started before the
     * first completes replaces the reference, but both stay tracked.
     */
    private var disposable : Disposable? = null
        set(value) { value?.let { disposables.add(it) }; field = value }
    // Every subscription stored above is also kept here, and onCleared disposes them all.
    private val disposables = CompositeDisposable()
    private val userRepository = UserRepository(
        userDao,
        apiService
    )
    private val notificationRepository = NotificationRepository(
        apiService
    )
    /**
     * Every loginUser call shares this instance, while the other methods make a fresh LiveData per
     * call. An observer of the first returned instance therefore also receives the results of
     * later login attempts.
     */
    private val userLiveData = MutableLiveData<Resource<LoginResponse>>()
    /**
     * These fields are set from outside the view model. ResetPasswordFragment fills resetEmail
     * from SharedPreferences and requires apiCode to be non-null before it calls resetPassword.
     */
    var resetEmail: String? = null
    var apiCode: String? = null
    var userId: Int? = null
    var educationId: Int? = null

    /**
     * Starts the login request and returns userLiveData at once. The value arrives later on the
     * main thread: either the loaded LoginResponse resource or the error resource built in
     * onError.
     */
    fun loginUser(password: String, email: String): MutableLiveData<Resource<LoginResponse>>{
        userRepository.loginUser(password, email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<LoginResponse>>{
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }
            // Resources that are not yet loaded are dropped, so observers of userLiveData see only
            // loaded results or the error posted by onError.
            override fun onNext(user: Resource<LoginResponse>) {
                if (user.isLoaded) userLiveData.postValue(user)
            }

            // ApiError derives a message from the throwable. That message is stored both as the
            // Resource error message and as the last field of a LoginResponse whose other three
            // fields are null, so observers reading either place get the same text.
            override fun onError(e: Throwable) {
                var error = ApiError(e)
                val message = error.message
                val response = LoginResponse(
                    null, null, null,
                    message
                )
                val errorLogin = Resource.error(message, response)
                userLiveData.postValue(errorLogin)
            }

            // Clears the field only; the finished subscription stays in disposables until
            // onCleared.
            override fun onComplete() {
               disposable = null
            }
        })
    return userLiveData
    }

    /**
     * Looks up the user by email into a LiveData made for this call. On failure it posts
     * Resource.error carrying a User built from nulls and two zeros, so the error resource still
     * has a non-null data object.
     */
    fun getUser(email: String): MutableLiveData<Resource<User>>{
        val userLiveData = MutableLiveData<Resource<User>>()
        userRepository.getUser(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<User>>{
                override fun onSubscribe(d: Disposable) {
                   disposable = d
                }

                override fun onNext(user: Resource<User>) {
                    if (user.isLoaded) userLiveData.postValue(user)
                }

                override fun onError(e: Throwable) {
                    var error = ApiError(e)
                    val message = error.message
                    var userDefault = User(null, null, null,
                        null, null, null, null,
                        null, 0, 0)
                    val errorResource = Resource.error(message, userDefault)
                    userLiveData.postValue(errorResource)
                }

                override fun onComplete() {
                    disposable = null
                }
            })
        return userLiveData
    }

    /**
     * Requests the reset email. The result goes into a LiveData local to this call, and on failure
     * it posts the same LoginResponse error shape as loginUser.
     */
    fun sendResetPasswordEmail(
        email: String
    ): MutableLiveData<Resource<LoginResponse>> {
        val userLiveData = MutableLiveData<Resource<LoginResponse>>()
        userRepository.sendResetPasswordEmail(email)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<LoginResponse>>{
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(user: Resource<LoginResponse>) {
                    if (user.isLoaded) userLiveData.postValue(user)
                }

                override fun onError(e: Throwable) {
                    val error = ApiError(e)
                    val message = error.message
                    val response = LoginResponse(null,
                        null, null, message)
                    val errorResource = Resource.error(message, response)
                    userLiveData.postValue(errorResource)
                }

                override fun onComplete() {
                    disposable = null
                }

            })
        return userLiveData
    }

    /**
     * Submits the new password together with the email and the code, and uses the same loaded-only
     * forwarding and error shape as loginUser.
     */
    fun resetPassword(
        email: String,
        password: String,
        code: String
    ): MutableLiveData<Resource<LoginResponse>> {
        val userLiveData = MutableLiveData<Resource<LoginResponse>>()
        userRepository.resetPassword(email, password, code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<LoginResponse>>{
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(user: Resource<LoginResponse>) {
                    if (user.isLoaded) userLiveData.postValue(user)
                }

                override fun onError(e: Throwable) {
                    var error = ApiError(e)
                    val message = error.message
                    var response = LoginResponse(null, null,
                        null, message)
                    val errorResource = Resource.error(message, response)
                    userLiveData.postValue(errorResource)
                }

                override fun onComplete() {
                    disposable = null
                }
            })
        return userLiveData
    }

    /**
     * Registers the device token for the user through NotificationRepository. Unlike the other
     * requests, its subscription is not added to disposables, so onCleared does not cancel it.
     */
    fun sendDeviceToken(userId: Int, deviceToken: String)
        : MutableLiveData<Resource<ResponseBody>>{
        val deviceLiveData = MutableLiveData<Resource<ResponseBody>>()
        notificationRepository.registerDeviceToken(
            userId, deviceToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :  Observer<Resource<ResponseBody>>{
                override fun onSubscribe(d: Disposable) {
                    // Not kept in disposables: the device is registered after the login screen
                    // has closed.
                }

                override fun onNext(resource: Resource<ResponseBody>) {
                    if (resource.isLoaded) deviceLiveData.postValue(resource)
                }

                // On failure null is posted instead of an error resource, so observers detect the
                // failure by checking for a null value.
                override fun onError(e: Throwable) {
                    val error = ApiError(e)
                    val message = error.message
                    deviceLiveData.postValue(null)
                }

                override fun onComplete() {
                    disposable = null
                }

            })
        return deviceLiveData
    }

    /**
     * Disposing the composite cancels every tracked request that is still running.
     * CompositeDisposable also disposes any subscription added to it after this point straight
     * away.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
