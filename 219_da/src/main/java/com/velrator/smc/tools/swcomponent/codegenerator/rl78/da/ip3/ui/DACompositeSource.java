/*
 * Connects an allocatable to the D/A settings panel: the base class receives the allocatable, and
 * each createCompositeInternal call builds a new DAComposite under the given parent with the given
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.da.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class DACompositeSource extends AbstractCompositeSource {
	public DACompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new DAComposite(parent,style);
	}
}
