/*
 * Reuses the IIC master composite source unchanged, except that createCompositeInternal returns an
 * L23IICComposite. That composite adds the SCL0nOutput output-setting group to the standard IIC
 * master settings page.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class L23IICCompositeSource extends IICmasterCompositeSource {

	public L23IICCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new L23IICComposite(parent, style);
    }
}
