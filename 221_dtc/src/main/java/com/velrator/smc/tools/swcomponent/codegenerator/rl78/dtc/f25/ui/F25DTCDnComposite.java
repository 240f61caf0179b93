/*
 * Supplies the per-channel DTCDn settings panel for this device group, reusing the DTCDnComposite
 * layout without changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.ui.DTCDnComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <!-- begin-UOML-doc -->The UI of DTCDn<!-- end-UOML-doc -->
 */
public class F25DTCDnComposite extends DTCDnComposite {

	public F25DTCDnComposite(Composite parent, int style) {
		super(parent, style);
	}
}
