package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * Factory for creating the PWM composite.
 *
 */
public class RX71MPWMCompositeSource extends AbstractCompositeSource {
	/**
	 * Constructor of the PWM composite source.
	 *
	 * @param allocatalbe The allocatable instance.
	 */
	public RX71MPWMCompositeSource(Allocatable allocatalbe) {
		// The allocatable is handed to the superclass unchanged.
		super(allocatalbe);
	}

	/**
	 * Each call builds a new RX71M composite under the given parent with the given SWT style. No
	 * instance is cached here.
	 */
	protected AbstractComposite createCompositeInternal(Composite parent,
			int style) {
		return new RX71MPWMComposite(parent, style);
	}
}
