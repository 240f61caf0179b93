/*
 * Builds the global entries for the RX71M SPI configuration C body. It starts from the base
 * globals and adds GroupAL0 interrupt handler entries for SPII and SPEI. Whether each entry is
 * added depends on the SPI mode and the EriSpi option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.AbstractSPIMode1B;

import java.util.Collection;
import java.util.LinkedList;

public class RX71MSPIModeConfigCBodyCode extends ConfigurationCBodyCode {

	/**
	 * Rebuilt on each getGlobal call. addGroupIntIsrTag appends to it, so that method depends on
	 * getGlobal creating the list first.
	 */
	protected Collection<Global> globles;

	public RX71MSPIModeConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	public Collection<Global> getGlobal() {
		globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		// This is the fallback when the allocatable is not a 1B SPI mode. Under SlaveFull no SPII
		// entries are added, and SPEI still depends on EriSpi.
		String mode = "SlaveFull";
		if (getAllocatable() instanceof AbstractSPIMode1B) {
			AbstractSPIMode1B spimode = (AbstractSPIMode1B) getAllocatable();
			mode = spimode.getMode();
		}

		// grpAL0
		if (mode.equals("MasterFull") || mode.equals("MultiMasterFull") || mode.equals("MultiMasterTx")
				|| mode.equals("MasterTx")) {
			// Each call adds its own Type entry, so when both SPII and SPEI apply the list holds
			// two identical GroupAL0 Type globals.
			addGroupIntIsrTag("SPII", "idle_interrupt");
		}

		if (speiEnable(mode)) {
			addGroupIntIsrTag("SPEI", "error_interrupt");
		}

		return globles;
	}

	protected void addGroupIntIsrTag(String intName, String isrName) {
		String namespace = "GroupAL0";

		{
			String key = "Type";
			String value = namespace;
			globles.add(new Global(namespace, key, value));
		}

		{
			String chanNo = getAllocatable().getChannel(ChannelLevel.Level0);
			// For example, channel 0 with intName SPII and configuration name Config_RSPI0 gives
			// the key GroupAL0_RSPI0_SPII0_ISR and the value r_Config_RSPI0_idle_interrupt.
			String key = namespace + "_RSPI" + chanNo + "_" + intName + chanNo + "_ISR";
			String value = "r_" + getAllocatable().getConfiguration().getName() + "_" + isrName;

			globles.add(new Global(namespace, key, value));
		}

	}

	private boolean speiEnable(String mode) {
		boolean enable = false;
		// MasterTx never gets an error entry. Every other mode gets one only when EriSpi has
		// Enable active.
		if (!mode.equals("MasterTx")) {
			IAllocatableOptionSource options = getAllocatable()
					.getAdapter(IAllocatableOptionSource.class);
			IOption optEriInt = options.getOption("EriSpi");
			if (optEriInt.isActive("Enable")) {
				enable = true;
			}
		}

		return enable;
	}
}
