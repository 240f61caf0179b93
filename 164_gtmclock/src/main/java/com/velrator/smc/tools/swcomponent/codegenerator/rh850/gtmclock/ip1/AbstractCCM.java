/*
 * Supplies the setting id ending in ip1.ccm that this kind of editor-generated allocatable uses.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractCCM extends EditorGeneratedAllcatable
{
	protected String getSettingId() 
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.ip1.ccm";
	}
}
