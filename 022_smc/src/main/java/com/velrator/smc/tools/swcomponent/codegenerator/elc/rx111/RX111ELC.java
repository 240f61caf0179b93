/*
 * RX111 variant of the RX130 ELC component. It supplies its own composite source and binding id
 * and inherits everything else, including the RX130 deserializer that builds RX130ELCLink
 * children.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx111.ui.RX111ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx130.RX130ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX111ELC extends RX130ELC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX111ELCCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.elc.rx111";
	}

	@Override
	protected void initializeOption(Option option) {
		// The super call masks ELSR19 and PriInt2 first, and this override adds ELSR8 and PriIntL,
		// so all four options end up masked.
		super.initializeOption(option);

		String id = option.getId();
		if ((id.equals("ELSR8")) || id.equals("PriIntL")) {
			option.setMasked(true);
		}
	}
}
