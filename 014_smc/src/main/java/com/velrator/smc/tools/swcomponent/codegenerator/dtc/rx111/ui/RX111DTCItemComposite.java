/*
 * RX111 DTC item widget; all content comes from the RX113 item composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx111.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtc.rx113.ui.RX113DTCItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX111DTCItemComposite extends RX113DTCItemComposite{

	public RX111DTCItemComposite(Composite parent, int style) {
		super(parent, style);
	}
}
