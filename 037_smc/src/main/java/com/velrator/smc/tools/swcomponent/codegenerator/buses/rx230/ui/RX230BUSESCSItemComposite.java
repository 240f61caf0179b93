/*
 * Supplies the RX230 chip-select item editor by reusing the RX65N composite unchanged, passing
 * parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx230.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx65n.ui.RX65NBUSESCSItemComposite;

import org.eclipse.swt.widgets.Composite;

public class RX230BUSESCSItemComposite extends RX65NBUSESCSItemComposite {

	public RX230BUSESCSItemComposite(Composite parent, int style) {
		super(parent, style);
	}

}
