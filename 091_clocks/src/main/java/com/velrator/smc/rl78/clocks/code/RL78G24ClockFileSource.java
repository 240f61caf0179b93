/*
 * Builds globals for this device in which the CGC string is two characters computed from three
 * settings. The first character comes from the operation mode, fHOCO divider and high-speed
 * frequency. The second comes from getFrequencyOptionByte via getoptionvalue. Enabled "bsp"
 * bindings become clock macros, updateDeviceValues runs on the finished list, and no rodataKey
 * entry is added. postGenerateCode hands the globals to G24GenerateBSPCode.
 */
package com.velrator.smc.rl78.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.rl78.clocks.code.bsp.G24GenerateBSPCode;
import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Properties;

public class RL78G24ClockFileSource extends ClockFileSource {

	public RL78G24ClockFileSource(ClockModel deviceModel) {
		super(deviceModel);
	}

	public Collection<Global> getGlobals() {

		LinkedList<Global> globals = new LinkedList<Global>();
		SettingServiceEntry allocationService = clockAllocator.getSettingService();

		Option operationMode = allocationService.getOption("operationModeComb");
		Option hsFrequency = allocationService.getOption("hsocofrequency");
		Option fhocodivider = allocationService.getOption("fHOCOdivider");

		StringBuilder modeString = new StringBuilder();

		// Mode ids are tested for "ls", then "lp", then "hs", and the first match wins. If none
		// matches, no leading character is added and CGC holds only the frequency character. In hs
		// mode, a 64 or 48 frequency id or an fHOCO2 divider forces "F".
		if (operationMode.getSelection().getId().contains("ls")) {
			if (fhocodivider.getSelection().getId().contains("fHOCO2"))
				modeString.append("B");
			else
				modeString.append("A");
		} else if (operationMode.getSelection().getId().contains("lp")) {
			if (fhocodivider.getSelection().getId().contains("fHOCO2"))
				modeString.append("7");
			else
				modeString.append("6");
		} else if (operationMode.getSelection().getId().contains("hs")) {
			if (hsFrequency.getSelection().getId().contains("64")
					|| hsFrequency.getSelection().getId().contains("48")
					|| fhocodivider.getSelection().getId().contains("fHOCO2"))
				modeString.append("F");
			else
				modeString.append("E");
		}

		modeString.append(getFrequencyOptionByte(hsFrequency, fhocodivider));
		// This local hides the inherited namespace field, so Type and CGC go under
		// "OptionByte.user_optionByte".
		String namespace = "OptionByte.user_optionByte";
		globals.add(new Global(namespace, "Type", "optionByte"));
		globals.add(new Global(namespace, "CGC", modeString.toString()));

		String clockMacrosNameSpace = "ClockTool.clock_macrovalues"; //$NON-NLS-1$

		for (Binding binding : allocationService.getBindings()) {
			if ("bsp".equals(binding.getType()) && binding.getEnabled()) {
				globals.add(new Global(clockMacrosNameSpace, binding.getKey(), binding.getActualValue()));
			}
		}

		// Runs last, so it receives the list with every binding macro already appended.
		updateDeviceValues(globals, clockMacrosNameSpace);
		return globals;
	}

	public String getFrequencyOptionByte(Option optionhs, Option optiondivider) {
		Properties properties = new Properties();
		properties.put("64", "8");
		properties.put("48", "0");
		properties.put("32", "8");
		properties.put("24", "0");
		properties.put("16", "9");
		properties.put("12", "1");
		properties.put("8", "A");
		properties.put("6", "2");
		properties.put("4", "B");
		properties.put("3", "3");
		properties.put("2", "C");
		properties.put("1", "D");
		return properties
				.getProperty(getoptionvalue(optionhs, optiondivider));
	}

	/**
	 * Returns the table key. It returns "32" if either option is null, or if the divider value is
	 * "2" and the hs value is "3". Otherwise the hs value is parsed as an int, so a non-numeric
	 * value throws NumberFormatException. With divider "2", a multiple of 3 becomes "48" and
	 * anything else "32". Example: hs "24" with divider "2" gives "48", which maps to "0"; hs "16"
	 * with any other divider stays "16", which maps to "9".
	 */
	private String getoptionvalue(Option optionhs, Option optiondivider) {
		if (optionhs == null || optiondivider == null
				|| (optiondivider.getSelection().getValue().equals("2") && optionhs
						.getSelection().getValue().equals("3")))
			return "32";

		int hsFrequencyvalue = 32;
		String fihvalue = optionhs.getSelection().getValue();
		hsFrequencyvalue = Integer.parseInt(optionhs.getSelection().getValue());
		if (optiondivider.getSelection().getValue().equals("2")) {
			if (hsFrequencyvalue % 3 == 0)
				fihvalue = "48";
			else
				fihvalue = "32";
		}
		return fihvalue;
	}

	public void postGenerateCode(Globals galobals) {

		AbstractBaseCode code = new G24GenerateBSPCode(deviceType.getFolder(), galobals.getGlobals(), generatePath,
				clockAllocator);
		code.generateCode(galobals.getGlobals(), getGenerationSetting());
	}
}
