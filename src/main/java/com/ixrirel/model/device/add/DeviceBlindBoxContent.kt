/*
 * Shows a list of models to pick from and a print button that checks the device's status and
 * material before it starts a print. The composable reads the list, loading and selection state
 * held by DeviceBlindBoxViewModel and asks it for the list once. Picking a model writes the choice
 * back through selectModel. One local dialogState drives a single ConfirmDialog. Every branch of
 * the print flow talks to the user by assigning a DialogContent to it, and the dialog's buttons
 * clear it before running their handlers. The print flow chains view-model callbacks:
 * queryCurDevice, then uploadLoadMaterial when needed, then checkPrintExpired and startPrint. It
 * ends in sendDeviceInfoToFlutter or in a navigation to the print dialog route.
 */
package com.ixrirel.model.device.add

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import com.blankj.utilcode.util.ActivityUtils
import com.ixrirel.model.device.R
import com.ixrirel.model.libbase3d.R as BaseR
import com.pelmebex.base.bean.DialogContent
import com.pelmebex.base.bean.LoadingDataBean
import com.pelmebex.base.bean.ModelStoreDetailBean
import com.pelmebex.base.config.UserConfig
import com.pelmebex.bridge.config.RouteParseConfig
import com.pelmebex.compose.widgets.ConfirmDialog
import com.pelmebex.compose.widgets.CustomRadioButton
import com.pelmebex.compose.widgets.LoadingDialog
import app.keys.dp10
import app.keys.dp12
import app.keys.dp19
import app.keys.dp20
import app.keys.dp36
import app.keys.dp38
import app.keys.dp4
import app.keys.dp6
import app.keys.dp84
import app.keys.sp12
import app.keys.sp14
import modifiers.noRippleClickable
import router.NavigationRouter as Router
import app.util.isNotNullOrEmpty
import app.util.getStringRes as stringRes

/**
 * Builds the whole screen. The only state owned here is the dialog; the list, loading and
 * selection holders belong to the view model and are read as they are.
 */
@Composable
fun DeviceBlindBoxContent(viewModel: DeviceBlindBoxViewModel) {
    // observeAsState turns the LiveData list into Compose state. Its value is null until the
    // LiveData emits, and the empty branch below treats null the same as an empty list.
    val listState = viewModel.hotModelBeans.observeAsState()
    val loadingState = viewModel.loadingState
    val selectedId = viewModel.selectedModelId
    val selectedModel = viewModel.selectedModel
    // Remembered so the current dialog survives recomposition. Null means no dialog is shown. Only
    // one dialog is shown at a time, because each new DialogContent replaces the one before it.
    val dialogState = remember { mutableStateOf<DialogContent?>(null) }
    // Keyed on Unit, so the query runs once when the screen enters composition and is not repeated
    // on recomposition.
    LaunchedEffect(Unit) {
        viewModel.queryModelBlindBox()
    }
    // Missing labels fall back to the shared cancel and acknowledge strings. For example, the
    // wait-for-update dialog sets cancel and confirm to empty strings, so its confirm button shows
    // the acknowledge text. The second-to-last argument is true only when the dialog brought its
    // own cancel label.
    dialogState.value?.let { dialog ->
        ConfirmDialog(
            dialog.message,
            dialog.content,
            if (dialog.cancel.isNotNullOrEmpty()) dialog.cancel!! else stringResource(BaseR.string.base_cancle),
            if (dialog.confirm.isNotNullOrEmpty()) dialog.confirm!! else stringResource(BaseR.string.base_text_i_know),
            {
                // The dialog is cleared before its handler runs. A handler that assigns a new
                // DialogContent, such as the wait-for-update dialog, therefore keeps it instead of
                // having it wiped right after.
                dialogState.value = null
                dialog.onCancel?.invoke()
            },
            {
                // Same order as the cancel path: clear first, then run the confirm handler, which
                // may open a follow-up dialog or navigate away.
                dialogState.value = null
                dialog.onConfirm?.invoke()
            },
            dialog.cancel.isNotNullOrEmpty(),
            dialog.showClose
        )
    }
    // Splits the screen into a list area that takes the leftover height and a fixed bottom bar.
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Takes all the height left after the bottom button area, so the list scrolls inside it
        // while the print button stays at the bottom.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Dismissing the loading dialog replaces the view model's loading state with a fresh
            // LoadingDataBean.
            LoadingDialog(
                loadingState.value.isLoading,
                loadingState.value.hint,
                { viewModel.loadingState.value = LoadingDataBean() }
            )
            // A null value (nothing emitted yet) and an empty list both fall to the else branch.
            val items = listState.value
            if (!items.isNullOrEmpty()) {
                // contentPadding leaves out the bottom, because each ModelItem adds its own 12dp
                // bottom gap.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = dp12,
                        top = dp12,
                        end = dp12
                    )
                ) {
                    // Selection is matched by id, so an item stays highlighted when the list is
                    // re-emitted with new bean instances that carry the same id.
                    items(listState.value ?: emptyList()) { item ->
                        val isSelected = item.id == selectedId.value
                        // Selecting goes through the view model, which owns both selectedModelId
                        // and selectedModel; this screen never sets them itself.
                        ModelItem(item, isSelected, onSelect = {
                            viewModel.selectModel(item)
                        })
                    }
                }
            } else {
                // While loading is in progress the empty-state text is held back, so "no data" is
                // not shown before the first result arrives.
                if (!loadingState.value.isLoading) {
                    Text(
                        text = stringResource(R.string.device_no_model_data),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.Gray
                    )
                }
            }
        }
        // White bottom bar that holds the print button. It has the normal 12dp padding plus an
        // extra bottom padding.
        Column(
            modifier = Modifier
                .background(Color.White)
                .padding(dp12)
                .padding(bottom = dp20)
        ) {
            // The button is enabled only once some model id is selected. The click handler then
            // reads selectedModel for the gcode check below.
            PrintButton(selectedId.value != null) {
                // A selected model with no default gcode (null or empty) skips all device checks
                // and takes the view model's web print path. Only models that have a gcode go
                // through the device status flow.
                if (selectedModel.value?.defaultGcode.isNullOrEmpty()) {
                    viewModel.openModelWebPrint()
                } else {
                    // The callback receives the current device, which may be null.
                    viewModel.queryCurDevice {
                        // Null when there is no device, or when it carries no print info or
                        // status. Both cases are handled as "no printer added yet".
                        val type = it?.devicePrintInfo?.deviceStatus
                        if (type == null) {
                            // Only a confirm label is given, so the dialog has no cancel label of
                            // its own. Confirming opens the add-device route from the topmost
                            // activity.
                            dialogState.value = DialogContent(
                                message = stringRes(BaseR.string.base3d_printer_add_device),
                                confirm = stringRes(R.string.device_goto_add_device),
                                onConfirm = {
                                    Router.build("/device/add_act")
                                        .navigate(ActivityUtils.getTopActivity())
                                }
                            )
                        } else {
                            // Decide what to show from the device's current status
                            when (type.toString().uppercase()) {
                                "READY".uppercase() -> {
                                    // it!! cannot throw here, because type is non-null only when
                                    // the device and its print info are non-null. A
                                    // loadMaterialFlag of false or null both lead to the
                                    // load-material prompt further down.
                                    if (it!!.loadMaterialFlag == true) {
                                        // Material is loaded but reported as used up, so the user
                                        // is warned first. Here cancel means "continue printing"
                                        // and confirm means "go buy more".
                                        if (it.materialDepleteFlag == true) {
                                            // showClose is false, so the user has to choose one of
                                            // the two buttons.
                                            dialogState.value = DialogContent(
                                                message = stringRes(R.string.dlg_tip_title),
                                                content = stringRes(R.string.base3d_print_material_use_up),
                                                cancel = stringRes(R.string.base_continue_print),
                                                confirm = stringRes(R.string.base_go_to_buy),
                                                false,
                                                onCancel = {
                                                    viewModel.checkPrintExpired {
                                                        // Inside checkPrintExpired, it is the Boolean result
                                                        // and shadows the device. True goes on to start the
                                                        // print; false sends the user to the print dialog
                                                        // route instead.
                                                        if (it) {
                                                            // startPrint reports an action and an error flag. On
                                                            // error the user is told to wait for a device update
                                                            // and retry.
                                                            viewModel.startPrint { action, isError ->
                                                                if (isError) {
                                                                    // The empty cancel and confirm labels make
                                                                    // ConfirmDialog use its default confirm text and
                                                                    // pass false for the own-cancel-label flag.
                                                                    // showClose adds a close control.
                                                                    dialogState.value = DialogContent(
                                                                        message = stringRes(R.string.base_wait_device_update),
                                                                        content = stringRes(R.string.base_wait_device_update_retry),
                                                                        cancel = "",
                                                                        confirm = "",
                                                                        false,
                                                                        showClose = true
                                                                    )
                                                                } else {
                                                                    // On success the action from startPrint is passed to
                                                                    // the Flutter side through the view model.
                                                                    viewModel.sendDeviceInfoToFlutter(action)
                                                                }
                                                            }
                                                        } else {
                                                            // Opens the print dialog route for a result, passing
                                                            // the current printer's device type, or an empty
                                                            // string when no printer device is set.
                                                            Router.build("/model/model_print_dialog")
                                                                .withString("key_device_type", UserConfig.printerDevice?.deviceType ?: "")
                                                                .navigateForResult(ActivityUtils.getTopActivity(), 0x1000)
                                                        }
                                                    }
                                                },
                                                showClose = false,
                                                onConfirm = {
                                                    openYouzanStore()
                                                }
                                            )
                                        } else {
                                            // Material is loaded and not used up, so there is no
                                            // prompt: go straight to the expiry check and the
                                            // print.
                                            viewModel.checkPrintExpired {
                                                // Again it is checkPrintExpired's Boolean here, not
                                                // the device.
                                                if (it) {
                                                    viewModel.startPrint { action, isError ->
                                                        if (isError) {
                                                            // Same wait-for-update dialog as in the used-up
                                                            // path.
                                                            dialogState.value = DialogContent(
                                                                message = stringRes(R.string.base_wait_device_update),
                                                                content = stringRes(R.string.base_wait_device_update_retry),
                                                                cancel = "",
                                                                confirm = "",
                                                                false,
                                                                showClose = true
                                                            )
                                                        } else {
                                                            // A print that started without error hands its
                                                            // action to Flutter.
                                                            viewModel.sendDeviceInfoToFlutter(action)
                                                        }
                                                    }
                                                } else {
                                                    // The expiry check failed, so the print dialog route
                                                    // opens instead of a print.
                                                    Router.build("/model/model_print_dialog")
                                                        .withString("key_device_type", UserConfig.printerDevice?.deviceType ?: "")
                                                        .navigateForResult(ActivityUtils.getTopActivity(), 0x1000)
                                                }
                                            }
                                        }
                                    } else {
                                        // Material is not confirmed as loaded, so the user is
                                        // asked. Cancel sets no handler and only closes the
                                        // dialog. Confirm first reports the load to the view
                                        // model, then runs the same expiry check and print steps
                                        // inside uploadLoadMaterial's callback.
                                        dialogState.value = DialogContent(
                                            message = stringRes(R.string.base3d_status_load_material_device),
                                            content = stringRes(R.string.base3d_print_material_confirm),
                                            cancel = stringRes(R.string.base3d_unload_material),
                                            confirm = stringRes(R.string.base3d_had_load_material),
                                            true,
                                            onCancel = {},
                                            onConfirm = {
                                                viewModel.uploadLoadMaterial { uploaded ->
                                                    viewModel.checkPrintExpired {
                                                        // it is checkPrintExpired's result and shadows the
                                                        // device here.
                                                        if (it) {
                                                            // Start the print only after both the material
                                                            // report and the expiry check have come back.
                                                            viewModel.startPrint { action, isError ->
                                                                if (isError) {
                                                                    // The error dialog replaces nothing, because the
                                                                    // load-material dialog was cleared when its confirm
                                                                    // button was pressed.
                                                                    dialogState.value = DialogContent(
                                                                        message = stringRes(R.string.base_wait_device_update),
                                                                        content = stringRes(R.string.base_wait_device_update_retry),
                                                                        cancel = "",
                                                                        confirm = "",
                                                                        false,
                                                                        showClose = true
                                                                    )
                                                                } else {
                                                                    // Success hands the action to Flutter, as in the
                                                                    // other paths.
                                                                    viewModel.sendDeviceInfoToFlutter(action)
                                                                }
                                                            }
                                                        } else {
                                                            // When the expiry check fails, the print dialog
                                                            // route opens with the printer's device type.
                                                            Router.build("/model/model_print_dialog")
                                                                .withString(
                                                                    "key_device_type",
                                                                    UserConfig.printerDevice?.deviceType ?: ""
                                                                )
                                                                .navigateForResult(ActivityUtils.getTopActivity(), 0x1000)
                                                        }
                                                    }
                                                }
                                            }
                                        )
                                    }
                                }

                                "OFFLINE".uppercase() -> {
                                    // Offline, printing, initializing, upgrading and error states
                                    // only inform the user. Each sets a message-only dialog with
                                    // no handlers, so closing it starts nothing.
                                    dialogState.value = DialogContent(
                                        message = stringRes(BaseR.string.base3d_status_offline_device)
                                    )
                                }

                                "PRINTING".uppercase() -> {
                                    // Matching uppercases the status first; for example, a status
                                    // of "printing" becomes "PRINTING" and lands here.
                                    dialogState.value = DialogContent(
                                        message = stringRes(BaseR.string.base3d_status_printing_device)
                                    )
                                }

                                "INITIALIZING".uppercase() -> {
                                    // The device is still initializing, so only a hint is shown.
                                    dialogState.value = DialogContent(
                                        message = stringRes(BaseR.string.base3d_status_init_device_hint)
                                    )
                                }

                                "UPGRADING".uppercase() -> {
                                    // The device is upgrading, so no print is offered.
                                    dialogState.value = DialogContent(
                                        message = stringRes(BaseR.string.base3d_status_update_device)
                                    )
                                }

                                "ERROR".uppercase() -> {
                                    // The device reports an error, so only a hint is shown.
                                    dialogState.value = DialogContent(
                                        message = stringRes(BaseR.string.base3d_status_error_device_hint)
                                    )
                                }

                                else -> {
                                    // Any status not listed above, including one this screen does
                                    // not know, follows the same material and print steps as
                                    // READY. The only difference is that the buy action calls
                                    // openStoreUrl instead of openYouzanStore. it!! holds for the
                                    // same reason as in the READY branch.
                                    if (it!!.loadMaterialFlag == true) {
                                        // Loaded but used up: the same two-choice warning as in
                                        // the READY branch.
                                        if (it.materialDepleteFlag == true) {
                                            // Cancel goes on to print; confirm opens the store.
                                            dialogState.value = DialogContent(
                                                message = stringRes(R.string.dlg_tip_title),
                                                content = stringRes(R.string.base3d_print_material_use_up),
                                                cancel = stringRes(R.string.base_continue_print),
                                                confirm = stringRes(R.string.base_go_to_buy),
                                                false,
                                                onCancel = {
                                                    viewModel.checkPrintExpired {
                                                        // Here it is the expiry result, not the device.
                                                        if (it) {
                                                            // Start the print; errors lead to the
                                                            // wait-for-update dialog.
                                                            viewModel.startPrint { action, isError ->
                                                                if (isError) {
                                                                    // The close control is shown and the default confirm
                                                                    // label is used.
                                                                    dialogState.value = DialogContent(
                                                                        message = stringRes(R.string.base_wait_device_update),
                                                                        content = stringRes(R.string.base_wait_device_update_retry),
                                                                        cancel = "",
                                                                        confirm = "",
                                                                        false,
                                                                        showClose = true
                                                                    )
                                                                } else {
                                                                    // Pass the started print's action to Flutter.
                                                                    viewModel.sendDeviceInfoToFlutter(action)
                                                                }
                                                            }
                                                        } else {
                                                            // The expiry check failed: open the print dialog
                                                            // route for a result.
                                                            Router.build("/model/model_print_dialog")
                                                                .withString(
                                                                    "key_device_type",
                                                                    UserConfig.printerDevice?.deviceType ?: ""
                                                                )
                                                                .navigateForResult(ActivityUtils.getTopActivity(), 0x1000)
                                                        }
                                                    }
                                                },
                                                showClose = false,
                                                onConfirm = {
                                                    openStoreUrl()
                                                }
                                            )
                                        } else {
                                            // Loaded and not used up: print with no prompt.
                                            viewModel.checkPrintExpired {
                                                // it here is checkPrintExpired's Boolean.
                                                if (it) {
                                                    // Same start-print handling as in the other paths.
                                                    viewModel.startPrint { action, isError ->
                                                        if (isError) {
                                                            // Ask the user to wait for a device update and
                                                            // retry.
                                                            dialogState.value = DialogContent(
                                                                message = stringRes(R.string.base_wait_device_update),
                                                                content = stringRes(R.string.base_wait_device_update_retry),
                                                                cancel = "",
                                                                confirm = "",
                                                                false,
                                                                showClose = true
                                                            )
                                                        } else {
                                                            // Successful start: hand the action to Flutter.
                                                            viewModel.sendDeviceInfoToFlutter(action)
                                                        }
                                                    }
                                                } else {
                                                    // The expiry check failed: open the print dialog
                                                    // route.
                                                    Router.build("/model/model_print_dialog")
                                                        .withString("key_device_type", UserConfig.printerDevice?.deviceType ?: "")
                                                        .navigateForResult(ActivityUtils.getTopActivity(), 0x1000)
                                                }
                                            }
                                        }
                                    } else {
                                        // Material not confirmed: the same load prompt as in
                                        // READY. Confirming reports the load first, then checks
                                        // expiry and prints.
                                        dialogState.value = DialogContent(
                                            message = stringRes(R.string.base3d_status_load_material_device),
                                            content = stringRes(R.string.base3d_print_material_confirm),
                                            cancel = stringRes(R.string.base3d_unload_material),
                                            confirm = stringRes(R.string.base3d_had_load_material),
                                            true,
                                            onCancel = {},
                                            onConfirm = {
                                                viewModel.uploadLoadMaterial { uploaded ->
                                                    viewModel.checkPrintExpired {
                                                        // it here is the expiry result from
                                                        // checkPrintExpired.
                                                        if (it) {
                                                            // Start the print after the material report and the
                                                            // expiry check.
                                                            viewModel.startPrint { action, isError ->
                                                                if (isError) {
                                                                    // Error dialog shown when the start fails.
                                                                    dialogState.value = DialogContent(
                                                                        message = stringRes(R.string.base_wait_device_update),
                                                                        content = stringRes(R.string.base_wait_device_update_retry),
                                                                        cancel = "",
                                                                        confirm = "",
                                                                        false,
                                                                        showClose = true
                                                                    )
                                                                } else {
                                                                    // Forward the action to Flutter on success.
                                                                    viewModel.sendDeviceInfoToFlutter(action)
                                                                }
                                                            }
                                                        } else {
                                                            // The expiry check failed: open the print dialog
                                                            // route with the device type.
                                                            Router.build("/model/model_print_dialog")
                                                                .withString(
                                                                    "key_device_type",
                                                                    UserConfig.printerDevice?.deviceType ?: ""
                                                                )
                                                                .navigateForResult(ActivityUtils.getTopActivity(), 0x1000)
                                                        }
                                                    }
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * One selectable card for a model. Clicking anywhere on the row, or on the radio button, calls
 * onSelect; isSelected only drives the radio icon.
 */
@Composable
private fun ModelItem(item: ModelStoreDetailBean, isSelected: Boolean, onSelect: () -> Unit) {
    // Modifier order matters here. The bottom padding comes before clip and background, so it
    // becomes a transparent gap between cards, while the second padding sits inside the white
    // rounded card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dp12)
            .clip(RoundedCornerShape(dp12))
            .background(Color.White)
            .padding(dp12)
            .noRippleClickable { onSelect() }
    ) {
        // Swaps between the selected and unselected radio images at 20dp and forwards its own
        // click to the same onSelect as the row.
        CustomRadioButton(
            isSelected,
            R.mipmap.base3d_ic_radio_selected,
            R.mipmap.base3d_ic_radio_unselected,
            onSelect,
            dp20,
            Modifier
                .align(Alignment.CenterVertically)
                .padding(end = dp12)
        )
        // Loads the image from item.toModelImage() and crops it to fill an 84dp square with
        // rounded corners; modelName serves as its content description.
        AsyncImage(
            model = item.toModelImage(),
            contentDescription = item.modelName,
            modifier = Modifier
                .size(dp84)
                .clip(RoundedCornerShape(dp10)),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the text column all the width left after the radio button and the
        // image.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // A null description shows as empty text; longer text is cut at two lines with an
            // ellipsis.
            Text(
                text = item.modelDescription ?: "",
                modifier = Modifier.padding(
                    start = dp10,
                    top = dp4
                ),
                color = colorResource(R.color.base_dark_36),
                fontSize = sp12,
                fontWeight = FontWeight.Medium,
                lineHeight = sp14,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // Fixed 36dp row with print time and filament usage, each preceded by a 12dp icon.
            Row(
                modifier = Modifier
                    .height(dp36)
                    .padding(start = dp10),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon in front of the print time value.
                Image(
                    painter = painterResource(R.mipmap.device_ic_time_print),
                    contentDescription = "打印时长",
                    modifier = Modifier.size(dp12)
                )
                // A missing print time shows "--" instead of an empty gap; the end padding
                // separates it from the filament stat.
                Text(
                    text = item.printTime ?: "--",
                    modifier = Modifier.padding(start = dp6, end = dp19),
                    color = colorResource(R.color.base_gray_99),
                    fontSize = sp12
                )
                // Icon in front of the filament usage value.
                Image(
                    painter = painterResource(R.mipmap.device_ic_weight_model),
                    contentDescription = "耗材用量",
                    modifier = Modifier.size(dp12)
                )
                // A missing filament value also shows "--".
                Text(
                    text = item.filamentUsed ?: "--",
                    modifier = Modifier.padding(start = dp6),
                    color = colorResource(R.color.base_gray_99),
                    fontSize = sp12
                )
            }
        }
    }
}

/**
 * Full-width rounded print button. isSelected maps straight to enabled, so with nothing selected
 * the button turns light gray and ignores clicks.
 */
@Composable
private fun PrintButton(isSelected: Boolean, onSelect: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The primary color comes from a resource; the disabled state uses light gray.
        Button(
            onClick = onSelect,
            modifier = Modifier
                .fillMaxWidth()
                .height(dp38),
            enabled = isSelected,
            shape = RoundedCornerShape(dp20),
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(R.color.base_blue_157),
                disabledContainerColor = Color.LightGray
            )
        ) {
            // Label text comes from the device module's own string resources.
            Text(
                text = stringResource(R.string.print_now)
            )
        }
    }
}

/**
 * Opens the printer's store link, used by the buy action outside the READY branch.
 */
private fun openStoreUrl() {
    // Navigation starts from whichever activity is currently on top.
    val activity = ActivityUtils.getTopActivity()
    // The URL comes from the current printer device in UserConfig and is null when no printer
    // device is set; parseRoute then receives null.
    val route = RouteParseConfig.parseRoute(UserConfig.printerDevice?.youzanStoreUrl)
    // Opens the parsed route from the top activity.
    RouteParseConfig.navigateToRoute(activity, route)
}

/**
 * Used by the buy action in the READY branch. It does the same steps with the same URL as
 * openStoreUrl.
 */
private fun openYouzanStore() {
    // Takes the topmost activity as the navigation source.
    val activity = ActivityUtils.getTopActivity()
    // Reads the same store URL from the current printer device, which may be null.
    val route = RouteParseConfig.parseRoute(UserConfig.printerDevice?.youzanStoreUrl)
    // Opens the parsed route from that activity.
    RouteParseConfig.navigateToRoute(activity, route)
}
