/*
 * Holds the display data of one pin function, copied from an IPinFunction at construction: its id,
 * name, I/O direction and the numbers of the pins it can use. parseNode then overrides the
 * editable and software-supported flags from an XML element's attributes. Callers set category,
 * peripheral and visibility themselves. The channel set is created empty.
 */
package com.velrator.smc.tools.pins.model.info.pin;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.PinFunctionIO;
import com.velrator.smc.tools.pins.model.info.PinDir;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Element;

public class FunInfoBase {
	private static final String EDIT_ID = "Editable";
	private static final String SOFTWARE_ID = "Software";

	private String id;
	private String funName;
	private Set<String> channels;

	private IPinFunction funInfo;

	private List<String> pins;
	private PinDir funIO;
	private boolean editable;
	private boolean softwareSupported;
	private String category;
	private String peripheral;
	private boolean isVisible = false;

	protected static Logger logger = Logger.getLogger(FunInfoBase.class.getName());

	public FunInfoBase(IPinFunction fun) {

		// A null function is only logged, so the object is left with null fields and both flags
		// false.
		if (fun == null) {
			logger.log(Level.SEVERE, "The function is not existing");
			return;
		}

		this.funInfo = fun;

		this.id = funInfo.getId();
		this.funName = funInfo.getName();
		this.channels = new HashSet<String>();

		// Both flags default to true, so absent attributes in parseNode leave the function
		// editable and software-supported.
		this.editable = true;
		this.softwareSupported = true;

		PinFunctionIO pinIO = fun.getPinIO();
		// Maps the service direction to the tool's PinDir; any value other than I, O or IO becomes
		// None.
		switch (pinIO) {
		case I:
			this.funIO = PinDir.I;
			break;
		case O:
			this.funIO = PinDir.O;
			break;
		case IO:
			this.funIO = PinDir.IO;
			break;
		default:
			this.funIO = PinDir.None;
		}

		this.pins = new ArrayList<String>();
		for (IPinInformation pin : funInfo.getPins()) {
			pins.add(pin.getNumber());
		}
	}

	public void parseNode(Element pinNode) {
		String attr = pinNode.getAttribute(EDIT_ID);
		// An attribute value of exactly false clears the flag, any other non-empty value sets it,
		// and an empty or absent attribute keeps the current value.
		if (!attr.isEmpty()) {
			if (attr.equals("false")) {
				editable = false;
			} else {
				editable = true;
			}
		}

		String attrSoftwareSupported = pinNode.getAttribute(SOFTWARE_ID);
		if (!attrSoftwareSupported.isEmpty()) {
			if (attrSoftwareSupported.equals("false")) {
				softwareSupported = false;
			} else {
				softwareSupported = true;
			}
		}
	}

	public String getId() {
		return id;
	}

	public String getFunName() {
		return funName;
	}

	public Set<String> getChannels() {
		return channels;
	}

	public List<String> getPins() {
		return pins;
	}

	public PinDir getFunIO() {
		return funIO;
	}

	public boolean isEditable() {
		return editable;
	}

	public boolean isSoftwareSupported() {
		return softwareSupported;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategory() {
		return category;
	}

	public String getPeripheral() {
		return peripheral;
	}

	public void setPeripheral(String peripheral) {
		this.peripheral = peripheral;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}
}
