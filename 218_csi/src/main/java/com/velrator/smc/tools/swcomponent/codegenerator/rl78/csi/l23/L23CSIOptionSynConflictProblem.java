/*
 * Describes a conflict between options on the same channel. The description names the target
 * option and its source, then lists each conflicting option's source with a transmit or receive
 * note, and binds all of them into the sameChannelConflict message.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

/**
 * Option synchronous conflict problem.
 *
 */
public class L23CSIOptionSynConflictProblem extends OptionSynConflictProblem {
	
	/**
	 * Both fields are kept here because getDescription reads them directly.
	 */
	private IOption targetOption;
	
	private Collection<IOption> conflictOptions;

	/**
	 * Constructor
	 * @param targetOption
	 * @param conflictOptions
	 */
	public L23CSIOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
		super(targetOption, conflictOptions);
		this.targetOption = targetOption;
		this.conflictOptions  = conflictOptions;
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem#getDescription()
	 */
	public String getDescription() {
		// Three message arguments: the target option name, its source display, and the joined
		// conflict list.
		String argu[] = new String[3];
		argu[0]= targetOption.getName();
		argu[1] = targetOption.getSource().getDisplay();
		argu[2] = "";
		for (IOption option : conflictOptions) {
			argu[2] += option.getSource().getDisplay();	
			argu[2] += getModeDisplay(option)+ ",";					
		}
		// Drops the trailing comma. At least one conflicting option is needed: with none, the end
		// index is -1 and substring throws.
		argu[2] = argu[2].substring(0, argu[2].length() - 1);
		
		String description = Messages.bind(Messages.sameChannelConflict , argu);	
		return description;
	}
	
	/**
	 * Get option information.
	 * @param option 
	 * @return option information.
	 */	
	private String getModeDisplay(IOption option){
		// The leading space separates the mode word from the source display it follows.
		String  display = " ";	
		Allocatable alloc = option.getPeers().getAllocatable();
		if("Function".equals(alloc.getType())){									
			// For a Function allocatable, level-1 channel "0" or "2" reads as transmit and any
			// other channel as receive. Other types add no text.
			if("0".equals(alloc.getChannel(ChannelLevel.Level1)) || "2".equals(alloc.getChannel(ChannelLevel.Level1))){
				display += Messages.transmit;				
			}
			else{				
				display += Messages.receive;				
			}
			return display;
		}
		return "";
	}
	

}
