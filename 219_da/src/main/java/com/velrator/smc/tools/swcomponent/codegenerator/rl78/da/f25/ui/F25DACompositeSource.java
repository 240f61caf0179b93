/*
 * Ties an Allocatable to the f25 panel. The ip2 DACompositeSource base is handed the allocatable,
 * and createCompositeInternal, which that base calls when it needs a panel, picks the panel class
 * by returning a new F25DAComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip2.ui.DACompositeSource;

import org.eclipse.swt.widgets.Composite;

public class F25DACompositeSource extends DACompositeSource {


	public F25DACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}


	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new F25DAComposite(parent, style);
	}


}
