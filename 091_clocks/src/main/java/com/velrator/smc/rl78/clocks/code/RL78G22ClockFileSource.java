/*
 * Extends the base class's globals with a rodataKey entry of 8192 and generates BSP code through
 * G22GenerateBSPCode.
 */
package com.velrator.smc.rl78.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.rl78.clocks.code.bsp.G22GenerateBSPCode;
import com.velrator.smc.rl78.clocks.page.ClockModel;

import java.util.Collection;

public class RL78G22ClockFileSource extends ClockFileSource {

	public RL78G22ClockFileSource(ClockModel deviceModel) {
		super(deviceModel);
	}

	public Collection<Global> getGlobals() {

		// The collection returned by the base class is added to in place rather than copied.
		Collection<Global> globals = super.getGlobals();
		globals.add(new Global(namespace, rodataKey, "8192"));

		return globals;
	}

	public void postGenerateCode(Globals galobals) {

		// The constructor and generateCode both receive the same global set.
		AbstractBaseCode code = new G22GenerateBSPCode(deviceType.getFolder(), galobals.getGlobals(), generatePath,
				clockAllocator);
		code.generateCode(galobals.getGlobals(), getGenerationSetting());
	}
}
