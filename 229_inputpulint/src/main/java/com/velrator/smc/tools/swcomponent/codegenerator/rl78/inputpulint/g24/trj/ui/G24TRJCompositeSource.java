/*
 * Factory for the G24 TRJ panel: the constructor hands the allocatable to AbstractCompositeSource,
 * and each createCompositeInternal call builds a new G24TRJComposite with the given parent and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.g24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TRJCompositeSource extends AbstractCompositeSource {

	public G24TRJCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24TRJComposite(parent, style);
	}
}
