/*
 * Builds the global entries for the RX66T SPI configuration C body: it starts from the superclass
 * globals and, depending on the mode and the EriSpi option, adds group AL0 interrupt type and
 * ISR-name entries for the idle and error interrupts. Each addGroupIntIsrTag call appends its own
 * Type entry plus one ISR entry.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;

import java.util.Collection;
import java.util.LinkedList;

public class RX66TSPIModeConfigCBodyCode extends ConfigurationCBodyCode{

	/**
	 * Recreated on every getGlobal call; addGroupIntIsrTag writes into it, so it must only run
	 * after getGlobal has created the list.
	 */
	protected Collection<Global> globals;

	public RX66TSPIModeConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		globals = new LinkedList<Global>();
		globals.addAll(super.getGlobal());
		// Used when the allocatable is not an AbstractSPIMode1B; a slave mode gets no idle
		// interrupt entries.
		String mode = "SlaveFull";
		if (getAllocatable() instanceof AbstractSPIMode1B) {
			AbstractSPIMode1B spimode = (AbstractSPIMode1B) getAllocatable();
			mode = spimode.getMode();
		}
		if (mode.equals("MasterFull")
				|| mode.equals("MultiMasterFull")
				|| mode.equals("MultiMasterTx")
				|| mode.equals("MasterTx")) {
			addGroupIntIsrTag("SPII",
					"idle_interrupt");
		}
		if (speiEnable(mode)) {
			addGroupIntIsrTag("SPEI", "error_interrupt");
		}
		return globals;
	}

	protected void addGroupIntIsrTag(String intName, String isrName) {
		String namespace = "GroupAL0";
		String key = "Type";
		String value = "GroupAL0";
		globals.add(new Global(namespace, key, value));
		String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
		// For channel 0 and intName SPII this gives GroupAL0_RSPI0_SPII0_ISR; with configuration
		// name Config_RSPI0 the value becomes r_Config_RSPI0_idle_interrupt.
		key = "GroupAL0" + "_" + "RSPI" + chanNo
				+ "_" + intName + chanNo
				+ "_" + "ISR";
		value = "r" + "_"
				+ getAllocatable().getConfiguration().getName()
				+ "_" + isrName;
		globals.add(new Global(namespace, key, value));
	}
	
	private boolean speiEnable(String mode) {
		boolean enable = false;
		// MasterTx never enables the error interrupt; every other mode follows whether EriSpi has
		// Enable active.
		if (!mode.equals("MasterTx"))
		{
			IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
			IOption optEriInt = options.getOption("EriSpi");
			if(optEriInt.isActive("Enable"))
			{
				enable = true;
			}
		}
		return enable;
	}
}
