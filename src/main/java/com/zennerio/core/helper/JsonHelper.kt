package com.zennerio.core.helper

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object JsonHelper {

    /**
     * Pretty-prints [json] with an indent of 4 spaces when it is a JSON object or array; any other
     * text (e.g. a plain message to sign) is returned unchanged.
     */
    fun formatJson(json: String): String {
        val text = json.trim()
        return try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(4)
                text.startsWith("[") -> JSONArray(text).toString(4)
                else -> json
            }
        } catch (e: JSONException) {
            json
        }
    }
}
