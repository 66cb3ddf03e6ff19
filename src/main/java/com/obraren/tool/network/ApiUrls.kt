package com.obraren.tool.network

object ApiUrls {

    /** Member server host, read at each call from the "member.server" setting. */
    fun build(path: String): String =
        System.getProperty("member.server", "http://127.0.0.1:18086") + "/" + path
}
