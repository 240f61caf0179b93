/*
 * Gives AbstractContinuousScanAD the two values this variant differs by: the F22 binding id and a
 * composite source built around this allocatable. Each initializeComposite call creates a new
 * F22ContinuousScanADCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f22.ui.F22ContinuousScanADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.AbstractContinuousScanAD;

/**
 * F22 continuous-scan A/D allocatable: its binding and its composite.
 */
public class F22ContinuousScanAD extends AbstractContinuousScanAD {

	private static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f22";

	@Override
	protected String getBindingId() {
		return BINDING_ID;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F22ContinuousScanADCompositeSource(this);
	}
}
