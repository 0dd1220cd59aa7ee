/*
 * Runs the repository's user-creation request on an IO thread and hands its outcome to the main
 * thread through one shared MutableLiveData, which every call returns. Loaded results and errors
 * are posted to that LiveData. An error is wrapped in a LoginResponse that carries the ApiError
 * message. Each subscription is tracked in a CompositeDisposable, so clearing the ViewModel stops
 * any request still running.
 */
package com.zenmelix.edustream.ui.createProfile.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.LoginResponse
import com.zenmelix.edustream.data.db.JobDao
import com.zenmelix.edustream.data.db.UserDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.repositories.UserRepository
import com.zenmelix.edustream.utils.ApiError

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class CreateProfileViewModel @Inject constructor(
    userDao: UserDao,
    jobDao: JobDao,
    apiService: ApiService
) : ViewModel() {

    private val userRepository = UserRepository(userDao, apiService)
    private var disposable: Disposable? = null
        set(value) { value?.let { disposables.add(it) }; field = value }
    // Every subscription stored above is also kept here, and onCleared disposes them all.
    private val disposables = CompositeDisposable()
    private val userLiveData = MutableLiveData<Resource<LoginResponse>>()
    /**
     * Each call returns the same userLiveData instance, so an observer attached after an earlier
     * call also receives the results of later calls.
     */
    fun createUser(password:String, email:String, magicLink:String, firstName:String, lastName:String):MutableLiveData<Resource<LoginResponse>> {
        userRepository.createUser(password, email, magicLink, firstName, lastName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<LoginResponse>> {
                override fun onNext(user: Resource<LoginResponse>) {
                    // Resources whose isLoaded is false are dropped here, so observers see only
                    // finished results and errors.
                    if (user.isLoaded) {
                        userLiveData.postValue(user)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    // The field keeps only the latest subscription; its setter also adds it to
                    // disposables.
                    disposable = d
                }

                override fun onError(e: Throwable) {
                    // An error becomes a LoginResponse with three null fields and the ApiError
                    // message as its fourth argument. It is posted as an error resource so
                    // observers need only one type.
                    val error = ApiError(e).message
                    val loginResponse = LoginResponse(null, null, null, error)
                    val errRes = Resource.error(error, loginResponse)
                    userLiveData.postValue(errRes)
                }

                override fun onComplete() {
                    // Clearing the field does not remove the finished subscription from
                    // disposables; it stays there until onCleared.
                    disposable = null
                }
            })

        return userLiveData
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
