/*
 * Turns the settings of the ocd and resoutb sections into Global name/value pairs under the
 * "CompilerSetting.OCD_page" namespace for code generation. getGlobals calls one private getter
 * per key, and each getter reads the option states and returns a string: a flag "True"/"False", a
 * hex value, or a fixed range. Two range entries are added only when their matching flag is
 * "True". No files are produced: getFiles returns an empty list, and initialize and generate do
 * nothing.
 */
package com.velrator.smc.tools.system.rl78.page.f25;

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

/**
 * The F25 File Source.
 * 
 * 
 */

@SuppressWarnings({ "restriction" })
public class F25OcdFileSource implements IFileSource, ICheckPseudoRRM {

    // Both sections are looked up once in the constructor and kept, so every later call reads
    // option state from these same section objects.
    private SectionDao options;
    private SectionDao optionsResoutb;
    /**
     * Reads the OCD and RESOUTB sections from the model.
     * 
     * @param systemModel
     *            SystemModel
     */
    public F25OcdFileSource(SystemModel systemModel) {
        this.options = systemModel.getSectionsService().getSection("ocd");
        this.optionsResoutb = systemModel.getSectionsService().getSection("resoutb");
    }

    /*
     * (non-Javadoc) report whether the pseudo RRM function is used.
     * 
     * 
     * @see com.velrator.smc.tools.system.rl78.page.ICheckPseudoRRM#getPseudoRRMUsed()
     */
    public String getPseudoRRMUsed() {
        // Both conditions are required: the pseudo option must be set to "used" and also be
        // enabled. Any other case falls back to the interface's default answer.
        if (options.getOption("pseudo").isActive("used")
                && options.getOption("pseudo").getEnabled()) {
            return "YES";
        }
        return ICheckPseudoRRM.super.getPseudoRRMUsed();
    }
    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.content.IFileSource#getGlobals()
     */
    public Collection<Global> getGlobals() {
        final String compilerSettingNamespace = "CompilerSetting.OCD_page";
        final String optionByte = "OCDOptionByte";
        final String serIDStartAddress = "SerIDStartAddress";
        final String serID = "SerID";
        final String debugMonitor = "DebugMonitor";
        final String debugMonitorValue = "DebugMonitorValue";
        final String traceSetting = "TraceValue";
        final String traceAddressRange = "TraceRange";
        final String hotplugSetting = "HotPluginValue";
        final String clockmonitor = "clockMonitorValue";
        final String hotpluginAddressRange = "HotPluginRange";
        final String flashsetting = "FlashValue";
        final String resoutbsetting = "RESOUTBValue";
        final String setRAMStartAddress = "RAMSAR";
        
        final String securityIdRead = "securityIdRead";
        
        String key;
        String value;
        boolean isTraceused=false;
        boolean ishotplugused=false;

        // Prepare the generation value
        Collection<Global> globles = new LinkedList<Global>();
        key = "Type";
        value = "optionByte";
        Global global2 = new Global(compilerSettingNamespace, key, value);
        globles.add(global2);

        key = optionByte;
        value = this.getOptionByte();
        Global global3 = new Global(compilerSettingNamespace, key, value);
        globles.add(global3);

        key = serIDStartAddress;
        value = this.getSecurityIdStartAddress();
        Global global4 = new Global(compilerSettingNamespace, key, value);
        globles.add(global4);

        key = debugMonitor;
        value = this.getOcdStatus();
        Global global5 = new Global(compilerSettingNamespace, key, value);
        globles.add(global5);

        key = serID;
        value = this.getSerID();
        Global global6 = new Global(compilerSettingNamespace, key, value);
        globles.add(global6);

        key = debugMonitorValue;
        value = this.getAddressRange();
        Global global7 = new Global(compilerSettingNamespace, key, value);
        globles.add(global7);

        key = traceSetting;
        value = this.getTraceStatus();
        Global global8 = new Global(compilerSettingNamespace, key, value);
        globles.add(global8);
        // The trace flag is taken from the value just added, so TraceRange is emitted only when
        // getTraceStatus returned "True", which requires operation not to be "unused".
        if (value.equals("True")) {
        	isTraceused=true;
        }

        if (isTraceused) {
            key = traceAddressRange;
            value = this.getTraceAddressRange();
            Global global9 = new Global(compilerSettingNamespace, key, value);
            globles.add(global9);
        }
        key = clockmonitor;
        value = this.getclockMonitor();
        Global global13 = new Global(compilerSettingNamespace, key, value);
        globles.add(global13);
        key = hotplugSetting;
        value = this.getHotPlugin();
        Global global10 = new Global(compilerSettingNamespace, key, value);
        globles.add(global10);
        // The HotPluginRange entry is gated in the same way, on the HotPluginValue just computed.
        if (value.equals("True")) {
        	ishotplugused=true;
        }

        if (ishotplugused) {
            key = hotpluginAddressRange;
            value = this.getHotAddressRange();
            Global global11 = new Global(compilerSettingNamespace, key, value);
            globles.add(global11);
        }

        // FlashValue is a fixed "True" and does not depend on any option.
        key = flashsetting;
        value = "True";
        Global global12 = new Global(compilerSettingNamespace, key, value);
        globles.add(global12);

        key = resoutbsetting;
        value = this.getResoutbsetting();
        if (value != null) {
            Global global14 = new Global(compilerSettingNamespace, key, value);
            globles.add(global14);
        }

        key = setRAMStartAddress;
        value = this.getRAMSARsetting();
        Global global15 = new Global(compilerSettingNamespace, key, value);
        globles.add(global15);
        
        key = securityIdRead;
        value=this.getSecurityIdRead();
        Global global16 = new Global(compilerSettingNamespace, key, value);
        globles.add(global16);
        
        // Added after securityIdRead and before the pseudo RRM entry, so the Debugger key sits
        // near the end of the list.
        String debugger=this.getDebugger();
        globles.add(new Global(compilerSettingNamespace, "Debugger", debugger));
        //add PseudoRRM to globals
        putPseudoRRMUsedToGlobals(globles, compilerSettingNamespace);
        
        return globles;
    }
    
    /**
     * getDebugger
     * 
     * @return String
     */
    public String getDebugger() {
    	// The first matching branch wins: with "useEmulate" active, the selected emulator's name
    	// is returned, "useUART" gives "Com port", and any other state gives "Unused".
    	if (options.getOption("operation").isActive("useEmulate")) {
    		return options.getOption("Emulator").getSelection().getName();
    	} else if (options.getOption("operation").isActive("useUART")) {
    		return "Com port";
    	} else {
    		return "Unused";
    	}
    }

    /**
     * {@inheritDoc}
     */
    public void initialize(IGenerationSetting setting) {
    }

    /**
     * {@inheritDoc}
     */
    public Collection<IFile> getFiles() {
        return Collections.emptyList();
    }

    /**
     * Nothing is generated by this file source.
     */
    public void generate(Globals globals, SubMonitor subMonitor) {

    }

    /**
     * get OCDOption Byte.
     * 
     * @return String
     */
    private String getOptionByte() {
        String value = null;
        // Checks run in priority order. "unused" operation gives "24" whatever the other options
        // are; otherwise an active hot plug-in gives "A7"; only when neither holds does the
        // authentication option choose between "A4" for erase and "A5" for anything else.
        if (options.getOption("operation").isActive("unused")) {
            value = "24";
        } else if (options.getOption("hotplugin")
                .isActive("used")) {
            value = "A7";
        } else {
        if(options.getOption("authentication").isActive("erase")){
            value = "A4";
        }else{
            value = "A5";
        }
        }

        return value;
    }

    /**
     * get SecurityIdStartAddress .
     * 
     * @return String
     */
    private String getSecurityIdStartAddress() {
        String value = null;
        // The hex text "C6" is parsed and written back in decimal, so this always returns "198".
        int Address = Integer.parseInt("C6",16);
        value = String.valueOf(Address);
        return value;
    }

    /**
     * get Debug Monitor Value .
     * 
     * @return String
     */
    private String getOcdStatus() {
        String value = null;
        value = options.getOption("operation").isActive("unused") ? "False"
                : "True";
        return value;
    }

    /**
     * get SerID.
     * 
     * @return String
     */
    private String getSerID() {
        String value = "00000000000000000000000000000000";
        // Without the security ID enabled, the result stays 32 zeros. When enabled, input that
        // fails the 32-digit format but compares between the two bounds gives "-". Any other
        // input, including every well-formed one, has its first two characters dropped, so "0x"
        // plus 32 digits yields just the 32 digits.
        if (options.getOption("enableSecurityId").isActive("checked")) {
            String str = options.getOption("securityId").getSelection()
                    .getInput().trim();
            if (!str.matches("^0[xX][0-9a-fA-F]{32}$")
                    && str.compareToIgnoreCase("0xfffffffffffffffffffffffffffffffe") <= 0
                    && str.compareToIgnoreCase("0x00000000000000000000000000000000") >= 0) {
                value = "-";
            }else{
                value = str.substring(2);
                }
            }
        return value;
    }

    /**
     * get AddressRange.
     * 
     * @return String
     */
    private String getAddressRange() {
        final int addressHighF25 = 0x7FFFF;
        int size;
        String value = "-";
        if (options.getOption("operation").isActive("unused")) {
            return value;
        }
        // The size starts at 0x200. With pseudo used, it grows to 0x300 only if startstopfunction
        // is both used and enabled. Without pseudo, it shrinks to 0x100 only when
        // startstopfunction and monitor are each unused or disabled.
        size = 0x200;
        if (options.getOption("pseudo").isActive("used")) {
            if ((options.getOption("startstopfunction").isActive("used"))
                    && (options.getOption("startstopfunction").getEnabled())) {
                size = 0x300;
            }
        } else {
            if (((options.getOption("startstopfunction").isActive("unused")) || (!(options
                    .getOption("startstopfunction").getEnabled())))
                    && ((options.getOption("monitor").isActive("unused")) || (!(options.getOption(
                            "monitor").getEnabled())))) {
                size = 0x100;
            }
        }
        // The start is the top address minus the size plus one, printed as five uppercase hex
        // digits. For example, size 0x200 gives 0x7FFFF - 0x200 + 1 = 0x7FE00, so the value is
        // "7FE00-7FFFF". Size 0x300 gives "7FD00-7FFFF", and size 0x100 gives "7FF00-7FFFF".
        value = String.format(Locale.ENGLISH, "%05X", addressHighF25 - size + 1);
        value += "-" + Integer.toHexString(addressHighF25).toUpperCase(Locale.ENGLISH);
        return value;
    }
    /**
     * get TraceStatus .
     * 
     * @return String
     */
    private String getTraceStatus() {
        String value = null;
        // "True" requires both a non-"unused" operation and an active trace option; either failing
        // gives "False".
        value = (!options.getOption("operation").isActive(
                "unused"))
                && (options.getOption("trace")
                        .isActive("used")) ? "True"
                : "False";
        return value;
    }

    /**
     * get TraceAddressRange .
     * 
     * @return String
     */
    private String getTraceAddressRange() {
        String value = null;
        value = "fa300-fa4ff-512";
        return value;
    }
    /**
     * get HotPlugin.
     * 
     * @return String
     */
    private String getHotPlugin() {
        String value = null;
        value = (!options.getOption("operation").isActive(
                "unused"))
                && (options.getOption("hotplugin")
                        .isActive("used")) ? "True"
                : "False";
        return value;
    }
    /**
     * get clockMonitor.
     * 
     * @return String
     */
    private String getclockMonitor() {
     String value = null;
     // The value is "False" only when operation is not "stop" and clockmonitor is set to
     // "operation"; every other combination gives "True".
     value = (!options.getOption("operation").isActive(
                "stop"))
                && (options.getOption("clockmonitor")
                        .isActive("operation")) ? "False"
                        :  "True";
     return value;
    }
    /**
     * get HotAddressRange .
     * 
     * @return String
     */
    private String getHotAddressRange() {
        String value = null;
        value = "fa500-fa52f-48";
        return value;
    }
    /**
     * get Resoutbsetting.
     * 
     * @return String
     */
    private String getResoutbsetting() {
        String value = "False";
        // A resoutb section without a "resoutb" option yields "False" instead of failing.
        // Otherwise the result is "True" only when "resoutbpin" is the active choice.
        if (this.optionsResoutb.getOption("resoutb") == null) {
            return value;
        }
        if (this.optionsResoutb.getOption("resoutb").isActive(
                "resoutbpin")) {
            value = "True";
        }
        return value;
    }
    /**
     * get SecurityIdRead.
     * 
     * @return String
     */
    private String getSecurityIdRead() {
        String value = null;
        // "FE" when the read option is "used", otherwise "FA".
        value = options
                .getOption("read")
                .isActive("used") ? "FE"
                : "FA";
        return value;
    }
    /**
     * get RAMSAR setting.
     * 
     * @return String
     */
    private String getRAMSARsetting() {
        String value = "0x5F";
        // The user's RAM start address is consulted only when operation is "unused" or none of
        // pseudo, trace and hot plug-in is used. In every other case the result stays "0x5F".
        if (options.getOption("operation").isActive("unused")
                || (!(options.getOption("pseudo").isActive("used")
                        || options.getOption("trace")
                                .isActive("used") || options
                        .getOption("hotplugin").isActive(
                                "used")))) {
            String str = options.getOption("startAddressRAM")
                    .getSelection().getInput();
            // Normalises the input so that the accepted value keeps a lowercase "0x" prefix and
            // uppercase digits; for example " 0xa0 " becomes "0xA0".
            str = str.trim().toUpperCase().replace("0X",
                    "0x");
            // The same acceptance rule as the address decoration applies. Input that fails it,
            // such as "0xFE" or "0x50", leaves the default "0x5F" in place.
            if ((str.matches("^0[xX][6-fA-F][0-9a-fA-F]$")
                    && !str.equalsIgnoreCase("0xFF") 
                    && !str.equalsIgnoreCase("0xFE"))
                    || str.equalsIgnoreCase("0x5F")) {
                value = str;
            }
        }
        return value;
    }
}
