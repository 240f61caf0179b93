/*
 * Supplies the F23/F24 delay-count settings panel: the inherited source keeps the allocatable, and
 * only panel creation is overridden, so that each request builds a new F23F24DelayCountComposite
 * with the given parent and style flags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.f23f24.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip2.ui.DelayCountCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F23F24DelayCountCompositeSource extends DelayCountCompositeSource {

	public F23F24DelayCountCompositeSource(final Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int flag) {
		return new F23F24DelayCountComposite(parent, flag);

	}
}
