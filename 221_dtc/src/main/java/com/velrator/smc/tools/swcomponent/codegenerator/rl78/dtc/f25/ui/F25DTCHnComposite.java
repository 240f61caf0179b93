/*
 * Supplies the DTCHn settings panel for this device group, reusing the DTCHnComposite layout
 * unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCHnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <!-- begin-UOML-doc -->The UI of DTCHn<!-- end-UOML-doc -->
 */
public class F25DTCHnComposite extends DTCHnComposite {

	public F25DTCHnComposite(Composite parent, int style) {
		super(parent, style);
	}

}
