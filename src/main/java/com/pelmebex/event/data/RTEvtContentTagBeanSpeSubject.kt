/*
 * Normalizes a narrower tag set in the same way: at construction, eight string fields that
 * isJSONValid rejects are replaced by JSON text of a one-element list holding that value, while
 * charge stays as given.
 */
package com.pelmebex.event.data

import json.JsonUtils

data class RTEvtContentTagBeanSpeSubject(
    var stage:String? = null,
    var grade:String? = null,
    var subject:String? = null,
    var bookVersions:String? =null,
    var area:String? = null,
    var sort:String? = null,
    var charge:String? = null,
    var year:String? =null,
    var system:String? = null
) {
    init {
        // Values that are not JSON yet are wrapped into a single-element JSON array
        if(!isJSONValid(stage)){
            stage = JsonUtils.toJson(mutableListOf(stage))
        }
        if(!isJSONValid(grade)){
            grade = JsonUtils.toJson(mutableListOf(grade))
        }
        if(!isJSONValid(subject)){
            subject = JsonUtils.toJson(mutableListOf(subject))
        }
        if(!isJSONValid(bookVersions)){
            bookVersions = JsonUtils.toJson(mutableListOf(bookVersions))
        }
        if(!isJSONValid(area)){
            area = JsonUtils.toJson(mutableListOf(area))
        }
        if(!isJSONValid(sort)){
            sort = JsonUtils.toJson(mutableListOf(sort))
        }
        if(!isJSONValid(year)){
            year = JsonUtils.toJson(mutableListOf(year))
        }
        if(!isJSONValid(system)){
            system = JsonUtils.toJson(mutableListOf(system))
        }
    }
}
