package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture.ip1.ui.InputCaptureComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * A composite contains ui controls for allocatable input capture.
 */
public class F25InputCaptureComposite extends InputCaptureComposite{

	/**
	 * Keeps every base control. It adds no changes of its own.
	 */
	public F25InputCaptureComposite(Composite parent, int style) {
		super(parent, style);
	}

}
