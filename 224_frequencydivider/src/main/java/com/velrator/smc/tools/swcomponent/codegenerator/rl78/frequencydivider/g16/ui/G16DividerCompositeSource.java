/*
 * Supplies the settings panel for a divider. The source is bound to an Allocatable, and its
 * factory returns a G16DividerComposite, which has no input source group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class G16DividerCompositeSource extends AbstractCompositeSource {
	/**
	 * constructor
	 * 
	 * @param allocatable
	 */
	public G16DividerCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * Create Composite
	 * 
	 * @param parent
	 * @param style
	 * @return Composite
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new composite from the given parent and SWT style bits.
		return new G16DividerComposite(parent, style);
	}
}
