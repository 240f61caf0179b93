/*
 * Produces the globals and BSP output for this device. getGlobals builds CGC as "F" followed by a
 * character looked up from the hsocofrequency selection name. It adds a fixed rodataKey of 2048
 * and clock macros for enabled "bsp" bindings. postGenerateCode then feeds the globals to
 * G15GenerateBSPCode.
 */
package com.velrator.smc.rl78.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.rl78.clocks.code.bsp.G15GenerateBSPCode;
import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Properties;

public class RL78G15ClockFileSource extends ClockFileSource {

	public RL78G15ClockFileSource(ClockModel deviceModel) {
		super(deviceModel);
	}

	public Collection<Global> getGlobals() {

		LinkedList<Global> globals = new LinkedList<Global>();
		SettingServiceEntry allocationService = clockAllocator.getSettingService();

		StringBuilder modeString = new StringBuilder();
		Option hsFrequency = allocationService.getOption("hsocofrequency");
		modeString.append("F");
		modeString.append(getFrequencyOptionByte(hsFrequency));
		globals.add(new Global(namespace, "Type", "optionByte"));
		globals.add(new Global(namespace, "CGC", modeString.toString()));

		globals.add(new Global(namespace, rodataKey, "2048"));

		String clockMacrosNameSpace = "ClockTool.clock_macrovalues"; //$NON-NLS-1$

		for (Binding binding : allocationService.getBindings()) {
			if ("bsp".equals(binding.getType()) && binding.getEnabled()) {
				globals.add(new Global(clockMacrosNameSpace, binding.getKey(), binding.getActualValue()));
			}
		}
		return globals;
	}

	/**
	 * Maps the selection's name, not its id, through a table rebuilt on every call. For example,
	 * "8" gives "A", so CGC becomes "FA". A name outside 16, 8, 4, 2 and 1 returns null, which
	 * StringBuilder.append writes as the text "null".
	 */
	public String getFrequencyOptionByte(Option option) {
		Properties properties = new Properties();
		properties.put("16", "9");
		properties.put("8", "A");
		properties.put("4", "B");
		properties.put("2", "C");
		properties.put("1", "D");
		return properties.getProperty(option.getSelection().getName());
	}

	public void postGenerateCode(Globals galobals) {

		AbstractBaseCode code = new G15GenerateBSPCode(deviceType.getFolder(), galobals.getGlobals(), generatePath,
				clockAllocator);
		code.generateCode(galobals.getGlobals(), getGenerationSetting());
	}
}
