/*
 * NetworkClient.post creates a PostRequest, and callers chain addParam before calling enqueue. On
 * a new thread, enqueue opens the connection, writes the form and reads the answer, then delivers
 * one callback on the main looper. Reflection on the callback's class finds the type that Gson
 * builds.
 */
package com.obraren.tool.network

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.obraren.tool.network.response.IResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object NetworkClient {

    fun post(url: String): PostRequest = PostRequest(url)
}

/** A form-encoded HTTP POST; the JSON answer is parsed into the T of the IResponse. */
class PostRequest(private val url: String) {

    private val params = LinkedHashMap<String, String>()

    fun addParam(name: String, value: String?): PostRequest {
        // A null value is sent as an empty field rather than dropped. A repeated name keeps its
        // first position but takes the latest value.
        params[name] = value ?: ""
        return this
    }

    fun <T> enqueue(response: IResponse<T>) {
        Thread {
            val deliver: Runnable = try {
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.doOutput = true
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // Keys and values are URL-encoded as UTF-8; for example, name "a b" with value
                // "x&y" becomes a+b=x%26y.
                val form = params.entries.joinToString("&") {
                    URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
                }
                conn.outputStream.use { it.write(form.toByteArray()) }
                val status = conn.responseCode
                // Any 2xx status counts as success. Every other status goes to onFailure, with the
                // number as the code.
                if (status in 200..299) {
                    val body = conn.inputStream.bufferedReader().use { it.readText() }
                    // An empty body makes Gson return null, which reaches onSuccess as null.
                    val result: T? = Gson().fromJson(body, resultType(response))
                    Runnable { response.onSuccess(result) }
                } else {
                    val message = conn.errorStream?.bufferedReader()?.use { it.readText() } ?: conn.responseMessage
                    Runnable { response.onFailure(status.toString(), message) }
                }
            } catch (e: Exception) {
                // Failures that give no status, such as timeouts, refused connections or parse
                // errors, report the code "-1".
                Runnable { response.onFailure("-1", e.toString()) }
            }
            Handler(Looper.getMainLooper()).post(deliver)
        }.start()
    }

    /**
     * Walks up the superclass chain and checks each class's directly implemented interfaces. An
     * anonymous object : IResponse<MemberBean> yields MemberBean.
     */
    private fun resultType(response: IResponse<*>): Type {
        var cls: Class<*>? = response.javaClass
        while (cls != null) {
            for (type in cls.genericInterfaces) {
                if (type is ParameterizedType && type.rawType == IResponse::class.java) {
                    return type.actualTypeArguments[0]
                }
            }
            cls = cls.superclass
        }
        // With no parameterized IResponse in the chain, Gson falls back to generic maps and lists.
        return Any::class.java
    }
}
