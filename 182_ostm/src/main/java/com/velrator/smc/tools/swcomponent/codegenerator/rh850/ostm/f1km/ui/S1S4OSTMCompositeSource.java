/*
 * Creates the settings composite for an S1S4 OSTM allocatable. S1S4OSTM returns it from
 * initializeComposite, which binds the page to the allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1km.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class S1S4OSTMCompositeSource extends AbstractCompositeSource {

	public S1S4OSTMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// The level-0 channel passed here is the same string that S1S4OSTM appends to its id and
		// name.
		return new S1S4OSTMComposite(parent, style, getAllocatable()
				.getChannel(ChannelLevel.Level0));
	}

}
