/*
 * Loads a device group's common data XML with JAXB and indexes its items by category, UPE type and
 * register number, keeping one entry per device group in a static cache. getOriginalOptions
 * chooses the file and unmarshals it, and the constructor indexes it through parserCommonData.
 * Callers then look items up by category or by a composite key.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.service;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.pfg.component.PFGComponent;
import com.velrator.smc.tools.swcomponent.pfg.component.model.common.CommonData;
import com.velrator.smc.tools.swcomponent.pfg.component.model.common.CommonData.CommonItem;
import com.sun.xml.bind.v2.ContextFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class CommonDataEntry {

	/**
	 * Only successful loads are stored, so a missing or unreadable file is retried on each call;
	 * clearCommonDataMap forces every device to reload.
	 */
	private static Map<String, CommonDataEntry> commonDataMap = new LinkedHashMap<String, CommonDataEntry>();

	/**
	 * Nested by category, then by UPE type plus register number such as UPEI3, then by item. The
	 * linked collections keep document order, and the set drops a repeated item.
	 */
	private Map<String, LinkedHashMap<String, Set<CommonItem>>> typeHashMap = new LinkedHashMap<String, LinkedHashMap<String, Set<CommonItem>>>();

	/**
	 * Keys join the UPE type, register number and item id, as in UPEI3_<id>; a later item with the
	 * same key replaces the earlier one.
	 */
	private Map<String, CommonItem> keyValueMap = new LinkedHashMap<String, CommonItem>();

	public static String port = "port";

	public static String interrupt = "interrupt";

	public static String timer = "timer";

	public static String serial = "serial";

	public static String clock = "clock";

	public static String upei = "UPEI";

	public static String upeo = "UPEO";

	public static String trigger = "trigger";

	public static String clamp = "clamp";

	public static String comparator = "comparator";

	public static void clearCommonDataMap() {
		commonDataMap.clear();
	}

	public static CommonDataEntry getOriginalOptions(ISMCProject project) {
		String device = PFGUtility.getDeviceGroup(project);
		if (commonDataMap.containsKey(device)) {
			return commonDataMap.get(device);
		}
		File file = new File(PFGComponent.getLelcComponentsPath());

		String propertyPath = "";
		// Among files whose name contains "<device>_common_", the path that sorts last wins, e.g.
		// ..._common_v2.xml beats ..._common_v1.xml.
		// A missing download folder leaves the choice to the internal directory.
		for (File subFile : file.exists() ? file.listFiles() : new File[0]) {
			if (subFile.getName().contains(device + "_common_")) {
				if (propertyPath.isEmpty()) {
					propertyPath = subFile.getPath();
				} else {
					if (subFile.getPath().compareTo(propertyPath) > 0) {
						propertyPath = subFile.getPath();
					}
				}
			}
		}
		// The internal directory is scanned after the download folder and can replace its choice;
		// if neither holds a match, the method returns null.
		propertyPath = getInteralCommonFilePath(device, propertyPath);
		if (propertyPath == null || propertyPath.isEmpty()) {
			return null;
		}
		try {
			JAXBContext jaxbContext = ContextFactory.createContext(new Class[] { CommonData.class }, null);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();

			InputStream stream = new FileInputStream(propertyPath);
			CommonData data = (CommonData) unmarshaller.unmarshal(stream);

			commonDataMap.put(device, new CommonDataEntry(data));
			return commonDataMap.get(device);

		} catch (JAXBException | FileNotFoundException e) {
			PFGPlugin.logException(e);
		}
		return null;
	}

	/**
	 * Keeps the download choice unless an internal file's name, compared without its directory,
	 * sorts later. If no internal directory is configured or present, the input comes back
	 * unchanged.
	 */
	private static String getInteralCommonFilePath(String device, String propertyPath) {
		String commoneFilePath = PFGComponent.getInternalLECLComponentspath();
		if (commoneFilePath == null) {
			return propertyPath;
		}
		File interalFile = new File(commoneFilePath);
		if (!interalFile.exists()) {
			return propertyPath;
		}
		for (File subFile : interalFile.listFiles()) {
			if (subFile.getName().contains(device + "_common_")) {
				if (propertyPath.isEmpty()) {
					propertyPath = subFile.getPath();
				} else {
					File orignalFile = new File(propertyPath);
					if (subFile.getName().compareTo(orignalFile.getName()) > 0) {
						propertyPath = subFile.getPath();
					}
				}
			}
		}
		return propertyPath;
	}

	/**
	 * A hyphen means an inclusive range: "3-5" gives 3, 4 and 5, and a start above the end gives
	 * none. Otherwise the text is split on commas, so "1,4" gives 1 and 4. Range ends that are not
	 * integers throw NumberFormatException.
	 */
	public static String[] getRegNums(String regNum) {
		if (regNum.contains("-")) {
			List<String> conts = new ArrayList<String>();
			String[] range = regNum.split("-");
			int first = Integer.parseInt(range[0]);
			int end = Integer.parseInt(range[1]);
			for (int i = first; i <= end; i++) {
				conts.add(String.valueOf(i));
			}
			return conts.toArray(new String[0]);
		} else {
			String[] numbers = regNum.split(",");
			return numbers;
		}
	}

	private CommonDataEntry(CommonData commonData) {
		parserCommonData(commonData);
	}

	public void parserCommonData(CommonData commonData) {
		// Parsing runs at most once per entry: after any item has been indexed, later calls are
		// ignored.
		if (!typeHashMap.isEmpty()) {
			return;
		}
		// Every item is tried against each category and type pair below, and anaylisItem files it
		// only where both match.
		for (CommonItem item : commonData.getItem()) {
			// port UPEI
			anaylisItem(port, item, upei);
			// interrupt UPEI
			anaylisItem(interrupt, item, upei);
			// timer UPEI
			anaylisItem(timer, item, upei);
			// serial UPEI
			anaylisItem(serial, item, upei);
			// clock UPEI
			anaylisItem(clock, item, upei);
			// comparator UPEI
			anaylisItem(comparator, item, upei);

			// trigger UPEO
			anaylisItem(trigger, item, upeo);
			// trigger_t UPEO
			anaylisItem(trigger + "_t", item, upeo);
			// port UPEO
			anaylisItem(port, item, upeo);
			// timer UPEO
			anaylisItem(timer, item, upeo);
			// serial upeo
			anaylisItem(serial, item, upeo);

			// clamp UPEI
			anaylisItem(clamp, item, upei);
		}
	}

	/**
	 * Example: an item with category timer, type UPEI and register text 2-3 is filed under timer
	 * at UPEI2 and UPEI3, and goes into keyValueMap as UPEI2_<id> and UPEI3_<id>.
	 */
	private void anaylisItem(String type, CommonItem item, String upe) {
		if (type.equals(item.getCategoryId()) && upe.equals(item.getType())) {
			String[] regNums = getRegNums(item.getSupportRegNum());
			for (String num : regNums) {
				if (typeHashMap.containsKey(type)) {
					if (typeHashMap.get(type).containsKey(upe + num)) {
						typeHashMap.get(type).get(upe + num).add(item);
					} else {
						Set<CommonItem> list = new LinkedHashSet<CommonItem>();
						list.add(item);
						(typeHashMap.get(type)).put(upe + num, list);
					}

				} else {
					LinkedHashMap<String, Set<CommonItem>> map = new LinkedHashMap<String, Set<CommonItem>>();
					Set<CommonItem> list = new LinkedHashSet<CommonItem>();
					list.add(item);
					map.put(upe + num, list);
					typeHashMap.put(type, map);
				}
				keyValueMap.put(upe + num + "_" + item.getId(), item);
			}
		} else {
			return;
		}
	}

	/**
	 * Returns null for a category with no indexed items; otherwise it returns the internal map
	 * itself, not a copy.
	 */
	public Map<String, Set<CommonItem>> getItemMapByCategory(String type) {
		return typeHashMap.get(type);
	}

	public CommonItem getItem(String key) {
		return keyValueMap.get(key);
	}
}
