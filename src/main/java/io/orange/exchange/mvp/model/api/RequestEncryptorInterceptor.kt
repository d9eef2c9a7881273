/*
 * Encrypts the parameters of outgoing OkHttp requests. intercept passes image URLs through
 * untouched and sends every other request to encryptRequest. encryptRequest adds the common
 * headers and, unless a NOT_SIGN header is present, collects the parameters from the query string,
 * the body or the small multipart text fields. Each path takes a key from AESUtils.generateKey,
 * AES-encrypts the joined parameters and a timestamp+nonce+key signature with it, and encrypts the
 * key and the resulting RsaRequestDTO JSON with mRSAddressConvert. The outcome goes out as one
 * "data" value, and only the nonce generator is kept between requests.
 */
package io.orange.exchange.mvp.model.api

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import io.orange.exchange.mvp.entity.request.RsaRequestDTO
import io.orange.exchange.mvp.log.Logger
import io.orange.exchange.utils.AESUtils
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.LanguageUtils
import io.orange.exchange.utils.RSASplitUtils
import io.orange.exchange.utils.SharedPreferenceInstance
import java.io.IOException
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.SecureRandom
import java.util.Locale
import java.util.Objects
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Stateless per request apart from nonceRandom, so one instance can sit in an OkHttp client's
 * interceptor chain.
 */
class RequestEncryptorInterceptor : Interceptor {

    /**
     * One SecureRandom is reused for every nonce instead of being created per request.
     */
    private val nonceRandom = SecureRandom()

    /**
     * Always yields six digits: nextInt(900000) gives 0..899999, so 0 becomes "100000" and 899999
     * becomes "999999".
     */
    private fun newNonce(): String = (100000 + nonceRandom.nextInt(900000)).toString()

    /**
     * Rebuilds a multipart form. Small text fields are folded into one encrypted "data" field,
     * while file parts and large fields are copied over unchanged.
     */
    private fun encryptMultipartBody(multipartBody: MultipartBody, request: Request): MultipartBody {
        val builder1: MultipartBody.Builder = MultipartBody.Builder()
        builder1.setType(MultipartBody.FORM)

        val map: MutableMap<String, String> = HashMap()
        val fileNames: MutableMap<String, String> = HashMap()
        val fileBodies: MutableMap<String, RequestBody> = HashMap()

        val parts: List<MultipartBody.Part> = multipartBody.parts
        var params: String = ""
        for (part in parts) {
            var fieldName: String = ""
            val body: RequestBody = part.body
            val headers: Headers? = part.headers
            // Parts without headers are not carried into builder1.
            if ((headers != null) && (headers.size > 0)) {
                // The first header is read as a Content-Disposition value with spaces and quotes
                // removed. For example, form-data; name="pic"; filename="a.png" becomes
                // form-data;name=pic;filename=a.png, and the piece count chooses the branch: two
                // for a field, three for a file.
                val split = headers.value(0).replace(" ", "").replace("\"", "").split(";")
                if (split.size == 2) { // 数据
                    val split1 = split[1].split("=")
                    // Only fields under 2048 bytes are read into map. OkHttp reports an unknown
                    // length as -1, which also passes. Larger fields stay as plain, unencrypted
                    // parts.
                    if ((split1.size > 1) && body.contentLength() < 2048) {
                        fieldName = split1[1]
                        val buffer: Buffer = Buffer()
                        body.writeTo(buffer)
                        val str = buffer.readUtf8()
                        // A repeated field name keeps only its last value.
                        map[fieldName] = str
                    } else {
                        builder1.addPart(part)
                    }
                } else if (split.size == 3) { // file
                    val split1 = split[1].split("=")
                    val split2 = split[2].split("=")
                    var partName: String = ""
                    var fileName: String = ""
                    if (split1.size > 1) {
                        partName = split1[1]
                    }
                    if (split2.size > 1) {
                        fileName = split2[1]
                    }
                    fileNames[partName] = fileName
                    fileBodies[partName] = body
                    // File parts are forwarded as they are, without encryption.
                    builder1.addPart(part)
                }
            }

        }
        // 进行key转换
        val defute =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAs899MgGV8I97TZ1/M8PXVAeGThKLbXhWfD5jxOXBU3QTuyYbtwZtwBuJvzALpTFlQguZcApdihQ2GHVjFO4PYp58eGvieX9ufHwENh9CxLxLD1G+Jc6mAFPORIYTt45/RwP4OxLQmihpQhdqW5gXUnN94pdZyv+AHfNLi7s6SXwlHe+HaMCOBpl2DX2Ju42wkGQSDWp5Ncp1C3dfGSkHlxv5I2MvdqhV2R3ppKaPWXmZcJshauqrJiwWanyuLwNCWhnTXyO2LGXANjw8vbQsHT9lG2eqkxKRyooQtkJHqsYWmSwYoK3dJWVKM4zcu8nE+Mr+7j1RJ3139gwpOkvXdwIDAQAB"
        // mRSAddressConvert wraps whatever SmartSpUtil.getServiceLinePublicKey returns for defute.
        // It encrypts both the AES key and the final JSON.
        val mRSAddressConvert: RSASplitUtils = RSASplitUtils(SmartSpUtil.getServiceLinePublicKey(defute))
        // A key is generated on each call, so each request's payload and signature use their own
        // key.
        val randomKey: String = AESUtils.generateKey()
        //加签
        val rsaBean: RsaRequestDTO = RsaRequestDTO()
        rsaBean.setTimestamp(System.currentTimeMillis().toString())
        rsaBean.setNonce(newNonce())
        // echokey carries randomKey encrypted by mRSAddressConvert, so the receiver can recover
        // the AES key.
        rsaBean.setEchokey(mRSAddressConvert.encrypt(randomKey))

        val body: RequestBody? = request.body
        val buffer: Buffer = Buffer()

        if (body != null) {
            body.writeTo(buffer)
        }

        val charset: Charset = Charset.forName("UTF-8")
        val buffer1 = StringBuffer()
        // map is a HashMap, so field order follows hashing rather than part order. For example,
        // {a=1, b=2} gives "a=1&b=2&", and cutting at the last '&' leaves "a=1&b=2". With no small
        // fields, params stays "".
        if (!map.isEmpty()) {
            for (key in map.keys) {
                buffer1.append(key).append("=").append(map[key]).append("&")
            }
            params = buffer1.subSequence(0, buffer1.lastIndexOf("&")).toString()
        }

        rsaBean.encrypt = AESUtils.encrypt(params, randomKey)
        // The signature is timestamp + nonce + randomKey encrypted under randomKey itself. For
        // example, timestamp T and nonce "123456" sign the string T + "123456" + key.
        rsaBean.signature =
            AESUtils.encrypt(rsaBean.timestamp + rsaBean.nonce + randomKey, randomKey)
        //json格式数据
        val json: String = JSON.toJSONString(rsaBean)
        Logger.info("Http_Request URL: \n ${request.url} \n sign:${json}")

        //加密后的秘钥和AES密钥给后台
        val base64RSA: String = mRSAddressConvert.encrypt(json)
        //添加提交的参数
        builder1.addFormDataPart(
            "data",
            base64RSA
        )

        // The caller puts this form in place of the original body and keeps the request's method
        // and URL.
        return builder1.build()

    }

    private fun encryptRequest(request: Request): Request {
        // Login info is read on every request, so a newly stored token applies to the next call.
        val mLoginInfo = SharedPreferenceInstance.INSTANCE.getLoginInfo()
        val newBuilder = request.newBuilder()
        val headers = request.headers.newBuilder()

        val defute =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAs899MgGV8I97TZ1/M8PXVAeGThKLbXhWfD5jxOXBU3QTuyYbtwZtwBuJvzALpTFlQguZcApdihQ2GHVjFO4PYp58eGvieX9ufHwENh9CxLxLD1G+Jc6mAFPORIYTt45/RwP4OxLQmihpQhdqW5gXUnN94pdZyv+AHfNLi7s6SXwlHe+HaMCOBpl2DX2Ju42wkGQSDWp5Ncp1C3dfGSkHlxv5I2MvdqhV2R3ppKaPWXmZcJshauqrJiwWanyuLwNCWhnTXyO2LGXANjw8vbQsHT9lG2eqkxKRyooQtkJHqsYWmSwYoK3dJWVKM4zcu8nE+Mr+7j1RJ3139gwpOkvXdwIDAQAB"
        val mRSAddressConvert = RSASplitUtils(SmartSpUtil.getServiceLinePublicKey(defute))

        try {
            //添加公共头
            headers.add("sys", "android")
            val versionName = AppUtils.getAppVersionName()
            headers.add("version", versionName)
            headers.add("language", LanguageUtils.getCurrentLanguage().webValue)
            // 是否有Token
            val isToken: Boolean = !mLoginInfo.isEmpty()
            // 排除 udesk IM接口
            val isUdeskModule =
                request.url.toString().contains("udesk")
            // The bearer token is sent only when login info is non-empty and the URL does not
            // contain "udesk".
            if (isToken && !isUdeskModule) {
                headers.add("Authorization", "bearer ${mLoginInfo}")
                Logger.debug("Token : bearer <hidden>")
            }

            // set rather than add, so any User-Agent already on the request is replaced.
            headers.set("User-Agent", "Android")

            var mediaType: MediaType? = null
            var charset = Charset.forName("UTF-8")
            // NOT_SIGN is looked up in the headers copied from the original request. When it is
            // present, the body and URL stay as they are and only the common headers are added.
            val not_sign = headers["NOT_SIGN"]
            //不需要签名的接口
            if (not_sign != null) {
                return newBuilder.headers(headers.build()).build()
            }
            // Only requests that go on to be encrypted carry RsaAess, whose value is "1-" followed
            // by the current milliseconds.
            headers.add("RsaAess", "1-" + System.currentTimeMillis().toString())
            if (request.method.equals("GET", ignoreCase = true)) { //get处理
                var body = request.body
                var contentType: MediaType? = null
                if ((body != null)) {
                    contentType = body.contentType()
                }
                if ((contentType != null)) {
                    mediaType = contentType
                    contentType.charset(charset)
                    val type: String = mediaType.type.lowercase(Locale.getDefault())
                    // A GET whose body is multipart is returned as the original request, without
                    // the common headers built above.
                    if (Objects.equals(type, "multipart")) {
                        return request
                    }
                }
                val size = request.url.querySize
                // A GET with no query gets no encryption, only an empty data parameter. For
                // example, .../list becomes .../list?data=.
                if (size == 0) { //get无参数
                    body = RequestBody.create(mediaType, "{\"data\":\"\"}")
                    val newGetBuilder: Request.Builder = request.newBuilder()
                    newGetBuilder.get()
                    val base64RSA1: String = "data=" + ""
                    newGetBuilder.url("${request.url}?$base64RSA1")
                    return newGetBuilder.headers(headers.build()).build()
                } else { //get有参数
                    //穿件随机key
                    val randomKey = AESUtils.generateKey()
                    //加签
                    val rsaBean = RsaRequestDTO()
                    rsaBean.timestamp = System.currentTimeMillis().toString()
                    rsaBean.nonce = newNonce()
                    rsaBean.echokey = mRSAddressConvert.encrypt(randomKey)
                    val buffer = StringBuffer()
                    // Names and values come back decoded. For example, ?q=a%20b&n=1 yields key
                    // "q=a b&n=1".
                    for (i in 0..<size) {
                        buffer.append(request.url.queryParameterName(i))
                            .append("=")
                            .append(request.url.queryParameterValue(i)).append("&")
                    }
                    val key: String =
                        buffer.subSequence(0, buffer.lastIndexOf("&")).toString()
                    var newUrl = request.url.toString()
                    // key holds the decoded values; the url holds them encoded
                    newUrl = newUrl.replace(request.url.encodedQuery!!, "")
                    rsaBean.encrypt = AESUtils.encrypt(key, randomKey)
                    rsaBean.signature =
                        AESUtils.encrypt(rsaBean.timestamp + rsaBean.nonce + randomKey, randomKey)
                    //json格式
                    val sign: String = JSON.toJSONString(rsaBean)

                    //加密后的秘钥和AES密钥给后台
                    var base64RSA: String = mRSAddressConvert.encrypt(sign)
                    // URL-encoding keeps '+', '/' and '=' in the encrypted string intact as a
                    // query value.
                    base64RSA = URLEncoder.encode(base64RSA)
                    base64RSA = ("data=" + base64RSA)
                    Logger.info("Http_Request URL: \n ${newUrl} \n sign:${sign}")
                    val newGetBuilder = request.newBuilder()
                    newGetBuilder.get()
                    newGetBuilder.url(newUrl + base64RSA)
                    return newGetBuilder.headers(headers.build()).build()
                }
            } else { //非get处理
                val body = request.body
                if ((body != null)) {
                    mediaType = body.contentType()
                }
                if ((mediaType != null)) {
                    // charset stays UTF-8 when the content type names none.
                    charset = mediaType.charset(charset)
                    val type = mediaType.type.lowercase(Locale.getDefault())
                    // The multipart branch needs both a multipart content type and an actual
                    // MultipartBody. Any other body falls through to the generic path below.
                    if (Objects.equals(type, "multipart")
                        && request.body is MultipartBody
                    ) {
                        return request.newBuilder()
                            .headers(headers.build())
                            .url(request.url)
                            .method(
                                request.method,
                                encryptMultipartBody(
                                    request.body as MultipartBody,
                                    request
                                )
                            )
                            .build()
                    }
                }
                val buffer = Buffer()
                if (body != null) {
                    body.writeTo(buffer)
                }
                // The body is read whole and trimmed. Form bodies are then URL-decoded, so
                // "name=a%20b" becomes "name=a b".
                var str = buffer.readString(charset).trim()
                if (mediaType?.subtype.equals("x-www-form-urlencoded", ignoreCase = true)) {
                    str = URLDecoder.decode(str, "utf-8")
                }
                var base64RSA: String = ""
                //穿件随机key
                val randomKey = AESUtils.generateKey()
                //加签
                val rsaBean = RsaRequestDTO()
                rsaBean.timestamp = System.currentTimeMillis().toString()
                rsaBean.nonce = newNonce()
                rsaBean.echokey = mRSAddressConvert.encrypt(randomKey)
                val buffer1 = StringBuffer()
                // RSASplitUtils.parseJson turns the body text into a map. key stays "" when the
                // body or the map is empty, and that empty string is still encrypted and signed.
                val map = RSASplitUtils.parseJson(str)

                var json: String
                var key: String = ""
                if (!str.isNullOrEmpty() && !map.isEmpty()) {
                    for (s in map.keys) {
                        buffer1.append(s).append("=").append(map[s]).append("&")
                    }
                    key = buffer1.subSequence(0, buffer1.lastIndexOf("&")).toString()
                }
                rsaBean.encrypt = AESUtils.encrypt(key, randomKey)
                rsaBean.signature =
                    AESUtils.encrypt(rsaBean.timestamp + rsaBean.nonce + randomKey, randomKey)
                //json格式数据
                json = JSON.toJSONString(rsaBean)
                // The new body is the JSON {"data":"<encrypted RsaRequestDTO JSON>"}, sent under
                // the original media type.
                base64RSA = ("{\"data\":\"" + mRSAddressConvert.encrypt(json) + "\"}")
                Logger.info("Http_Request URL: \n ${request.url} \n sign:${json} \n bodystr = ${base64RSA}")
                val mRequestBody = RequestBody.create(mediaType, base64RSA)
                val newPostBuilder: Request.Builder = request.newBuilder()
                // The rewritten body keeps the request's original method.
                newPostBuilder.method(request.method, mRequestBody)
                when (request.method) {
                    "post" -> newPostBuilder.put(mRequestBody)
                    "put" -> {}
                    else -> {}
                }
                return newPostBuilder.headers(headers.build()).build()
            }
        } catch (e: Exception) {
            // Any failure is rethrown as an IOException, which intercept is declared to throw, so
            // OkHttp reports it as a failed call.
            e.printStackTrace()
            throw IOException(e)
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Image URLs are only rebuilt. They get no encryption and none of the common headers.
        if (ImageViewUtil.isImageUrl(request.url.toString()))request = request.newBuilder().build()
        else request = encryptRequest(request)
        return chain.proceed(request)
    }
}
