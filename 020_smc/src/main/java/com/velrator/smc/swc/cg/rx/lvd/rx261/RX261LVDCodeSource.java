/*
 * Emits the OFS1 register global for LVD channel 0. It computes a one-byte value from the
 * voltage-level and LVD0-start options, then writes it as two hex digits after "FFFFFF".
 */
package com.velrator.smc.swc.cg.rx.lvd.rx261;

import com.velrator.smc.content.Global;
import com.velrator.smc.swc.cg.rx.lvd.rx140.RX140LVDCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.Locale;

public class RX261LVDCodeSource extends RX140LVDCodeSource {

	public RX261LVDCodeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected void setOFS1Resg(Collection<Global> globles) {
		IAllocatableOptionSource options = allocatable
		.getAdapter(IAllocatableOptionSource.class);

		// Only channel "0" adds OFS1 globals. Other channels leave the collection unchanged.
		if("0".equals(allocatable.getChannel(ChannelLevel.Level0))){
			String namespace = "OFS1";
			String key = "Type";
			String value = "OFS1";
			globles.add(new Global(namespace, key, value));
			int regValue = calculateRegOptValue(options);
			// Two uppercase hex digits. The value never exceeds 0xFF: the largest is 0xE8 + 0x13 +
			// 0x04 = 0xFF.
			String OfsValue=String.format(Locale.ENGLISH,"%02X", regValue);

			key = "LVD_LVD0_OFS1";
			value = "FFFFFF"+OfsValue;
			globles.add(new Global(namespace, key, value));
		}
	}

	@Override
	protected int calculateRegOptValue(IAllocatableOptionSource options) {

		// The value is built by addition from a base of 0xE8. Example: lvd_285 with ResetDisable
		// gives 0xE8 + 0x11 + 0x04 = 0xFD, written as "FFFFFFFD".
		int regValue = 0xE8;

		/* Voltage level select */
		IOption optVolLevel = options.getOption("LVD_VoltLvl");

		if(optVolLevel.isActive("lvd_385")) {
			regValue+=0x10;
		} else if(optVolLevel.isActive("lvd_285")) {
			regValue+=0x11;
		} else if (optVolLevel.isActive("lvd_253")){
			regValue+=0x12;
		} else if (optVolLevel.isActive("lvd_190")){
			regValue+=0x13;
		}else{
			// Any selection other than the four checked above, such as lvd_169, adds 0x03, giving
			// 0xEB before the start flag.
			regValue+=0x03;
		}

		/* LVD0 Start */
		IOption optLVD0Start = options.getOption("LVD0Start");

		// Any other LVD0 start choice adds nothing.
		if(optLVD0Start.isActive("ResetDisable")){
			regValue+=0x04;
		}

		return regValue;
	}
}
