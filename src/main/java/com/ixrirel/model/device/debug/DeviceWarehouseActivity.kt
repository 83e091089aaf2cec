/*
 * Shows the device MAC, SN and a masked secret taken from a decoded JSON intent extra, and lets
 * the user submit them for warehousing. loadData copies the raw extra and its parsed DeviceInfo
 * into DeviceWarehouseVm, and DeviceWarehouseScreen renders from those vm fields. The button calls
 * submitDeviceInfo. The vm's loadingState drives the loading dialog. Its processSuccess flag
 * triggers onSecondary, which finishes this activity and opens FactoryReSettingsActivity with the
 * raw extra string.
 */
package com.ixrirel.model.device.debug

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.blankj.utilcode.util.GsonUtils
import com.pelmebex.base.bean.DeviceInfo
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import app.keys.dp1
import app.keys.dp12
import app.keys.dp16
import app.keys.dp20
import app.keys.dp24
import app.keys.dp48
import app.keys.dp80
import app.keys.sp14
import app.keys.sp16
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.compose.R
import com.pelmebex.compose.widgets.LoadingDialog
import com.pelmebex.compose.widgets.TitleBar

/**
 * 设备入库：
 *
 */
@AndroidEntryPoint
class DeviceWarehouseActivity: Hilt_DeviceWarehouseActivity() {

    /**
     * Activity-scoped through viewModels(), so the instance filled in loadData is the same one
     * passed to the screen in ContentPage.
     */
    private val mDeviceWarehouseVm: DeviceWarehouseVm by viewModels()

    override fun loadData(bundle: Bundle?) {
        super.loadData(bundle)
        // Kept as the raw JSON string so it can be forwarded unchanged to
        // FactoryReSettingsActivity after a successful submit; null when the intent has no
        // "decodeExtra".
        val extra= intent.getStringExtra("decodeExtra")
        mDeviceWarehouseVm.extra = extra
        // Parses the same JSON into DeviceInfo; a missing or unparsable extra leaves deviceInfo
        // without usable data.
        mDeviceWarehouseVm.deviceInfo = runCatching { GsonUtils.fromJson(extra,DeviceInfo::class.java) }.getOrNull()
    }

    @Composable
    override fun ContentPage() {
        // The vm is passed explicitly, so the hiltViewModel() default of DeviceWarehouseScreen is
        // not used here.
        DeviceWarehouseScreen(
            vm = mDeviceWarehouseVm,
            onBack = { closeActivity(this) },
            onSecondary = { openFactoryReSettings(this) }
        )
    }

    companion object {
        private fun closeActivity(activity: DeviceWarehouseActivity) {
            activity.finish()
        }
        /**
         * Finishes this activity before starting the next one, so it is off the back stack and
         * going back from FactoryReSettingsActivity does not return here.
         */
        private fun openFactoryReSettings(activity: DeviceWarehouseActivity) {
            activity.finish()
            val intent = Intent(activity.mActivity, FactoryReSettingsActivity::class.java)
            intent.putExtra("extra",activity.mDeviceWarehouseVm.extra)
            activity.startActivity(intent)
        }
    }
}

@Composable
fun DeviceWarehouseScreen(vm: DeviceWarehouseVm = hiltViewModel(), onBack: () -> Unit = {}, onSecondary: () -> Unit = {})
{
  // deviceInfo is a plain vm field, not Compose state, so assigning it later does not by itself
  // recompose these rows.
  val deviceInfo = vm.deviceInfo
  val loadingState = vm.loadingState
  val loadingData by loadingState

  // Dismissing the dialog replaces the state with a default LoadingDataBean rather than changing
  // the request in progress.
  LoadingDialog(visible = loadingData.isLoading, message = loadingData.hint, onDismiss = {
    vm.loadingState.value = LoadingDataBean()
  })
  // Keyed on the success flag, so the effect reruns when the flag changes. The vm only sets it to
  // true, so onSecondary runs after a successful submit.
  LaunchedEffect(vm.processSuccess.value) {
    if (vm.processSuccess.value) {
      onSecondary()
    }
  }


  Column(modifier = Modifier
    .fillMaxSize()
    .background(colorResource(R.color.base_gray_f5)),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start) {

    TitleBar(title = "设备入库信息", showBack = true, onBackClick = onBack, bgColor = Color.Transparent)
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(Color.White, shape = RoundedCornerShape(topStart = dp16, topEnd = dp16))
        .padding(dp16),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {

      Spacer(Modifier.height(dp20))
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
      ) {
        Text(
          text = "设备MAC", modifier = Modifier.width(dp80), fontSize = sp14,
          color = colorResource(id = R.color.base_black_2d)
        )
        // A null MAC shows an empty string in gray. A non-null but empty MAC still gets the dark
        // color.
        Text(
          text = deviceInfo?.mac ?: "",
          color = if (deviceInfo?.mac != null) colorResource(id = R.color.base_black_2d) else colorResource(
            id = R.color.base_gray_99
          ),
          fontSize = sp14,
          modifier = Modifier
            .weight(1f)
            .padding(vertical = dp12)
        )
      }
      HorizontalDivider(thickness = dp1, color = colorResource(id = R.color.base_gray_ea))
      Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
      ) {
        Text(
          text = "设备SN", modifier = Modifier.width(dp80), fontSize = sp14,
          color = colorResource(id = R.color.base_black_2d)
        )
        // Same rule as the MAC row: gray only when sn is null.
        Text(
          text = deviceInfo?.sn ?: "",
          color = if (deviceInfo?.sn != null) colorResource(id = R.color.base_black_2d) else colorResource(
            id = R.color.base_gray_99
          ),
          fontSize = sp14,
          modifier = Modifier
            .weight(1f)
            .padding(vertical = dp12)
        )
      }

      HorizontalDivider(thickness = dp1, color = colorResource(id = R.color.base_gray_ea))
      Row(
          modifier = Modifier.fillMaxWidth(),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.Start                    ) {
          Text(
          text = "秘钥",
          modifier = Modifier.width(dp80),
          fontSize = sp14,
          color = colorResource(id = R.color.base_black_2d)                        )
          // 脱敏密钥文本（如果 secret 为 null 或空，显示空字符串）
          val maskedSecret = deviceInfo?.secret?.let { secret ->
              "*".repeat(secret.length)   // 每个字符替换为 *
          } ?: ""
          // Only the length of the secret is shown; for example, a 6-character secret becomes six
          // asterisks.
          Text(
          text = maskedSecret,
          modifier = Modifier
            .weight(1f)
            .padding(vertical = dp12),
          fontSize = sp14,
              color = if (deviceInfo?.sn != null) colorResource(id = R.color.base_black_2d) else colorResource(
                  id = R.color.base_gray_99)
                    )
      }


      Spacer(modifier = Modifier.height(dp20))

      // Needs a non-null deviceInfo with a non-empty secret and a non-empty MAC. SN is not
      // checked, so mac "A1", sn null and secret "k9" enable the button and submit sn as "".
      val submitEnabled = (deviceInfo != null) && !deviceInfo.secret.isNullOrEmpty() && !deviceInfo.mac.isNullOrEmpty()
      // Nulls become "" here because submitDeviceInfo takes non-null strings.
      Button(
        onClick = {
            val mac = deviceInfo?.mac ?: ""
            val sn = deviceInfo?.sn ?: ""
            val secret = deviceInfo?.secret ?: ""
            vm.submitDeviceInfo(mac, sn, secret)                                  },
        enabled = submitEnabled,
        modifier = Modifier
          .fillMaxWidth()
          .height(dp48),
        shape = RoundedCornerShape(dp24),
        colors = ButtonDefaults.buttonColors(
          colorResource(id = R.color.base_blue_157)
        )
      ) {
        Text(text = "完成入库", color = Color.White, fontSize = sp16)
      }

      Spacer(modifier = Modifier.height(dp20))

    }

  }

}

/**
 * Uses the screen defaults, so the vm comes from hiltViewModel() and both callbacks do nothing.
 */
@Preview
@Composable
fun DeviceWarehouseScreenPreview()
{
  DeviceWarehouseScreen()
}
