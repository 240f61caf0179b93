package com.velrator.smc.swc.cg.rx.lvd.rx140;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

/** 
 * @brief This class provides all the information of the option synchronous conflict problem.
 */
public class RX140LVDOptionSynConflictProblem extends OptionSynConflictProblem
{

	/**
	 * The option whose compare voltage level conflicts with options of other channels. 
	 */
	private IOption targetOption;

	/**
	 * The options conflicting with the target option.
	 */
	private Collection<IOption> conflictOptions;

	/**
	 * Constructor
	 * @param targetOption -TargetOption
	 * @param conflictOptions -conflictOptions
	 */
	public RX140LVDOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions)
	{
		super(targetOption, conflictOptions);
		// Kept in this class so that getDescription and isExistChannel can read them.
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;
	}

	@Override
	public String getDescription()
	{
		String[] parameters = new String[3];
		parameters[0] = targetOption.getName();
		parameters[1] = targetOption.getSource().getDisplay();
		// Starts empty; convertMessage appends the conflicting sources to it.
		parameters[2] = "";

		Allocatable allocate = targetOption.getAdapter(Allocatable.class);
		// An LVD0 target with no channel-0 conflicts gets lowerMessage. An LVD1 target whose
		// conflicts are all outside channels 1 and 2 gets higherMessage. Anything else gets
		// DiffChannel_Conflict.
		if (allocate.getChannel(ChannelLevel.Level0).equals("0") && !isExistChannel("0"))
		{
			return convertMessage(parameters, Messages.lowerMessage);
		}
		else if (allocate.getChannel(ChannelLevel.Level0).equals("1") && !isExistChannel("1") && !isExistChannel("2"))
		{
			return convertMessage(parameters, Messages.higherMessage);
		}
		else
		{
			return convertMessage(parameters, Messages.DiffChannel_Conflict);
		}
	}

	/**
	 * Appends to parameters[2] in place, so calling it twice on the same array repeats the list.
	 */
	private String convertMessage(String[] parameters, String messageType)
	{
		for (IOption option : conflictOptions)
		{
			parameters[2] += option.getSource().getDisplay() + ",";
		}
		// Drops the trailing comma. With an empty conflict list, substring(0, -1) throws, but the
		// checker only builds this problem from non-empty lists.
		parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);
		return Messages.bind(messageType, parameters);
	}

	/**
	 * detect whether there is channel item .
	 * @param channel LVD channel.
	 * @return true if a conflict option belongs to the channel
	 */
	private boolean isExistChannel(String channel)
	{
		Allocatable allocate;
		for (IOption option : conflictOptions)
		{
			allocate = option.getAdapter(Allocatable.class);
			if (allocate.getChannel(ChannelLevel.Level0).equals(channel))
			{
				return true;
			}
		}
		return false;

	}

}
