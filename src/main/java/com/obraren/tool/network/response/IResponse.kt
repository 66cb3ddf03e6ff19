/*
 * Receives an async call's outcome: a nullable result, or a failure code and message.
 */
package com.obraren.tool.network.response

interface IResponse<T> {
    fun onSuccess(t: T?)

    fun onFailure(code: String?, message: String?)
}
