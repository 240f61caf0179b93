/*
 * Port channel composite for this device family; its constructor only forwards the SWT parent and
 * style to the inherited composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip2.ui.PortChanComposite;

import org.eclipse.swt.widgets.Composite;

public class F25PortChanComposite extends PortChanComposite {

	public F25PortChanComposite(Composite parent, int style) {
		super(parent, style);
	}
}
