/*
 * Composite source for RX671 that inherits the RX72N source behaviour and only changes the panel
 * it builds: createCompositeInternal returns an RX671CmppwmComposite for the given parent and SWT
 * style.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx671.ui;

import com.velrator.smc.swc.cg.rx.cmppwmmode.rx72n.ui.RX72NCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX671CmppwmCompositeSource extends RX72NCmppwmCompositeSource 
{

	public RX671CmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX671CmppwmComposite(parent, style);
	}

}
