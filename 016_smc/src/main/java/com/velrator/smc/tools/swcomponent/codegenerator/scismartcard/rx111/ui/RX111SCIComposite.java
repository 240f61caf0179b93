/*
 * Settings panel that keeps all RX113 panel behavior, only passing the parent widget and SWT style
 * flags to its superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx113.ui.RX113SCIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111SCIComposite extends RX113SCIComposite {

	public RX111SCIComposite(Composite parent, int style) {
		super(parent, style);
		
	}
}
