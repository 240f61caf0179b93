/*
 * Triangle-wave PWM 2 panel variant whose HRPWM channel check always removes the HRPWM section.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.TrianglePWM2IP2Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * the Class RX72MTrianglePWM2Composite
 * 
 */
public class RX72MTrianglePWM2Composite extends TrianglePWM2IP2Composite {

	public RX72MTrianglePWM2Composite(Composite parent, int style) {
		super(parent, style);
	}
	
	/** Remove HRPWM section.*/
	@Override
	protected void checkHRPWMchan() {
		// No channel is examined here, so the section is dropped whatever channel is in use.
		removeHRPWMSect();
	}
}
