/*
 * Puts BasicTextField inside the material DecorationBox, so a field gets TextFieldColors,
 * placeholder and shape with zero content padding by default. Both composables take the same path:
 * a remembered interaction source reports focus to textColor, whose result fills in the text
 * colour when the caller's style has none. The same source is handed to the decoration box, so the
 * focus look it draws matches the field. recomposeCustomTextField adds a remembered TextFieldValue
 * that keeps the selection across recompositions and is replaced whenever the incoming text
 * differs from it.
 */
package com.pelmebex.compose.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * A material text field without the material one's minimum size and inner padding, so it fits
 * the app's compact input rows; colours come from [colors] as for TextField.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    // One source is shared by BasicTextField and DecorationBox; with separate sources the
    // decoration would never see the field gain focus and would keep the unfocused look.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Only an unspecified colour is replaced. A style with Color.Unspecified in an enabled,
    // focused field gets colors.focusedTextColor, while a style that sets red keeps red in every
    // state.
    val mergedStyle = textStyle.merge(TextStyle(color = textStyle.color.takeOrElse { textColor(colors, enabled, focused) }))
    // BasicTextField takes its handle and highlight colours from LocalTextSelectionColors, not
    // from a parameter, so they are provided here.
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            textStyle = mergedStyle,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    placeholder = placeholder,
                    shape = shape,
                    colors = colors,
                    contentPadding = contentPadding,
                )
            }
        )
    }
}

/**
 * [CustomTextField] that keeps its own selection: when [value] is changed from outside (cleared,
 * cut to a length), the field takes the new text with the cursor at its end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun recomposeCustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    placeholder: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    singleLine: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = TextFieldDefaults.colors(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
) {
    // Starts with the cursor after the last character: for value "abc" the selection is
    // TextRange(3). Being remembered, the user's cursor and selection survive recompositions as
    // long as the text matches.
    var fieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // Runs during composition. When the parent passes text that differs from the held text, the
    // held selection is dropped and the cursor goes to the end. If the parent keeps its old text
    // after an edit, this also puts the field back to that text.
    if (fieldValue.text != value) {
        // Writing state here causes one more recomposition, on which the texts match and this
        // branch is skipped.
        fieldValue = TextFieldValue(value, TextRange(value.length))
    }
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val mergedStyle = textStyle.merge(TextStyle(color = textStyle.color.takeOrElse { textColor(colors, enabled, focused) }))
    CompositionLocalProvider(LocalTextSelectionColors provides colors.textSelectionColors) {
        // The TextFieldValue overload is used, so selection changes reach fieldValue and are kept.
        BasicTextField(
            value = fieldValue,
            onValueChange = { newValue ->
                fieldValue = newValue
                if (newValue.text != value) {
                    // Only text changes are reported: moving the cursor or selection updates
                    // fieldValue without calling onValueChange. The comparison is with value, so
                    // an edit that ends on the parent's current text is not reported.
                    onValueChange(newValue.text)
                }
            },
            modifier = modifier,
            enabled = enabled,
            textStyle = mergedStyle,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.cursorColor),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = fieldValue.text,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = singleLine,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    placeholder = placeholder,
                    shape = shape,
                    colors = colors,
                    contentPadding = contentPadding,
                )
            }
        )
    }
}

/**
 * Disabled takes priority over focus. This is used only when the caller's style leaves the colour
 * unspecified.
 */
private fun textColor(colors: TextFieldColors, enabled: Boolean, focused: Boolean) = when {
    !enabled -> colors.disabledTextColor
    focused -> colors.focusedTextColor
    else -> colors.unfocusedTextColor
}
