package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

/**
 * Problem of an option whose synchronized value differs from that of other channels. The
 * description names the option, its source and the conflicting sources, each with its transfer
 * mode.
 */
public class SPIOptionSynConflictProblem extends OptionSynConflictProblem {

	private IOption targetOption;
	private Collection<IOption> conflictOptions;

	/**
	 * conflictOptions must not be empty.
	 */
	public SPIOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
		super(targetOption, conflictOptions);
		this.targetOption = targetOption;
		this.conflictOptions = conflictOptions;
	}

	@Override
	public String getDescription() {
		String[] parameters = new String[3];
		parameters[0] = targetOption.getName();
		parameters[1] = targetOption.getSource().getDisplay() + getModeDisplay(targetOption);
		parameters[2] = "";
		for (IOption option : conflictOptions) {
			parameters[2] += option.getSource().getDisplay() + getModeDisplay(option) + ",";
		}
		parameters[2] = parameters[2].substring(0, parameters[2].length() - 1);
		return MessagesIP1.bind(MessagesIP1.sameChannelConflict, parameters);
	}

	/**
	 * Transmit or receive mode of an SPI channel; a channel that does both, or no SPI channel,
	 * shows nothing.
	 */
	private String getModeDisplay(IOption option) {
		Allocatable allocatable = option.getPeers().getAllocatable();
		if (!(allocatable instanceof AbstractCSIMode)) {
			return "";
		}
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption mode = source.getOption(IP1Constants.OPT_MODE);
		if (mode.isActive(IP1Constants.ITEM_TX)) {
			return " " + MessagesIP1.transmit;
		}
		if (mode.isActive(IP1Constants.ITEM_RV)) {
			return " " + MessagesIP1.receive;
		}
		return "";
	}
}
