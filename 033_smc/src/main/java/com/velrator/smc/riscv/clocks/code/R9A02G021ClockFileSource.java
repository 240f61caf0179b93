package com.velrator.smc.riscv.clocks.code;

import com.velrator.smc.content.Globals;
import com.velrator.smc.riscv.clocks.code.bsp.R9A02G021GenerateBSPCode;
import com.velrator.smc.riscv.clocks.page.ClockModel;

/**
 * Clock file source for the R9A02G021 device. After code generation it updates the BSP configuration file.
 */
public class R9A02G021ClockFileSource extends ClockFileSource {


	/**
	 * Instantiates a new R9A02G021 clock file source.
	 *
	 * @param clockAllocator the clock model
	 */
	public R9A02G021ClockFileSource(ClockModel clockAllocator) {
		super(clockAllocator);


	}

	@Override
	public void postGenerateCode(Globals galobals) {

		// Runs after clock code generation. The device folder name also picks the generic_ or
		// custom_ reference board folder, used when r_bsp_config.h does not exist yet.
		AbstractBaseCode code  = new R9A02G021GenerateBSPCode(deviceType.getFolder(), galobals.getGlobals(),
				generatePath, clockAllocator);
		code.generateCode(galobals.getGlobals(), getGenerationSetting());



	}
}
