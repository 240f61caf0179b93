/*
 * SWT composite for the U2C DMA channel that adds nothing to the shared DMA composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip5.ui.AbstractDMACmnComposite;

import org.eclipse.swt.widgets.Composite;

public class U2CDMACnmComposite extends AbstractDMACmnComposite {

	public U2CDMACnmComposite(Composite parent, int style) {
		super(parent, style);
	}
}
