/*
 * Creates SlaveComposite panels for an Allocatable owner: the constructor passes the owner to
 * AbstractCompositeSource, and createCompositeInternal builds the panel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class SlaveCompositeSource.
 */
public class SlaveCompositeSource extends AbstractCompositeSource {

	/**
	 * Instantiates a new slave composite source.
	 *
	 * @param owner the owner
	 */
	public SlaveCompositeSource(Allocatable owner) {
		super(owner);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		// Each call builds a new SlaveComposite from the given parent and style.
		return new SlaveComposite(parent,style);
	}

}
