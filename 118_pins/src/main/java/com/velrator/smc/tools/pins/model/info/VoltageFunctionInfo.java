package com.velrator.smc.tools.pins.model.info;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class VoltageFunctionInfo {

	/** tag of voltage item */
	private static final String VOLTAGE = "VoltageItem";
	/** attribute of id */
	private static final String ID = "Id";
	/** attribute of voltage values */
	private static final String VOLTAGE_VALUE = "voltageValue";
	/** attribute of unchanged voltage flag */
	private static final String UNCHANGED_VOLTAGE = "isUnchangedVoltage";
        
	/** map from id to voltage item */
	private Map<String, VoltageItem> voltageMap;
	
	/**
	 * Constructor
	 * @param document document for voltage info in xml
	 */
	public VoltageFunctionInfo(Document document) {
		// The map exists before the early return, so a document without VoltageItem gives an empty
		// map, never null.
		this.voltageMap = new HashMap<>();

		NodeList pinNodes = document.getElementsByTagName(VOLTAGE);
		if (pinNodes == null || pinNodes.getLength() == 0) {
			return;
		}

		for (int i = 0; i < pinNodes.getLength(); i++) {
			Node pinNode = pinNodes.item(i);
			String id = ((Element) pinNode).getAttribute(ID);
			String voltageRawValues = ((Element) pinNode).getAttribute(VOLTAGE_VALUE);
			// Boolean.parseBoolean is true only for "true" in any case; a missing attribute reads
			// as "" and gives false.
			String isUnchangedVoltage = ((Element) pinNode).getAttribute(UNCHANGED_VOLTAGE);
			
			VoltageItem voltageItem = new VoltageItem(id, voltageRawValues, Boolean.parseBoolean(isUnchangedVoltage));
			// Items with the same id replace earlier ones, so the last in document order wins.
			voltageMap.put(id,voltageItem);
		}
	}

	public Map<String, VoltageItem> getVoltageMap() {
		// Returns the live map; callers share the same VoltageItem objects.
		return voltageMap;
	}
	
}
