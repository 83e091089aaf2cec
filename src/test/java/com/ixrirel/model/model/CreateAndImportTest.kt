/*
 * Drives the main screen's centre create button and the home screen's import entry from end to end
 * against the stub TestServer, using HomeAndLibraryTest's companion helpers. startMain signs in
 * and stops at MainActivity, settle and waitFor pump the main looper, and started drains the queue
 * of launched intents so each step can check exactly what the next tap opened. Tests set up server
 * state inside startMain's before block, then call the print API directly to read back what the
 * server stored. They call started() just before a tap so that the started() after it holds only
 * that tap's launches.
 */
package com.ixrirel.model.model

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import api.PrintApiModule
import com.ixrirel.model.MainActivity
import com.ixrirel.model.dialog.ModelingProgressDialog
import com.ixrirel.model.model.HomeAndLibraryTest.Companion.flutterPaths
import com.ixrirel.model.model.HomeAndLibraryTest.Companion.settle
import com.ixrirel.model.model.HomeAndLibraryTest.Companion.startMain
import com.ixrirel.model.model.HomeAndLibraryTest.Companion.started
import com.ixrirel.model.model.HomeAndLibraryTest.Companion.waitFor
import com.ixrirel.model.model.details.ModelDoodleModelingActivity
import com.ixrirel.model.model.details.ModelWebPreviewActivity
import com.ixrirel.model.model.details.ModelWebPrintActivity
import com.ixrirel.model.model.home.HomeFragment
import com.ixrirel.model.model.modeling.dialog.ModelLoadAct
import com.ixrirel.model.model.modeling.dialog.ModelLoadDialog
import com.ixrirel.model.model.modeling.dialog.ModelingSelectDialog
import com.ixrirel.model.AppRun
import com.pelmebex.base.bean.CreateAiModelReq
import com.pelmebex.base.bean.DeviceCreateReq
import com.pelmebex.bean.RouteArgsBean
import com.pelmebex.bridge.ui.transition.preview.PhotoMultPreviewDialog
import com.pelmebex.bridge.ui.transition.preview.PhotoPreviewAct
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.TestServer
import java.io.File
import java.net.URLEncoder

/** Creating models from the centre button, importing a model file. */
@RunWith(RobolectricTestRunner::class)
class CreateAndImportTest {

    companion object {
        /**
         * Every test here signs in with this one number, so per-test server state such as AI
         * authorisation is set on each start through startMain's aiAuth argument.
         */
        const val PHONE = "13901000902"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Runs once before any test. Each test signs in again through startMain, so the
            // server's SMS interval is set to zero for the whole class.
            TestServer.server.setSmsIntervalMillis(0)
        }
    }

    /**
     * Built from the app's own PrintApiModule, so direct calls reach the same stub server the
     * screens talk to. Tests use it to create tasks or to read back what the app stored.
     */
    private val api by lazy { PrintApiModule().providePrintApiService() }

    /**
     * Taps the centre button and returns the dialog it shows. The 200 ms settle lets the fragment
     * transaction commit before the lookup by tag; without it the lookup finds nothing and the
     * cast fails.
     */
    private fun openSelect(main: MainActivity): ModelingSelectDialog {
        main.mDataBind.modelingSelectButton.performClick()
        settle(200)
        return main.supportFragmentManager.findFragmentByTag("ModelingSelectDialog") as ModelingSelectDialog
    }

    @Test
    fun centreButtonKeepsAiModelingBehindAuthorisation() {
        val main = startMain(PHONE, aiAuth = false)
        // Throws away whatever the start left queued, so later started() calls return only the
        // launches from this test's taps.
        started()
        val select = openSelect(main)
        assertEquals(View.VISIBLE, select.mDataBind.llCheck.visibility)
        assertEquals(View.GONE, select.mDataBind.llNormal.visibility)
        // Both the text and the image entries are tapped. Without authorisation neither may open a
        // page: only the stay-tuned toast appears and the dialog stays added.
        select.mDataBind.textModelIcon.performClick()
        select.mDataBind.imageModelIcon.performClick()
        settle(200)
        assertEquals(select.getString(com.ixrirel.model.model.R.string.base_stay_tuned), ShadowToast.getTextOfLatestToast())
        // An empty list means no launched intent carried a flutterPath extra. The call to
        // started() also empties the queue before the stamp-maker tap.
        assertEquals(emptyList<String>(), flutterPaths(started()))
        assertTrue(select.isAdded)
        // what needs no authorisation still opens: the stamp maker
        select.mDataBind.textStampCheck.performClick()
        settle(200)
        assertEquals(listOf("/modeling/textSeal/entry"), flutterPaths(started()))
    }

    @Test
    fun authorisedCentreButtonOpensAiModelingAndDoodle() {
        val main = startMain(PHONE, aiAuth = true)
        started()
        var select = openSelect(main)
        assertEquals(View.VISIBLE, select.mDataBind.llNormal.visibility)
        select.mDataBind.textModelIcon.performClick()
        settle(200)
        assertEquals(listOf("/modeling/text"), flutterPaths(started()))

        // The centre button is tapped again and the dialog is looked up afresh by tag before the
        // doodle entry is tried.
        select = openSelect(main)
        select.mDataBind.layoutDoodleModeling.performClick()
        settle(200)
        // single() fails if the tap launched no intent or more than one. The doodle screen is a
        // native activity, so it is checked by component class rather than by flutterPath.
        val intent = started().single()
        assertEquals(ModelDoodleModelingActivity::class.java.name, intent.component!!.className)
        // The intent is started for real so its WebView exists. The check only needs the URL the
        // view last loaded to mention the editor.
        val doodle = AppRun.start(intent)
        settle()
        val web = doodle.findViewById<View>(android.R.id.content).let { root -> findWeb(root) }!!
        assertTrue(shadowOf(web).lastLoadedUrl.orEmpty().contains("editor"))
    }

    /**
     * Depth-first search that returns the first WebView, visiting children in index order. It
     * returns null when the subtree holds none.
     */
    private fun findWeb(v: View): WebView? = when (v) {
        is WebView -> v
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findWeb(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun progressDialogFollowsModelingAndOpensTheDoneModel() {
        // Both are filled inside startMain's before block, so the two tasks already exist on the
        // server when the main screen first starts.
        var aiSn = ""
        var textSn = ""
        val main = startMain(PHONE, aiAuth = true) {
            // what the image-modelling and the text-modelling pages send
            aiSn = runBlocking { api.createAiModel(CreateAiModelReq(image = "https://img.example/cat.png", modelSourceType = 1)).data!! }
            textSn = runBlocking { api.createAiModel(CreateAiModelReq(text = "a small cat", modelSourceType = 2)).data!! }
        }
        val button = main.mDataBind.floatingProgressButton
        // Waits for the floating button to become visible, which follows the two tasks created
        // above.
        waitFor("the progress button") { button.visibility == View.VISIBLE }
        button.performClick()
        settle(200)
        val dialog = main.supportFragmentManager.findFragmentByTag("ModelingProgressDialog") as ModelingProgressDialog
        assertEquals(View.VISIBLE, dialog.mDataBind.llImgModel.visibility)
        // Neither task has been finished yet, so the image row reads 0%.
        assertEquals("0%", dialog.mDataBind.tvImgProgress.text.toString())

        val done = dialog.getString(com.ixrirel.model.R.string.app_modeling_complete)
        // the finished text task opens its own model
        val textModelSn = TestServer.server.finishAiTask(textSn, "M1001")
        waitFor("the finished text model") { dialog.mDataBind.tvTextProgress.text.toString() == done }
        started()
        dialog.mDataBind.llTextModel.performClick()
        settle(200)
        @Suppress("DEPRECATION")
        assertEquals(textModelSn, started().single().getParcelableExtra<RouteArgsBean>("key_args_bean")!!.modelSn)
        // The floating button is tapped again before the image task is finished, and the same
        // dialog instance is read afterwards.
        button.performClick()
        settle(200)

        val modelSn = TestServer.server.finishAiTask(aiSn, "M1001")
        waitFor("the finished model") { dialog.mDataBind.tvImgProgress.text.toString() == done }
        started()
        dialog.mDataBind.llImgModel.performClick()
        settle(200)
        val preview = started().single()
        assertEquals(ModelWebPreviewActivity::class.java.name, preview.component!!.className)
        @Suppress("DEPRECATION")
        val bean = preview.getParcelableExtra<RouteArgsBean>("key_args_bean")!!
        assertEquals(modelSn, bean.modelSn)
        // The detail call on the server confirms that the sn in the bean names a stored model.
        assertEquals(modelSn, runBlocking { api.getCreateModelDetail(bean.modelSn, null).data!!.sn })

        // its page shows the four views drawn by the server; tapping one opens the four-view preview
        val page = AppRun.start(preview)
        val front = page.findViewById<ImageView>(com.ixrirel.model.model.R.id.iv_front)
        // Waits until both the front and the right views have drawables, that is, until the
        // server's pictures have loaded.
        waitFor("the model's pictures") { front.drawable != null && page.findViewById<ImageView>(com.ixrirel.model.model.R.id.iv_right).drawable != null }
        assertEquals(View.VISIBLE, page.findViewById<View>(com.ixrirel.model.model.R.id.ll_mult_model_photo).visibility)
        started()
        // The queue was drained just before, so single() sees only the preview launch made by
        // tapping ll_back.
        page.findViewById<View>(com.ixrirel.model.model.R.id.ll_back).performClick()
        settle(200)
        val photos = AppRun.start(started().single()) as PhotoPreviewAct
        waitFor("the four-view preview") { photos.supportFragmentManager.fragments.any { it is PhotoMultPreviewDialog } }
        val shown = photos.supportFragmentManager.fragments.filterIsInstance<PhotoMultPreviewDialog>().single()
        // The preview opens at index 1 and lists four image URLs under the model's static path,
        // one for each view.
        assertEquals(1, shown.index)
        assertEquals(4, shown.imageUrls.count { it.contains("static/usermodel/$modelSn") })
    }

    @Test
    fun progressAndPrinterPollingWaitAfterACancelledAnswer() {
        val server = TestServer.server
        try {
            startMain(PHONE) {
                // 1111 is the app's code for a cancelled request
                server.answerWithCode("createModel/processModels", 1111)
                server.answerWithCode("devices/hpDevice", 1111)
            }
            // Only requests sent after the main screen is up are counted, so start-up calls are
            // not mixed in.
            val before = server.requests().size
            settle(2000)
            val sent = server.requests().drop(before)
            // under 2 s pass on the main looper: polling asks again only after its 3 s and 15 s waits, not at once
            assertTrue(sent.toString(), sent.count { it.endsWith("/createModel/processModels") } <= 2)
            assertTrue(sent.toString(), sent.count { it.endsWith("/devices/hpDevice") } <= 1)
        } finally {
            // Both answers are set back to code 0 because the server is shared across the class.
            // Without this, later tests would also get cancelled answers.
            server.answerWithCode("createModel/processModels", 0)
            server.answerWithCode("devices/hpDevice", 0)
        }
    }

    /**
     * Taps the home fragment's import text and expects exactly one launch, of ModelLoadAct. It
     * starts that activity and returns it together with the dialog it shows under the tag
     * modelLoadDialog.
     */
    private fun openImport(main: MainActivity): Pair<Activity, ModelLoadDialog> {
        val home = main.supportFragmentManager.findFragmentByTag("tag_fragment_home") as HomeFragment
        started()
        home.mDatabind.tvModelImport.performClick()
        settle(200)
        val intent = started().single()
        assertEquals(ModelLoadAct::class.java.name, intent.component!!.className)
        val act = AppRun.start(intent)
        settle(300)
        return act to (act as ModelLoadAct).supportFragmentManager.findFragmentByTag("modelLoadDialog") as ModelLoadDialog
    }

    /** Taps "this phone" in the import dialog; the system picker answers with [file]. Returns the picker's request. */
    private fun pick(act: Activity, dialog: ModelLoadDialog, file: File): Intent {
        dialog.mDataBind.llLocalLoad.performClick()
        settle(200)
        // The tap's picker request is the next activity started for a result. receiveResult
        // answers it with a file Uri, as the system picker would.
        val pick = shadowOf(act).nextStartedActivityForResult
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return pick.intent
    }

    /**
     * Creates a device for the signed-in account through the API. The import tests call this in
     * startMain's before block.
     */
    private fun bindPrinter() = runBlocking {
        api.createDevice(DeviceCreateReq(mac = "AA:BB:CC:00:09:02", name = "Desk printer", deviceType = "P1"))
    }

    @Test
    fun importLocalStlUploadsImportsAndOpensPrinting() {
        val main = startMain(PHONE) { bindPrinter() }
        val (act, dialog) = openImport(main)

        // the system picker answers with a file that is not a model: refused, retry offered
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val txt = File(dir, "notes.txt").apply { writeText("not a model") }
        assertEquals(Intent.ACTION_GET_CONTENT, pick(act, dialog, txt).action)
        settle(200)
        // A refused file shows a CommonDialog inside the import dialog. Afterwards the queue is
        // drained and a 1 s settle runs before the STL attempt.
        assertTrue(dialog.childFragmentManager.findFragmentByTag("CommonDialog")!!.isAdded)
        started()
        settle(1000)

        // an STL file: uploaded with the OBS token, imported, and opened for printing
        val stl = File(dir, "cube.stl").apply { writeBytes(cubeStl()) }
        pick(act, dialog, stl)
        var print: Intent? = null
        // The page is the first started intent with an explicit component; intents without a
        // component are skipped.
        waitFor("the print page") { print = started().firstOrNull { it.component != null }; print != null }
        assertEquals(ModelWebPrintActivity::class.java.name, print!!.component!!.className)
        @Suppress("DEPRECATION")
        val bean = print!!.getParcelableExtra<RouteArgsBean>("key_args_bean")!!
        assertEquals("cube.stl", bean.modelName)
        val detail = runBlocking { api.getCreateModelDetail(bean.modelSn, null).data!! }
        assertEquals("cube.stl", detail.modelName)
        // The model URL points at the stub server, so the file was sent there rather than kept as
        // a local path.
        assertTrue(bean.stlUrl!!.startsWith(TestServer.server.baseUrl()))
        // the import screen closes behind the print page
        settle(500)
        assertTrue(act.isFinishing)

        // an OBJ file: stored with its suffix, imported, and sent to the split page
        val (objAct, objDialog) = openImport(main)
        val obj = File(dir, "cube.obj").apply {
            // Eight vertices spanning 10 by 10 by 8, with faces written as plain, slash-separated
            // and negative indices. The server's size check below must therefore read 10*10*8.
            writeText("v 0 0 0\nv 10 0 0\nv 10 10 0\nv 0 10 0\nv 0 0 8\nv 10 0 8\nv 10 10 8\nv 0 10 8\nf 1 2 3 4\nf 5 6 7 8\nf 1/1 2/2 6/3 5/4\nf -5 -6 -2 -1\n")
        }
        pick(objAct, objDialog, obj)
        var split: Intent? = null
        waitFor("the split page") { split = started().firstOrNull { it.component != null }; split != null }
        assertEquals(com.ixrirel.model.model.details.ModelWebSplitActivity::class.java.name, split!!.component!!.className)
        @Suppress("DEPRECATION")
        val objBean = split!!.getParcelableExtra<RouteArgsBean>("key_args_bean")!!
        // The stored URL keeps the .obj suffix.
        assertTrue(objBean.stlUrl!!, objBean.stlUrl!!.endsWith(".obj"))
        assertEquals("10*10*8", runBlocking { api.getCreateModelDetail(objBean.modelSn, null).data!!.modelSize })
    }

    @Test
    fun importFromWechatOpensTheChosenModel() {
        val main = startMain(PHONE) { bindPrinter() }
        val (_, dialog) = openImport(main)
        dialog.mDataBind.llWechatLoad.performClick()
        settle(200)
        // the mini program answers through WXEntryActivity with the file it imported
        val answer = URLEncoder.encode("""{"fileUrl":"https://files.example/a.stl","modelSn":"UM77","modelName":"a.stl"}""", "UTF-8")
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(
            Intent("miniprograme.file_array_choosen_action").putExtra("miniprograme.file_array_choosen_action", answer)
        )
        var print: Intent? = null
        waitFor("the print page") { print = started().firstOrNull { it.component != null }; print != null }
        assertEquals(ModelWebPrintActivity::class.java.name, print!!.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("UM77", print!!.getParcelableExtra<RouteArgsBean>("key_args_bean")!!.modelSn)
    }

    /** A binary STL of one 10 mm cube: 12 triangles. */
    private fun cubeStl(): ByteArray {
        // Corners of the cube: the bottom face at z = 0 first, then the top face at z = 10. Faces
        // index into this array.
        val v = arrayOf(
            floatArrayOf(0f, 0f, 0f), floatArrayOf(10f, 0f, 0f), floatArrayOf(10f, 10f, 0f), floatArrayOf(0f, 10f, 0f),
            floatArrayOf(0f, 0f, 10f), floatArrayOf(10f, 0f, 10f), floatArrayOf(10f, 10f, 10f), floatArrayOf(0f, 10f, 10f)
        )
        // Two triangles for each of the six sides, giving 12 entries.
        val faces = arrayOf(
            intArrayOf(0, 2, 1), intArrayOf(0, 3, 2), intArrayOf(4, 5, 6), intArrayOf(4, 6, 7),
            intArrayOf(0, 1, 5), intArrayOf(0, 5, 4), intArrayOf(2, 3, 7), intArrayOf(2, 7, 6),
            intArrayOf(1, 2, 6), intArrayOf(1, 6, 5), intArrayOf(0, 4, 7), intArrayOf(0, 7, 3)
        )
        // Binary STL layout: an 80-byte header, a little-endian 4-byte triangle count, then 50
        // bytes per triangle (12 floats for the normal and three vertices, plus a 2-byte
        // attribute). With 12 triangles that is 84 + 600 = 684 bytes.
        val buf = java.nio.ByteBuffer.allocate(84 + 50 * faces.size).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // Skips the header; allocate has already zeroed it.
        buf.position(80)
        buf.putInt(faces.size)
        for (f in faces) {
            // Zero normals; only the vertex order says which way a face points.
            repeat(3) { buf.putFloat(0f) }
            for (i in f) v[i].forEach { buf.putFloat(it) }
            // The attribute byte count is left at zero.
            buf.putShort(0)
        }
        return buf.array()
    }
}
