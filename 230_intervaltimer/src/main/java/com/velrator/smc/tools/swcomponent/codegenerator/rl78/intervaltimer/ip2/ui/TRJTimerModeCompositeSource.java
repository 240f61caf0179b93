/*
 * Factory that hands the base AbstractCompositeSource a new TRJTimerModeComposite each time it
 * asks for a panel. The constructor passes the allocatable on to the base.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class TRJTimerModeCompositeSource extends AbstractCompositeSource {

	public TRJTimerModeCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new TRJTimerModeComposite(parent, style);
	}

}
