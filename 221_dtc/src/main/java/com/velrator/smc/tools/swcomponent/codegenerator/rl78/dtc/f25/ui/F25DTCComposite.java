/*
 * Supplies the DTC settings panel for this device group by reusing the DTCDComposite layout
 * unchanged; only the constructor is added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <!-- begin-UOML-doc -->The UI of DTC<!-- end-UOML-doc -->
 */
public class F25DTCComposite extends DTCDComposite {

	public F25DTCComposite(Composite parent, int style) {
		super(parent, style);
	}
}
