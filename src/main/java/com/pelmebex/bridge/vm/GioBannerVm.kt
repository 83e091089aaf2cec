/*
 * Fetches banners for a code through the repository and reports the result through an optional
 * callback, which gets a non-empty list or null for an empty result, most error responses or a
 * thrown exception.
 */
package com.pelmebex.bridge.vm

import android.app.Application

import androidx.core.util.Consumer

import com.google.gson.Gson
import com.pelmebex.base.base.BaseViewModel
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.bridge.model.GioBannerBean
import com.pelmebex.bridge.net.GioBannerRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.util.isNotEmptyCollection
import log.Logger

@HiltViewModel
class GioBannerVm @Inject constructor(application: Application, private val restApi: GioBannerRepository) :
    BaseViewModel(application) {

    fun getBannersByCode(code: String?, callback: Consumer<List<GioBannerBean>?>? = null) {
        processMain {
            try {
                when (val t = restApi.getBannersByCode(code)) {
                    is KFBResponse.REST -> {
                        val r = t.res
                        // An empty result is reported as null rather than as an empty list, so a
                        // null check covers both cases.
                        if (r.isNotEmptyCollection()) {
                            Logger.e("getBannersByCode = $code  , json=" + Gson().toJson(r))
                            callback?.accept(r)
                        } else callback?.accept(null)
                    }
                    is KFBResponse.ERROR -> {
                        // For error code 1111 the callback is never called, so a caller waiting on
                        // it gets no answer at all.
                        if (t.code != 1111) {
                            val msg = t.error
                            val errCode = t.code
                            callback?.accept(null)
                        }
                    }
                }

            } catch (t: Exception) {
                // A thrown exception is logged with the code and reported as null.
                Logger.e("getBannersByCode = $code  , error= ${t.message}")
                callback?.accept(null)
            }

        }

    }

}
