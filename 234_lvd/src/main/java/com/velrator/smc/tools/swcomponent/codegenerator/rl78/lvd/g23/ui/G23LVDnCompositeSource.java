/*
 * Supplies the G23 variant of the LVD settings panel: all inherited source logic is kept and only
 * the factory step is overridden, so each composite it creates is a G23LVDnComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.ui.LVDnCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23LVDnCompositeSource extends LVDnCompositeSource {

	public G23LVDnCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	protected AbstractComposite createCompositeInternal(Composite parent, int style)
	{
		return new G23LVDnComposite(parent, style);
	}
}
