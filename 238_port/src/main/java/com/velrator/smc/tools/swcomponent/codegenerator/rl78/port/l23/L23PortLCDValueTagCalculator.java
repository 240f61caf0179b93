/*
 * Builds an OR-joined list of LCD-related port macros from the register table held by the L23Port.
 * Each register whose name occurs in the tag id contributes every bit in its list. A bit adds its
 * use macro when its port unit is enabled and its pin is in use, and its unuse macro otherwise.
 * The result is "Disable" unless it contains "_PORT" or "_VALID".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.SortedMap;

public class L23PortLCDValueTagCalculator extends AbstractTagValueCalculator {

    Allocatable portAllocatable;

    // SortedMap<RegName,ArrayList<BitInfo>>
    private SortedMap<String, ArrayList<L23LCDBitInfo>> regLCDInfo;

    /**
     * {@inheritDoc}
     * 
     * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.ITagValueCalculator#getValue()
     */
    @Override
    public String getValue() {
        String result = "";
        portAllocatable = this.getTag().getPeers().getAllocatalbe();
        // The cast requires the tag's allocatable to be an L23Port.
        L23Port adapter = (L23Port) portAllocatable;
        regLCDInfo = adapter.getLCD_RegInfo();

        String tagID = this.getTag().getId();
        for (Iterator<Entry<String, ArrayList<L23LCDBitInfo>>> iterator = regLCDInfo.entrySet().iterator();
                iterator.hasNext();) {
            Entry<String, ArrayList<L23LCDBitInfo>> entry = iterator.next();
            // This is a substring match, so every register whose name appears anywhere in the tag
            // id contributes, in sorted key order.
            if (tagID.contains(entry.getKey())) {
                for (Iterator<L23LCDBitInfo> bitInfoIterator = regLCDInfo.get(entry.getKey()).iterator(); bitInfoIterator.hasNext();) {
                    L23LCDBitInfo bit = bitInfoIterator.next();

                    // Check if corresponding pin is being in use
                    String pinName = bit.getPinName();
                    boolean isPortUnitEnable = checkPortUnitEnable(bit.getPortNo() + "_Check");
                    boolean isPinUsed = isPortUnitEnable && this.isPortPinUsed(bit.getPortNo(), pinName, bit.getBitName());
                    if (isPortUnitEnable && isPinUsed) {
                        result = result + " | " + bit.getUseMacro();
                    } else {
                        result = result + " | " + bit.getUnuseMacro(); 
                    } 
                }
            }
        }

        // Even when bits were appended, a result containing neither "_PORT" nor "_VALID" becomes
        // "Disable"; otherwise the leading " | " is dropped.
        if (!result.isEmpty() && (result.contains("_PORT") || result.contains("_VALID"))) {
            result = result.substring(3);
        } else {
            result = "Disable";
        }

        return result;
    }

    private boolean checkPortUnitEnable(String portName) {
        if (portAllocatable.getChild(portName) == null) {
            return false;
        }
        IAllocatableOptionSource portUnitOption =
                portAllocatable.getChild(portName).getAdapter(IAllocatableOptionSource.class);

        return portUnitOption.getOption("PortnEnable").isActive("Enable");
    }

    /**
     * A pin counts as used when UseStatus is Out or In, or, for bits whose name contains ISC, when
     * Pullup is PullupUse.
     */
    private boolean isPortPinUsed(String portName, String pinName, String bitName) {
        boolean result = false;

        // P40_P41
        if (pinName.contains("_")) {
            // A joined name such as P40_P41 is split on "_", and the pin counts as used if either
            // of the first two parts is used. Each part is checked recursively with the same
            // bitName.
            String pinName1 = pinName.split("_")[0];
            String pinName2 = pinName.split("_")[1];
            result = (this.isPortPinUsed(portName, pinName1, bitName) || this.isPortPinUsed(portName, pinName2, bitName));
        } else {
            Allocatable item = portAllocatable.getChild(portName + "_Chan").getChild(pinName);
            // A pin absent from the channel node counts as unused.
            if (item == null) {
                return false;
            }

            IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);
            IOption opt1 = options.getOption("UseStatus");
            IOption opt2 = options.getOption("Pullup");

            if (opt1 != null)
                result = opt1.isActive("Out") || opt1.isActive("In") ? true : false;

            if (opt2 != null && bitName.contains("ISC")) {
                result |= opt2.isActive("PullupUse");
            }
        }

        return result;
    }

}
