/*
 * Turns the "ocd" and "resoutb" sections of a SystemModel into code-generation globals under the
 * namespace CompilerSetting.OCD_page. It contributes no files, and generate does nothing.
 * getGlobals calls one private helper per key, each reading option states. Several also read the
 * platform group, where a name containing "F23" picks the F23 addresses and any other name picks
 * the F24 ones. As an ICheckPseudoRRM it also reports pseudo-RRM use and the debugger choice.
 */
package com.velrator.smc.tools.system.rl78.page.f23f24;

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
import java.util.LinkedList;
import java.util.Locale;

import org.eclipse.core.runtime.SubMonitor;

@SuppressWarnings("nls")
public class F23F24OcdFileSource implements IFileSource, ICheckPseudoRRM{

	private SystemModel systemModel;
	private SectionDao options;
	private SectionDao optionsResoutb;//Resoutb
	public F23F24OcdFileSource(SystemModel systemModel) {
		this.systemModel = systemModel;
		// Both section objects are looked up once here and reused by every later call.
		this.options = systemModel.getSectionsService().getSection("ocd");
		this.optionsResoutb = systemModel.getSectionsService().getSection("resoutb");//Resoutb
	}
		
	public void initialize(IGenerationSetting setting) {
	}

	public Collection<IFile> getFiles() {
		return Collections.emptyList();
	}

	public Collection<Global> getGlobals() {
		String namespace = "CompilerSetting.OCD_page";
		String key = "OCDOptionByte";
		String value;
		Collection<Global> globles = new LinkedList<Global>();

		// Entries are added in a fixed order. TraceRange and HotPluginRange appear only when the
		// status just read is "True", so a consumer must not assume that every key exists.
		globles.add(new Global(namespace, "Type", "optionByte"));
		
		key = "OCDOptionByte";
		value = getOptionByte();
		globles.add(new Global(namespace, key, value));
		
		key = "SerIDStartAddress";
		value = getSecurityIdStartAddress();
		globles.add(new Global(namespace, key, value));
		
		key = "DebugMonitor";
		value = getOcdStatus();
		globles.add(new Global(namespace, key, value));
		
		key = "SerID";
		value = getSerID();
		globles.add(new Global(namespace, key, value));
		
		key = "DebugMonitorValue";
		value = getAddressRange();
		globles.add(new Global(namespace, key, value));
		
		key = "TraceValue";
		value = getTraceStatus();
		globles.add(new Global(namespace, key, value));
		
		if(value.equals("True")){
			key = "TraceRange";
			value = getTraceAddressRange();
			globles.add(new Global(namespace, key, value));
		}
		
		key = "clockMonitorValue";
		value = getclockMonitor();
		globles.add(new Global(namespace, key, value));
		
		key = "HotPluginValue";
		value = getHotPlugin();
		globles.add(new Global(namespace, key, value));
		
		if(value.equals("True")){
			key = "HotPluginRange";
			value = getHotAddressRange();
			globles.add(new Global(namespace, key, value));
		}

		key = "FlashValue";
		value = "True";
		globles.add(new Global(namespace, key, value));
		
		key = "RESOUTBValue";
		value = getResoutbsetting();
		if(value != null){
			globles.add(new Global(namespace, key, value));
		}
		key = "RAMSAR";
		value = getRAMSARsetting();
		globles.add(new Global(namespace, key, value));
		
		key = "securityIdRead";
		value = getSecurityIdRead();
		globles.add(new Global(namespace, key, value));

		globles.add(new Global(namespace, "Debugger", getDebugger()));
		
		this.putPseudoRRMUsedToGlobals(globles, namespace);
		
		return globles;
	}

	@Override
	public void generate(Globals galobals, SubMonitor progress) {
		
	}
	
	@Override
	public String getPseudoRRMUsed(){
		// Both checks are needed: a "used" selection on a disabled pseudo option falls back to the
		// interface default.
		if(options.getOption("pseudo").isActive("used") && options.getOption("pseudo").getEnabled()){
			return "YES";
		}else
		{
			return ICheckPseudoRRM.super.getPseudoRRMUsed();
		}
	}
	
	private String getOptionByte(){
		String value = "";
		// The first match wins: OCD unused gives 24 even if hot plug-in is selected, and hot
		// plug-in outranks the authentication setting.
		if(options.getOption("operation").isActive("unused")){
			value = "24";
		}else if(options.getOption("hotplugin").isActive("used")){
			value = "A7";
		}else if(options.getOption("authentication").isActive("erase")){
			value = "A4";
		}else {
			value = "A5";
		}
		return value;
	}

	private String getSecurityIdStartAddress(){
		String value = "C6";
		// Converts the hex constant to a decimal string, so the global holds "198".
		value = String.valueOf(Integer.parseInt(value,16));
		return value;
	}
	
	private String getOcdStatus(){
		String value = "False";
		if(!options.getOption("operation").isActive("unused")){
			value = "True";
		}
		return value;
	}
	
	private String getSerID(){
		String value = "00000000000000000000000000000000";
		// Without the enable box, the fixed default ID string is used. An enabled but malformed or
		// out-of-range input yields "-", and a valid input is stored as its 32 hex digits without
		// the 0x prefix.
		if(options.getOption("enableSecurityId").isActive("checked")){
			String input = options.getOption("securityId").getSelection().getInput();
			input = input == null ? "" : input.trim();
			if(!input.matches("^0[xX][0-9a-fA-F]{32}$") || input.compareToIgnoreCase("0xfffffffffffffffffffffffffffffffe") > 0 || input.compareToIgnoreCase("0x00000000000000000000000000000000") < 0){
				value = "-";
			}else{
				value = input.substring(2);
			}
		}
		return value;
	}
	
	/**
	 * Returns the debug monitor area as "start-end", or "-" when OCD is unused.
	 * @return
	 */
	private String getAddressRange(){
		String value = "-";
		if(options.getOption("operation").isActive("unused")){
			return value;
		}
		// Area size in bytes: 512 by default, 768 with pseudo-RRM plus an enabled start/stop
		// function, and 256 without pseudo-RRM when both start/stop and monitor are unused or
		// disabled.
		int rangeByte = 512;
		if(options.getOption("pseudo").isActive("used")){
			if(options.getOption("startstopfunction").isActive("used") && options.getOption("startstopfunction").getEnabled()){
				rangeByte = 512 + 256;
			}
		}else{
			if((options.getOption("startstopfunction").isActive("unused") || !options.getOption("startstopfunction").getEnabled())
					&& (options.getOption("monitor").isActive("unused") || !options.getOption("monitor").getEnabled())){
				rangeByte = 256;
			}
		}		

		String chipName = SystemUtility.getPlatform(this.systemModel.getProject()).getGroup();
		int endByte;
		if(chipName.contains("F23")){
			endByte = 0x1FFFF;
		}else{
			endByte = 0x3FFFF;
		}
		// The area ends at a fixed address per group. With 256 bytes on F23, start = 0x1FFFF - 256
		// + 1 = 0x1FF00, giving "1FF00-1FFFF". With 512 bytes on F24 the result is "3FE00-3FFFF".
		// %05X pads the start to five digits.
		int startByte = endByte - rangeByte + 1;
		value = String.format(Locale.ENGLISH, "%05X",startByte);
		value += "-" + Integer.toHexString(endByte).toUpperCase(Locale.ENGLISH);
		return value;
	}
	
	private String getTraceStatus(){
		String value = "False";
		if(!options.getOption("operation").isActive("unused") && options.getOption("trace").isActive("used")){
			value = "True";
		}
		return value;
	}
	
	
	private String getTraceAddressRange(){
		String value = "-";
		String chipName = SystemUtility.getPlatform(this.systemModel.getProject()).getGroup();
		
		if(chipName.contains("F23")){
			// Each string is start-end-size; fd300 to fd4ff inclusive spans 0x200 = 512 bytes,
			// matching the suffix.
			value = "fd300-fd4ff-512";
		}else{
			value = "fa300-fa4ff-512";
		}

		return value;
	}
	
	private String getHotPlugin(){
		String value = "False";
		if(!options.getOption("operation").isActive("unused") && options.getOption("hotplugin").isActive("used")){
			value = "True";
		}
		return value;
	}
	private String getclockMonitor(){
		String value = "True";
		// Reports "False" only when operation is not "stop" and the clock monitor option is set to
		// "operation"; every other combination gives "True".
		if(!options.getOption("operation").isActive("stop") && options.getOption("clockmonitor").isActive("operation")){
			value = "False";
		}
		return value;
	}
	private String getHotAddressRange(){
		String value;
		String chipName = SystemUtility.getPlatform(this.systemModel.getProject()).getGroup();
		
		if(chipName.contains("F23")){
			// fd500 to fd52f inclusive is 0x30 = 48 bytes, the size given in the suffix.
			value = "fd500-fd52f-48";
		}else{
			value = "fa500-fa52f-48";
		}

		return value;
		
	}
	
	//"True" when the RESOUTB pin is selected
	private String getResoutbsetting(){
		String value = "False";
		// A section without the "resoutb" option reports "False", the same as the port pin choice.
		if(optionsResoutb.getOption("resoutb") == null){
			return value;
		}
		if(optionsResoutb.getOption("resoutb").isActive("resoutbpin")){
			value = "True";
		}
		return value;
	}
	
	private String getSecurityIdRead(){
		String value = "FA"; 
		if(options.getOption("read").isActive("used")){
			value = "FE"; 
		}
		return value;
	}
	
	private String getRAMSARsetting(){
		String value;
		String chipName = SystemUtility.getPlatform(this.systemModel.getProject()).getGroup();
		if(chipName.contains("F23")){
			value = "0xCF";
		}else{
			value = "0x9F";
		}
		// With OCD in use and pseudo-RRM, trace or hot plug-in selected, the group default is
		// returned and user input is ignored.
		if(!options.getOption("operation").isActive("unused")
				 && (options.getOption("pseudo").isActive("used") 
						 || options.getOption("trace").isActive("used") 
						 || options.getOption("hotplugin").isActive("used"))){
			return value;
		}
		String input = options.getOption("startAddressRAM").getSelection().getInput();
		// Normalises input such as " 0xd5 " to "0xD5". The value is kept only if it passes the
		// group's range test; otherwise the default set above is returned. Because && binds
		// tighter than ||, the default value itself always passes.
		input = input.trim().toUpperCase().replace("0X", "0x");
		if(!chipName.contains("F23")){
			if ((input.matches("^0[xX][a-fA-F][0-9a-fA-F]$") && !input.equalsIgnoreCase("0xFF") && !input.equalsIgnoreCase("0xFE") || input.equalsIgnoreCase("0x9F"))){
				value = input;
			}
		}else {
			if ((input.matches("^0[xX][d-fD-F][0-9a-fA-F]$") && !input.equalsIgnoreCase("0xFF") && !input.equalsIgnoreCase("0xFE") || input.equalsIgnoreCase("0xCF"))){
				value = input;
			}
		}
		return value;
	}
	
	@Override
	public String getDebugger(){
		// The emulator's selection name is returned as is; UART gives "Com port", and any other
		// operation gives "Unused".
		if(options.getOption("operation").isActive("useEmulate")){
			return options.getOption("Emulator").getSelection().getName();
		}
		if(options.getOption("operation").isActive("useUART")){
			return "Com port";
		}
		return "Unused";
	}
}
