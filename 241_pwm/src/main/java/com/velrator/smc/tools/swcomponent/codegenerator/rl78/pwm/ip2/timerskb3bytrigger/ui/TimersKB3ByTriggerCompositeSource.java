package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class TimersKB3ByTriggerCompositeSource.
 */
public class TimersKB3ByTriggerCompositeSource extends AbstractCompositeSource {

	/**
	 * Instantiates a new timers kb3 by trigger composite source.
	 * 
	 * @param owner
	 *            the owner
	 */
	public TimersKB3ByTriggerCompositeSource(Allocatable owner) {
		// The owner goes to the base class; this class keeps no state of its own.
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
		// Each call returns a new TimersKB3ByTriggerComposite, passing the parent and style
		// through unchanged, so no widget is reused between calls.
		return new TimersKB3ByTriggerComposite(parent, style);
	}

}
