/*
 * The two wire formats that the converter annotations choose between.
 */
package com.pelmebex.network.bean;

public enum ConverterFormat {
    JSON,
    XML
}
