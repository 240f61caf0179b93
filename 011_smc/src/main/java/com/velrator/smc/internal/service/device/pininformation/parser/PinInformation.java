/*
 * Wraps one raw Pin element and the functions listed for it. readPins creates one PinInformation
 * per raw pin in document order and registers it on the service entry. It then lets
 * PinFunction.readFunctions attach the pin's functions, which also records the pin's first port
 * function.
 */
package com.velrator.smc.internal.service.device.pininformation.parser;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The IPinInformation implement.
 */
public class PinInformation implements IPinInformation {

	public static void readPins(IPinInformationServiceEntry pinServiceEntry,
			RawPinInformationParser rawParser) {
		// Pins are not merged by id: a second pin with the same id replaces the first in the entry
		// map.
		for (RawPinInformationParser.RawPinInformation pin : rawParser.getPin()) {
			PinInformation pinInfo = new PinInformation(pin);
			// Register pin access
			pinServiceEntry.registerPinInformation(pinInfo.getID(), pinInfo);
			// read functions
			PinFunction.readFunctions(pinServiceEntry, pinInfo, pin);
		}
	}

	private RawPinInformationParser.RawPinInformation rawPinInfo;
	private IPinFunction portFunciton;
	private List<IPinFunction> listIPinFuns;

	public PinInformation(RawPinInformationParser.RawPinInformation rawPinInfo) {
		this.rawPinInfo = rawPinInfo;
		listIPinFuns = new ArrayList<IPinFunction>();
	}

	public String getID() {
		return this.rawPinInfo.getId();
	}

	public String getNumber() {
		return this.rawPinInfo.getPinNumber();
	}

	public IPinFunction getPortFunction() {
		return portFunciton;
	}

	public Collection<IPinFunction> getFuns() {
		return Collections.unmodifiableCollection(listIPinFuns);
	}

	public Collection<IPinFunction> getAllocatedFuns() {
		List<IPinFunction> allocatdFuns = new ArrayList<IPinFunction>();
		for (IPinFunction pinFun : listIPinFuns) {
			// Compares with equals, which PinInformation does not override, so a function counts
			// only if its allocation resolves to this very object.
			if (pinFun.getAllocate() != null
					&& pinFun.getAllocate().equals(this)) {
				allocatdFuns.add(pinFun);
			}
		}
		return Collections.unmodifiableCollection(allocatdFuns);
	}

	public void addPinFun(IPinFunction pinFunction) {
		this.listIPinFuns.add(pinFunction);
		// Only the first port function is kept: for functions A (not a port), then B and C
		// (ports), it is B.
		if (portFunciton == null && pinFunction.isPort()) {
			this.portFunciton = pinFunction;
		}
	}
}
