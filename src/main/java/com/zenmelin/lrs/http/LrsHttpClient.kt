/*
 * Uploads a file to Qiniu as one Rx chain. It first asks the API for an upload token for a bucket
 * and key, then uploads through the shared QiniuUploader. A public upload then asks the API's
 * qiniuIdentity for an image value, while a private one emits the uploaded key itself. The key is
 * the MD5 of the session key and either the caller's key or the current millis, followed by the
 * file extension. Any failed or empty API response ends the stream with an UploadException.
 */
package com.zenmelin.lrs.http

import com.zenmelin.lrs.http.body.KeyBody
import com.zenmelin.lrs.http.body.UploadTokenBody
import com.zenmelin.lrs.manager.ProfileStorageUtil
import com.zenmelin.lrs.http.service.ApiService
import com.zenmelin.lrs.manager.UserManager
import com.zenmelin.wolf.common.communication.upload.QiniuUploader
import com.zenmelin.wolf.common.communication.upload.UploadException
import com.zenmelin.wolf.common.util.AppLogger
import com.zenmelin.wolf.common.util.Md5Utils
import io.reactivex.Observable

/** The FileUploader callers' name for the uploads here. */
typealias FileUploader = LrsHttpClient

fun uploadAvatar(pathOrUrl: String): Observable<String> = LrsHttpClient.uploadAvatar(pathOrUrl)

object LrsHttpClient {

    init {
        // Runs once, when the object is first used, and sets a callback that overrides nothing on
        // the shared uploader.
        QiniuUploader.getInstance().setCallback(object : QiniuUploader.Callback {

        })
    }

    /** The API service that every request goes through. */
    @JvmStatic
    fun rx(): ApiService = ApiClient.getApi()

    @JvmStatic
    @JvmOverloads
    fun uploadAvatar(pathOrUrl: String, isPublic: Boolean = true): Observable<String> {
        return uploadToQiniu(pathOrUrl, "avatar", null, isPublic)
    }

    @JvmStatic
    fun uploadToQiniu(pathOrUrl: String, bucket: String = "avatar", key: String? = null, isPublic: Boolean = true): Observable<String> {
        // Without a session key, "default" is used, so a key can still be built.
        val userId = UserManager.get().sessionKey ?: "default"
        val keySuffix = kotlin.run {
            // The file name's extension, so "a.b.jpg" gives ".jpg". Any suffix containing "tmp" is
            // dropped entirely.
            val i = pathOrUrl.lastIndexOf(".").takeIf { it > pathOrUrl.lastIndexOf("/") } ?: -1
            // For "/x.d/file", the last dot at 2 comes before the slash at 4, so there is no
            // suffix.
            var suffix = if (i != -1) pathOrUrl.substring(i) else ""
            if (suffix.contains("tmp")) suffix = ""
            suffix
        }

        var lKey = key ?: System.currentTimeMillis().toString()
        // With session key "s" and no key given, this becomes md5("s_" + millis) + ".jpg" for a
        // jpg path.
        lKey = Md5Utils.md5(userId + "_" + lKey) + keySuffix

        AppLogger.logFormattedInfo("QiniuHandler", "qiniu upload path is $pathOrUrl")
        AppLogger.logFormattedInfo("QiniuHandler", "qiniu upload key is $lKey")
        return LrsHttpClient.rx().qiniuToken(UploadTokenBody(bucket, lKey))
                .flatMap { result ->
                    if (result.isSuccess() && result.data != null) {
                        // The token is saved before the upload starts, even if the upload later
                        // fails.
                        ProfileStorageUtil.setQiniuAvatarToken(result.data.token)
                        QiniuUploader.getInstance().upload(lKey, result.data.token, pathOrUrl)
                    } else {
                        // The built-in text is used only when the server sends no message.
                        throw UploadException(result.message
                                ?: "图片上传失败")
                    }
                }.flatMap { qiniuKey ->
                    if (isPublic) {
                        LrsHttpClient.rx().qiniuIdentity(KeyBody(qiniuKey))
                                .map { rsp ->
                                    if (rsp.isSuccess() && rsp.data != null) {
                                        rsp.data.img
                                    } else {
                                        throw UploadException(rsp.message
                                                ?: "图片内容非法")
                                    }
                                }
                    } else {
                        // A private upload emits the Qiniu key without calling qiniuIdentity.
                        Observable.just(qiniuKey)
                    }
                }
    }
}
