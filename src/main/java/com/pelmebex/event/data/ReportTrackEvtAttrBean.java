/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.pelmebex.event.data;

public abstract class ReportTrackEvtAttrBean {


}
