/*
 * Before the base test-deserialization, rewrites the PORTINFO osocket value in the memento. That
 * value is a ";"-separated list of entries such as "P31_I" or "P31_O". Entries whose pin the
 * project's pin info does not support are dropped. Then, for a Port allocatable, the entries for
 * pins of channels set to "ApplyallUse" are rebuilt from UseStatusAll. The result is written back,
 * so the base step reads the rewritten value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.port.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableSerializeTracker;

public class PortDeserializer extends AbstractAllocatableDeserializer {
	
	protected Allocatable allocatable;
	/**
	 * Working copy of the PORTINFO value while it is being rewritten.
	 */
	protected String portInfo = ";";
	protected Memento portMem;
	
	public PortDeserializer(Allocatable allocatable) {
		super(allocatable);
		this.allocatable = allocatable;
	}
	
	/**
	 * The memento is stored and edited before the base call, so the base reads the updated
	 * PORTINFO.
	 */
	public IAllocatableSerializeTracker testDeserialize(Memento allocatableMemento) {
		portMem = allocatableMemento;
		updatePortInfo();
		return super.testDeserialize(allocatableMemento);
	}

	protected void updatePortInfo() {
		Memento osocket = portMem.getChild("osocket", "PORTINFO");
		if (osocket == null) {
			return;
		}
		
		portInfo = osocket.getString("value");
		removeInfoUnsupportedPins();
		if (allocatable instanceof Port) {
			addNewEnabledPins();
		}
		osocket.putString("value", portInfo);
	}
	
	protected void removeInfoUnsupportedPins() {
		// Only entries ending in "_O" or "_I" are checked; the pin is their first three
		// characters, so "P31_O" gives "P31". An unsupported entry is removed together with its
		// trailing ";".
		for (String sub:portInfo.split(";")) {
			if (sub.endsWith("_O") || sub.endsWith("_I")) {
				String pin = sub.substring(0, 3);
				if (!Constants.getPinInfoEntry(allocatable.getProject()).containsFun(pin)) {
					portInfo = portInfo.replace(sub + ";", "");
				}
			}
		}
	}

	/**
	 * Visits only children whose id ends in "_Chan" and that have a memento entry. UseStatusAll is
	 * read without a null check once ApplyAll is "ApplyallUse". The pin name is "P" plus character
	 * 4 of the channel id ('3' in "PORT3_Chan") plus character 5 of the item id.
	 */
	protected void addNewEnabledPins() {
		for (Allocatable portChan : allocatable.getChildren()) {
			boolean isPortChan = portChan.getId().endsWith("_Chan");
			Memento portChanMem = portMem.getChild("allocatable", portChan.getId());
			if (isPortChan && portChanMem != null) {
				Memento applyAll = portChanMem.getChild("option", "ApplyAll");
				if (applyAll != null && applyAll.getString("selection").equals("ApplyallUse")) {
					Memento optUseAll = portChanMem.getChild("option", "UseStatusAll");
					String useStatusAll = optUseAll.getString("selection");
					for (Allocatable portItem: portChan.getChildren()) {
						if (portItem instanceof PortItem) {
							String pin = "P" + portChan.getId().charAt(4) + portItem.getId().charAt(5);
							addPinInfo(pin, useStatusAll);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Clears any existing "_I" or "_O" entry for the pin, then appends one based on the status.
	 * Any status other than InAll or OutAll leaves the pin out. For example, "P31_O;P32_I;" with
	 * P31 and InAll becomes "P32_I;P31_I;".
	 */
	private void addPinInfo(String pin, String useStatusAll) {
		portInfo = portInfo.replaceAll(pin + "_I;", "").replaceAll(pin + "_O;", "");
		if (useStatusAll.equals("InAll")) {
			portInfo += pin + "_I;";
		} else if (useStatusAll.equals("OutAll")) {
			portInfo += pin + "_O;";
		} 
	}

}
