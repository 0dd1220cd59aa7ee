package com.zenmelix.edustream.data.repositories

import com.zenmelix.edustream.data.Resource
import com.zenmelix.edustream.data.apiModel.Job
import com.zenmelix.edustream.data.db.JobDao
import com.zenmelix.edustream.data.db.remote.ApiService

import io.reactivex.Observable

import java.util.ArrayList

import javax.inject.Singleton

/**
 * Repository for the list of jobs fetched from the API.
 */
@Singleton
class JobRepository (private val jobDao : JobDao , private  val  apiService: ApiService) {

    /**
     * getJobList() returns the Resource<ArrayList<Job> > built
     * from the API response.
     */
    fun getJobList() : Observable<Resource<ArrayList<Job>>> {

        // Each API emission becomes a success Resource; an upstream error is not wrapped and
        // reaches subscribers as onError.
        return apiService.getJobList().flatMap { jobListApiResponse ->
            Observable.just(Resource.success(jobListApiResponse))
        }

    }
}
