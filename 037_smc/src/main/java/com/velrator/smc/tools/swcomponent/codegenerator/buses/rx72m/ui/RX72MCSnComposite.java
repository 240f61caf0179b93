/*
 * Chip-select settings panel for the RX72M whose constructor only passes parent and style to
 * CSnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui.CSnComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72MCSnComposite extends CSnComposite {

	public RX72MCSnComposite(Composite parent, int style) {
		super(parent, style);
	}
}
