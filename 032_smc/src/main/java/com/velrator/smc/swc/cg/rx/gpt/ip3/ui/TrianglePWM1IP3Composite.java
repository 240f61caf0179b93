/*
 * Uses the shared IP3 panel exactly as built, disposing or re-laying no widgets.
 */
package com.velrator.smc.swc.cg.rx.gpt.ip3.ui;

import org.eclipse.swt.widgets.Composite;

public class TrianglePWM1IP3Composite extends AbstractGPTIP3Composite {

	public TrianglePWM1IP3Composite(Composite parent, int style) {
		super(parent, style);
	}
}
