package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f25.extpwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class F25ExtPWMCompositeSource.
 *
 */
public class F25ExtPWMCompositeSource extends AbstractCompositeSource {

	/**
	 * Instantiates a new f25 ext pwm composite source.
	 *
	 * @param allocatalbe the allocatalbe
	 */
	public F25ExtPWMCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Each call builds a new F25ExtPWMComposite under the given parent with the given SWT
		// style bits; this class keeps no reference to it.
		return new F25ExtPWMComposite(parent, style);
	}
	
}
