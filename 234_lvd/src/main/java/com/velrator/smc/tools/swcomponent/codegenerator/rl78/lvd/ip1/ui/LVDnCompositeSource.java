/*
 * Composite source that builds the base LVD panel and nests inside it one composite for each child
 * allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class LVDnCompositeSource extends AbstractCompositeSource {
	public LVDnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		LVDnComposite intp = new LVDnComposite(parent, style);
		// Children are visited in getChildren order, which sets the order of the nested
		// composites; each child must provide an ICompositeSource adapter, or the call below
		// throws.
		for(Allocatable child : getAllocatable().getChildren()){
			ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
			compositeSource.createComposite(intp, style);
		}
		return intp;
	}

}
