/*
 * Holds the pins and pin functions of one device in two maps keyed by id, filled when the entry is
 * constructed. The constructor asks PinResource for the device's resource, and that resource fills
 * the maps back through registerPinInformation and registerPinFunction. Later calls query the maps
 * or move a function's allocation between pins. release empties both maps and then hands the entry
 * back to the resource, so lookups find nothing afterwards.
 */
package com.velrator.smc.internal.service.device.pininformation;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.parser.PinResource;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pin information service entry.
 */
public class PinInformationServiceEntry implements IPinInformationServiceEntry {
	/**
	 * Device id
	 */
	private String deviceId;

	/**
	 * Resource that parsed this entry, kept so that release can hand the entry back to the same
	 * resource.
	 */
	private PinResource resource = null;

	/**
	 * Pins by id in registration order, so getPins lists them as the resource read them; a pin
	 * registered again under the same id keeps its first position but holds the later object.
	 */
	private Map<String, IPinInformation> mapPinInfos = new LinkedHashMap<String, IPinInformation>();
	/**
	 * Functions by id; PinFunction.readFunctions registers each id once, so pins that list the
	 * same function id share one object.
	 */
	private Map<String, IPinFunction> mapPinFuns = new LinkedHashMap<String, IPinFunction>();

	/**
	 * Constructor
	 * 
	 * @param deviceId
	 *            device id string
	 */
	public PinInformationServiceEntry(String deviceId) {
		// deviceId must be set before parsePin, which looks up the resource by it.
		this.deviceId = deviceId;
		// parser
		parsePin();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #containsPin(java.lang.String)
	 */
	public boolean containsPin(String pinId) {
		return this.mapPinInfos.containsKey(pinId);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #getPin(java.lang.String)
	 */
	public IPinInformation getPin(String pinId) {
		return this.mapPinInfos.get(pinId);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #getPins()
	 */
	public Collection<IPinInformation> getPins() {
		// A live view of the map: it shows later registrations and becomes empty after release.
		return this.mapPinInfos.values();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #containsFun(java.lang.String)
	 */
	public boolean containsFun(String funId) {
		return this.mapPinFuns.containsKey(funId);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #getFun(java.lang.String)
	 */
	public IPinFunction getFun(String funId) {
		return this.mapPinFuns.get(funId);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #getFuns()
	 */
	public Collection<IPinFunction> getFuns() {
		return this.mapPinFuns.values();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #getAllocatedFuns(java.lang.String)
	 */
	public Collection<IPinFunction> getAllocatedFuns(String pinID) {
		// The pin must be registered; for an unknown id the lookup yields null and the call throws
		// NullPointerException.
		return this.mapPinInfos.get(pinID).getAllocatedFuns();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #relocate
	 * (com.velrator.smc.service.device.pininformation.IPinFunction,
	 * com.velrator.smc.service.device.pininformation.IPinInformation)
	 */
	public void relocate(IPinFunction pinFun, IPinInformation pinInfo) {
		// Changes the registered function with pinFun's id rather than pinFun itself. Only the pin
		// id is stored, and getAllocate resolves it among the pins attached to that function, so
		// relocating to a pin that does not list the function makes getAllocate return null.
		this.mapPinFuns.get(pinFun.getId()).setPinAllocate(pinInfo.getID());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #releaseAllocatedFunsOnPin(java.lang.String)
	 */
	public void releaseAllocatedFunsOnPin(String pinId) {
		// For a PinInformation this is a new list built on each call, so resetting allocations
		// inside the loop does not disturb the iteration.
		Collection<IPinFunction> iPinFunctions = mapPinInfos.get(pinId)
				.getAllocatedFuns();
		for (IPinFunction iPinFunction : iPinFunctions) {
			// Resets only functions whose allocation points at this pin id.
			if (iPinFunction.getAllocate().getID().equals(pinId)) {
				// Resetting to the empty id gives the function the same allocation value a new
				// PinFunction starts with.
				iPinFunction.setPinAllocate("");
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #releaseAllocatedFun(java.lang.String)
	 */
	public void releaseAllocatedFun(String functionId) {
		// The function id must be registered; otherwise the lookup is null and the call throws
		// NullPointerException.
		this.mapPinFuns.get(functionId).setPinAllocate("");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #registerPinFunction(java.lang.String,
	 * com.velrator.smc.service.device.pininformation.IPinFunction)
	 */
	public void registerPinFunction(String functionId, IPinFunction function) {
		// Replaces any function already registered under this id; readFunctions checks containsFun
		// first so that this does not happen while parsing.
		this.mapPinFuns.put(functionId, function);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #registerPinInformation(java.lang.String,
	 * com.velrator.smc.service.device.pininformation.IPinInformation)
	 */
	public void registerPinInformation(String pinId, IPinInformation pinInfo) {
		this.mapPinInfos.put(pinId, pinInfo);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry
	 * #release()
	 */
	public void release() {
		// release
		releasePin();
	}

	/**
	 * Parser pin information for specified device id.
	 */
	private void parsePin() {

		// get parser
		resource = PinResource.getResource(deviceId);

		// parser
		resource.parser(this);
	}

	/**
	 * Release pin information for specified device id.
	 */
	private void releasePin() {
		// Both maps are emptied before the resource is told, so the views returned by getPins and
		// getFuns are empty from this point on.
		this.mapPinFuns.clear();
		this.mapPinInfos.clear();
		// release
		resource.release(this);
	}

}
