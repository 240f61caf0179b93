/*
 * Builds the INTP parent's UI by creating the container panel and then letting each child's
 * composite source add its own panel inside it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class INTPCompositeSource extends AbstractCompositeSource {
	public INTPCompositeSource (Allocatable allocatalbe) {
		super (allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal (Composite parent, int style) {
		INTPComposite intp = new INTPComposite (parent, style);
		// Children are visited in getChildren order, which sets their order in the one-column
		// grid. Each child must supply an ICompositeSource adapter.
		for (Allocatable child : getAllocatable().getChildren()) {
			ICompositeSource compositeSource = child.getAdapter (ICompositeSource.class);
			compositeSource.createComposite (intp, style);
		}
		return intp;
	}
}
