/*
 * Subclasses FileProvider without changes, inheriting all its content-URI file sharing.
 */
package com.pelmebex.base.doc;

import androidx.core.content.FileProvider;

public class CommonProvider extends FileProvider {}
