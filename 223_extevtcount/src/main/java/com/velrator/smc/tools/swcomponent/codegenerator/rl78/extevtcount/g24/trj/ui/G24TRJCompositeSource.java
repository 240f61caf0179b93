/*
 * Composite factory returned by G24TRJExtEvtCount.initializeComposite. The allocatable goes to the
 * parent constructor, and every request for a page builds a new G24TRJComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24.trj.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G24TRJCompositeSource extends AbstractCompositeSource {

	public G24TRJCompositeSource(final Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		return new G24TRJComposite(parent, style);
	}
}
