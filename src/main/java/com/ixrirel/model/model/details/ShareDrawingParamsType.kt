/*
 * Gson type token that lets GsonUtils parse the share-drawing payload as a string map.
 */
package com.ixrirel.model.model.details

import com.google.gson.reflect.TypeToken

class ShareDrawingParamsType : TypeToken<Map<String, String>>()
