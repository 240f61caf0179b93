/*
 * Builds an RX23TComposite whenever createCompositeInternal is called with a parent and style.
 * RX23TCMP supplies this source from its initializeComposite, passing itself as the allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.CMPCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23TCompositeSource extends CMPCCompositeSource {

	public RX23TCompositeSource(Allocatable alloc) {
		super(alloc);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX23TComposite(parent, style);
	}

}
