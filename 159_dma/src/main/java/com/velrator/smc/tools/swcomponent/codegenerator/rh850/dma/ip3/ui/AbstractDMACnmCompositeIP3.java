/*
 * Gives the IP3 variant its own abstract base for this composite; it adds nothing and passes
 * parent and style straight to the superclass.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.dma.ip1.ui.AbstractDMACnmComposite;

import org.eclipse.swt.widgets.Composite;

public abstract class AbstractDMACnmCompositeIP3 extends AbstractDMACnmComposite{

	public AbstractDMACnmCompositeIP3(Composite parent, int style) {
		super(parent, style);
	}
}
