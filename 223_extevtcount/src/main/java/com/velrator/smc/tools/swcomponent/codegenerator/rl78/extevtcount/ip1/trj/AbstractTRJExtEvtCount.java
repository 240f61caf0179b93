/*
 * Base for TRJ external event count allocatables that fixes the setting ID and TRJ type every
 * subclass reports, both taken from IP1TRJConstants.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;

public abstract class AbstractTRJExtEvtCount extends EditorGeneratedAllcatable
{
	protected String getSettingId()
	{
		return IP1TRJConstants.IP1_SETTING_ID;
	}

	public String getType()
	{
		return IP1TRJConstants.TYPE_TRJ;
	}
}
