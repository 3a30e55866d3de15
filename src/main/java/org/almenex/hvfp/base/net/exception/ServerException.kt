package org.almenex.hvfp.base.net.exception

/**
 * A business error the server answered with: the body's code (non-zero) and its message.
 */
class ServerException(val code: Int, val msg: String) : Exception(msg)
