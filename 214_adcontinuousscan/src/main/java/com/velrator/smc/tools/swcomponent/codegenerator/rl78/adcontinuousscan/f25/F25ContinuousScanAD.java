/*
 * Gives AbstractContinuousScanAD the two values this variant differs by: the F25 binding id and a
 * composite source built around this allocatable. Each initializeComposite call creates a new
 * F25ContinuousScanADCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f25.ui.F25ContinuousScanADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.AbstractContinuousScanAD;

/**
 * F25 continuous-scan A/D allocatable: its binding and its composite.
 */
public class F25ContinuousScanAD extends AbstractContinuousScanAD {

	private static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f25";

	@Override
	protected String getBindingId() {
		return BINDING_ID;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F25ContinuousScanADCompositeSource(this);
	}
}
