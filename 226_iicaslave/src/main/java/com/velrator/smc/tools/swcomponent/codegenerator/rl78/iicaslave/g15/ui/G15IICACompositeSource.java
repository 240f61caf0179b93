/*
 * Links the G15 slave to its panel: the ip2 layout source holds the allocatable, and this override
 * makes the built composite a G15IICAComposite, whose setup disposes the clock mode group, the
 * input mode group and the fast-plus checkbox.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2.ui.IICAslaveLayoutSource;

import org.eclipse.swt.widgets.Composite;

public class G15IICACompositeSource extends IICAslaveLayoutSource {

	public G15IICACompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G15IICAComposite(parent, style);
	}
}
