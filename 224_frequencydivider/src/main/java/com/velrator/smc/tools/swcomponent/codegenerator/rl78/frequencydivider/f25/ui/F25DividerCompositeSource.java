package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The implementation of {@link ISourceProvider} for TAU of RL78/F25
 */
public class F25DividerCompositeSource extends AbstractCompositeSource {

	/**
	 * Constructor
	 * 
	 * @param allocatable
	 *            An instance of {@link Allocatable}
	 */
	public F25DividerCompositeSource(final Allocatable allocatable) {
		super(allocatable);
	}

	/**
	 * @see AbstractCompositeSource#createCompositeInternal(Composite, int)
	 */
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new F25DividerComposite. The F25 pin labels come from that subclass.
		return new F25DividerComposite(parent, style);
	}
}
