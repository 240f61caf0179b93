/*
 * Builds the TSSEL0 tag value from the PORT0 and PORT1 groups. A group counts only if its
 * "PORTn_Check" child exists and has PortnEnable active at "Enable". Within a counted group, every
 * pin whose UseStatus is not "Unuse" and whose name is in the switch adds one " & "-prefixed macro
 * name. The result is "Notuse" when nothing is added, otherwise the joined macro names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * Calculate TSSEL value
 */
public class TSSEL0isUseCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		String tssel0 = "Notuse";
		// The tag's peer allocatable is the port node that owns the PORTn_Check and PORTn_Chan
		// children.
		Allocatable port = getTag().getPeers().getAllocatalbe();
		Allocatable portchan;
		portchan = port.getChild("PORT0_Check");
		if (portchan != null) {
			IAllocatableOptionSource portcheckIAOS = portchan
					.getAdapter(IAllocatableOptionSource.class);
			if (portcheckIAOS.getOption("PortnEnable").isActive(
					"Enable")) {
				// An enabled group whose pins are all unused, or whose channel is missing, appends
				// "" and leaves the value as "Notuse".
				tssel0 += getP0Value(port);
			}
		}
		portchan = port.getChild("PORT1_Check");
		if (portchan != null) {
			IAllocatableOptionSource portcheckIAOS = portchan
					.getAdapter(IAllocatableOptionSource.class);
			if (portcheckIAOS.getOption("PortnEnable").isActive(
					"Enable")) {
				tssel0 += getP1Value(port);
			}
		}
		// strip the leading "Notuse & "
		if (!"Notuse".equals(tssel0)) {
			// Removes the 9 characters of "Notuse" plus " & ". With only P01 used, "Notuse &
			// _FE_TSSEL00_TOUCH_PIN_NOT_USE" becomes "_FE_TSSEL00_TOUCH_PIN_NOT_USE".
			tssel0 = tssel0.substring(9);
		}
		return tssel0;
	}

	/**
	 * Gets the TSSEL value of the PORT0.
	 * 
	 * @param port
	 *            the allocatable of G16Port.
	 * @return the value of the TSSEL0.
	 * */
	private String getP0Value(Allocatable port) {
		Allocatable portchan = port.getChild("PORT0_Chan");
		StringBuilder strbuiler = new StringBuilder();
		if (portchan == null) {
			// An empty result keeps the caller's string unchanged.
			return "";
		}
		// Pieces come out in the order getChildren returns the pins.
		for (Allocatable portitem : portchan.getChildren()) {
			IAllocatableOptionSource portitemOS = portitem
					.getAdapter(IAllocatableOptionSource.class);
			if (portitemOS.getOption("UseStatus").isActive("Unuse")) {
				continue;
			} else {
				// Matches on getName, not getId, so the case labels must equal the pins' names.
				switch (portitem.getName()) {
				case "P01":
					strbuiler.append(" & _FE_TSSEL00_TOUCH_PIN_NOT_USE");
					break;
				case "P03":
					strbuiler.append(" & _FD_TSSEL01_TOUCH_PIN_NOT_USE");
					break;
				case "P04":
					strbuiler.append(" & _FB_TSSEL02_TOUCH_PIN_NOT_USE");
					break;
				case "P05":
					strbuiler.append(" & _F7_TSSEL03_TOUCH_PIN_NOT_USE");
					break;
				case "P06":
					strbuiler.append(" & _EF_TSSEL04_TOUCH_PIN_NOT_USE");
					break;
				case "P07":
					strbuiler.append(" & _DF_TSSEL05_TOUCH_PIN_NOT_USE");
					break;
				// Other PORT0 pins add nothing.
				default:
					break;
				}
			}
		}
		return strbuiler.toString();
	}

	/**
	 * Gets the TSSEL value of the PORT1.
	 * 
	 * @param port
	 *            the allocatable of G16Port.
	 * @return the value of the TSSEL0.
	 * */
	private String getP1Value(Allocatable port) {
		// Same pattern as getP0Value, but reads the PORT1 channel, where only P16 and P17 add
		// names.
		Allocatable portchan = port.getChild("PORT1_Chan");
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
				case "P16":
					strbuiler.append(" & _BF_TSSEL06_TOUCH_PIN_NOT_USE");
					break;
				case "P17":
					strbuiler.append(" & _7F_TSSEL07_TOUCH_PIN_NOT_USE");
					break;
				// Other PORT1 pins add nothing.
				default:
					break;
				}
			}
		}
		return strbuiler.toString();
	}
}
