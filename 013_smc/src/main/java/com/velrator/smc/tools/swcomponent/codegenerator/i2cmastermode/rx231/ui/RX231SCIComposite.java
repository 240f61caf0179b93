package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx130.ui.RX130SCIComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * The declaration of RX231 SCI Composite
 */
public class RX231SCIComposite extends RX130SCIComposite {

	/**
	 * Inherits the whole RX130 SCI panel, including the removal of the RXI/TXI priority controls.
	 */
	public RX231SCIComposite(Composite parent, int style) {
		super(parent, style);
	}

}

//End of File
