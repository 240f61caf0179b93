/*
 * Pin entry that also reads a display pin number from its XML element, after the base class has
 * parsed the editable flag.
 */
package com.velrator.smc.tools.pins.model.info.pin;

import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.tools.pins.model.info.PinGroupInfo;

import java.util.logging.Level;

import org.w3c.dom.Element;

public class BgaPinInfo extends PinInfoBase {

	protected static final String DISPLAYPINNUMBER="DisplayPinNumber";

	private String displayNumber;

	public BgaPinInfo(PinGroupInfo pinGroupInfo, IPinInformation info) {
		super(pinGroupInfo,info);
	}

	@Override
	public void parseNode(Element pinNode) {
		super.parseNode(pinNode);
		// DOM getAttribute returns an empty string when the attribute is absent, so a missing
		// value is logged as severe but parsing continues.
		displayNumber = pinNode.getAttribute(DISPLAYPINNUMBER);
		if(displayNumber == null || displayNumber.isEmpty()){
			logger.log(Level.SEVERE, "The pin {0} missing display pin number", id);
		}
	}

	public String getDisplayPinNumber() {
		return displayNumber;
	}
}
