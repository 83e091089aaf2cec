/*
 * Gson type token that lets GsonUtils parse the save-image payload as a string map.
 */
package com.ixrirel.model.model.details

import com.google.gson.reflect.TypeToken

class SaveImageParamsType : TypeToken<Map<String, String>>()
