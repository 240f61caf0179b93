/*
 * Creates the settings composite for an F1KH OSTM allocatable. F1KHOSTM returns it from
 * initializeComposite, so the page shown matches the allocatable it edits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F1KHOSTMCompositeSource extends AbstractCompositeSource {

	public F1KHOSTMCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// The composite gets the allocatable's level-0 channel, the same string that F1KHOSTM
		// appends to its id and name. The page and the component therefore always refer to one
		// channel.
		return new F1KHOSTMComposite(parent, style, getAllocatable()
				.getChannel(ChannelLevel.Level0));
	}

}
