/*
 * A channel composite for this DMAC that only passes its parent and style on to
 * AbstractDMACnmComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kms1s4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.ui.AbstractDMACnmComposite;

import org.eclipse.swt.widgets.Composite;

public class S1S4DMACnmComposite extends AbstractDMACnmComposite
{
	public S1S4DMACnmComposite(Composite parent, int style)
	{
		super(parent, style);
	}

}
