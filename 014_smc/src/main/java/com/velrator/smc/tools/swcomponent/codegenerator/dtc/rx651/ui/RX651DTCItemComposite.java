/*
 * RX651 DTC item panel that behaves exactly like the RX64M item panel and only gives RX651 a type
 * of its own.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx64m.ui.RX64MDTCItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651DTCItemComposite extends RX64MDTCItemComposite {

	public RX651DTCItemComposite(Composite parent, int style) {
		super(parent, style);
	}
}
