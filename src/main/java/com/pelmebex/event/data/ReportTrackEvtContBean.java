/*
 * Adds no members; it only extends ReportTrackEvtAttrBean as a further abstract type.
 */
package com.pelmebex.event.data;

public abstract class ReportTrackEvtContBean extends ReportTrackEvtAttrBean {}
