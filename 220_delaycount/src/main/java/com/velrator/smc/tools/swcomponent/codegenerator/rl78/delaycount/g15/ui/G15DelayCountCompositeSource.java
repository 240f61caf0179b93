/*
 * Hooks the G15 panel into the inherited composite source. The only change is that
 * createCompositeInternal returns a G15DelayCountComposite, so the panel built for each
 * allocatable drops input-source settings and limits mode settings to channels 1 and 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.ui.DelayCountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15DelayCountCompositeSource extends DelayCountCompositeSource {
	public G15DelayCountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G15DelayCountComposite(parent, style);
	}
}
