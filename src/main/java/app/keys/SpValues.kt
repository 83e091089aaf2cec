/*
 * Named Compose TextUnit sizes in sp, each a top-level val built once when the file's class is
 * initialized.
 */
package app.keys

import androidx.compose.ui.unit.sp

/**
 * Font sizes for Compose callers: spN equals N.sp, the same values as the fields of SpKeys.java,
 * which Kotlin code can't use as a TextUnit (a Java field holds the packed long).
 */
val sp12 = 12.sp
val sp13 = 13.sp
val sp14 = 14.sp
val sp15 = 15.sp
val sp16 = 16.sp
val sp17 = 17.sp
val sp18 = 18.sp
val sp19 = 19.sp
val sp20 = 20.sp
val sp22 = 22.sp
val sp23 = 23.sp
