/*
 * Loads the educations for a role on an IO thread and publishes the results on the main thread
 * through one LiveData, which the activity observes. The two reward getters read the latest value
 * held by that LiveData, so they return null until a result has been posted. Only loaded resources
 * are published, and any failure becomes an error resource that carries the ApiError message. Each
 * subscription passes through the disposable setter into a CompositeDisposable, which onCleared
 * disposes.
 */
package com.zenmelix.edustream.ui.main.userProfile.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Educations
import com.zenmelix.edustream.data.apiModel.MainEducation
import com.zenmelix.edustream.data.db.EducationDao
import com.zenmelix.edustream.data.db.remote.ApiService
import com.zenmelix.edustream.data.db.remote.VimeoApiService
import com.zenmelix.edustream.data.repositories.EducationRepository
import com.zenmelix.edustream.utils.ApiError

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class RewardViewModel @Inject constructor(educationDao: EducationDao, apiService: ApiService, vimeoApiService: VimeoApiService) : ViewModel() {
    private var educationRepository: EducationRepository = EducationRepository(educationDao, apiService, vimeoApiService)
    private val educationsLiveData = MutableLiveData<Resource<Educations>>()
    /**
     * Assigning null, as onComplete does, only clears the field, and the finished subscription
     * stays in the composite.
     */
    private var disposable: Disposable? = null
        set(value) { value?.let { disposables.add(it) }; field = value }
    // Every subscription stored above is also kept here, and onCleared disposes them all.
    private val disposables = CompositeDisposable()

    /**
     * Each call starts a new request but returns the same LiveData, so repeated calls feed one
     * stream of values; only the role, page and limit are forwarded, and the other filters are
     * null.
     */
    fun getEducations(role: String, page: Int?, limit: Int?): MutableLiveData<Resource<Educations>> {
        educationRepository.getAllEducations(role, null, page, limit, null, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<Educations>> {
                override fun onComplete() {
                    disposable = null
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d

                }

                override fun onNext(education: Resource<Educations>) {
                    // Resources whose isLoaded is false are dropped, so observers receive only
                    // loaded results and errors.
                    if (education.isLoaded) {
                        educationsLiveData.postValue(education)
                    }
                }

                override fun onError(e: Throwable) {
                    // The error resource carries an Educations whose fields are all null or zero,
                    // so observers still receive a non-null data object.
                    educationsLiveData.postValue(
                        Resource.error(
                            ApiError(e).message,
                            Educations(null, null, null, null, null, 0, 0, 0, 0)
                        )

                    )
                }

            })

        return educationsLiveData
    }
    /**
     * Keeps only the to-do items whose points are non-null. For example, items with points null
     * and 2 give a list of one; if nothing has been posted, the result is null.
     */
    fun getAvailableRewards() : List<MainEducation>? {
        return educationsLiveData.value?.data?.toDo?.filter { it.points != null }
    }
    /**
     * Same filter as the available rewards, applied to the finished list instead.
     */
    fun getCollectedRewards() : List<MainEducation>? {
        return educationsLiveData.value?.data?.finished?.filter { it.points != null }
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
