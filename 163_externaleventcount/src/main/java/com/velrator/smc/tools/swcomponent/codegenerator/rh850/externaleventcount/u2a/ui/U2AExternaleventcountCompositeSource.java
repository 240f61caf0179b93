package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.ui.ExternaleventcountCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * U2AExternaleventcountCompositeSource class
 * 
 * <p>
 * This class is the source of U2AExternaleventcountComposite. It is used for
 * creating the composite of U2A Externaleventcount {@link U2AExternaleventcountComposite}
 * </p>
 */

public class U2AExternaleventcountCompositeSource extends
		ExternaleventcountCompositeSource {

	/**
	 * @param allocatalbe
	 */
	public U2AExternaleventcountCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Returning the U2A subclass here makes the U2A initializeUI run, with its unit and
		// platform checks.
		return new U2AExternaleventcountComposite(parent, style);
	}

}
