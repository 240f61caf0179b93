/*
 * Supplies the WDTComposite settings panel: the constructor hands the allocatable to the base
 * source, and createCompositeInternal builds the panel on the given parent with the given style
 * bits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class WDTCompositeSource extends AbstractCompositeSource {

	public WDTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new panel; this class keeps no reference to it.
		WDTComposite WDTComposite = new WDTComposite(parent, style);
		return WDTComposite;
	}
}
