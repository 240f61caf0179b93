/*
 * Builds the code-generation globals for this device from the clock allocator's settings, then
 * runs the BSP generator. getGlobals records an option-byte Type marker and a CGC string.
 * getOptionByteValue picks the CGC string from the base-frequency and high-speed frequency
 * selections. getGlobals then adds a fixed rodataKey value and one clock macro for each enabled
 * binding of type "bsp". postGenerateCode later passes the assembled globals to an
 * F25GenerateBSPCode instance.
 */
package com.velrator.smc.rl78.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.rl78.clocks.code.bsp.F25GenerateBSPCode;
import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;

import java.util.Collection;
import java.util.LinkedList;

public class RL78F22ClockFileSource extends ClockFileSource {

	public RL78F22ClockFileSource(ClockModel deviceModel) {
		super(deviceModel);
	}

	public Collection<Global> getGlobals() {

		LinkedList<Global> globals = new LinkedList<Global>();
		SettingServiceEntry allocationService = clockAllocator.getSettingService();

		StringBuilder modeString = new StringBuilder();
		// The CGC value is exactly the pattern string from getOptionByteValue, including its
		// literal x character.
		modeString.append(this.getOptionByteValue());
		globals.add(new Global(namespace, "Type", "optionByte"));
		globals.add(new Global(namespace, "CGC", modeString.toString()));

		globals.add(new Global(namespace, rodataKey, "20480"));

		String clockMacrosNameSpace = "ClockTool.clock_macrovalues"; //$NON-NLS-1$

		// Bindings are appended in the order getBindings returns them. Because the call is
		// "bsp".equals, a binding with a null type is skipped instead of throwing.
		for (Binding binding : allocationService.getBindings()) {
			if ("bsp".equals(binding.getType()) && binding.getEnabled()) {
				globals.add(new Global(clockMacrosNameSpace, binding.getKey(), binding.getActualValue()));
			}
		}
		return globals;
	}

	private String getOptionByteValue() {
		SettingServiceEntry allocationService = clockAllocator.getSettingService();
		Option hsFrequency = allocationService.getOption("hsocofrequency");
		Option baseMode = allocationService.getOption("baseFreqCmb");
		String resultString;
		// Base mode ids are matched with contains and tested in the order base32, base40, base64,
		// base80; hs frequency ids must match exactly. Example: base32 with frq8 gives "11x00010",
		// while base32 with an unlisted frequency keeps "11x00000".
		if (baseMode.getSelection().getId().contains("base32")) {
			resultString = "11x00000";
			if (hsFrequency.getSelection().getId().equals("frq16"))
				resultString = "11x00001";
			if (hsFrequency.getSelection().getId().equals("frq8"))
				resultString = "11x00010";
			if (hsFrequency.getSelection().getId().equals("frq4"))
				resultString = "11x00011";
			if (hsFrequency.getSelection().getId().equals("frq2"))
				resultString = "11x00100";
		} else if (baseMode.getSelection().getId().contains("base40")) {
			resultString = "11x01000";
			if (hsFrequency.getSelection().getId().equals("frq20"))
				resultString = "11x01001";
		} else if (baseMode.getSelection().getId().contains("base64")) {
			resultString = "11x10000";
		} else if (baseMode.getSelection().getId().contains("base80")) {
			resultString = "11x11000";
		} else {
			resultString = "11111111";
		}

		return resultString;
	}

	public void postGenerateCode(Globals galobals) {

		AbstractBaseCode code = new F25GenerateBSPCode(deviceType.getFolder(), galobals.getGlobals(), generatePath,
				clockAllocator);
		code.generateCode(galobals.getGlobals(), getGenerationSetting());
	}
}
