package com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui.OnePulseOutputCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * The Class U2AOnePulseOutputCompositeSource.
 */
public class U2AOnePulseOutputCompositeSource extends OnePulseOutputCompositeSource {

	/**
	 * Instantiates a new u 2 a one pulse output composite source.
	 *
	 * @param allocatalbe the allocatalbe
	 */
	public U2AOnePulseOutputCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
	 * {@inheritDoc}
	 *
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.onepulseoutput.ip2.ui.OnePulseOutputCompositeSource#createCompositeInternal(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		// Returns the U2A composite so that its initializeUI and createInputTaud2Group overrides
		// run instead of the base versions.
		return new U2AOnePulseOutputComposite(parent, style);
	}
}
