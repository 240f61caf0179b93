/*
 * Base allocatable for the IWDT peripheral. It fixes the id, name and type to "IWDT" and ties them
 * to the IWDT IP1 setting id, the same string as IWDTIP1Constants.IP1_SETTING_ID.
 */
package com.velrator.smc.tools.swc.cg.riscv.wdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractIWDT extends EditorGeneratedAllcatable{
	
	@Override
	public String getId() {
		return "IWDT";
	}
	
	@Override
	public String getName() {
		return "IWDT";
	}

	@Override
	public String getType() {
		return "IWDT";
	}
	
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iwdt.ip1";
	}

}
