/*
 * Turns the options of the project's "ocd" section into named Global values for code generation
 * and contributes no files of its own. Each getGlobals call reads the current option states
 * through private helpers, each mapping radio or check options to a string: option byte, security
 * ID and its start address, on/off status, debugger name and a hex address range. The address
 * range combines a per-device end address from the map below with a reserved size chosen from the
 * pseudo, start/stop and monitor options. getDebugger and getPseudoRRMUsed read the same section
 * for callers outside getGlobals.
 */
package com.velrator.smc.tools.system.rl78.page.g22;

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

public class G22OcdFileSource implements IFileSource,ICheckPseudoRRM {

	private SystemModel systemModel;
	/**
	 * Looked up once in the constructor; every getter below reads its options from this one
	 * section object.
	 */
	private SectionDao options;
	// last address of the debug monitor area, keyed by device name prefix
	private Map<String,Integer> Address = new HashMap<String,Integer>(){

		private static final long serialVersionUID = 1L;

		{
			// Each key is the platform id cut before its first 'x', as getAddressRange builds it;
			// keys ending in E map to 0x0FFFF and keys ending in C to 0x07FFF.
			put("R7F102G4E",0x0FFFF);
			put("R7F102G6E",0x0FFFF);
			put("R7F102G7E",0x0FFFF);
			put("R7F102G8E",0x0FFFF);
			put("R7F102GAE",0x0FFFF);
			put("R7F102GBE",0x0FFFF);
			put("R7F102GCE",0x0FFFF);
			put("R7F102GEE",0x0FFFF);
			put("R7F102GFE",0x0FFFF);
			put("R7F102GGE",0x0FFFF);
			put("R7F102G4C",0x07FFF);
			put("R7F102G6C",0x07FFF);
			put("R7F102G7C",0x07FFF);
			put("R7F102G8C",0x07FFF);
			put("R7F102GAC",0x07FFF);
			put("R7F102GBC",0x07FFF);
			put("R7F102GCC",0x07FFF);
			put("R7F102GEC",0x07FFF);
			put("R7F102GFC",0x07FFF);
			put("R7F102GGC",0x07FFF);
		}
	};
	
	public G22OcdFileSource(SystemModel systemModel){
		this.systemModel = systemModel;
		this.options = systemModel.getSectionsService().getSection("ocd");
	}
	
	@Override
	public Collection<Global> getGlobals() {
		// Every entry shares this namespace; the property names below are the keys under which
		// each value is published.
		final String namespace_Ocd = "CompilerSetting.OCD_page";
		final String OcdOptionByte_prop = "OCDOptionByte";
		final String OcdSecurityIDStartAddress_prop = "SerIDStartAddress";
		final String OcdSecurityID_prop = "SerID";
		final String OcdFunction_prop = "DebugMonitor";
		final String OcdAddress_prop = "DebugMonitorValue";
		Collection<Global> list = new LinkedList<Global>();
		// "Type" is a fixed tag; the values after it are recomputed from the options on every call
		// and kept in this insertion order.
		list.add(new Global(namespace_Ocd, "Type", "optionByte"));
		list.add(new Global(namespace_Ocd, OcdOptionByte_prop,getOptionByte()));
		list.add(new Global(namespace_Ocd, OcdSecurityIDStartAddress_prop,getSecurityIdStartAddress()));
		list.add(new Global(namespace_Ocd, OcdFunction_prop,getOcdStatus()));
		list.add(new Global(namespace_Ocd, OcdSecurityID_prop,getSerID()));
		list.add(new Global(namespace_Ocd, OcdAddress_prop,getAddressRange()));
		list.add(new Global(namespace_Ocd, "Debugger", this.getDebugger()));
		// Appends the pseudo-RRM entry through the ICheckPseudoRRM method, under the same
		// namespace.
		putPseudoRRMUsedToGlobals(list, namespace_Ocd);

		return list;
	
	}
	
	private String getOptionByte() {
		String optionbyte;
		// Operation "unused" takes precedence and yields "04" whatever the authentication choice;
		// otherwise "erase" yields "84" and any other state "85".
		if(options.getOption("operation").isActive("unused")) {
			optionbyte="04";
		}else {
			if(options.getOption("authentication").isActive("erase")) {
				optionbyte="84";
			}else {
				optionbyte = "85";
			}
		}
		return optionbyte;
	}
	
	private String getSecurityIdStartAddress() {
		String startadd = "C4";
		// The fixed hex text "C4" is parsed and returned in decimal, so the result is always
		// "196".
		startadd = String.valueOf(Integer.parseInt(startadd, 16));
		return startadd;
	}
	
	private String getOcdStatus() {
		String result = "False";
		// "True" whenever operation is not "unused", the same test getOptionByte and
		// getAddressRange use for their unused values.
		if(!options.getOption("operation").isActive("unused")) {
		    result = "True";
		}
		return result;
	}
	
	@Override
	public String getPseudoRRMUsed() {
		// "used" counts only while the option is also enabled; otherwise the interface's default
		// answer is returned.
		if(options.getOption("pseudo").isActive("used")&&
				options.getOption("pseudo").getEnabled()) {
			return "YES";
		}
		return ICheckPseudoRRM.super.getPseudoRRMUsed();
	}
	
	private String getSerID() {
		// Twenty zeros when the security ID box is unchecked; "-" when it is checked but the input
		// fails validation.
		String serID = "00000000000000000000";
		
		if(options.getOption("enableSecurityId").isActive("checked")) {
			
			String input = options.getOption("securityId").getSelection().getInput();
			input = input == null ? "" : input.trim();
			
			// Needs 0x or 0X plus exactly twenty hex digits; with equal lengths the
			// case-insensitive compare orders by digit value, so twenty F digits is rejected. Same
			// rule as G22SystemModel.validateIdInput. Example: "0x0123456789ABCDEF0123" passes.
			if(!(input.matches("^0[xX][0-9a-fA-F]{20}$") &&
				input.compareToIgnoreCase("0xfffffffffffffffffffe") <= 0 &&
				    input.compareToIgnoreCase("0x00000000000000000000") >= 0)) {
				serID = "-";
			}else {
				// Drops the two-character prefix and keeps the digits' case as typed, e.g.
				// "0123456789ABCDEF0123".
				serID = input.substring(2);
			}
		}
		
		return serID;
		
	}
	
	private String getAddressRange() {
		String AddressRange = null;
		String StartAddress = null;
		String EndAddress = null;
		String chipname1 = null;
		AddressRange = "-";
		// With operation "unused" no range is reserved and "-" is published.
		if(options.getOption("operation").isActive("unused")) {
			return AddressRange;
		}
		// Reserved size: 0x200 by default, 0x300 when pseudo is "used" and start/stop is used and
		// enabled, 0x100 when pseudo is not "used" and neither start/stop nor monitor is both used
		// and enabled.
		int JLVAddress = 0x200;
		if(options.getOption("pseudo").isActive("used")){
			if(options.getOption("startstopfunction").isActive("used") && 
					options.getOption("startstopfunction").getEnabled()) {
				JLVAddress = 0x300;
			}
		}else {
			if((options.getOption("startstopfunction").isActive("unused") ||
					!options.getOption("startstopfunction").getEnabled())&&
					(options.getOption("monitor").isActive("unused")||
							!options.getOption("monitor").getEnabled())) {
				JLVAddress = 0x100;
			}
		}
		chipname1 = SystemUtility.getPlatform(systemModel.getProject()).getId();
		// Keeps the platform id up to its first lowercase 'x'; an id without 'x' is used whole as
		// the key.
		chipname1 = chipname1.split("x")[0];
		// Start is end minus size plus one, both as five uppercase hex digits. Example: key
		// R7F102G4C with size 0x100 gives 0x07FFF - 0x100 + 1 = 0x07F00, so "07F00-07FFF".
		StartAddress = String.format(Locale.ENGLISH,"%05X",Address.get(chipname1)-JLVAddress+1);
		EndAddress = String.format(Locale.ENGLISH,"%05X",Address.get(chipname1));
		AddressRange = StartAddress+"-"+EndAddress;
		return AddressRange;
	}

	@Override
	public void initialize(IGenerationSetting arg0) {

	}

	@Override
	public Collection<IFile> getFiles() {
		return Collections.<IFile>emptyList();
	}

	@Override
	public void generate(Globals message, SubMonitor monitor) {

	}

	@Override
	public String getDebugger() {
		// Emulator mode reports the selected Emulator item's name, UART the fixed "Com port", any
		// other state "Unused"; getGlobals publishes this as "Debugger".
		if(options.getOption("operation").isActive("useEmulate")) {
			return options.getOption("Emulator").getSelection().getName();
		}else if(options.getOption("operation").isActive("useUART")){
			return "Com port";
		}else {
			return "Unused";
		}
	}

}
