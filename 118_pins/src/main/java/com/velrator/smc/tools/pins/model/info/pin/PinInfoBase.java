/*
 * Builds the display data of one pin from an IPinInformation: its id, its number, a list of
 * function names and a slash-joined label. When a PinGroupInfo is given, each function name is
 * replaced by the first display name it offers for this pin that no earlier function already uses.
 * The pin counts as a port pin if any function is a port.
 */
package com.velrator.smc.tools.pins.model.info.pin;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.tools.pins.model.info.PinGroupInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Element;

public class PinInfoBase {

	protected static final String EDIT_ID = "Editable";

	protected IPinInformation pinInfo;

	protected String id;
	protected String pinNum;
	protected String pinLbl;
	protected List<String> pinFuns;
	protected boolean editable;

	protected static Logger logger = Logger.getLogger(PinInfoBase.class.getName());
	
	private boolean isVisible = false;

	private boolean isPortPin;

	public PinInfoBase(PinGroupInfo pinGroupInfo, IPinInformation info) {

		// A null pin is only logged and leaves every field unset, so the getters return null or
		// false.
		if (info == null) {
			logger.log(Level.SEVERE, "The pin is not existing");
			return;
		}
		
		this.pinInfo = info;

		id = pinInfo.getID();
		pinNum = pinInfo.getNumber();
		pinFuns = new ArrayList<String>();
		editable = true;
		isPortPin = false;
		StringBuilder sbLbl = new StringBuilder();

		Collection<IPinFunction> funs = pinInfo.getFuns();
		for (IPinFunction fun : funs) {
			String displayName = fun.getName();
			// Non-short-circuit OR accumulates the port flag across all functions.
			isPortPin = isPortPin | fun.isPort();
			if(pinGroupInfo != null) {
				// use the first display name not already taken by another function
				for (String funToShow : pinGroupInfo.getDisplayFuncName(fun.getName(), this.pinNum)){
					if(!pinFuns.contains(funToShow)){
						displayName = funToShow;
						break;
					}
				}
			}
			// If no candidate is free, or no group is given, the function's own name is used even
			// when it repeats.
			pinFuns.add(displayName);
			sbLbl.append(displayName);
			sbLbl.append("/");
		}

		// Drops the trailing slash, so functions P10 and TXD turn P10/TXD/ into P10/TXD. An empty
		// builder means the pin has no functions, which leaves the label empty.
		if (sbLbl.length() > 0) {
			sbLbl.delete(sbLbl.length() - 1, sbLbl.length());
		} else {
			logger.log(Level.SEVERE, "The pin {0} has no function on it", id);
		}
		pinLbl = sbLbl.toString();
	}

	public void parseNode(Element pinNode) {
		String attr = pinNode.getAttribute(EDIT_ID);
		if (!attr.isEmpty()) {
			if (attr.equals("false")) {
				editable = false;
			} else {
				editable = true;
			}
		}
	}

	public String getId() {
		return id;
	}

	public String getPinNum() {
		return pinNum;
	}

	public String getPinLbl() {
		return pinLbl;
	}

	public List<String> getPinFuns() {
		return pinFuns;
	}

	public boolean isPortPin(){
		return isPortPin;
	}

	public boolean isEditable() {
		return editable;
	}

	public void setEditable(boolean flag) {
		editable = flag;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}
}
