/*
 * Runs password changes through a UserRepository built from the injected dao and API service.
 * Results are reported through a single LiveData, which every call returns. The work is subscribed
 * on the io scheduler and observed on the main thread. Only resources whose isLoaded is true and
 * errors are posted, so other emissions never reach observers. Each subscription is added to a
 * CompositeDisposable through the disposable setter, and onCleared disposes that whole set.
 */
package com.zenmelix.edustream.ui.main.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.ChangePasswordResponse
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

class SettingsViewModel @Inject constructor(userDao: UserDao, apiService: ApiService) : ViewModel() {

    private val userRepository = UserRepository(userDao, apiService)
    private val responseLiveData = MutableLiveData<Resource<ChangePasswordResponse>>()

    /**
     * Setting null on completion only clears this field. The finished subscription stays in the
     * composite until onCleared.
     */
    private var disposable: Disposable? = null
        set(value) { value?.let { disposables.add(it) }; field = value }
    // Every subscription stored above is also kept here, and onCleared disposes them all.
    private val disposables = CompositeDisposable()

    fun changePassword(
        currentPassword: String,
        password: String
    ): MutableLiveData<Resource<ChangePasswordResponse>> {
        userRepository.changePassword(currentPassword, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<ChangePasswordResponse>> {
                override fun onComplete() {
                    disposable = null
                }

                override fun onSubscribe(disposable: Disposable) {
                    this@SettingsViewModel.disposable = disposable
                }

                override fun onNext(response: Resource<ChangePasswordResponse>) {
                    if (response.isLoaded) responseLiveData.postValue(response)
                }

                override fun onError(throwable: Throwable) {
                    // An error becomes an error Resource carrying the ApiError message, which is
                    // also wrapped as the response body, so observers read one type for both
                    // outcomes.
                    val error = ApiError(throwable).message
                    responseLiveData.postValue(Resource.error(error, ChangePasswordResponse(error)))
                }
            })

        return responseLiveData
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
