package com.velrator.smc.tools.swcomponent.codegenerator.lvd.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1.ui.LVDCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * This class creates the composite for LVD in RX23EA
 * <br>
 */
public class RX23EALVDCompositeSource extends LVDCompositeSource {

	/**
	 * Constructor
	 * <br>
	 *
	 * @param allocatalbe to create UI
	 */
	public RX23EALVDCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}

	/**
	 * create composite
	 * <br>
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Factory hook that returns the RX23E-A composite, which has no digital-filter widgets.
		return new RX23EALVDComposite(parent, style);
	}
}
