/*
 * Skips the RX72M option-source adjustments and instead renames options one at a time as each is
 * initialized. On a 100-pin package, the MTIOC7A and MTIOC7B enable options drop their C and D
 * partners from their names.
 */
package com.velrator.smc.swc.cg.rx.poe.rx66n;

import com.velrator.smc.swc.cg.rx.poe.rx72m.RX72MPOE;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX66NPOE extends RX72MPOE {
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
	}

	@Override
	protected void initializeOption(Option option) {
		// The base initialization runs first, so the renames work on the name it produces.
		super.initializeOption(option);
		
		// pinCount is compared as a string, so only the exact text "100" triggers the renames.
		if ("100".equals(pinCount)) {
			String id = option.getId();

			if (id.equals("cbEnableMTIOC7Ax")) {
				option.setName(option.getName().replace("MTIOC7A,MTIOC7C", "MTIOC7A"));
				option.setName(option.getName().replace("Enable MTIOC7A and MTIOC7C", "Enable MTIOC7A"));
			}
			else if (id.equals("cbEnableMTIOC7Bx")) {
				option.setName(option.getName().replace("MTIOC7B,MTIOC7D", "MTIOC7B"));
				option.setName(option.getName().replace("Enable MTIOC7B and MTIOC7D","Enable MTIOC7B"));
			}
		}
	}
}
