/*
 * Describes a same-channel option conflict. The sameChannelConflict message is bound to the target
 * option's name, its source display, and a comma-separated list of the conflicting options' source
 * displays, each followed by a transmit or receive label where one applies.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

public class SAP5IICOptionSynConflictProblem extends OptionSynConflictProblem{
	private IOption targetOption;
	private Collection<IOption> conflictOptions;

	public SAP5IICOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
		super(targetOption, conflictOptions);
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;
	}
	 public String getDescription(){
		 String[] parameters = new String[3];
		 parameters[0] = targetOption.getName();
		 parameters[1] = targetOption.getSource().getDisplay();
		 parameters[2] = "";
		 for(IOption option: conflictOptions){
			 parameters[2] += (option.getSource().getDisplay() + getModeDisplay(option) + ",");			 
		 }
		 	 
		 // Drops the trailing comma. conflictOptions must hold at least one option, because an
		 // empty list turns this into substring(0, -1), which throws.
		 parameters[2] = parameters[2].substring(0, parameters[2].length()-1);
		 String result = Messages.bind(Messages.sameChannelConflict, parameters );
		 return result;
		
	}
	/**
	 * A Function-type allocatable gets a space plus the transmit label for Level1 channel 0 or 2,
	 * and the receive label for any other channel. Other types get an empty string; for example, a
	 * Function on channel 1 yields " " plus receive.
	 */
	private String getModeDisplay(IOption option){
		String spaces =" ";
		Allocatable allocate = option.getPeers().getAllocatable();
		if("Function".equals(allocate.getType())){
			if ("0".equals(allocate.getChannel(ChannelLevel.Level1)) || "2".equals(allocate.getChannel(ChannelLevel.Level1))) {				
				return spaces + Messages.transmit;				
			}
			return spaces + Messages.receive;
			
		}else{
			return "";
		}		
	}
}
