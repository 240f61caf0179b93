/*
 * Builds the TSSEL1 tag value from the PORT2 and PORT4 groups. A group counts only if its
 * "PORTn_Check" child exists and has PortnEnable active at "Enable". Each used pin in the switch
 * lists adds one " & "-prefixed macro name, and "Notuse" is returned when none do. Despite their
 * names, getP0Value reads PORT2 and getP1Value reads PORT4.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate TSSEL1 value
 */
public class TSSEL1isUseCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String tssel1 = "Notuse";
		Allocatable port = getTag().getPeers().getAllocatalbe();
		Allocatable portchan;
		portchan = port.getChild("PORT2_Check");
		if (portchan != null) {
			IAllocatableOptionSource portcheckIAOS = portchan
					.getAdapter(IAllocatableOptionSource.class);
			if (portcheckIAOS.getOption("PortnEnable").isActive(
					"Enable")) {
				// Each appended piece starts with " & ", so the pieces join directly after
				// "Notuse".
				tssel1 += getP0Value(port);
			}
		}
		portchan = port.getChild("PORT4_Check");
		if (portchan != null) {
			IAllocatableOptionSource portcheckIAOS = portchan
					.getAdapter(IAllocatableOptionSource.class);
			if (portcheckIAOS.getOption("PortnEnable").isActive(
					"Enable")) {
				tssel1 += getP1Value(port);
			}
		}
		// strip the leading "Notuse & "
		if (!"Notuse".equals(tssel1)) {
			// Removes the 9 characters of "Notuse & ". If P20 and P41 are used, the result is
			// "_FE_TSSEL08_TOUCH_PIN_NOT_USE & _EF_TSSEL12_TOUCH_PIN_NOT_USE".
			tssel1 = tssel1.substring(9);
		}
		return tssel1;
	}

	/**
	 * Gets the TSSEL value of the PORT2.
	 * 
	 * @param port
	 *            the allocatable of G16Port.
	 * @return the value of the TSSEL1.
	 * */
	private String getP0Value(Allocatable port) {
		Allocatable portchan = port.getChild("PORT2_Chan");
		StringBuilder strbuiler = new StringBuilder();
		if (portchan == null) {
			// A missing channel contributes nothing, so an enabled group alone never changes the
			// value.
			return "";
		}
		for (Allocatable portitem : portchan.getChildren()) {
			IAllocatableOptionSource portitemOS = portitem
					.getAdapter(IAllocatableOptionSource.class);
			// Unused pins are skipped, so only pins in active use are named.
			if (portitemOS.getOption("UseStatus").isActive("Unuse")) {
				continue;
			} else {
				switch (portitem.getName()) {
				case "P20":
					strbuiler.append(" & _FE_TSSEL08_TOUCH_PIN_NOT_USE");
					break;
				case "P21":
					strbuiler.append(" & _FD_TSSEL09_TOUCH_PIN_NOT_USE");
					break;
				case "P22":
					strbuiler.append(" & _FB_TSSEL10_TOUCH_PIN_NOT_USE");
					break;
				case "P23":
					strbuiler.append(" & _F7_TSSEL11_TOUCH_PIN_NOT_USE");
					break;
				// PORT2 pins outside P20 to P23 add nothing.
				default:
					break;
				}
			}
		}
		return strbuiler.toString();
	}

	/**
	 * Gets the TSSEL value of the PORT4.
	 * 
	 * @param port
	 *            the allocatable of G16Port.
	 * @return the value of the TSSEL1.
	 * */
	private String getP1Value(Allocatable port) {
		// Reads the PORT4 channel, where P41, P42 and P43 are the only pins that add names.
		Allocatable portchan = port.getChild("PORT4_Chan");
		StringBuilder strbuiler = new StringBuilder();
		if (portchan == null) {
			return "";
		}
		for (Allocatable portitem : portchan.getChildren()) {
			IAllocatableOptionSource portitemOS = portitem
					.getAdapter(IAllocatableOptionSource.class);
			if (portitemOS.getOption("UseStatus").isActive("Unuse")) {
				continue;
			} else {
				switch (portitem.getName()) {
				case "P41":
					strbuiler.append(" & _EF_TSSEL12_TOUCH_PIN_NOT_USE");
					break;
				case "P42":
					strbuiler.append(" & _DF_TSSEL13_TOUCH_PIN_NOT_USE");
					break;
				case "P43":
					strbuiler.append(" & _BF_TSSEL14_TOUCH_PIN_NOT_USE");
					break;
				// Other PORT4 pins add nothing.
				default:
					break;
				}
			}
		}
		// Returns "" when every matching pin is unused.
		return strbuiler.toString();
	}
}
