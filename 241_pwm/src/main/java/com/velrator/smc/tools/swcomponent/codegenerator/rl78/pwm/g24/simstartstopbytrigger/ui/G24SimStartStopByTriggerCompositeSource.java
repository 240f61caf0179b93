/*
 * Builds the G24 start/stop-by-trigger page for an allocatable. It extends the generic composite
 * source and only chooses which composite class to create.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24SimStartStopByTriggerCompositeSource extends AbstractCompositeSource {
	
	public G24SimStartStopByTriggerCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24SimStartStopByTriggerComposite(parent, style);
	}
}
