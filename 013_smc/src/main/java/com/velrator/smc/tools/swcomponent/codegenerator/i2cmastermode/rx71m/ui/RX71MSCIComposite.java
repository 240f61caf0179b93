/*
 * SCI panel that adds nothing to its parent and only passes the SWT parent and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx64m.ui.RX64MSCIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX71MSCIComposite extends RX64MSCIComposite{
	
	public RX71MSCIComposite(Composite parent, int style) {
		super(parent, style);
	}

}
