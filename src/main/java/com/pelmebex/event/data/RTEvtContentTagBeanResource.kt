/*
 * Holds content tag filters as nullable strings plus one string list, and at construction turns
 * nine of the string tags from plain values into JSON array text, leaving values that isJSONValid
 * accepts as they are. charge, school, resschool, type and bsubject are never rewritten.
 */
package com.pelmebex.event.data

import json.JsonUtils
import app.util.isNotNullOrEmpty

data class RTEvtContentTagBeanResource(
    var stage:String? = null,
    var grade:String? = null,
    var subject:String? = null,
    var bookVersions:String? =null,
    var area:String? = null,
    var difficulty:String? =null,
    var sort:String? = null,
    var charge:String? = null,
    var year:String? =null,
    var bsubject:MutableList<String>? = null,
    var system:String? = null,
    var school:String? =null,
    var resschool:String? = null,
    var type:String? =null
) {
    /**
     * Runs on every constructor call, copy() included, but not on later assignments through the
     * var setters, so a value set afterwards keeps its raw form. The isJSONValid check stops
     * already-converted text from being wrapped again when an instance is copied.
     */
    init {
        // Plain non-empty values are wrapped into a single-element JSON array
        if(!isJSONValid(stage) && isNotNullOrEmpty(stage)){
            // For example, stage = "x" fails isJSONValid and is not empty, so it is replaced by
            // the serialized list holding "x"; null or empty stage stays unchanged.
            stage = JsonUtils.toJson(mutableListOf(stage))
        }
        if(!isJSONValid(grade) && isNotNullOrEmpty(grade)){
            grade = JsonUtils.toJson(mutableListOf(grade))
        }
        if(!isJSONValid(subject) && isNotNullOrEmpty(subject)){
            subject = JsonUtils.toJson(mutableListOf(subject))
        }
        if(!isJSONValid(bookVersions) && isNotNullOrEmpty(bookVersions)){
            bookVersions = JsonUtils.toJson(mutableListOf(bookVersions))
        }
        if(!isJSONValid(area) && isNotNullOrEmpty(area)){
            area = JsonUtils.toJson(mutableListOf(area))
        }
        if(!isJSONValid(difficulty) && isNotNullOrEmpty(difficulty)){
            difficulty = JsonUtils.toJson(mutableListOf(difficulty))
        }
        if(!isJSONValid(sort) && isNotNullOrEmpty(sort)){
            sort = JsonUtils.toJson(mutableListOf(sort))
        }
        if(!isJSONValid(year) && isNotNullOrEmpty(year)){
            year = JsonUtils.toJson(mutableListOf(year))
        }
        if(!isJSONValid(system) && isNotNullOrEmpty(system)){
            system = JsonUtils.toJson(mutableListOf(system))
        }
    }
}
