/*
 * Builds the RX23T MTU UI composite. It keeps the RX130 composite source behaviour but overrides
 * createCompositeInternal to return an RX23TMTUComposite, whose clock edge removal depends on a
 * 48-pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui.RX130MTUCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX23TMTUCompositeSource extends RX130MTUCompositeSource {
	
	public RX23TMTUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new RX23TMTUComposite(parent, style);
	}
	
}
