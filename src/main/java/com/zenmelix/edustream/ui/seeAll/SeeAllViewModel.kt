/*
 * Loads the videos of one education and pages of educations through EducationRepository, and hands
 * each result to the UI as a Resource in a fresh MutableLiveData. Each call subscribes on the io
 * scheduler and observes on the main thread. Every subscription passes through the disposable
 * property, whose setter adds it to a CompositeDisposable that onCleared disposes. Errors become
 * error resources built with ApiError, so they never reach the caller as exceptions.
 */
package com.zenmelix.edustream.ui.seeAll

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Educations
import com.zenmelix.edustream.data.apiModel.Video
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

import java.util.ArrayList

import javax.inject.Inject

class SeeAllViewModel @Inject constructor(educationDao: EducationDao,
                                          apiService: ApiService,
                                          vimeoApiService: VimeoApiService
) : ViewModel() {

    /**
     * Holds only the latest subscription, since both methods write here; the setter adds each
     * non-null value to disposables first, so an overwritten one is still tracked.
     */
    private var disposable: Disposable? = null
        set(value) { value?.let { disposables.add(it) }; field = value }
    // Every subscription stored above is also kept here, and onCleared disposes them all.
    private val disposables = CompositeDisposable()
    /**
     * Built from the injected dependencies, so each ViewModel instance has its own repository.
     */
    private val educationRepository = EducationRepository(educationDao, apiService, vimeoApiService)

    /**
     * Method for getting all videos by education id
     * @param educationId is api key id
     */
    fun getAllVideosBy(educationId: Int): MutableLiveData<Resource<ArrayList<Video>>> {
        // A new LiveData per call, so calling again starts a second request instead of refreshing
        // the first.
        val allVideos = MutableLiveData<Resource<ArrayList<Video>>>()
        educationRepository.getVideosBy(educationId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<ArrayList<Video>>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // Every emitted resource is forwarded whatever its state; getEducations filters
                // instead.
                override fun onNext(videos: Resource<ArrayList<Video>>) {
                    allVideos.postValue(videos)
                }

                // Errors are logged and reach observers as an error resource without data.
                override fun onError(e: Throwable) {
                    val error = ApiError(e).message
                    Log.v(this.toString(), error)
                    allVideos.postValue(Resource.error(error, null))
                }

                override fun onComplete() {
                    // Only clears the field; the finished subscription stays in disposables until
                    // onCleared.
                    disposable = null
                }
            })

        return allVideos
    }

    /**
     * Method for getting educations
     * @param role is api key role
     * @param status is api key status
     * @param page is api key page
     * @param limit is api key's per page
     * @param sortBy is api key sortOptions
     * @param includeCount is api key includeCount
     */
    fun getEducations(role: String,
                      status: String?,
                      page: Int?,
                      limit: Int?,
                      sortBy: String?,
                      includeCount: Boolean?
    ): MutableLiveData<Resource<Educations>> {

        val educations = MutableLiveData<Resource<Educations>>()
        educationRepository.getAllEducations(
            role,
            status,
            page,
            limit,
            sortBy,
            includeCount
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Resource<Educations>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(education: Resource<Educations>) {
                    // Only resources whose isLoaded is true are posted; the others are dropped.
                    if (education.isLoaded)
                        educations.postValue(education)
                }

                override fun onError(e: Throwable) {
                    val error = ApiError(e).message
                    // Error data is an Educations with null fields and zero counts rather than
                    // null, so observers reading the data always get an object; unlike
                    // getAllVideosBy, nothing is logged.
                    val emptyEducations =
                        Educations(null, null, null, null, null, 0, 0, 0, 0)
                    val resource = Resource.error(error, emptyEducations)
                    educations.postValue(resource)
                }

                override fun onComplete() {
                    disposable = null
                }
            })

        return educations
    }

    /**
     * Disposes every subscription either method started.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
