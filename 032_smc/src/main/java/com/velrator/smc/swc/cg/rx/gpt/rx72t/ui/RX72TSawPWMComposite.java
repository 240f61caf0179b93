/*
 * Saw-wave PWM panel variant that overrides removeHRPWMClk with an empty body, so calling it keeps
 * the HRPWM clock selection.
 */
package com.velrator.smc.swc.cg.rx.gpt.rx72t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui.SawPWMIP2Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * the Class RX72TSawPWMComposite
 * 
 */
public class RX72TSawPWMComposite extends SawPWMIP2Composite {

	public RX72TSawPWMComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	/** Keep the HRPWM Clock selection.*/
	@Override
	protected void removeHRPWMClk() {
		
	}
}
