/*
 * Builds the text for a same-channel option conflict. The target option's name and its source's
 * display text fill the first two message parameters. The third is a comma-joined list of the
 * conflicting options' sources, each labelled transmit or receive when its allocatable is a
 * Function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.Iterator;

public class G22IICOptionSynConflictProblem extends OptionSynConflictProblem
{

	private Collection<IOption> conflictOptions;
	private IOption targetOption;
	public G22IICOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions)
	{
		super(targetOption,conflictOptions);
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;
	}
	
	public String getDescription() {
		
		String []parm;
		parm = new String[3];	
						
		parm[0] = targetOption.getName();
		parm[1] = targetOption.getSource().getDisplay();
		parm[2] = "";
		for  (Iterator<IOption> ite = this.conflictOptions.iterator();ite.hasNext();) 
		{
			IOption option = ite.next();
			parm[2] += option.getSource().getDisplay() + this.getModeDisplay(option) + ",";
		}
		// Drops the trailing comma. At least one conflicting option is needed: with an empty
		// collection parm[2] stays "" and substring(0, -1) throws.
		parm[2] = parm[2].substring(0,parm[2].length()-1);
		
		String description = Messages.bind(Messages.sameChannelConflict,parm);
		return description;
		
	}
	
	/**
	 * Returns " " plus the transmit or receive text for a Function allocatable and "" for any
	 * other type, so a label is always set off from the display text by one space.
	 */
	private String getModeDisplay(IOption option)
	{
		String reValue = " ";
		Allocatable allocate = option.getPeers().getAllocatable();
		if ("Function".equals(allocate.getType())) {
			
			// Level1 channels "0" and "2" count as transmit; any other value, for example "1",
			// counts as receive.
			if (!"0".equals(allocate.getChannel(ChannelLevel.Level1)) && !"2".equals(allocate.getChannel(ChannelLevel.Level1)))
			{
				reValue += Messages.receive;
			}
			else
			{
				reValue += Messages.transmit;
			}

		}
		else {
			reValue = "";
		}
		
		
		return reValue;
	}

}
