/*
 * Closed set of error kinds, each a singleton with a numeric code and a Chinese message, so a when
 * over them can be exhaustive.
 */
package app.error

sealed class ApiError(val code: Int, val message: String) {
    object ParseError : ApiError(1001, "解析错误")
    object NetworkError : ApiError(1002, "网络错误")
    object ProtocolError : ApiError(1003, "协议出错")
    object CertificateError : ApiError(1004, "证书出错")
    object TimeoutError : ApiError(1006, "连接超时")
    object EmptyDataError : ApiError(1007, "返回数据为空")
    object UnknownError : ApiError(1000, "未知错误")
}
