/*
 * Supplies the OCD page settings of the ocd section as Global entries under the
 * CompilerSetting.OCD_page namespace, and contributes no files. The constructor looks up that
 * section once. getGlobals then calls the private helpers in a fixed order, and each reads options
 * such as operation, pseudo, trace and securityId. Chip-dependent values come from the project's
 * platform: the debug monitor range from the Address table, and the trace range from a letter of
 * the display name.
 */
package com.velrator.smc.tools.system.rl78.page.g23;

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

/**
 * @description    OCD fileSource
 */
public class G23OcdFileSource implements IFileSource, ICheckPseudoRRM {
    
    private SystemModel systemModel;
    /**
     * The ocd section looked up once in the constructor; the section service must hold it, since
     * every helper calls getOption on it without a null check.
     */
    private SectionDao options;
    
    /**
     * Keys are "R7F100Gx" plus one platform letter, and values are the top address that
     * getAddressRange counts down from; an unlisted letter makes get return null, and unboxing
     * that null throws NullPointerException.
     */
    private Map<String, Integer> Address = new HashMap<String, Integer>() {
        private static final long serialVersionUID = 1L;
        {
            put("R7F100GxF", 0x17fff);
            put("R7F100GxG", 0x1ffff);
            put("R7F100GxH", 0x2ffff);
            put("R7F100GxJ", 0x3ffff);
            put("R7F100GxK", 0x5ffff);
            put("R7F100GxL", 0x7ffff);
            put("R7F100GxN", 0xbffff);
        }
    };
     
    public G23OcdFileSource(SystemModel systemModel) {
        this.systemModel = systemModel;
        options = systemModel.getSectionsService().getSection("ocd");
    }

    public void initialize(IGenerationSetting iGenerationSetting) {
    }

    public Collection<IFile> getFiles() {
        return Collections.emptyList();
    }

    /**
     * Entries are added in this fixed order. TraceRange is added only when tracing is on and
     * getTraceAddressRange knows the chip letter, and the pseudo RRM entry comes last.
     */
    public Collection<Global> getGlobals() {
        final String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page";
        final String ocdOptionByte = "OCDOptionByte";
        final String securityIdStartAddress = "SerIDStartAddress";
        final String securityId = "SerID";
        final String debugMonitor = "DebugMonitor";
        final String debugMonitorValue = "DebugMonitorValue";
        final String traceValue = "TraceValue";
        final String traceAddressRange = "TraceRange";

        Collection<Global> globles = new LinkedList<Global>();
        String namespace = ocdCompilerSettingNamespace;
        String key;
        String value;

        globles.add(new Global(namespace, "Type", "optionByte"));
        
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
        globles.add(new Global(namespace, key,value));
        if(value.equals("True")){
            value = getTraceAddressRange();
            if (!value.equals("-")) {
                key = traceAddressRange;
                globles.add(new Global(namespace, key, value));
            }
        }
        globles.add(new Global(namespace, "Debugger", getDebugger()));
        
        putPseudoRRMUsedToGlobals(globles,namespace);
        return globles;
    }
    
    @Override
    public void generate(Globals globals, SubMonitor subMonitor) {

    }

    /**
     * @description    To generate "PseudoRRM:Used" in OCD_page
     */
    @Override
    public String getPseudoRRMUsed() {
        // Both conditions must hold: pseudo set to used but disabled falls through to the
        // interface default.
        if (options.getOption("pseudo").isActive("used")&&options.getOption("pseudo").getEnabled()){
            return "YES";
        }
        return ICheckPseudoRRM.super.getPseudoRRMUsed();
    }
    
    /**
     * Operation unused gives "04" whatever the authentication choice; otherwise erase gives "84"
     * and anything else gives "85".
     */
    private String getOptionByte() {
        String result;
        if (options.getOption("operation").isActive("unused")) {
            result = "04";
        } else if (options.getOption("authentication").isActive("erase")) {
            result = "84";
        } else {
            result = "85";
        }
        return result;
    }

    private String getSecurityIdStartAddress() {
        // Converts the fixed hex text to decimal, so the global carries "196".
        String result = "C4";
        result = String.valueOf(Integer.parseInt(result, 16));
        return result;
    }

    private String getOcdStatus() {
        String result = "False";
        if (!options.getOption("operation").isActive("unused")) {
            result = "True";
        }
        return result;
    }

    /**
     * Gives twenty zeros when the security ID is off, "-" when the entered ID is rejected, and
     * otherwise its twenty hex digits without 0x; null input becomes empty and so is rejected.
     */
    private String getSerID() {
        String result;
        result = "00000000000000000000";
        if (options.getOption("enableSecurityId").isActive("checked")) {
            String input = options.getOption("securityId").getSelection().getInput();
            input = input == null ? "" : input.trim();
            // After the pattern match all candidates have equal length, so the case-insensitive
            // text comparison orders them like numbers, and the upper bound rejects just
            // 0xFFFFFFFFFFFFFFFFFFFF.
            if (!input.matches("^0[xX][0-9a-fA-F]{20}$") || input.compareToIgnoreCase("0xfffffffffffffffffffe") > 0
                    || input.compareToIgnoreCase("0x00000000000000000000") < 0) {
                result = "-";
            } else {
                result = input.substring(2);
            }
        }
        return result;
    }

    private String getAddressRange() {
        String result = "-";
        if(options.getOption("operation").isActive("unused")) {
            return result;
        }
        // The size is 512 bytes by default. With pseudo RRM used, start/stop used and enabled
        // makes it 768. With pseudo RRM unused it drops to 256 unless start/stop or monitor is
        // both used and enabled.
        int size = 256 *2;
        if (options.getOption("pseudo").isActive("used")) {
            if (options.getOption("startstopfunction").isActive("used")
                    && options.getOption("startstopfunction").getEnabled()) {
                size += 256;
            }
        } else {
            if ((options.getOption("startstopfunction").isActive("unused")
                    || options.getOption("startstopfunction").getEnabled() == false)
                    && (options.getOption("monitor").isActive("unused")
                            || options.getOption("monitor").getEnabled() == false)) {
                size = 256;
            }
        }

        String chipName = SystemUtility.getPlatform(systemModel.getProject()).getId();
        // The letter is character 8 of the platform id, so the id needs at least nine characters
        // or substring throws.
        chipName = "R7F100Gx" + chipName.substring(8, 9);

        // Example: letter J with size 512 gives 0x3FFFF - 512 + 1 = 0x3FE00, so the result is
        // "3FE00-3FFFF"; only the start is zero-padded to five digits.
        result = String.format(Locale.ENGLISH, "%05X", Address.get(chipName) - size + 1);
        result += ("-" + Integer.toHexString(Address.get(chipName)).toUpperCase(Locale.ENGLISH));
        return result;
    }

    private String getTraceStatus() {
        String result = "False";
        if (!options.getOption("operation").isActive("unused") && options.getOption("trace").isActive("used")) {
            result = "True";
        }
        return result;
    }

    /**
     * Reads character 8 of the display name, not of the id as getAddressRange does; any letter but
     * G, J, L or N leaves "-", and getGlobals then writes no TraceRange.
     */
    private String getTraceAddressRange() {
        String result = "-";
        String chipName = SystemUtility.getPlatform(systemModel.getProject()).getDisplay();
        switch (chipName.charAt(8)) {
        case 'G':
            result = "fc300-fc6ff-1024";
            break;
        case 'J':
            result = "fa300-fa6ff-1024";
            break;
        case 'L':
        case 'N':
            result = "f4300-f46ff-1024";
            break;
        default:
            break;
        }
        return result;
    }
    
    @Override
    public String getDebugger() {
        if (options.getOption("operation").isActive("useEmulate")) {
            return options.getOption("Emulator").getSelection().getName();
        }else if(options.getOption("operation").isActive("useUART")) {
            return "Com port";
        }else {
            return "Unused";
        }
    }
}
