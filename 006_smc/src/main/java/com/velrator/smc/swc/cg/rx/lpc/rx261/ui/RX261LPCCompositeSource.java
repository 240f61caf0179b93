/*
 * Supplies the RX261 settings panel: when the inherited composite source asks
 * createCompositeInternal for a composite, it returns a new RX261LPCComposite for the given parent
 * and style.
 */
package com.velrator.smc.swc.cg.rx.lpc.rx261.ui;

import com.velrator.smc.swc.cg.rx.lpc.ip2.ui.LPCComposite2Source;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX261LPCCompositeSource extends LPCComposite2Source {

	public RX261LPCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX261LPCComposite(parent, style);
	}

}
