/*
 * Serves the user profile screen by running UserRepository RxJava streams on the io scheduler,
 * observing them on the main thread and pushing the results into LiveData. Each request method
 * subscribes at once and returns a LiveData. The two user lookups share userInfoLiveData, while
 * token deletion and image upload each get a fresh LiveData per call. Every subscription passes
 * through the disposable setter, so onCleared can cancel them together. The email report flags are
 * read from SharedPreferences once, at construction.
 */
package com.zenmelix.edustream.ui.main.userProfile

import android.content.SharedPreferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.DeviceToken
import com.zenmelix.edustream.data.apiModel.Metrics
import com.zenmelix.edustream.data.apiModel.User
import com.zenmelix.edustream.data.apiModel.UserDTO
import com.zenmelix.edustream.data.db.UserDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.repositories.UserRepository
import com.zenmelix.edustream.utils.ApiError

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.ResponseBody

class ProfileViewModel @Inject constructor(
    userDao: UserDao,
    apiService: ApiService,
    sharedPreferences: SharedPreferences
) :
    ViewModel() {

    /**
     * The setter adds each non-null Disposable to disposables before storing it. Assigning null in
     * onComplete clears only this field and leaves the entry in the composite. Only the latest
     * subscription is held here, so overlapping calls overwrite one another.
     */
    private var disposable: Disposable? = null
        set(value) { value?.let { disposables.add(it) }; field = value }
    // Every subscription stored above is also kept here, and onCleared disposes them all.
    private val disposables = CompositeDisposable()
    private val userRepository = UserRepository(userDao, apiService)


    val profileType = MutableLiveData<String>()
    val insightMetrics = MutableLiveData<Resource<Metrics>>()
    val userInfoLiveData = MutableLiveData<Resource<User>>()
    var educatorEmailReport = MutableLiveData<Boolean>()
    var learnerEmailReport = MutableLiveData<Boolean>()
    var scaleImage = MutableLiveData<Boolean>()

    init {
        // Both keys default to false when absent, so the two flag LiveData never start out null.
        val emailReportEducator = sharedPreferences.getBoolean("emailReportEducator", false)
        val emailReportLearner = sharedPreferences.getBoolean("emailReportLearner", false)
        educatorEmailReport.value= emailReportEducator
        learnerEmailReport.value = emailReportLearner
    }

    /**
     * Only loaded Resources reach the LiveData, and other states are dropped. The returned
     * LiveData is the shared userInfoLiveData, so results from this call and from getUser land in
     * the same place and the later post wins.
     */
    fun getUserWithId(id: Int): MutableLiveData<Resource<User>> {
        userRepository.getUserWithId(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<Resource<User>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Resource<User>) {
                    if (t.isLoaded) {
                        userInfoLiveData.postValue(t)
                    }
                }

                override fun onError(t: Throwable) {
                    val message = ApiError(t).message
                    // The placeholder User has all fields null except the last two, which are 0,
                    // so observers of an error still receive non-null data.
                    val value = Resource.error(message, User(null, null, null, null, null, null, null, null, 0, 0))
                    userInfoLiveData.postValue(value)
                }

                override fun onComplete() {
                    disposable = null
                }

            })
        return userInfoLiveData

    }

    /**
     * Unlike the user lookups, every emitted Resource is forwarded unfiltered. Each call also gets
     * its own LiveData, so a result is never mixed with an earlier call's.
     */
    fun deleteDeviceToken(deviceToken: String): MutableLiveData<Resource<DeviceToken>> {
        val responseLiveData = MutableLiveData<Resource<DeviceToken>>()
        userRepository.deleteDeviceToken(deviceToken).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<Resource<DeviceToken>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Resource<DeviceToken>) {
                    responseLiveData.postValue(t)
                }

                override fun onError(t: Throwable) {
                    val message = ApiError(t).message
                    // On failure, the error carries a DeviceToken with both fields null.
                    val value = Resource.error(message, DeviceToken(null, null))
                    responseLiveData.postValue(value)
                }

                override fun onComplete() {
                    disposable = null
                }

            })
        return responseLiveData
    }

    /**
     * Each call returns a new LiveData that receives only the loaded result or an error.
     */
    fun setUserImage(id: Int, userInfo: UserDTO): MutableLiveData<Resource<ResponseBody>> {
        val imageResponseLiveData = MutableLiveData<Resource<ResponseBody>>()
        userRepository.setUserImage(id, userInfo).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<Resource<ResponseBody>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Resource<ResponseBody>) {
                    if (t.isLoaded) {
                        imageResponseLiveData.postValue(t)
                    }
                }

                override fun onError(t: Throwable) {
                    // Failure posts an error Resource with the message and no data.
                    imageResponseLiveData.postValue(Resource.error(ApiError(t).message, null))
                }

                override fun onComplete() {
                    disposable = null
                }

            })
        return imageResponseLiveData
    }

    /**
     * Works like getUserWithId but looks the user up by email, and posts to the same shared
     * LiveData.
     */
    fun getUser(email: String): MutableLiveData<Resource<User>> {
        userRepository.getUser(email).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                Observer<Resource<User>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Resource<User>) {
                    if (t.isLoaded) {
                        userInfoLiveData.postValue(t)

                    }
                }

                override fun onError(t: Throwable) {
                    val message = ApiError(t).message
                    val value = Resource.error(message, User(null, null, null, null, null, null, null, null, 0, 0))
                    userInfoLiveData.postValue(value)
                }

                override fun onComplete() {
                    disposable = null
                }

            })
        return userInfoLiveData

    }

    /**
     * Each read of this property starts a new merged subscription to three repository streams.
     * Every loaded emission is folded into one Metrics through updateMetrics, in whatever order
     * the sources emit. Nothing is posted until all three complete, and then the accumulated
     * object is posted once as a success.
     */
    val metricsForStudent: MutableLiveData<Resource<Metrics>> get() {
        val responseMetrics = Metrics()
        Observable.merge(
            userRepository.getRankingMetrics(),
            userRepository.getTimeInApplication(),
            userRepository.getEducationsMetrics()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<Metrics>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Resource<Metrics>) {
                    if (t.isLoaded) {
                        t.data?.let {
                            responseMetrics.updateMetrics(it)
                        }

                    }
                }

                override fun onError(t: Throwable) {
                    // An error from any of the three sources ends the merge and posts null rather
                    // than an error Resource, so observers must handle null.
                    insightMetrics.postValue(null)
                }

                override fun onComplete() {
                    // The merged stream completes only after all three sources have completed.
                    insightMetrics.postValue(Resource.success(responseMetrics))
                    disposable = null
                }

            })

        return insightMetrics
    }

    /**
     * Disposing the composite cancels every subscription that was ever assigned, including pending
     * requests, so no later results reach the LiveData.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
