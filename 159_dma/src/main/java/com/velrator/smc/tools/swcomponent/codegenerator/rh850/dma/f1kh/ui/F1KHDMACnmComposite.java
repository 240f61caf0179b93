/*
 * F1KH variant of the IP3 DMAC channel composite, adding nothing beyond the inherited behavior.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.ui.AbstractDMACnmCompositeIP3;

import org.eclipse.swt.widgets.Composite;

public class F1KHDMACnmComposite extends AbstractDMACnmCompositeIP3
{
	public F1KHDMACnmComposite(Composite parent, int style)
	{
		super(parent, style);
	}
}
