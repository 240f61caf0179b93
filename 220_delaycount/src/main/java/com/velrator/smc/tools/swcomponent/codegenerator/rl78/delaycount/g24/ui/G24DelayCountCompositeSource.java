/*
 * Supplies the g24 variant's settings panel by reusing the shared delay-count composite source and
 * changing only which widget it builds.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip3.ui.DelayCountCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * UI generation source for the <b>g24</b> DelayCount software component variation.
 */
public class G24DelayCountCompositeSource extends DelayCountCompositeSource {
	public G24DelayCountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * The base source calls this when it needs a panel, and returning the g24 subclass applies its
	 * channel-based group pruning.
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24DelayCountComposite(parent, style);
	}
}
