/*
 * Holds the binding id string returned by RX671DOC and by its subclass RX660DOC.
 */
package com.velrator.smc.swc.cg.rx.doc.rx671;

public class RX671Constants {
	public static final String BINDINGID = "com.velrator.smc.swc.cg.rx.doc.rx671";
}
