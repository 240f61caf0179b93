/*
 * Supplies the G23 editor panel for a PCLBUZ allocatable. The constructor hands the allocatable to
 * PCLBUZCompositeSource, and the createCompositeInternal override makes the base source build a
 * G23PCLBUZComposite with the given parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip1.ui.PCLBUZCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G23PCLBUZCompositeSource extends PCLBUZCompositeSource {

	public G23PCLBUZCompositeSource(Allocatable allocateSource) {
		super(allocateSource);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new G23PCLBUZComposite(parent, style);
	}

}
