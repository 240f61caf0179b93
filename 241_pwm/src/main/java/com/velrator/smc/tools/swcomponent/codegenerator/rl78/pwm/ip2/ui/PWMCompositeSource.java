package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class PWMCompositeSource.
 */
public class PWMCompositeSource extends AbstractCompositeSource {

	/**
	 * Instantiates a new pWM composite source.
	 * 
	 * @param owner
	 *            the owner
	 */
	public PWMCompositeSource(Allocatable owner) {
		// The owner is only handed to the base class.
		super(owner);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource
	 * #createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new PWMComposite with the caller's parent and style, so every request
		// gets its own widget tree.
		return new PWMComposite(parent, style);
	}

}
