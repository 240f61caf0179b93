/*
 * Holds the two tag value strings that RX140DOC writes into the mismatch and match tags.
 */
package com.velrator.smc.swc.cg.rx.doc.rx140;

public class RX140Constants {
	public final static String TAG_MISMATCH = "_00_DOC_COMPARISON_DETECT_NOT_EQUAL";
	public final static String TAG_MATCH = "_04_DOC_COMPARISON_DETECT_EQUAL";
}
