/*
 * Runs the app's network stack, set up as the app sets it up, against the replacement server.
 * AppInitialization configures the client, PrintApiModule builds the service, and
 * BaseRepository.requestRest2 wraps each call, turning replies into KFBResponse.REST and failures
 * into KFBResponse.ERROR. setUp rebuilds all three for every test on that test's application.
 */
package com.pelmebex.base.base

import android.app.Application
import android.os.Looper
import api.PrintApiModule
import app.print3d.api.PrintApiService
import com.pelmebex.base.bean.KFBResponse
import com.pelmebex.base.bean.PhoneLoginReq
import com.pelmebex.base.config.UserConfig
import com.pelmebex.base.init.AppInitialization
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.BackendServer
import stub.server.TestServer

/**
 * The network layer as the app sets it up (AppInitialization.initPrinter, PrintApiModule,
 * BaseRepository) against the replacement server, pointed at by the app.server.url setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseRepositoryTest {

    private val server = TestServer.server
    private lateinit var api: PrintApiService
    private lateinit var repo: BaseRepository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppInitialization.getOrCreate(app).initPrinter()
        api = PrintApiModule().providePrintApiService()
        repo = BaseRepository(app)
    }

    @Test
    fun signedInRequestsCarryTheSessionAndAnExpiredTokenSignsOut() = runBlocking {
        val phone = "13800000001"
        // A session is made as the app makes one: request an SMS, sign in with the code the server
        // sent, then store userSn and token.
        repo.requestRest2("sendSms") { api.sendSms(phone, "1") }
        val login = repo.requestRest2("phoneLogin") {
            api.phoneLogin(PhoneLoginReq(phone, server.lastSmsCode(phone)), "1")
        } as KFBResponse.REST
        UserConfig.saveSession(login.res!!.userSn, login.res!!.token)

        val info = repo.requestRest2("info") { api.queryUsersDetail(null, null) }
        assertEquals(phone, (info as KFBResponse.REST).res!!.phone)

        // Once the server rejects the token, the wrapper returns ERROR with code 4009. The
        // sign-out that follows is only seen after the main looper runs.
        server.expireToken(login.res!!.token)
        val expired = repo.requestRest2("info") { api.queryUsersDetail(null, null) }
        assertEquals(4009, (expired as KFBResponse.ERROR).code)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserConfig.isLoggedIn())
    }

    @Test
    fun failuresComeBackAsErrors() = runBlocking {
        // A code not taken from the server comes back as ERROR carrying the server's own error
        // code.
        val wrongCode = repo.requestRest2("phoneLogin") { api.phoneLogin(PhoneLoginReq("13800000002", "000000"), "1") }
        assertEquals(BackendServer.E_CODE, (wrongCode as KFBResponse.ERROR).code)

        // An exception thrown inside the call comes back as ERROR instead of escaping
        // requestRest2.
        val down = repo.requestRest2<Any>("timeout") { throw java.net.SocketTimeoutException() }
        assertTrue(down is KFBResponse.ERROR)
    }
}
