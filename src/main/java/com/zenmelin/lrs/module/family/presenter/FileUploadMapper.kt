package com.zenmelin.lrs.module.family.presenter

import com.zenmelin.lrs.http.LrsHttpClient
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File

/**
 * Uploads the given file and emits its remote path, or an empty string when there is no file.
 */
internal class FileUploadMapper(private val file: File?): Function<Int, Observable<String>> {
    /**
     * The incoming Int is ignored; it only lets this mapper follow Observable.just(1).
     */
    override fun apply(it: Int): Observable<String> {
        return if (file != null) {
            LrsHttpClient.uploadAvatar(file.absolutePath, false)
        } else {
            Observable.just("")
        }
    }
}
