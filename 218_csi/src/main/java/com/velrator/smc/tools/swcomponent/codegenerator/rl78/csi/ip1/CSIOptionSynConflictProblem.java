/*
 * Builds the message for a same-channel option conflict. It binds three parameters into
 * sameChannelConflict: the target option's name, its source display, and a comma-separated list of
 * the conflicting options' source displays. Each entry in that list carries a transmit or receive
 * label chosen by getModeDisplay. The constructor passes both arguments to the base class and also
 * keeps them for use in getDescription.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

import org.eclipse.osgi.util.NLS;

public class CSIOptionSynConflictProblem extends OptionSynConflictProblem{
	private Collection<IOption> conflictOptions;
	private IOption targetOption;
	public CSIOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
		super(targetOption, conflictOptions);
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;
	}
	@Override
	public String getDescription(){
		String[] parameters = new String[3];
		parameters[0] = targetOption.getName();
		parameters[1] = targetOption.getSource().getDisplay();
		// The loop appends "display label," for every conflicting option, and the last comma is
		// cut off below.
		parameters[2] = "";
		for(IOption option:conflictOptions){
			parameters[2] = parameters[2] +option.getSource().getDisplay()+getModeDisplay(option)+",";
		}
		// Requires at least one conflicting option; with an empty collection the string is "" and
		// substring(0, -1) throws StringIndexOutOfBoundsException.
		parameters[2] = parameters[2].substring(0, parameters[2].length()-1);
		
		return NLS.bind(MessagesIP1.sameChannelConflict,parameters);
	}
	/**
	 * Only allocatables of type "Function" get a label. Level-1 channel "0" or "2" gives " " +
	 * transmit, and any other channel gives " " + receive; other types get "". For example, a
	 * "Function" allocatable on channel "1" yields " " followed by the receive text.
	 */
	private String getModeDisplay(IOption option){
		String spaces = " ";
		Allocatable allocate = option.getPeers().getAllocatable();
		if("Function".equals(allocate.getType())){
			if("0".equals(allocate.getChannel(ChannelLevel.Level1))||"2".equals(allocate.getChannel(ChannelLevel.Level1))){
				spaces = spaces + MessagesIP1.transmit;
			}else{
				spaces = spaces + MessagesIP1.receive;
			}
		} else {
			spaces = "";
		}
		return spaces;
	}
	
}
