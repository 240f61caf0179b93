/*
 * Builds the globals consumed by RL78/L23 clock code generation. The CGC option-byte value is a
 * mode character followed by a frequency character. One macro global is added for each enabled bsp
 * binding, and then updateDeviceValues runs on the list. postGenerateCode later passes the
 * collected globals to L23GenerateBSPCode.
 */
package com.velrator.smc.rl78.clocks.code;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.rl78.clocks.code.bsp.L23GenerateBSPCode;
import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Properties;

public class RL78L23ClockFileSource extends ClockFileSource {

	public RL78L23ClockFileSource(ClockModel clockAllocator)
	{
		super(clockAllocator);
	}

	@Override
	public Collection<Global> getGlobals() {
		LinkedList<Global> globals = new LinkedList<>();
		SettingServiceEntry entry = clockAllocator.getSettingService();
		Option operationMode = entry.getOption("operationModeComb"); //$NON-NLS-1$
		Option hsFrequency = entry.getOption("hsocofrequency"); //$NON-NLS-1$
		Option fhocodivider = entry.getOption("fHOCOdivider"); //$NON-NLS-1$

		StringBuilder modeString = new StringBuilder();

		// Mode ids are tested by substring in the order ls, lp, hs. If none matches, no mode
		// character is appended and CGC holds only the frequency character.
		if (operationMode.getSelection().getId().contains("ls")) {

			if((fhocodivider.getSelection().getId().contains("fHOCO2"))) {
				modeString.append("B");
			}else

			{
				modeString.append("A");
			}


		} else if (operationMode.getSelection().getId().contains("lp")) {
			if((fhocodivider.getSelection().getId().contains("fHOCO2"))) {
				modeString.append("7");
			}else

			{
				modeString.append("6");
			}
		}else if (operationMode.getSelection().getId().contains("hs")) {
			// In hs mode, either a frequency id containing 64 or the fHOCO2 divider selects F.
			if((hsFrequency.getSelection().getId().contains("64"))||((fhocodivider.getSelection().getId().contains("fHOCO2")))) {
				modeString.append("F");
			}else {
				modeString.append("E");
			}
		}

		// For example, ls mode with the fHOCO2 divider, divider value 2 and HS value 24 gives B,
		// then the table entry for 48, which is 0, so CGC is B0.
		modeString.append(getFrequencyOptionByte(hsFrequency,fhocodivider));
		String namespace = "OptionByte.user_optionByte";
		globals.add(new Global(namespace, "Type", "optionByte")); //$NON-NLS-1$ //$NON-NLS-2$
		globals.add(new Global(namespace, "CGC", modeString.toString())); //$NON-NLS-1$ //$NON-NLS-2$

		String clockMacrosNameSpace = "ClockTool.clock_macrovalues"; //$NON-NLS-1$
		// Only enabled bindings of type bsp become globals, keyed by the binding key in the macro
		// namespace.
		for (Binding binding : entry.getBindings()) {
			if ("bsp".equals(binding.getType())) { //$NON-NLS-1$
				// add bsp binding with value.
				if (binding.getEnabled()) {
					globals.add(new Global(clockMacrosNameSpace, binding.getKey(), binding.getActualValue()));
				}
			}
		}

		updateDeviceValues(globals, clockMacrosNameSpace);

		return globals;
	}

	/**
	 * Maps the effective HS value from getoptionvalue to one hex digit through a fixed table,
	 * where pairs such as 64 and 32 share a digit.
	 */
	public String getFrequencyOptionByte(Option optionhs, Option optiondivider) {
		Properties Optionlist = new Properties();
		Optionlist.put("64", "8");
		Optionlist.put("48", "0");
		Optionlist.put("32", "8");
		Optionlist.put("24", "0");
		Optionlist.put("16", "9");
		Optionlist.put("12", "1");
		Optionlist.put("8", "A");
		Optionlist.put("6", "2");
		Optionlist.put("4", "B");
		Optionlist.put("3", "3");
		Optionlist.put("2", "C");
		Optionlist.put("1", "D");

		return Optionlist.getProperty(getoptionvalue(optionhs,optiondivider));
	}

	private String getoptionvalue(Option optionhs, Option optiondivider) {

		// Returns 32 when either option is null, or when the divider value is 2 and the HS value
		// is 3.
		if(optionhs != null && optiondivider != null) {
			//case of 3 and 2 is not defined
			if(!((optiondivider.getSelection().getValue().equals("2") )&& (optionhs.getSelection().getValue().equals("3")))) {
				int hsFrequencyvalue = 32;
				String fihvalue = optionhs.getSelection().getValue();
				hsFrequencyvalue = Integer.parseInt(optionhs.getSelection().getValue());
				// With divider 2, a multiple of 3 becomes 48 and any other value becomes 32, so HS
				// 24 gives 48 and HS 16 gives 32. A non-numeric HS value makes parseInt throw.
				if(optiondivider.getSelection().getValue().equals("2")) {
					if( hsFrequencyvalue % 3 == 0) {
						fihvalue = "48";
					}else {
						fihvalue = "32";
					}
				}
				return fihvalue;
			}
		}
		return "32";
	}

    //generate BSP code
	@Override
	public void postGenerateCode(Globals galobals) {
		AbstractBaseCode code = new L23GenerateBSPCode(deviceType.getFolder(), galobals.getGlobals(), generatePath,
				clockAllocator);
		code.generateCode(galobals.getGlobals(), getGenerationSetting());
	}
}
