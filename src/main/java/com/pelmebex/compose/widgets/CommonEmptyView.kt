/*
 * Renders an empty-state placeholder: a white, size-filling container holding an image with a
 * message below it. Each argument falls back to a default when null, so calling with no arguments
 * gives the stock picture and the empty-data string.
 */
package com.pelmebex.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.pelmebex.compose.R
import app.keys.dp10
import app.keys.dp12
import app.keys.sp15

/**
 * 通用空数据
 */
@Composable
fun CommonEmptyView(
    image: Any? = null,
    text: String? = null
) {
    CenterColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // A non-null image of any type goes straight to coilImage; only null selects the default
        // remote picture.
        coilImage(
            image ?: "https://assets.example/app/image/base/bd_icon_paper_no_data.png",
            contentDescription = ""
        )

        // The visible gap between image and text is this spacer plus the text's top padding, dp12
        // plus dp10.
        Spacer(Modifier.height(dp12))

        Text(
            text = text ?: stringResource(R.string.base_data_empty2),
            modifier = Modifier.padding(top = dp10),
            fontSize = sp15,
            color = colorResource(R.color.base_blue_34)
        )
    }
}
