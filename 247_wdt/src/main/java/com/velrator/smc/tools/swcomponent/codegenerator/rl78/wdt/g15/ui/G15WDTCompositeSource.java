/*
 * Supplies the G15 settings panel by reusing the shared WDT composite source and overriding only
 * the factory method, so the panel created is a G15WDTComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G15WDTCompositeSource extends WDTCompositeSource {

	public G15WDTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G15WDTComposite(parent, style);
	}

}
