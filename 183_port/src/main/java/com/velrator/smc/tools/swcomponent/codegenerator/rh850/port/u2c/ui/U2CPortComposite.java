/*
 * Port composite that, after the base constructor, gives the tab folder a fixed size hint scaled
 * by zoomFactor.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.ui.PortComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class U2CPortComposite extends PortComposite {

	public U2CPortComposite(Composite parent, int style) {
		super(parent, style);
		GridData gdtabFolder = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// Sizes are rounded up; a zoomFactor of 1.5 gives a 1392 by 2520 hint.
		gdtabFolder.widthHint = (int) Math.ceil(928.0 * zoomFactor);
		gdtabFolder.heightHint = (int) Math.ceil(1680.0 * zoomFactor);
		tabFolder.setLayoutData(gdtabFolder);
	}
}
