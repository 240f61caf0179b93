/*
 * Ties an Allocatable to the g23 panel. The ip1 DACompositeSource base is handed the allocatable,
 * and createCompositeInternal, which that base calls, decides the panel class by returning a new
 * G23DAComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip1.ui.DACompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23DACompositeSource extends DACompositeSource {

	public G23DACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G23DAComposite(parent, style);
	}
}
