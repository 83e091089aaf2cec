/*
 * Draws a screen header in one full-width Box whose children overlap rather than sit in a row: an
 * optional back image at the top start, a centred one-line title, and optional text at the centre
 * end. Taps reach the caller only through onBackClick and onRightClick. A null callback keeps the
 * tap area but does nothing. Because windowInsetsPadding comes after background, the bgColor also
 * fills the status-bar area when statusBarInsets is true.
 */
package com.pelmebex.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.keys.dp10
import app.keys.dp11
import app.keys.dp12
import app.keys.dp13
import app.keys.dp17
import app.keys.dp40
import app.keys.dp50
import app.keys.sp13
import app.keys.sp15
import modifiers.noRippleClickable as click
import app.util.isNotNullOrEmpty
import com.pelmebex.compose.R

/**
 * Only the background follows a parameter; the title and right-text colours come from fixed colour
 * resources.
 */
@Composable
fun TitleBar(
	title: String = "",
	@DrawableRes icon: Int? = null,
	showBack: Boolean = true,
	bgColor: Color = Color.White,
	statusBarInsets: Boolean = false,
	rightText: String = "",
	onRightClick: (() -> Unit)? = null,
	onBackClick: (() -> Unit)? = null,
) {
	// The bar has no fixed height of its own. It takes its height from the tallest child, which is
	// the 40dp back image when showBack is true.
	Box(
		Modifier
			.fillMaxWidth()
			.background(bgColor)
			.then(if (statusBarInsets) Modifier.windowInsetsPadding(WindowInsets.statusBars) else Modifier),
		contentAlignment = Alignment.TopStart
	) {
		// When this is false, nothing occupies the start side, but the title keeps its 60dp
		// padding on both sides and so stays centred.
		if (showBack) {
			// The icon parameter replaces the default left arrow; a null icon falls back to
			// compose_ic_arrow_left. The tap area covers the full 50x40 box, because click is
			// applied before the inner padding.
			Image(
				painter = painterResource(id = icon ?: R.mipmap.compose_ic_arrow_left),
				contentDescription = "back",
				modifier = Modifier
					.width(dp50)
					.height(dp40)
					.fillMaxHeight()
					.click { onBackClick?.invoke() }
					.padding(start = dp12, top = dp11, end = dp17, bottom = dp10)
			)
		}
		
		// The 60.dp horizontal padding keeps a centred title clear of the back icon (50dp wide)
		// and the right text; without it a long title would draw under them. softWrap = false with
		// Ellipsis keeps it to one line.
		Text(
			text = title,
			modifier = Modifier
				.align(Alignment.Center)
				.padding(horizontal = 60.dp),
			color = colorResource(R.color.base_black_2d),
			fontSize = sp15,
			fontWeight = FontWeight.SemiBold,
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis,
			softWrap = false
		)
		
		// The right text is shown only when rightText is non-empty. A missing onRightClick leaves
		// it tappable but inert.
		if (rightText.isNotNullOrEmpty()) {
			// Here padding comes before click, so the 13dp end gap is outside the tap area, unlike
			// the back image, whose padding lies inside it.
			Text(
				text = rightText,
				modifier = Modifier
					.align(Alignment.CenterEnd)
					.padding(end = dp13)
					.click { onRightClick?.invoke() },
				color = colorResource(R.color.base_dark_66),
				fontSize = sp13,
				fontWeight = FontWeight.Medium,
				textAlign = TextAlign.Center,
				softWrap = false
			)
		}
	}
}

/**
 * Renders only in the IDE preview, with no real callbacks.
 */
@Preview(showSystemUi = false)
@Composable
fun TitleBarPreview() {
	Column(
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		// The long title shows the ellipsis cutting in at the 60dp padding, and the custom icon
		// takes the non-default image branch.
		TitleBar(
			title = "标题111111111111111111111111111111111",
			icon = R.mipmap.bd_icon_png,
			rightText = "跳过",
			onBackClick = { }
		)
	}
}
