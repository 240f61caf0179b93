/*
 * Disposes grpAutoDT and the GDTE check box, priority label and combo from the shared IP3 panel
 * after it is built.
 */
package com.velrator.smc.swc.cg.rx.gpt.ip3.ui;

import org.eclipse.swt.widgets.Composite;

public class SawPWMIP3Composite extends AbstractGPTIP3Composite {

	public SawPWMIP3Composite(Composite parent, int style) {
		super(parent, style);
        grpAutoDT.dispose();
        chkGDTE.dispose();
        lblGDTEPrty.dispose();
        cmbGDTE.dispose();
	}
}
