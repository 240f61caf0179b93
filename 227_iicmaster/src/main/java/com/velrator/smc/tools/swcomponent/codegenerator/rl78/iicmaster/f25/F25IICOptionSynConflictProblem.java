/*
 * Builds the user-facing text for a same-channel conflict. getDescription binds the
 * sameChannelConflict message with three parameters: the target option's name, its source display,
 * and a comma-joined list of the conflicting options. Each entry in that list is the option's
 * source display plus a transmit or receive suffix from getModeDisplay.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

public class F25IICOptionSynConflictProblem extends OptionSynConflictProblem
{
	private Collection<IOption> conflictOptions;

	private IOption targetOption;

	public F25IICOptionSynConflictProblem(	IOption targetOption, Collection<IOption> conflictOptions )
	{
		super( targetOption, conflictOptions );
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;

	}
	
	@Override
	public String getDescription()
	{

		// get parameters for Messages.bind
		String[] parameters  = new String[3];

		parameters[0] = targetOption.getName();
		parameters[1] = this.targetOption.getSource( ).getDisplay( );
		
		
		// conflictOptions list
		parameters[2] = "";
		// Each entry ends with a comma, for example "A receive,B transmit,".
		for( IOption option : this.conflictOptions )
		{	
			parameters[2] += option.getSource( ).getDisplay( ) + getModeDisplay(option) + ","; 
		}
		
		// Drops the trailing comma. An empty conflict list would make substring(0, -1) throw, but
		// the checker never passes an empty list.
		parameters[2] = parameters[2].substring( 0, parameters[2].length( ) -1 );
		String result = Messages.bind(	Messages.sameChannelConflict, parameters );	
	
		return result;
	}

	/**
	 * Description : get transmit or receive string
	 * 
	 * @param option 
	 * @return transmit, receive or empty
	 */
	private String getModeDisplay(IOption option){
		
		String spaces = " ";
		Allocatable allocate = option.getPeers().getAllocatable();
		String type = allocate.getType();
		
		
		if("Function".equals(type)){
			// For Function allocatables, a level-1 channel of "0" or "2" shows as transmit, and
			// any other value, including null, as receive. Other types get no suffix.
			if(!"0".equals( allocate.getChannel( ChannelLevel.Level1 ) ) && !"2".equals( allocate.getChannel( ChannelLevel.Level1 ) ) )
			{
				return spaces + Messages.receive;
			}
			else
			{
				return spaces + Messages.transmit;
		}
		}
		else
		{
			return "";
		}
	}
}
