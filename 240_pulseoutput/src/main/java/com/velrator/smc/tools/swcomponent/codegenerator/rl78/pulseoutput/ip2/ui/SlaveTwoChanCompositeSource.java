/*
 * Passes the allocatable to the base composite source; createCompositeInternal builds a
 * SlaveComposite, the same panel SlaveCompositeSource returns, under the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SlaveTwoChanCompositeSource extends AbstractCompositeSource {

	public SlaveTwoChanCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SlaveComposite(parent, style);
	}

}
