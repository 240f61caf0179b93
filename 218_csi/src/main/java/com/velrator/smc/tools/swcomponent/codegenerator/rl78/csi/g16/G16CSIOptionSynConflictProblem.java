/*
 * Builds the message shown when options on the same channel conflict. The target option's name and
 * display fill the first two slots. The third slot holds a comma-joined list of each conflicting
 * option's display, followed by a transmit or receive label when its allocatable is a function.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

import org.eclipse.osgi.util.NLS;

public class G16CSIOptionSynConflictProblem extends OptionSynConflictProblem{

	private IOption targetOption;
	private Collection<IOption> conflictOptions;
	public G16CSIOptionSynConflictProblem(IOption targetOption,
			Collection<IOption> conflictOptions) {
		super(targetOption, conflictOptions);
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;
	}
	
	public String getDescription(){
		// Slot 0 holds the option name, slot 1 its source display, and slot 2 the joined list of
		// conflicts, which fill the message's placeholders in that order.
		String[] param = new String[3];
		param[0]=this.targetOption.getName();
		param[1]=this.targetOption.getSource().getDisplay();
		StringBuilder sb = new StringBuilder();
		for (IOption option : conflictOptions) {
			sb.append(option.getSource().getDisplay()+this.getModeDisplay(option)+",");
		}
		param[2] = sb.toString();
		// This drops the trailing comma, so at least one conflict option is needed. With none, the
		// string is empty and substring(0, -1) throws.
		param[2]=param[2].substring(0, param[2].length()-1);
		return NLS.bind(G16Messages.sameChannelConflict,param);
	}
	
	/**
	 * For a "Function" allocatable, channel "0" gives " " plus the transmit label and any other
	 * channel gives " " plus the receive label. Any other type gives an empty suffix.
	 */
	private String getModeDisplay(IOption option){
		String ret = " ";
		Allocatable allo = option.getPeers().getAllocatable();
		if("Function".equals(allo.getType())){
			if("0".equals(allo.getChannel(ChannelLevel.Level1))){
				ret+=G16Messages.transmit;
			}else{
				ret+=G16Messages.receive;
			}
		}else{
			ret="";
		}
		return ret;
	}

}
