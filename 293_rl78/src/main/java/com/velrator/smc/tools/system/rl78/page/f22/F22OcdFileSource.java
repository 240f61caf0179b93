/*
 * Produces generation globals for an on-chip debug settings page, computed from the "ocd" and
 * "resoutb" sections of the system model. getGlobals adds name/value pairs under one namespace in
 * a fixed order. Each value comes from a private getter that reads which option choices are
 * active, and two range entries appear only when their feature reports "True". The file source
 * adds no files and generates nothing. It also answers the pseudo RRM and debugger queries of
 * ICheckPseudoRRM from the same options.
 */
package com.velrator.smc.tools.system.rl78.page.f22;

import com.velrator.smc.content.Global;
import com.velrator.smc.content.Globals;
import com.velrator.smc.content.IFile;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.ICheckPseudoRRM;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Locale;

import org.eclipse.core.runtime.SubMonitor;

public class F22OcdFileSource implements IFileSource, ICheckPseudoRRM {

	/** OCD Option settings. */
	private SectionDao options;

	/** resoutb Option settings. */
	private SectionDao optionsResoutb;

	public F22OcdFileSource(SystemModel systemModel) {
		// Both sections are looked up once here and kept for every later query.
		this.options = systemModel.getSectionsService().getSection("ocd");
		this.optionsResoutb = systemModel.getSectionsService().getSection("resoutb");
	}

	@Override
	public Collection<Global> getGlobals() {
		final String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page";
		final String ocdOptionByte = "OCDOptionByte";
		final String securityIdStartAddress = "SerIDStartAddress";
		final String securityId = "SerID";
		final String debugMonitor = "DebugMonitor";
		final String debugMonitorValue = "DebugMonitorValue";
		final String traceValue = "TraceValue";
		final String traceAddressRange = "TraceRange";
		final String hotPlugin = "HotPluginValue";
		final String clockMonitor = "clockMonitorValue";
		final String hotPluginAddressRange = "HotPluginRange";
		final String flashsetting = "FlashValue";
		final String resoutbsetting = "RESOUTBValue";
		final String setRAMStartAddress = "RAMSAR";
		final String securityIdRead = "securityIdRead";

		String namespace;
		String key;
		String value;

		// A LinkedList keeps insertion order, which is the order in which the entries are
		// returned.
		Collection<Global> globles = new LinkedList<Global>();

		// Generate file source(Setting page).

		namespace = ocdCompilerSettingNamespace;
		key = "Type";
		value = "optionByte";
		globles.add(new Global(namespace, key, value));

		key = ocdOptionByte;
		value = this.getOptionByte();
		globles.add(new Global(namespace, key, value));

		key = securityIdStartAddress;
		value = this.getSecurityIdStartAddress();
		globles.add(new Global(namespace, key, value));

		key = debugMonitor;
		value = this.getOcdStatus();
		globles.add(new Global(namespace, key, value));

		key = securityId;
		value = this.getSerID();
		globles.add(new Global(namespace, key, value));

		key = debugMonitorValue;
		value = this.getAddressRange();
		globles.add(new Global(namespace, key, value));

		key = traceValue;
		value = this.getTraceStatus();
		globles.add(new Global(namespace, key, value));

		// Reuses value from the trace entry, so TraceRange is added only when getTraceStatus
		// returned "True"; the same pattern gates HotPluginRange below.
		if (value.equals("True")) {
			key = traceAddressRange;
			value = this.getTraceAddressRange();
			globles.add(new Global(namespace, key, value));
		}

		key = clockMonitor;
		value = this.getclockMonitor();
		globles.add(new Global(namespace, key, value));

		// Get Hot-Plugin-In status
		key = hotPlugin;
		value = this.getHotPlugin();
		globles.add(new Global(namespace, key, value));

		if (value.equals("True")) {
			key = hotPluginAddressRange;
			value = this.getHotAddressRange();
			globles.add(new Global(namespace, key, value));
		}

		key = flashsetting;
		// Unlike the other entries, this value is fixed at "True".
		value = "True";
		globles.add(new Global(namespace, key, value));

		key = resoutbsetting;
		value = this.getResoutbsetting();

		// This entry is added only when getResoutbsetting gives a value.
		if(value != null){
			globles.add(new Global(namespace, key, value));
		}

		key = setRAMStartAddress;
		value = this.getRAMSARsetting();
		globles.add(new Global(namespace, key, value));

		key = securityIdRead;
		value = this.getSecurityIdRead();
		globles.add(new Global(namespace, key, value));

		// Add debugger
		globles.add(new Global(namespace, "Debugger", getDebugger()));

		//Add pseudo usage
		this.putPseudoRRMUsedToGlobals(globles, namespace);

		return globles;
	}

  @Override
  public String getPseudoRRMUsed(){
    // Pseudo counts as used only when "used" is active and the option is enabled; otherwise the
    // interface's default answer is returned.
    if(this.options.getOption("pseudo").isActive("used") && this.options.getOption("pseudo").getEnabled())
    {
      return "YES" ;
    }
    return ICheckPseudoRRM.super.getPseudoRRMUsed();
  }

	/**
	 * Get option byte value.
	 */
	private String getOptionByte() {

		String result;

		//flash settings
		if(options.getOption("operation").isActive("unused")){
			// The first match wins. If debugging is "unused", the result is "24" even when hot
			// plug-in or erase is chosen; otherwise hot plug-in gives "A7", erase authentication
			// gives "A4", and anything else gives "A5".
			result = "24";
		}else if(options.getOption("hotplugin").isActive("used")){
			result = "A7";
		}else if (options.getOption("authentication").isActive("erase")){
			result = "A4";
		}else{
			result = "A5";
		}

		return result;
	}

	/**
	 * Get the Start address of the security ID code.
	 */
	private String getSecurityIdStartAddress() {

		String result = "C6";

		// The value is converted to decimal text: "C6" is 198, so the entry is "198".
		return String.valueOf(Integer.parseInt(result, 16));
	}

	/**
	 * Get On-chip debug function status.
	 */
	private String getOcdStatus() {

		String result = "False";

		// Any operation other than "unused" counts as on.
		if (!options.getOption("operation").isActive("unused")){
			// set result true
			result = "True";
		}

		return result;
	}

	/**
	 * Get OCD security ID.
	 */
	private String getSerID() {

		//Set default security when security ID is not enable
		String result = "00000000000000000000000000000000";

		if (options.getOption("enableSecurityId").isActive("checked")){

			// Reads the trimmed input of the option's selected item. An input is accepted if it is
			// "0x" plus exactly 32 hex digits and lies strictly between the two bounds below in
			// case-insensitive string order; with a fixed length, that order matches numeric
			// order.
			String input = this.options.getOption("securityId").getSelection().getInput().trim();

			if (!input.matches("^0[xX][0-9a-fA-F]{32}$")
					|| input.compareToIgnoreCase("0xfffffffffffffffffffffffffffffffe") >= 0
					|| input.compareToIgnoreCase("0x00000000000000000000000000000000") <= 0) {

				// "-" marks a rejected ID.
				result = "-";
			}
			else {
				// Drops the two-character prefix, leaving the 32 digits.
				result = input.substring(2);
			}
		}
		return result;
	}

	/**
	 * Get the address range used by the monitor program in RAM.
	 */
	private String getAddressRange() {

		String result = "-";
		if (options.getOption("operation").isActive("unused")) {
			return result;
		}

		// Default size of the reserved block that ends at 0x1FFFF.
		int size = 512;

	    // If pseudo is used and start/stop is used and enabled, the size is 768. Without pseudo,
	    // if start/stop and monitor are each unused or disabled, it is 256. Otherwise it stays
	    // 512.
	    if(options.getOption("pseudo").isActive("used")){
	      if(options.getOption("startstopfunction").isActive("used") && options.getOption("startstopfunction").getEnabled()){
	        size = 768;
	      }
	    }else if((options.getOption("startstopfunction").isActive("unused") || !options.getOption("startstopfunction").getEnabled()) && (options.getOption("monitor").isActive("unused") || !options.getOption("monitor").getEnabled()) ){
	      size = 256;
	    }

		final int address = 0x1FFFF;
		// The start is the end minus the size plus one, written as five upper-case hex digits:
		// size 512 gives "1FE00-1FFFF", 768 gives "1FD00-1FFFF", and 256 gives "1FF00-1FFFF".
		result = String.format(Locale.ENGLISH, "%05X", address - size + 1);

		result = result + "-" + Integer.toHexString(address).toUpperCase(Locale.ENGLISH);

		return result;
	}

	/**
	 * Get Trace function status.
	 */
	private String getTraceStatus() {

		String result = "False";

		if (!options.getOption("operation").isActive("unused")) {
			// Trace counts only while the operation is not "unused".
			if (options.getOption("trace").isActive("used")) {
				result = "True";
			}
		}

		return result;
	}

	/**
	 * Get the address range used by the trace monitor program in RAM.
	 */
	private String getTraceAddressRange() {

		String result = "fd300-fd4ff-512";

		return result;
	}

	/**
	 * Get Hot-Plugin-In function status.
	 */
	private String getHotPlugin() {

		String result = "False";

		if (!options.getOption("operation").isActive("unused")) {
			if (options.getOption("hotplugin").isActive("used")) {
				result = "True";
			}
		}

		return result;
	}

	/**
	 * Get Start and stop due to main clock oscillation stop detection function status.
	 */
	private String getclockMonitor() {

		// The result is "False" only when the operation is not "stop" and the clock monitor option
		// is "operation"; every other combination gives "True".
		String result = "True";

		if (!options.getOption("operation").isActive("stop")
				&& options.getOption("clockmonitor").isActive("operation")) {
			result = "False";
		}
		return result;
	}

	/**
	 * Get the address range used by the Hot-Plugin-In monitor program in RAM.
	 */
	private String getHotAddressRange() {

		String result = "fd500-fd52f-48";

		return result;
	}

	/**
	 * Get RESOUTB setting.
	 */
	private String getResoutbsetting() {

		String result = "False";
		// A missing resoutb option is read as "False" rather than causing a failure.
		if (this.optionsResoutb.getOption("resoutb") == null){
			return result;
		}

		if (this.optionsResoutb.getOption("resoutb").isActive("resoutbpin")) {
			result = "True";
		}

		  return result;
  }

	/**
	 * Get the Security ID read command.
	 */
	private String getSecurityIdRead() {

		String result = "FA";

		// Choosing "used" switches the read command from "FA" to "FE".
		if (options.getOption("read").isActive("used")){

			result = "FE";
		}

		return result;
	}

	/**
	 * Get the RAMSAR setting.
	 */
	private String getRAMSARsetting() {

		String result = "0xCF";

		// When debugging is on and pseudo, trace or hot plug-in is used, the fixed "0xCF" is
		// returned and the input is ignored.
		if (!options.getOption("operation").isActive("unused")
				&& (options.getOption("pseudo").isActive("used")
						|| options.getOption("trace").isActive("used")
						|| options.getOption("hotplugin").isActive("used"))) {

			return result;
		}else{

			 String input = options.getOption("startAddressRAM").getSelection().getInput();
			 // Normalises to upper-case digits with a lower-case prefix, so " 0xdf " becomes
			 // "0xDF".
			 input = input.trim().toUpperCase().replace("0X", "0x");

			 // Uses the same acceptance rule as the address decoration. Because && binds tighter
			 // than ||, "0xCF" passes on its own, and a rejected input falls back to "0xCF".
			 if(input.matches("^0[xX][d-fD-F][0-9a-fA-F]$") && !input.equalsIgnoreCase("0xFF") && !input.equalsIgnoreCase("0xFE") || input.equalsIgnoreCase("0xCF")){
				 result = input;
			 }
			 return result;
		}
	}

	@Override
	public void initialize(IGenerationSetting setting) {
		// Do nothing.
	}

	@Override
	public Collection<IFile> getFiles(){
		// This source contributes only globals, never files.
		return Collections.emptyList();
	}

	@Override
	public void generate(Globals galobals, SubMonitor progress){
		// Do nothing.
	}

	@Override
	public String getDebugger()	{
		String debugger = "Unused";
		// "useEmulate" returns the name of the selected emulator item, "useUART" gives "Com port",
		// and any other operation gives "Unused".
		if(options.getOption("operation").isActive("useEmulate")){
			debugger = options.getOption("Emulator").getSelection().getName();
		}else if(options.getOption("operation").isActive("useUART")){
			debugger = "Com port";
		}
		return debugger;
	}
}
