/*
 * Turns the "ocd" section of a SystemModel into a list of Global name/value pairs under the
 * CompilerSetting.OCD_page namespace, and produces no files of its own. getGlobals calls one
 * private getter per key. Each getter reads option states from the section fetched once in the
 * constructor. The debug monitor range and trace range also depend on a chip letter taken from the
 * project's platform. When the "operation" option is "unused", the option byte, the status flags
 * and the monitor range all take their off values.
 */
package com.velrator.smc.tools.system.rl78.page.l23;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.system.rl78.SystemUtility;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.ICheckPseudoRRM;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import org.eclipse.core.runtime.SubMonitor;

public class L23OcdFileSource implements IFileSource, ICheckPseudoRRM  {
	private SystemModel systemModel;
	private SectionDao options;
	/**
	 * End address of the debug monitor range for each chip key, used by getAddressRange; the
	 * anonymous HashMap subclass initialiser fills it, which is why it declares a
	 * serialVersionUID.
	 */
	private Map<String, Integer>  Address = new HashMap<String, Integer>() {
		private static final long serialVersionUID = 1L;

		{
			put("R7F100LxE", 0xFFFF);
			put("R7F100LxG", 0x1FFFF);
			put("R7F100LxJ", 0x3FFFF);
			put("R7F100LxL", 0x7FFFF);
		}
	};

	public L23OcdFileSource(SystemModel systemModel) {
		this.systemModel = systemModel;
		// Resolved once; every getter below reads its option states from this same section object.
		this.options = systemModel.getSectionsService().getSection("ocd");
	}

	public Collection<Global> getGlobals() {
		final String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page";

		final String ocdOptionByte = "OCDOptionByte";
		final String securityIdStartAddress = "SerIDStartAddress";
		final String securityId = "SerID";
		final String debugMonitor = "DebugMonitor";
		final String debugMonitorValue = "DebugMonitorValue";
		final String traceValue = "TraceValue";
		final String traceAddressRange = "TraceRange";

		Collection<Global> globles= new LinkedList<Global>();
		String namespace = ocdCompilerSettingNamespace;
		String key = "Type";
		String value = "optionByte";
		// Keys are added in a fixed order: Type, OCDOptionByte, SerIDStartAddress, DebugMonitor,
		// SerID, DebugMonitorValue, TraceValue, optionally TraceRange, then Debugger; Type is
		// always the constant "optionByte".
		globles.add(new Global(namespace, key, value));

		key = ocdOptionByte;
		value = getOptionByte();
		globles.add(new Global(namespace, key, value));

		key = securityIdStartAddress;
		value = getSecurityIdStartAddress();
		globles.add(new Global(namespace, key, value));

		key = debugMonitor;
		value = getOcdStatus();
		globles.add(new Global(namespace, key, value));

		key = securityId;
		value = getSerID();
		globles.add(new Global(namespace, key, value));

		key = debugMonitorValue;
		value = getAddressRange();
		globles.add(new Global(namespace, key, value));

		key = traceValue;
		value = getTraceStatus();
		globles.add(new Global(namespace, key, value));
		 // add trace address range if select use trace function
		if (value.equals("True")) {
			value = getTraceAddressRange();
			if (!value.equals("-")) {
				key = traceAddressRange;
				globles.add(new Global(namespace, key, value));
			}
		}
		value = getDebugger();
		globles.add(new Global(namespace, "Debugger", value));

		// Hands the same list and namespace to the inherited ICheckPseudoRRM helper.
		putPseudoRRMUsedToGlobals(globles, namespace);

		return globles;
	}
	private String getOptionByte() {
		//OCD_optionByte_Comment OCDOptionByte
		//04:         unused OCD function
		//84:        Erase SecurityID On , Enable OCD
		//85:        Not Erase SecurityID On , Enable OCD
		String result;
		// The "unused" operation is checked first, so the authentication choice is ignored and
		// "04" is returned whenever it is selected.
		if (options.getOption("operation").isActive("unused")){
			result = "04";
			return result;
		}
		if (options.getOption("authentication").isActive("erase"))
			result = "84";
		else
			result = "85";
		return result;
	}

	// OCD_securityIDStart_Address_Comment SerIDStartAddress
	// start address 0xC4, emitted in decimal
	private String getSecurityIdStartAddress() {
		String result = "C4";
		// Parses the hex literal and prints it in decimal, so the emitted value is "196".
		result = String.valueOf(Integer.parseInt(result, 16));
		return result;
	}
	private String getOcdStatus() {
		String result = "False";
		// "True" for both the emulator and UART operations; "False" only when operation is
		// "unused".
		if (!options.getOption("operation").isActive("unused")) {
			result = "True";
		}
		return result;
	}

	// OCD_securityId_Comment  SerID
	private String getSerID() {
		String result = "00000000000000000000";
		// When the enable box is not checked, the default string is returned without reading the
		// input.
		if (options.getOption("enableSecurityId").isActive("checked")) {
			String input =  options.getOption("securityId").getSelection().getInput().trim();
			// The input must be "0x" or "0X" followed by exactly 20 hex digits. Because the regex
			// fixes the length, the case-insensitive comparisons order values like numbers, so an
			// all-F ID compares above the "fffe" bound and is rejected. A rejected input yields
			// "-". An accepted one loses its prefix, e.g. "0x0123456789ABCDEF0123" becomes
			// "0123456789ABCDEF0123".
			if (!input.matches("^0[xX][0-9a-fA-F]{20}$") ||
				input.compareToIgnoreCase("0xfffffffffffffffffffe") > 0 ||
				input.compareToIgnoreCase("0x00000000000000000000") < 0) {
				result = "-" ;
			} else {
				result = input.substring(2);
			}
		}
		return result;
	}


	// OCD_debuggerMonitor_Comment DebugMonitorValue
	private String getAddressRange() {
		String result = "-";
		if (options.getOption("operation").isActive("unused")) return result;
		// Monitor size is chosen from the option states. It is 768 when pseudo is used and
		// start/stop is both used and enabled. It is 256 when pseudo is unused and start/stop and
		// monitor are each unused or disabled. Every other case gives 512.
		int size = 512;
		if (options.getOption("pseudo").isActive("used")) {
			if (options.getOption("startstopfunction").isActive("used") && options.getOption("startstopfunction").getEnabled())
				size = 768;
		}
		else {
			if ((options.getOption("startstopfunction").isActive("unused") || !options.getOption("startstopfunction").getEnabled()) &&
				(options.getOption("monitor").isActive("unused") || !options.getOption("monitor").getEnabled())) {
				size = 256;
			}
		}

		String chipName = SystemUtility.getPlatform(systemModel.getProject()).getId();
		// The ninth character of the platform id picks the variant; it must be E, G, J or L,
		// because Address.get returns null for any other key and the subtraction below unboxes the
		// result.
		chipName = "R7F100Lx" + chipName.substring(8, 9);
		// The range runs from end - size + 1 to end. Key R7F100LxG with size 512 gives 0x1FFFF -
		// 512 + 1 = 0x1FE00, so "1FE00-1FFFF". Key R7F100LxE with size 256 gives "0FF00-FFFF",
		// because the start is padded to five digits and the end is not.
		result = String.format(Locale.ENGLISH, "%05X", (Address.get(chipName) - size + 1));
		result = result + "-" + Integer.toHexString(Address.get(chipName)).toUpperCase(Locale.ENGLISH);
		return result;	

	}
	private String getTraceStatus() {
		String result = "False";
		// Trace counts as on only when operation is not "unused" and the trace option is "used".
		if (!options.getOption("operation").isActive("unused") && options.getOption("trace").isActive("used")) {
			result = "True";
		}

		return result;
	}
	// OCD_traceDebuggerMonitor_Comment TraceRange
	private String getTraceAddressRange() {
		String result = "-";
		// Unlike getAddressRange, this reads the platform's display string rather than its id and
		// switches on its ninth character; E and G share one fixed range, J and L another, and any
		// other letter leaves "-".
		String chipName = SystemUtility.getPlatform(systemModel.getProject()).getDisplay();
		switch(chipName.charAt(8)) {
			case 'E':
			case 'G':
				result = "fc300-fc6ff-1024";
				break;
			case 'J':
			case 'L':
				result = "f8300-f86ff-1024";
				break;
			default:
				break;
		}
		return result;
	}

	public void initialize(IGenerationSetting setting) {
	}
	
	/**
	 * Returns an empty list; this source contributes only through getGlobals.
	 */
	public Collection<IFile> getFiles() {
		return Collections.emptyList();
	}
	
	public void generate(Globals galobals,
			SubMonitor progress) {
	}

	@Override
	public String getDebugger() {
		// The emulator operation reports the name of the selected Emulator item, UART reports "Com
		// port", and any other state reports "Unused".
		if (options.getOption("operation").isActive("useEmulate"))
			return options.getOption("Emulator").getSelection().getName();
		else if (options.getOption("operation").isActive("useUART"))
			return "Com port";
		else
			return "Unused";
	}

	@Override
	public String getPseudoRRMUsed() {
		// "YES" needs pseudo to be both selected as "used" and enabled; otherwise the interface's
		// default answer is returned.
		if(options.getOption("pseudo").isActive("used") &&
				options.getOption("pseudo").getEnabled()){
			return "YES";
		}
		return ICheckPseudoRRM.super.getPseudoRRMUsed();
	}
}
