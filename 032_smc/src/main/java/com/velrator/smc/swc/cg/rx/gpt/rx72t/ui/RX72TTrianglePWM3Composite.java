/*
 * Triangle-wave PWM 3 panel variant that overrides removeHRPWMClk with an empty body, so calling
 * it leaves the HRPWM clock selection in place.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.TrianglePWM3IP2Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * the Class RX72TTrianglePWM3Composite
 * 
 */
public class RX72TTrianglePWM3Composite extends TrianglePWM3IP2Composite {

	public RX72TTrianglePWM3Composite(Composite parent, int style) {
		super(parent, style);
	}
	
	/** Keep the HRPWM Clock selection.*/
	@Override
	protected void removeHRPWMClk() {
		
	}
}
