/*
 * Wraps one raw Function element from the pin XML and links it to every pin that lists it.
 * readFunctions turns a pin's raw functions into PinFunctions, reusing the one already registered
 * under the same id, so a function listed under several pins is a single object linked both ways.
 * Its allocation is stored as a pin id and resolved against those linked pins.
 */
package com.velrator.smc.internal.service.device.pininformation.parser;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.PinFunctionIO;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The IPinFunction implement.
 */
public class PinFunction implements IPinFunction {

	public static void readFunctions(IPinInformationServiceEntry pinAccess,
			PinInformation pinInfo, RawPinInformationParser.RawPinInformation pin) {

		for (RawPinInformationParser.RawPinInformation.RawPinFunction function : pin.getFunction()) {

			// IPinInfoAccess function id
			String functionId = function.getId();

			// PinFunction
			PinFunction pinFun;
			// Example: function F listed under pins P1 and P2 yields one PinFunction, created at
			// P1 from P1's raw data, with pins {P1, P2}; the raw data under P2 is never read.
			if (pinAccess.containsFun(functionId)) {
				// The cast requires every function registered under this id to be a PinFunction.
				pinFun = (PinFunction) pinAccess.getFun(functionId);
			} else {
				pinFun = new PinFunction(function);
				// Register PinFunction
				pinAccess.registerPinFunction(functionId, pinFun);
			}
			// add to pin information
			pinInfo.addPinFun(pinFun);
			// add to function information.
			pinFun.addIPinInfo(pinInfo);
		}
	}

	private RawPinInformationParser.RawPinInformation.RawPinFunction rawPinFun;
	private Map<String, IPinInformation> pinInfos;
	/**
	 * Pin id of the allocation rather than a pin object; it starts out empty.
	 */
	private String allocate = "";
	private Set<String> shares;

	public PinFunction(RawPinInformationParser.RawPinInformation.RawPinFunction rawPinFun) {
		this.rawPinFun = rawPinFun;
		pinInfos = new LinkedHashMap<String, IPinInformation>();
	}

	private void setAllocate(String allocate) {
		this.allocate = allocate;
	}

	public String getId() {
		return this.rawPinFun.getId();
	}

	public String getName() {
		return this.rawPinFun.getFunctionName();
	}

	public IPinInformation getAllocate() {
		if (this.allocate == null)
			return null;
		// Returns null when the stored id is not one of this function's pins.
		return this.pinInfos.get(allocate);
	}

	public Collection<IPinInformation> getPins() {
		return this.pinInfos.values();
	}

	public boolean isPort() {
		return this.rawPinFun.getPort();
	}

	public boolean isShare(String functionId) {
		return this.getShares().contains(functionId);
	}

	private Set<String> getShares() {
		if (shares == null) {
			shares = new HashSet<String>();
			// getShare gives an empty string for a missing attribute, so split always has input;
			// the set is built once, and for example " A; B;;" becomes {A, B}.
			for (String element : this.rawPinFun.getShare().split(";")) {
				element = element.trim();
				if (!"".equals(element)) {
					shares.add(element);
				}
			}
		}
		return shares;
	}

	public PinFunctionIO getPinIO() {
		return this.rawPinFun.getPinIO();
	}

	public void addIPinInfo(IPinInformation iPinInfo) {
		// Keyed by pin id, so the same pin added twice is kept once, at its first position.
		this.pinInfos.put(iPinInfo.getID(), iPinInfo);
	}

	public void setPinAllocate(String pinId) {
		setAllocate(pinId);
	}
}
