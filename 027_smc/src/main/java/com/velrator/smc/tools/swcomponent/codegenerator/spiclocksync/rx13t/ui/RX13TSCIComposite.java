/*
 * Provides the RX13T SCI settings composite, which adds nothing to the RX231 SCI composite and
 * passes parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui.RX231SCIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX13TSCIComposite extends RX231SCIComposite {
    
	public RX13TSCIComposite(Composite parent, int style) {
		super(parent, style);
	}

}
