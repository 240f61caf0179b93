package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g22;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G22HLMConfigurationCBodyCode extends ConfigurationCBodyCode
{

	/**
	 * コンストラクタ
	 * 
	 * 
	 */
	public G22HLMConfigurationCBodyCode(Allocatable allocatable)
	{
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal()
	{
		Collection<Global> result = new LinkedList<Global>();

		result.addAll(super.getGlobal());

		/*----------------[ Global Setting ]----------------*/
		String path = "Init"; //$NON-NLS-1$
		String attr = "Type"; //$NON-NLS-1$
		String value = "Init"; //$NON-NLS-1$
		result.add(new Global(path, attr, value));

		String channel = this.getAllocatable().getChannel(ChannelLevel.Level0);
		path = "Init" + "." + getFileName(); //$NON-NLS-1$ //$NON-NLS-2$
		attr = "Type"; //$NON-NLS-1$
		value = "TAU" + channel + "_Create"; //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new Global(path, attr, value));

		attr = "Function"; //$NON-NLS-1$
		value = "R_" + getFileName() + "_Create"; //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new Global(path, attr, value));

		// With a Level0 channel of 0, this path is Init.TAU0Common_Create, and its function value
		// below is R_TAU0_Create.
		path = "Init" + "." + "TAU" + channel + "Common_Create"; //$NON-NLS-1$ //$NON-NLS-2$
		attr = "Type"; //$NON-NLS-1$
		value = "Common_Create"; //$NON-NLS-1$
		result.add(new Global(path, attr, value));

		attr = "Function"; //$NON-NLS-1$
		value = "R_TAU" + channel + "_Create"; //$NON-NLS-1$ //$NON-NLS-2$
		result.add(new Global(path, attr, value));

		return result;
	}

}
