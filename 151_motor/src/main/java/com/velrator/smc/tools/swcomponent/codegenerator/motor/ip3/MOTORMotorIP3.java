package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.MOTORMotorIP1;

/**
 * Timer setting child of the IP3 (GPT_Dynamic) motor component. It runs the IP1 timer setting on
 * the ip3 setting and binding definitions; MOTORMotorIP4 and the device variants extend it.
 */
public class MOTORMotorIP3 extends MOTORMotorIP1
{
	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.ip3";
	}

	@Override
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.binding.ip3";
	}
}
