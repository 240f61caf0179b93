/*
 * Computes a tag value from the allocatable of the tag's peers for six fixed pins: P140, P14,
 * P120, P30, P12 and P10. A pin counts only when its port's enable checkbox child is set to Enable
 * and the pin is an output with slow mode enabled. Each counted pin adds its "_SLOW" symbol, and
 * the symbols are joined with " | ". With no counted pin, the result is "Notuse". Each pin has its
 * own helper, which finds the item under its channel and returns either " | symbol" or an empty
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculates the PSRSEL bits for output pins of enabled ports whose slow mode
 * is enabled, or "Notuse" when there is none.
 */
public class PSRSELisUseCalculator extends AbstractTagValueCalculator {

    /**
     * Starts from "Notuse" and appends fragments that each begin with " | ". The append order is
     * therefore the output order: P140, P14, P120, P30, P12, P10.
     */
    public String getValue() {
        Allocatable parent = getTag().getPeers().getAllocatalbe();
        String value = "Notuse";
        // A missing checkbox child, or one not set to Enable, skips that port's pins.
        Allocatable child = parent.getChild("PORT14_Check");
        if (child != null) {
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            if (optionSource.getOption("PortnEnable").isActive("Enable")) {
            	value += getP140Value(parent);
            }
        }
        // PORT1 is checked here for P14 and again below for P12 and P10. Because of this, P14
        // lands before the P120 and P30 symbols.
        child = parent.getChild("PORT1_Check");
        if (child != null) {
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            if (optionSource.getOption("PortnEnable").isActive("Enable")) {
                value += getP14Value(parent);
            }
        }
        child = parent.getChild("PORT12_Check");
        if (child != null) {
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            if (optionSource.getOption("PortnEnable").isActive("Enable")) {
                value += getP120Value(parent);
            }
        }
        child = parent.getChild("PORT3_Check");
        if (child != null) {
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            if (optionSource.getOption("PortnEnable").isActive("Enable")) {
                value += getP30Value(parent);
            }
        }
        child = parent.getChild("PORT1_Check");
        if (child != null) {
            IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
            if (optionSource.getOption("PortnEnable").isActive("Enable")) {
                value += getP12Value(parent);
                value += getP10Value(parent);
            }
        }
        // strip the leading "Notuse | "
        if (!"Notuse".equals(value))
        {
            // Example: if only P140 and P10 qualify, value is "Notuse | _20_PSR140_SLOW |
            // _01_PSR10_SLOW". Removing the nine-character prefix leaves "_20_PSR140_SLOW |
            // _01_PSR10_SLOW".
            value = value.substring("Notuse | ".length());
        }

        return value;
    }

    private String getP140Value(Allocatable port) {
        // A channel without a P140 item contributes nothing.
        Allocatable item = port.getChild("PORT14_Chan").getChild("P140");
        if (null == item) {
             return "";
        }
        IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);
        // Only this helper returns empty when the item has no SlowModeSet option; the other
        // helpers read that option directly.
        if (null == options.getOption("SlowModeSet")) {
            return "";
        }
        // Both conditions must hold, so an input pin, or one with slow mode disabled, adds
        // nothing.
        if (options.getOption("UseStatus").isActive("Out") &&
                options.getOption("SlowModeSet").isActive("Enable")) {
            return " | _20_PSR140_SLOW";
        } else {
            return "";
        }
    }

    private String getP14Value(Allocatable port) {
        Allocatable item = port.getChild("PORT1_Chan").getChild("P14");
        if (null == item) {
            return "";
        }
        IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);
        // Same rule as P140, applied to pin P14 of PORT1.
        if (options.getOption("UseStatus").isActive("Out") &&
                options.getOption("SlowModeSet").isActive("Enable")) {
            return " | _10_PSR14_SLOW";
        } else {
            return "";
        }
    }

    private String getP120Value(Allocatable port) {
        Allocatable item = port.getChild("PORT12_Chan").getChild("P120");
        if (null == item) {
            return "";
        }
        IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);
        if (options.getOption("UseStatus").isActive("Out") &&
                options.getOption("SlowModeSet").isActive("Enable")) {
            return " | _08_PSR120_SLOW";
        } else {
            return "";
        }
    }

    private String getP30Value(Allocatable port) {
        Allocatable item = port.getChild("PORT3_Chan").getChild("P30");
        if (null == item) {
            return "";
        }
        IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);
        if (options.getOption("UseStatus").isActive("Out") &&
                options.getOption("SlowModeSet").isActive("Enable")) {
            return " | _04_PSR30_SLOW";
        } else {
            return "";
        }
    }

    private String getP12Value(Allocatable port){
        Allocatable item = port.getChild("PORT1_Chan").getChild("P12");
        if (null == item) {
            return "";
        }
        IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);
        if (options.getOption("UseStatus").isActive("Out") &&
                options.getOption("SlowModeSet").isActive("Enable")) {
            return " | _02_PSR12_SLOW";
        } else {
            return "";
        }
    }

    private String getP10Value(Allocatable port){
        Allocatable item = port.getChild("PORT1_Chan").getChild("P10");
        if (null == item) {
            return "";
        }
        IAllocatableOptionSource options = item.getAdapter(IAllocatableOptionSource.class);
        // P10 is appended right after P12, so these two end the result whenever PORT1 is enabled.
        if (options.getOption("UseStatus").isActive("Out") &&
                options.getOption("SlowModeSet").isActive("Enable")) {
            return " | _01_PSR10_SLOW";
        } else {
            return "";
        }
    }
}
