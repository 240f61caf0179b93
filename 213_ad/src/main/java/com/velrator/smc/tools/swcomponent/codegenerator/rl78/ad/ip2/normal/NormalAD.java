/*
 * Gives the normal AD variant its identity and UI: the setting id from IP2Constants, the id
 * "normal", a display name from Messages, and an ADCompositeSource built on this instance.
 * Concrete subclasses supply the remaining behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g24.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.AbstractAD;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal.ui.ADCompositeSource;

public abstract class NormalAD extends AbstractAD {

	@Override
	protected String getSettingId() {
		return IP2Constants.AD_IP2SETTING;
	}

	public String getId() {
		return "normal";
	}

	@Override
	public String getName() {
		return Messages.FilterMode_Normal;
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new ADCompositeSource(this);
	}

}
