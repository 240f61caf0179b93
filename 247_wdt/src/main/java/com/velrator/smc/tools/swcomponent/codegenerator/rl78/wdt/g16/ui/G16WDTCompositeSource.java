/*
 * Supplies the G16 panel by keeping the parent source's setup and overriding
 * createCompositeInternal to build a G16WDTComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.ui.WDTCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16WDTCompositeSource extends WDTCompositeSource {

	public G16WDTCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G16WDTComposite(parent, style);
	}

}
