package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class INTPCompositeSource
 */
public class INTPCompositeSource extends AbstractCompositeSource {

	public INTPCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		INTPComposite intp = new INTPComposite(parent, style);
		// Adds one composite per child, in getChildren order. The loop assumes every child adapts
		// to ICompositeSource, since a null adapter would throw here.
		for (Allocatable child : this.getAllocatable().getChildren()) {
			ICompositeSource compositeSource = child.getAdapter(ICompositeSource.class);
			compositeSource.createComposite(intp, style);
		}
		return intp;
	}

}
