/*
 * Gives a comparator channel its identity and editor: the settings ID, the composite source built
 * around this object, and an ID and name formed from the level-0 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip3.ui.COMPCompositeSource;

public abstract class AbstractCOMP extends EditorGeneratedAllcatable
{
	protected String getSettingId()
	{
		return IP3Constants.IP3COMP;
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new COMPCompositeSource(this);
	}

	public String getId()
	{
		// The ID and the name are built the same way, so if getChannel returns 1 both are "COMP1",
		// while the type stays plain "COMP".
		return "COMP" + getChannel(ChannelLevel.Level0);
	}

	public String getName()
	{
		return "COMP" + getChannel(ChannelLevel.Level0);
	}

	public String getType()
	{
		return "COMP";
	}
}
