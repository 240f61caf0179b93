/*
 * Holds the ids shared by the F22 LVD classes: the binding id is the plug-in id plus ".f22", and
 * the channel ids "0" and "1" pick each channel's behaviour.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.LVDUtility;

public final class F22Constants
{

	private F22Constants()
	{
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String F22_LVD_BINDING_ID = LVDUtility.PLUGIN_ID + ".f22";

	public static final String F22_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd.ip1.f22";

	public static final String CHANNEL_0 = "0";
	public static final String CHANNEL_1 = "1";
	public static final String INPUTSOCKET_VDD = "vddRange";

}
