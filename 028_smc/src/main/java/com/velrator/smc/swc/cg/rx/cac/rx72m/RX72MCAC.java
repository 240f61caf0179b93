/*
 * Inherits the RX66T CAC behaviour but loads its settings and bindings from the rx72m ids. It
 * overrides maskSubClk with an empty body, so no inherited sub-clock masking takes effect.
 */
package com.velrator.smc.swc.cg.rx.cac.rx72m;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.cac.rx66t.RX66TCAC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX72MCAC extends RX66TCAC {
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1b.rx72m";
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.cac.ip1bind.rx72m";
	}

	@Override
	protected void maskSubClk(AllocatableOptionSource optionSource, IPlatform parts) {
		// the sub clock is never masked here
	}

}
