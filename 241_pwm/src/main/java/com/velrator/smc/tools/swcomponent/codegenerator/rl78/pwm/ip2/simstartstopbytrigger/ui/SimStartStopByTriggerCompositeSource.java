/*
 * Supplies the top-level panel for the simultaneous start/stop allocatable.
 * AbstractCompositeSource keeps the allocatable and calls createCompositeInternal, which returns a
 * new SimStartStopByTriggerComposite whose tabs then embed each TKB child's own panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class SimStartStopByTriggerCompositeSource extends AbstractCompositeSource {

	public SimStartStopByTriggerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new SimStartStopByTriggerComposite(parent, style);
	}

}
