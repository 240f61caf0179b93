/*
 * Builds the INTP panel and fills it with the panels of each child allocatable, which it gets
 * through the child's composite-source adapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class INTPCompositeSource extends AbstractCompositeSource {

	public INTPCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
		
	}

	@Override
	protected AbstractComposite createCompositeInternal(
			Composite parent, int style) {
		INTPComposite intp = new INTPComposite(parent, style);
		//children composite
		for (Allocatable child : getAllocatable().getChildren()) {
			ICompositeSource compositeSource = child
					.getAdapter(ICompositeSource.class);
			// Children are created with the INTP panel as parent and the same style, in
			// getChildren order, so they stack in its single column.
			compositeSource.createComposite(intp, style);
		}
		return intp;

	}

}
