/*
 * Turns the "ocd" section of a SystemModel into generation globals for the on-chip debugging page.
 * The constructor fetches that section once. getGlobals then reads its options through the private
 * helpers, each of which maps the current radio or check state to a string, and appends name/value
 * pairs under the namespace "CompilerSetting.OCD_page". Address ranges come from a per-chip map
 * keyed by part of the platform id. No files are produced: initialize and generate do nothing and
 * getFiles returns an empty list.
 */
package com.velrator.smc.tools.system.rl78.page.g24;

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

public class G24OcdFileSource implements IFileSource, ICheckPseudoRRM {

    private SystemModel systemModel;
    private SectionDao options;
    /**
     * Last address for each chip, keyed by "R7F101Gx" plus the ninth character of the platform id;
     * only the letters E and G have entries.
     */
    private Map<String, Integer> Address = new HashMap<String, Integer>() {
        private static final long serialVersionUID = 1L;

        {
            this.put("R7F101GxE", 0xFFFF);
            this.put("R7F101GxG", 0x1FFFF);
        }
    };

    public G24OcdFileSource(SystemModel systemModel) {
        this.systemModel = systemModel;
        // Every helper below reads its options from this one section.
        this.options = systemModel.getSectionsService().getSection("ocd");
    }

    @Override
    public Collection<Global> getGlobals() {
        String namespace = "CompilerSetting.OCD_page";
        String optionByte = "OCDOptionByte";
        String securityIdStartAddress = "SerIDStartAddress";
        String debugMonitor = "DebugMonitor";
        String securityId = "SerID";
        String debugMonitorValue = "DebugMonitorValue";
        String traceValue = "TraceValue";
        String traceAddressRange = "TraceRange";
        
        // Entries are appended in a fixed order. The variable value is reused, so the check on
        // "True" below tests the result of getTraceStatus.
        Collection<Global> globles = new LinkedList<Global>();
        globles.add(new Global(namespace, "Type", "optionByte"));
        String key = optionByte;
        String value = getOptionByte();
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
        // TraceRange is added only when trace is on and the chip gives a known range; otherwise
        // the key is left out rather than sent as "-".
        if (value.equals("True")) {
            value = getTraceAddressRange();
            if(!value.equals("-")) {
                key = traceAddressRange;
                globles.add(new Global(namespace, key, value));                
            }
        }
        globles.add(new Global(namespace, "Debugger", getDebugger()));

        // pseudoRRM
        putPseudoRRMUsedToGlobals(globles, namespace);
        return globles;
    }

    @Override
    public String getPseudoRRMUsed() {
        // YES needs the "used" item active and the option enabled; any other state falls back to
        // the interface default.
        if (options.getOption("pseudo").isActive("used") && options.getOption("pseudo").getEnabled()) {
            return "YES";
        }
        return ICheckPseudoRRM.super.getPseudoRRMUsed();
    }


    @Override
    public String getDebugger() {
        // The operation radio is tested in the order useEmulate, then useUART; with the emulator,
        // the name of the selected Emulator item is returned.
        if (options.getOption("operation").isActive("useEmulate")) {
            return options.getOption("Emulator").getSelection().getName();
        } else if (options.getOption("operation").isActive("useUART")) {
            return "Com port";
        } else {
            return "Unused";
        }
    }

    private String getOptionByte() {
        String optionByte;
        // An unused operation gives "04" whatever the authentication choice; otherwise the erase
        // item picks "84" and anything else "85".
        if (options.getOption("operation").isActive("unused")) {

            optionByte = "04";
        } else if (options.getOption("authentication").isActive("erase")) {
            optionByte = "84";
        } else {
            optionByte = "85";
        }
        return optionByte;
    }

    private String getSecurityIdStartAddress() {
        // The fixed hex value C4 is returned in decimal, so this always yields "196".
        String securityIdStartAddress = "C4";
        securityIdStartAddress = String.valueOf(Integer.parseInt(securityIdStartAddress, 16));
        return securityIdStartAddress;
    }

    private String getOcdStatus() {
        String ocdStatus = "False";
        if (!options.getOption("operation").isActive("unused")) {
            ocdStatus = "True";
        }
        return ocdStatus;
    }

    private String getSerID() {
        String value = "00000000000000000000";
        // if 'Use security ID' is checked, take the input value without its
        // "0x" prefix; an input rejected by the check below gives "-".

        if (options.getOption("enableSecurityId").isActive("checked")) {
            String input = options.getOption("securityId").getSelection().getInput();
            input = input == null ? "" : input.trim();
            // Accepted input and both bounds are 22 characters long, and digits sort below
            // letters, so case-insensitive text order matches numeric order.
            // 0xFFFFFFFFFFFFFFFFFFFF fails the upper bound on its last digit, while
            // 0x0123456789ABCDEF0123 passes and gives 0123456789ABCDEF0123.
            if (!input.matches("^0[xX][0-9a-fA-F]{20}$") || (input.compareToIgnoreCase("0xfffffffffffffffffffe") > 0)
                    || (input.compareToIgnoreCase("0x00000000000000000000") < 0))
                value = "-";
            else
                value = input.substring(2);
        }
        return value;
    }

    private String getAddressRange() {
        String value = "-";
        // 512 bytes is the default. With pseudo RRM, start/stop used and enabled widens it to
        // 0x300 (768). Without pseudo RRM, it shrinks to 256 only when start/stop and monitor are
        // each unused or disabled.
        int numRange = 512;
        if (options.getOption("operation").isActive("unused")) {
            return value;
        }
        if (options.getOption("pseudo").isActive("used")) {
            if ( options.getOption("startstopfunction").isActive("used") && options.getOption("startstopfunction").getEnabled() ) {
                numRange = 0x300;
            }
        } else {
            if ((options.getOption("startstopfunction").isActive("unused") || !options.getOption("startstopfunction").getEnabled()) 
                    && (options.getOption("monitor").isActive("unused") || !options.getOption("monitor").getEnabled()) ) {
                numRange = 256;
            }
        }
        String chip = SystemUtility.getPlatform(systemModel.getProject()).getId();
        // Only the ninth character of the platform id is kept. Ids shorter than nine characters
        // throw here, and for a letter other than E or G, Address.get returns null below.
        chip = "R7F101Gx" + chip.substring(8, 9);
        // range of numRange bytes ending at the chip's last address
        value = String.format(Locale.ENGLISH, "%05X", Address.get(chip) - numRange + 1);
        // For a G chip with 256 bytes: 0x1FFFF - 256 + 1 = 0x1FF00, giving "1FF00-1FFFF". %05X
        // pads E chips to five digits, for example "0FE00-0FFFF" for 512.
        value = value + "-" + String.format(Locale.ENGLISH, "%05X", (int) Address.get(chip));
        return value;
    }

    private String getTraceStatus() {
        String value = "False";
        // Trace counts as on only when the operation is not unused and trace "used" is active; the
        // option's enabled state is not tested.
        if (!options.getOption("operation").isActive("unused") && options.getOption("trace").isActive("used")) {
            value = "True";
        }
        return value;
    }

    private String getTraceAddressRange() {
        String value = "-";
        // Unlike getAddressRange, this tests the ninth character of the display name, not the id.
        // E and G share one fixed range string, and other letters give "-", which getGlobals
        // drops.
        String chip = SystemUtility.getPlatform(systemModel.getProject()).getDisplay();
        switch (chip.charAt(8)) {
        case 'E':
        case 'G':
            value = "fd300-fd6ff-1024";
            break;

        default:
            break;
        }
        return value;
    }

    @Override
    public void initialize(IGenerationSetting setting) {

    }

    @Override
    public Collection<IFile> getFiles() {
        // No files are contributed; the globals above are the only output.
        return java.util.Collections.emptyList();
    }

    @Override
    public void generate(Globals galobals, SubMonitor progress) {

    }

}
