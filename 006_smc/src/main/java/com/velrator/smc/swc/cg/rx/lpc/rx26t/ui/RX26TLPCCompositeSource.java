/*
 * Supplies the RX26T settings panel: createCompositeInternal returns a new RX26TLPCComposite for
 * the given parent and style whenever the inherited source requests one.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.rx71m.ui.RX71MLPCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX26TLPCCompositeSource extends RX71MLPCCompositeSource {

	public RX26TLPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX26TLPCComposite(parent, style);
	}

}
