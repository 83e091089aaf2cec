/*
 * Debug screen that sets up the base activity's title bar and wires one button that opens the
 * Flutter main entry through the injected FlutterApi, passing an empty string.
 */
package com.pelmebex.bridge.ui

import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import com.pelmebex.bridge.R
import com.pelmebex.bridge.bridge.FlutterApi
import dagger.hilt.android.AndroidEntryPoint
import app.ui.DataPageDebugBinding
import javax.inject.Inject

@AndroidEntryPoint
class DataPageDebugAct : Hilt_DataPageDebugAct<DataPageDebugBinding>() {

    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    override fun setLayoutId(): Int {
        return R.layout.bd_act_data_page_debug
    }

    override fun setTopView(): LinearLayoutCompat {
        return mDataBind.includedTitle.toolbarContainer
    }

    override fun loadData(savedInstanceState: Bundle?) {
        mDataBind.includedTitle.leftContainer.setOnClickListener {
            onBackPressed()
        }
        mDataBind.includedTitle.centerText.text = "测试页面"
        mDataBind.debugButton.setOnClickListener {
            // flutterApi is nullable, so the safe call makes the button do nothing if injection
            // left it null.
            flutterApi?.goFlutterMain(mContext, "")
        }
    }
}
