/*
 * Composite source for RX72M that keeps the RX66T source behaviour and only changes the panel it
 * creates: createCompositeInternal returns an RX72MCmppwmComposite for the given parent and SWT
 * style.
 */
package com.velrator.smc.swc.cg.rx.cmppwmmode.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx66t.ui.RX66TCmppwmCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72MCmppwmCompositeSource extends RX66TCmppwmCompositeSource 
{

	public RX72MCmppwmCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX72MCmppwmComposite(parent, style);
	}

}
