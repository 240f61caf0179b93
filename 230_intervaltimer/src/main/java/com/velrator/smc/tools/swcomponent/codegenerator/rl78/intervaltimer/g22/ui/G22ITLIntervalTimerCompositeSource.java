/*
 * Factory for the G22 ITL settings panel. The superclass keeps the allocatable, and
 * createCompositeInternal builds a new G22ITLIntervalTimerComposite for the given SWT parent and
 * style each time it is called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G22ITLIntervalTimerCompositeSource extends
		AbstractCompositeSource {

	public G22ITLIntervalTimerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G22ITLIntervalTimerComposite(parent, style);
	}

}
