package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.ui.PWMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This class provides the user interface with ability to configure the PWM
 * allocatable.
 *
 */
public class RX71MPWMComposite extends PWMComposite {
	/**
	 * Constructor of the PWM composite.
	 *
	 * @param parent The parent composite.
	 * @param style The SWT style of the composite.
	 */
	public RX71MPWMComposite(Composite parent, int style) {
		super(parent, style);
	}

	/*
	 * Disposes the external clock controls that do not apply to the selected
	 * resource.
	 */
	@Override
	protected void disposeExtClk() {
		// Only MTU0 and MTU9 keep every external clock control.
		if ("MTU0".equals(resource) || "MTU9".equals(resource)) {			
			// MTU0 and MTU9 keep all external clock controls
		} else {
			// TPU loses the whole external clock group.
			if ("TPU".equals(ip)) {
				grpExtClk.dispose();
			} else {
				if ("MTU2".equals(resource)) {
					// The label is placed while chkExtNoiseD still exists, because moveBelow needs
					// a live control. MTU2 keeps chkExtNoiseC.
					Label lblDummy = new Label(grpExtClk, SWT.NONE);
					lblDummy.moveBelow(chkExtNoiseD);
					chkExtNoiseD.dispose();
				} else {
					// All other MTU resources lose both noise filter controls C and D.
					chkExtNoiseC.dispose();
					chkExtNoiseD.dispose();
				}
			}
		}
	}
}
