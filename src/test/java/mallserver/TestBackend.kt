package mallserver

/**
 * The one mall backend of a test JVM. RetrofitManager reads mall.baseUrl once, when it is first
 * made, and Robolectric keeps statics across test classes, so every test that talks to the
 * backend uses this server; it is kept under the system property "mall.server".
 */
object TestBackend {
    val server: MallServer
        get() = System.getProperties().getOrPut("mall.server") {
            MallServer.start(0).also { System.setProperty("mall.baseUrl", it.baseUrl()) }
        } as MallServer
}
