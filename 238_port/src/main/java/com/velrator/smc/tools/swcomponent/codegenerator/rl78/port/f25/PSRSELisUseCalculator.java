/*
 * Computes a tag value from the port allocatable that the tag's peers point to. getValue checks
 * four port-group checkboxes. For each group whose PortnEnable option is Enable, pin helpers each
 * append either " | " plus a slow-mode flag or an empty string onto the "Notuse" seed. The prefix
 * is trimmed at the end. Flags therefore appear in the fixed order P140, P14, P120, P30, P12, P10.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Builds the PSRSEL value by joining the slow-mode flags of the enabled
 * output pins with " | ", or returns "Notuse" when none apply.
 */
public class PSRSELisUseCalculator extends AbstractTagValueCalculator {

	public String getValue() {

		Allocatable port = getTag().getPeers().getAllocatalbe();
		// The seed is also the fallback: if no helper appends anything, it is returned unchanged.
		String rtn = "Notuse";
		
		Allocatable chanCheckBox = port.getChild("PORT14_Check");
		if (chanCheckBox != null) {
			IAllocatableOptionSource portOps = chanCheckBox.getAdapter(IAllocatableOptionSource.class);
			// Only the Enable state of PortnEnable lets this group's pins be examined; a missing
			// checkbox child skips the group altogether.
			if (portOps.getOption("PortnEnable").isActive("Enable")) {
				rtn += getP140Value(port);
			} 
		}
		chanCheckBox = port.getChild("PORT1_Check");
		if (chanCheckBox != null) {
			IAllocatableOptionSource portOps = chanCheckBox.getAdapter(IAllocatableOptionSource.class);
			if (portOps.getOption("PortnEnable").isActive("Enable")) {
				rtn += getP14Value(port);
			}
		}
		chanCheckBox = port.getChild("PORT12_Check");
		if (chanCheckBox != null) {
			IAllocatableOptionSource portOps = chanCheckBox.getAdapter(IAllocatableOptionSource.class);
			if (portOps.getOption("PortnEnable").isActive("Enable")) {
				rtn += getP120Value(port);
			}
		}
		chanCheckBox = port.getChild("PORT3_Check");
		if (chanCheckBox != null) {
			IAllocatableOptionSource portOps = chanCheckBox.getAdapter(IAllocatableOptionSource.class);
			if (portOps.getOption("PortnEnable").isActive("Enable")) {
				rtn += getP30Value(port);
			}
		}
		
		// PORT1_Check is read a second time so that P12 and P10 come after P120 and P30 in the
		// result, while P14 was already added by the first PORT1 block.
		chanCheckBox = port.getChild("PORT1_Check");
		if (chanCheckBox != null) {
			IAllocatableOptionSource portOps = chanCheckBox.getAdapter(IAllocatableOptionSource.class);
			if (portOps.getOption("PortnEnable").isActive("Enable")) {
				rtn += getP12Value(port);
				rtn += getP10Value(port);
			}
		}
		// drop the leading "Notuse | "
		if(!"Notuse".equals(rtn)){
			// "Notuse | " is 9 characters, the 6 of the seed plus the 3-character separator.
			// Example: with P14 and P10 set, "Notuse | _10_PSR14_SLOW | _01_PSR10_SLOW" becomes
			// "_10_PSR14_SLOW | _01_PSR10_SLOW".
			rtn = rtn.substring(9);
		}
		return rtn;
	}
	
	/**
	 * Unlike the other pin helpers, this one also returns an empty string when the pin has no
	 * SlowModeSet option, before reading that option.
	 */
	private String getP140Value(Allocatable port) {
		Allocatable p140 = port.getChild("PORT14_Chan").getChild("P140");
		if (p140 == null) return "";
		IAllocatableOptionSource p140IP2Op = p140.getAdapter(IAllocatableOptionSource.class);
		if (p140IP2Op.getOption("SlowModeSet") == null)  return "";
		
		// A flag is emitted only when both hold: the pin is used as an output and slow mode is
		// enabled.
		return (p140IP2Op.getOption("UseStatus").isActive("Out") 
				&& p140IP2Op.getOption("SlowModeSet").isActive("Enable")) ? " | _20_PSR140_SLOW" : "";
	}
	
	/**
	 * Same pattern as the remaining helpers: a missing pin yields an empty string, otherwise the
	 * pin's own fixed flag text with its leading separator.
	 */
	private String getP14Value(Allocatable port) {
		Allocatable p14 = port.getChild("PORT1_Chan").getChild("P14");
		if (p14 == null) return "";
		IAllocatableOptionSource p14IP2Op = p14.getAdapter(IAllocatableOptionSource.class);
		return (p14IP2Op.getOption("UseStatus").isActive("Out") 
				&& p14IP2Op.getOption("SlowModeSet").isActive("Enable")) ? " | _10_PSR14_SLOW" : "";
	}
	
	private String getP120Value(Allocatable port) {
		Allocatable p120 = port.getChild("PORT12_Chan").getChild("P120");
		if (p120 == null) return "";
		IAllocatableOptionSource p120IP2Op = p120.getAdapter(IAllocatableOptionSource.class);
		return (p120IP2Op.getOption("UseStatus").isActive("Out") 
				&& p120IP2Op.getOption("SlowModeSet").isActive("Enable")) ? " | _08_PSR120_SLOW" : "";
	}
	
	private String getP30Value(Allocatable port) {
		Allocatable p30 = port.getChild("PORT3_Chan").getChild("P30");
		if (p30 == null) return "";
		IAllocatableOptionSource p30IP2Op = p30.getAdapter(IAllocatableOptionSource.class);
		return (p30IP2Op.getOption("UseStatus").isActive("Out") 
				&& p30IP2Op.getOption("SlowModeSet").isActive("Enable")) ? " | _04_PSR30_SLOW" : "";
	}
	
	private String getP12Value(Allocatable port) {
		Allocatable p12 = port.getChild("PORT1_Chan").getChild("P12");
		if (p12 == null) return "";
		IAllocatableOptionSource p12IP2Op = p12.getAdapter(IAllocatableOptionSource.class);
		return (p12IP2Op.getOption("UseStatus").isActive("Out")
				&& p12IP2Op.getOption("SlowModeSet").isActive("Enable")) ? " | _02_PSR12_SLOW" : "";
	}
	
	private String getP10Value(Allocatable port) {
		Allocatable p10 = port.getChild("PORT1_Chan").getChild("P10");
		if (p10 == null) return "";
		IAllocatableOptionSource p10IP2Op = p10.getAdapter(IAllocatableOptionSource.class);
		return (p10IP2Op.getOption("UseStatus").isActive("Out")
				&& p10IP2Op.getOption("SlowModeSet").isActive("Enable")) ? " | _01_PSR10_SLOW" : "";
	}
}
