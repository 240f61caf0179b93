package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f22;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ADContinuousScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f22.ui.F22ContinuousScanADCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.ip1.AbstractContinuousScanAD;

/**
 * F22 continuous-scan A/D allocatable. Its composite removes the controls of the channels that the
 * device's pin count does not provide.
 */
public class F22ContinuousScanAD extends AbstractContinuousScanAD {

	private static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan.f22";

	private IPlatform platform;

	@Override
	protected String getBindingId() {
		return BINDING_ID;
	}

	/**
	 * Id and name are identical, both built from the level-0 channel.
	 */
	@Override
	public String getId() {
		return "S12AD" + getChannel(ChannelLevel.Level0);
	}

	@Override
	public String getName() {
		return "S12AD" + getChannel(ChannelLevel.Level0);
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new F22ContinuousScanADCompositeSource(this);
	}

	/**
	 * The platform is looked up on the first call and cached for the life of this instance.
	 */
	public int getPinCount() {
		if (platform == null) {
			platform = ADContinuousScanUtility.getPlatform(this);
		}
		return platform.getPinCount();
	}
}
