/*
 * Turns the OCD and reset-pin settings of the system model into code-generation globals, and
 * contributes no files or generation work of its own. The constructor looks up the "ocd" and
 * "sprcFunction" sections once. Every getter reads the current option state of those sections, so
 * the values reflect the selections at the moment getGlobals is called. getGlobals calls each
 * private helper in turn and wraps its string in a Global, then lets the ICheckPseudoRRM default
 * method append the pseudo-RRM entries.
 */
package com.velrator.smc.tools.system.rl78.page.g15;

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

import org.eclipse.core.runtime.SubMonitor;

public class G15OcdFileSource implements IFileSource, ICheckPseudoRRM {

	private SystemModel systemModel;

	/**
	 * Section holding the operation, emulator, pseudo-RRM and security ID options read by the
	 * helpers below.
	 */
	private SectionDao options;
	
	/**
	 * Section holding the reset pin and generation level options that decide the LVD value.
	 */
	private SectionDao resetOptions;

	public G15OcdFileSource(SystemModel systemModel){
		this.systemModel = systemModel;	
		options=this.systemModel.getSectionsService().getSection("ocd");
		resetOptions=this.systemModel.getSectionsService().getSection("sprcFunction");
	}

	@Override
	public void initialize(IGenerationSetting setting) {
		
	}

	/**
	 * Returns "05" when the operation option is set to unused, and "85" for either the emulator or
	 * the UART mode.
	 */
	private String getOptionByte()
	{
		String retval="85";
		if(options.getOption("operation").isActive("unused")){
			retval="05";
		}
		return retval;
	}

	private String getSecurityIdStartAddress()
	{
		String securityIdStartAddress = "C4";
		// Parses the fixed text as hexadecimal and returns it in decimal, so the global holds
		// "196" rather than "C4".
		securityIdStartAddress = String.valueOf(Integer.parseInt(securityIdStartAddress,16));
		return securityIdStartAddress;
	}
	/**
	 * Reports "False" when on-chip debugging is unused, and "TrueG15G6" for the emulator or UART
	 * modes.
	 */
	private  String getOcdStatus()
	{
		String retval="False";
		if(!options.getOption("operation").isActive("unused")){
			retval="TrueG15G6";
		}
		return retval;		
	}
	private String getSerID()
	{
		// Defaults to twenty zeros when the security ID checkbox is cleared. Otherwise the input
		// must be 0x followed by exactly twenty hex digits, no greater than 0xfff…fe. Both sides
		// have the same length and prefix, so the case-insensitive string comparison orders them
		// numerically. For example, "0x0123456789ABCDEF0123" yields "0123456789ABCDEF0123", while
		// twenty F digits or a 19-digit value yields "-". G15SystemModel.validateIdInput applies
		// the same rule, so the two must change together.
		String retval="00000000000000000000";
		if(options.getOption("enableSecurityId").isActive("checked") ){
			String input = options.getOption("securityId").getSelection().getInput().trim();			
			if (!(input.matches("^0[xX][0-9a-fA-F]{20}$") &&
					input.compareToIgnoreCase("0xfffffffffffffffffffe")<=0 &&
					input.compareToIgnoreCase("0x00000000000000000000")>=0)){
				retval="-";
			}else
			{		        
				retval=input.substring(2);
			}
		}
		return retval;
	}
	private String getAddressRange()
	{		
		// Gives "-" when debugging is unused and "0-0" for either active mode.
		String retval="-";
		if(options.getOption("operation").isActive("unused")){
			return retval;
		}else{
		     retval="0-0";
		}
		return retval;
	}

	// LVD option byte value for the selected detection level, depending on whether the reset pin is used
	private String getResetPinOptionByte() {
		// Both branches read the same generation level id, and any id outside the four listed
		// falls back to the item42 value.
		if(resetOptions.getOption("resetPin").isActive("used")){
			String lvdthreshold;
			String generationLevel=resetOptions.getOption("generationLevel").getSelection().getId();
			 	switch(generationLevel){
			    case "item42":lvdthreshold = "F3";break;
			    case "item211":lvdthreshold = "FF";break;
			    case "item252":lvdthreshold = "FB";break;
			    case "item284":lvdthreshold = "F7";break;
			    default:lvdthreshold = "F3";break;
			}
			return lvdthreshold;
		}else
		{
			String lvdthreshold;
			String generationLevel=resetOptions.getOption("generationLevel").getSelection().getId();
			 	switch(generationLevel){
			    case "item42":lvdthreshold = "E3";break;
			    case "item211":lvdthreshold = "EF";break;
			    case "item252":lvdthreshold = "EB";break;
			    case "item284":lvdthreshold = "E7";break;
			    default:lvdthreshold = "E3";break;
			}
			 	return lvdthreshold;
		}		                  
	}

	@Override
	public Collection<IFile> getFiles() {		
		// The OCD page produces only globals, so it has no files to emit.
		return Collections.emptyList();
	}

	@Override
	public Collection<Global> getGlobals() {
		String compilerSetting="CompilerSetting.OCD_page";
		String OCDOptionByte = "OCDOptionByte";
		String resetPinOptionByte="LVD";
		String SerIDStartAddress = "SerIDStartAddress";
		String SerID = "SerID";
		String DebugMonitor = "DebugMonitor";
		String DebugMonitorValue = "DebugMonitorValue";
		
		
		// Entries keep their insertion order. All of them use the OCD_page group except the LVD
		// byte, which goes into the user option byte group.
		Collection<Global> globles=new LinkedList<>();
		globles.add(new Global(compilerSetting,"Type","optionByte"));
	    globles.add(new Global(compilerSetting, OCDOptionByte, getOptionByte()));
		globles.add(new Global("OptionByte.user_optionByte", resetPinOptionByte, getResetPinOptionByte()));	  
	    globles.add(new Global(compilerSetting, SerIDStartAddress,getSecurityIdStartAddress()));
		globles.add(new Global(compilerSetting, DebugMonitor, getOcdStatus()) );
		globles.add(new Global(compilerSetting, SerID,getSerID() ) );
		globles.add(new Global(compilerSetting, DebugMonitorValue, getAddressRange()));
		globles.add(new Global(compilerSetting, "Debugger", getDebugger()));
		// Appends the pseudo-RRM entries under the same group through the interface's default
		// method.
		putPseudoRRMUsedToGlobals(globles,compilerSetting);
		return globles;
	}
	
	
	@Override
	public void generate(Globals galobals, SubMonitor progress) {
		
	}
	@Override
	public String getPseudoRRMUsed() {
		// Returns "FFB00" only when the pseudo option is both selected as used and enabled; in
		// every other case the interface default decides.
		if(options.getOption("pseudo").isActive("used") && options.getOption("pseudo").getEnabled()){
			return "FFB00";
		}else{
			return ICheckPseudoRRM.super.getPseudoRRMUsed();
		}
	}

	@Override
	public String getDebugger(){
		// The emulator name comes from the Emulator option's selection and is reported only in the
		// emulator mode.
		if(options.getOption("operation").isActive("useEmulate")){
			return options.getOption("Emulator").getSelection().getName();
		}else if(options.getOption("operation").isActive("useUART")){
			return "Com port";
		}else{
			return "Unused";
		}
		
	}
}
