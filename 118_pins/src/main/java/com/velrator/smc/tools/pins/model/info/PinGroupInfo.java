package com.velrator.smc.tools.pins.model.info;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses GroupPin elements into lookups between real and display pin numbers and function names.
 * Every per-pin key is pinNum + "__" + function name, so pin "12" with function "F" gives "12__F".
 */
public class PinGroupInfo {

	private static final String PIN = "GroupPin";
	private static final String ID = "Id";
	private static final String MODULE = "Module";
	private static final String NAME = "Name";
	private static final String DISPLAY = "Display";
	private static final String GROUP = "Group";

	// map from display name to real name
	private Map<String, String> pinFunctionDisplayToRealMap;
	// map from real name to display name
	private Map<String, List<String>> pinFunctionRealToDisplayMap;
	// map from display pinNumber to real pinNumber
	private Map<String, String> pinNumberDisplayToRealMap;
	// map from real pinNumber to display pinNumber
	private Map<String, List<String>> pinNumberRealToDisplayMap;
	// map from pin number and real function name to module
	private Map<String, String> pinToModuleMap;
	// map of module to pins
	private Map<String, ModulePinGroupInfo> moduleNameToModuleInfoMap;

	/**
	 * Constructor
	 * @param doc document for group info in xml
	 */
	public PinGroupInfo(Document doc) {
		// All maps exist before the early return, so a document without GroupPin leaves every
		// lookup empty instead of null.
		this.pinFunctionDisplayToRealMap = new HashMap<String, String>();
		this.pinFunctionRealToDisplayMap = new HashMap<String, List<String>>();
		this.pinNumberDisplayToRealMap = new HashMap<String, String>();
		this.pinNumberRealToDisplayMap = new HashMap<String, List<String>>();
		this.pinToModuleMap = new HashMap<String, String>();
		this.moduleNameToModuleInfoMap = new HashMap<String, ModulePinGroupInfo>();

		// Searches the whole document in document order, so GroupPin elements match at any depth.
		NodeList pinNodes = doc.getElementsByTagName(PIN);
		if (pinNodes == null || pinNodes.getLength() == 0) {
			return;
		}

		for (int i = 0; i < pinNodes.getLength(); i++) {
			Node pinNode = pinNodes.item(i);
			// DOM getAttribute returns an empty string, not null, when the attribute is missing.
			String pinNum = ((Element) pinNode).getAttribute(ID);
			NodeList funNodes = pinNode.getChildNodes();
			if (funNodes == null || funNodes.getLength() == 0) {
				continue;
			}

			for (int k = 0; k < funNodes.getLength(); k++) {
				Node funNode = funNodes.item(k);
				// Skips text and whitespace nodes between children; without this the Element casts
				// below would throw ClassCastException.
				if (funNode.getNodeType() != Node.ELEMENT_NODE)
					continue;

				String moduleName = ((Element) funNode).getAttribute(MODULE);
				String pinName = ((Element) funNode).getAttribute(NAME);
				String pinDisplay = ((Element) funNode).getAttribute(DISPLAY);
				String group = ((Element) funNode).getAttribute(GROUP);

				// Every child element appends one entry to each mapping list; repeated children
				// are not merged, so lists can hold duplicates.
				updatePinFunctionMapping(pinNum, pinName, pinDisplay);
				updatePinNumberMapping(pinNum, pinName, group);

				updateModulePinGroup(moduleName, pinNum, pinName, pinDisplay, group);
			}
		}
	}
	
	/**
	 * get the display function names which will display in pin configuration
	 * @param funcName real function name from data model
	 * @param pinNum real pin number from data model
	 * @return list of display function names or empty list if not found
	 */
	public List<String> getDisplayFuncName(String funcName, String pinNum) {
		List<String> displayNames = new ArrayList<String>();
		// Returns the list stored in the map itself, so changes by the caller alter later lookups.
		// An unknown key gives a new empty list.
		if (pinFunctionRealToDisplayMap.containsKey(pinNum + "__" + funcName)) {
			displayNames = pinFunctionRealToDisplayMap.get(pinNum + "__" + funcName);
		}
		return displayNames;
	}

	/**
	 * get the real function names which will in data model
	 * @param displayName display function name in pin configuration
	 * @return real function name or the parameter itself if not found
	 */
	public String getRealFuncName(String displayName) {
		String funcName = displayName;
		if (pinFunctionDisplayToRealMap.containsKey(displayName)) {
			funcName = pinFunctionDisplayToRealMap.get(displayName);
		} else if (funcName.contains(new StringBuilder(" (").toString())) {
			funcName = funcName.substring(0, funcName.indexOf('(') - 1);
		}
		return funcName;
	}

	/**
	 * get the display pin numbers which will display in pin configuration
	 * @param funcName real function name from data model
	 * @param pinNum real pin number from data model
	 * @return list of display pin numbers or itself if not found
	 */
	public List<String> getDisplayPinNumbers(String funcName, String pinNum) {
		List<String> displayPinNumbers = new ArrayList<String>();
		if (pinNumberRealToDisplayMap.containsKey(pinNum + "__" + funcName)) {
			// Copies into a fresh list so callers cannot change the stored mapping. With no entry,
			// the real pin number itself is the only element.
			displayPinNumbers.addAll(pinNumberRealToDisplayMap.get(pinNum
			                + "__" + funcName));
		} else {
			displayPinNumbers.add(pinNum);
		}
		return displayPinNumbers;
	}
	
	/**
	 * return how many groups under this function on target pin.
	 * @param funcName real function name from data model
	 * @param pinNum real pin number from data model
	 * @return number of groups. 0 means null
	 */
	public int getGroupCount(String funcName, String pinNum){
		// Counts recorded display entries, duplicates included; 0 means no GroupPin child matched
		// this pin and function.
		if (pinNumberRealToDisplayMap.containsKey(pinNum + "__" + funcName)) {
		    return pinNumberRealToDisplayMap.get(pinNum + "__" + funcName).size();
		}
		return 0;
		
	}

	/**
	 * get the display pin number which will display in pin configuration
	 * @param pinNum real pin number from data model
	 * @param pinGroup pin group extracted from function name in data model
	 * @return display pin number
	 */
	public String getDisplayPinNumber(String pinNum, String pinGroup) {
		String displayPinNumber = pinNum;
		
		// Same "%s (%s)" format used during parsing, so "12" with group "A" gives "12 (A)", which
		// getRealPinNumber maps back to "12".
		if (pinGroup != null && !pinGroup.isEmpty()) {
			displayPinNumber = String.format("%s (%s)", pinNum, pinGroup);
		}

		return displayPinNumber;
	}

	/**
	 * get the real pin number which will be saved in data model
	 * @param displayPinNumber pin number displayed in pins view
	 * @return real pin number or itself if not found
	 */
	public String getRealPinNumber(String displayPinNumber) {
		String pinNumber = displayPinNumber;
		if (pinNumberDisplayToRealMap.containsKey(displayPinNumber)) {
			pinNumber = pinNumberDisplayToRealMap.get(displayPinNumber);
		}
		return pinNumber;
	}

	/**
	 * get whether current device has group pins or not
	 * @return true if has group pins, false otherwise
	 */
	public boolean isDeviceWithPinGroup() {
		// True once any GroupPin child element has been parsed, because each one adds to this map.
		return (pinFunctionRealToDisplayMap.size() != 0);
	}

	/**
	 * update used pins 
	 * @param pinNum pin number to use
	 * @param pinName function name of target pin
	 * @param group used group
	 */
	public void updateUsedPin(String pinNum, String pinName, String group) {
		
	    // The module string comes from the last parsed child with this pin and function. An
	    // unknown key records nothing.
	    String moduleName = pinToModuleMap.get(pinNum + "__" + pinName);
		if (moduleName == null || moduleName.isEmpty()) {
			return;
		}
		
		String[] moduleNames = null;
		// A "/"-separated string names several modules, and usage is recorded under each of them.
		// Parsing registered every name from the same split, so each lookup finds an entry.
		if (moduleName.contains("/")) {
			moduleNames = moduleName.split("/");
		}
		if (moduleNames == null) {
                        moduleNames = new String[] { moduleName };
                }
	
		for (String name : moduleNames) {
                    ModulePinGroupInfo moduleInfo = moduleNameToModuleInfoMap
                            .get(name);
                    moduleInfo.updateUsedPin(pinName, group);
                }
	}

	/**
	 * clear used pins and used groups
	 */
	public void clearUsedPin() {
		// Resets only the usage state; the parsed mappings stay intact.
		Collection<ModulePinGroupInfo> moduleInfos = moduleNameToModuleInfoMap.values();
		for (ModulePinGroupInfo moduleInfo: moduleInfos) {
			moduleInfo.clearUsedPin();
		}
	}

	/**
	 * get the used pins of modules in which more than one group is used.
	 * @return map from module name to pin functions
	 */
	public Map<String, List<String>> getMismatchGroupPins() {
		// Only modules that use two or more distinct groups appear. The lists are the modules' own
		// usage lists, not copies.
		Map<String, List<String>> result = new HashMap<String, List<String>>();
		
		Collection<ModulePinGroupInfo> moduleInfos = moduleNameToModuleInfoMap.values();
		for (ModulePinGroupInfo moduleInfo: moduleInfos) {
			List<String> usedPins = moduleInfo.getMismatchPins();
			if (!usedPins.isEmpty()) {
				result.put(moduleInfo.getModuleName(), usedPins);
			}
		}
		
		return result;
	}

	/**
	 * get all the group names good for current pin
	 * @param pinNum pin number
	 * @param realFunc function name 
	 * @return group list
	 */
        public List<String> getGroups(String pinNum, String realFunc) {
                // Null, not an empty list, when no module is known for this pin and function.
                List<String> groups = null;
                String moduleName = pinToModuleMap.get(pinNum + "__"
                                + realFunc);
                if (moduleName == null || moduleName.isEmpty()) {
                        return groups;
                }

                // Only the first module of a "/"-separated list is consulted for groups.
                if (moduleName.contains("/")) {
                        String[] modules = moduleName.split("/");
                        moduleName = modules[0];
                }
                ModulePinGroupInfo moduleInfo = moduleNameToModuleInfoMap
                                .get(moduleName);
                // Returns the module's stored list, which is null if that module never recorded
                // this pin and function.
                groups = moduleInfo.getGroup(pinNum, realFunc);
                
                return groups;
        }
	
        /**
         * get the first group good for current pin
         * @param pinNum pin number 
         * @param realFunc function name
         * @return the first group 
         */
	public String getGroup(String pinNum, String realFunc) {
	        // Each stored group list is created with one element, so a non-null list always has an
	        // index 0; the first group is the earliest in document order.
	        List<String> groups = getGroups(pinNum,realFunc);
                if (groups != null) {
                        return groups.get(0);
                }

                return null;
	}
	
	/**
	 * get group good for current pin and configured function
	 * @param pinNum pin number
	 * @param realFunc function name
	 * @param pinFunc current configured function
	 * @return group
	 */
        public String getGroup(String pinNum, String realFunc, String pinFunc) {
		// The group letter is taken from pinFunc only when it differs from realFunc and ends in
		// "_" plus one uppercase letter, e.g. "CTRLOUT0_A". Otherwise this falls back to the first
		// group.
		if (!realFunc.equals(pinFunc)) {
                        if (pinFunc.matches(".*_[A-Z]$")) {
                                List<String> displayFunList = null;
                                String moduleName = pinToModuleMap.get(pinNum
                                                + "__" + realFunc);
                                if (moduleName != null && !moduleName.isEmpty()) {

                                        if (moduleName.contains("/")) {
                                                String[] modules = moduleName
                                                                .split("/");
                                                moduleName = modules[0];
                                        }
                                        ModulePinGroupInfo moduleInfo = moduleNameToModuleInfoMap
                                                        .get(moduleName);
                                        displayFunList = moduleInfo
                                                        .getDisplayFunList(
                                                                        pinNum,
                                                                        realFunc);
                                }

                                // The suffix counts only if pinFunc is a known display name for
                                // this pin and the letter is one of the pin's groups. Otherwise
                                // the first group is used.
                                if (displayFunList != null
                                                && displayFunList
                                                                .contains(pinFunc)) {

                                        // take the group letter, e.g. A from
                                        // CTRLOUT0_A
                                        String group = pinFunc.substring(pinFunc.length() - 1);
                                        List<String> groups = getGroups(pinNum,realFunc);
                                        if (groups != null
                                                        && groups
                                                                        .contains(group)) {
                                                return group;
                                        }
                                }
                        }
                }

		return getGroup(pinNum, realFunc);
	}
	
	/**
	 * update mapping between real function name and display function name
	 * @param pinNum real pin number
	 * @param pinName real function name
	 * @param pinDisplay display function name
	 */
	private void updatePinFunctionMapping(String pinNum, String pinName, String pinDisplay) {
		// Each call appends to the real-to-display list. The reverse map keeps one real name per
		// display name, and the last parsed child wins.
		String key = pinNum + "__" + pinName;
		List<String> pinGroups = null;
		if (pinFunctionRealToDisplayMap.containsKey(key)) {
			pinGroups = pinFunctionRealToDisplayMap.get(key);
		} else {
			pinGroups = new ArrayList<String>();
		}
		pinGroups.add(pinDisplay);
		pinFunctionRealToDisplayMap.put(key, pinGroups);
		pinFunctionDisplayToRealMap.put(pinDisplay, pinName);
	}
	
	/**
	 * update mapping between real pin number and display pin number
	 * @param pinNum real pin number
	 * @param pinName real function name
	 * @param group real group name
	 */
	private void updatePinNumberMapping(String pinNum, String pinName, String group) {
		// An empty group leaves the display number equal to the real one, so the reverse map then
		// maps that number to itself.
		String displayPinNumber = pinNum;
		if (!group.isEmpty()){
			displayPinNumber = String.format("%s (%s)", pinNum, group);
		}
		String key = pinNum + "__" + pinName;
		List<String> pinGroups = null;
		if (pinNumberRealToDisplayMap.containsKey(key)) {
			pinGroups = pinNumberRealToDisplayMap.get(key);
		} else {
			pinGroups = new ArrayList<String>();
		}
		pinGroups.add(displayPinNumber);
		pinNumberRealToDisplayMap.put(key, pinGroups);
		pinNumberDisplayToRealMap.put(displayPinNumber, pinNum);
		
	}

	/**
	 * update module_2_pin and pin_2_module mapping
	 * @param moduleName module name
	 * @param pinNum pin number
	 * @param pinName function name
	 * @param pinDisplay display name
	 * @param group group under function
	 */
	private void updateModulePinGroup(String moduleName, String pinNum,
			String pinName, String pinDisplay, String group) {
		// Later children with the same pin and function overwrite the module string stored here.
		pinToModuleMap.put(pinNum + "__" + pinName, moduleName);

		String[] moduleNames = null;
		if (moduleName.contains("/")) {
			moduleNames = moduleName.split("/");
		}
		if (moduleNames == null) {
                        moduleNames = new String[] { moduleName };
                }

		// Each listed module keeps its own entry. The first sighting creates it through the
		// constructor, which also records this child.
		for (String name: moduleNames) {
			if (moduleNameToModuleInfoMap.containsKey(name)) {
				ModulePinGroupInfo modulePinInfo = moduleNameToModuleInfoMap.get(name);
				modulePinInfo.updatePinGroupInfo(pinNum, pinName, pinDisplay, group);
			} else {
				moduleNameToModuleInfoMap.put(name, 
						new ModulePinGroupInfo(name, pinNum, pinName, pinDisplay, group));
			}
		}
	}

	/**
	 * Helper class of PinGroupInfo for module and pins and groups
	 *
	 */
	private class ModulePinGroupInfo {
		/** module name */
		private String moduleName;
		/** pin functions which have group */
		private List<String> usedPinFuns;
		/** used groups */
		private List<String> groupToUsed;
		/** map from pin to groups */
		private Map<String, List<String>> pinFunToGroupMap;
		/** map from pin to display function names */
		private Map<String, List<String>> pinFunToDisplayFunMap;

		/**
		 * Constructor
		 * @param moduleName module
		 * @param pinNum pin number
		 * @param pinName function name
		 * @param pinDisplay display name
		 * @param group group under function
		 */
		protected ModulePinGroupInfo(String moduleName, String pinNum,
				String pinName, String pinDisplay, String group) {
			// Per-module state: groups and display names per pin and function from parsing, plus
			// the groups and functions used since the last clearUsedPin().
			this.usedPinFuns = new ArrayList<String>();
			this.groupToUsed = new ArrayList<String>();
			this.pinFunToGroupMap = new HashMap<String, List<String>>();
			this.pinFunToDisplayFunMap = new HashMap<String, List<String>>();

			this.moduleName = moduleName;

			updateGroupMap(pinNum, pinName, group);
			updateFunGroupMap(pinNum, pinName, pinDisplay);
		}

		/**
		 * update group map
		 * @param pinNum real pin number
		 * @param pinName real function name
		 * @param group real group name
		 */
		private void updateGroupMap(String pinNum, String pinName, String group) {
			String key = pinNum + "__" + pinName;
			List<String> groupList = null;
			if (pinFunToGroupMap.containsKey(key)) {
				groupList = pinFunToGroupMap.get(key);
			} else {
				groupList = new ArrayList<String>();
			}
			groupList.add(group);
			pinFunToGroupMap.put(key, groupList);
		}

		/**
		 * update function display name map
		 * @param pinNum pin number
		 * @param pinName function name
		 * @param pinDisplay display name
		 */
		private void updateFunGroupMap(String pinNum,
				String pinName, String pinDisplay) {
			String key = pinNum + "__" + pinName;

			List<String> displayFuncList = null;
			if (pinFunToDisplayFunMap.containsKey(key)) {
				displayFuncList = pinFunToDisplayFunMap.get(key);
			} else {
				displayFuncList = new ArrayList<String>();
			}
			displayFuncList.add(pinDisplay);
			pinFunToDisplayFunMap.put(key, displayFuncList);
		}

		/**
		 * update pin and group mapping
		 * @param pinNum pin number
		 * @param pinName function name
		 * @param pinDisplay display name
		 * @param group group under function
		 */
		protected void updatePinGroupInfo(String pinNum, String pinName, String pinDisplay, String group) {
			updateGroupMap(pinNum, pinName, group);

			updateFunGroupMap(pinNum, pinName, pinDisplay);
		}

		/**
		 * update used pins
		 * @param pinName function name
		 * @param group group under function
		 */
		protected void updateUsedPin(String pinName, String group) {
			// Empty groups are not counted. Groups are kept distinct, but the function name is
			// appended on every call, even when repeated.
			if (!group.isEmpty()) {
				if (!(groupToUsed.contains(group))) {
					groupToUsed.add(group);
				}
				usedPinFuns.add(pinName);
			}
		}

		/**
		 * clear used pins
		 */
		protected void clearUsedPin () {
			groupToUsed.clear();
			usedPinFuns.clear();
		}

		/**
		 * get used pins if more than one group is used
		 * @return pins, or empty list otherwise
		 */
		protected List<String> getMismatchPins() {
			List<String> funcs = new ArrayList<String>();
			// A mismatch means more than one distinct group is in use. The live list is returned,
			// so a later clearUsedPin() also empties a list handed out earlier.
			if (this.groupToUsed.size() > 1) {
				funcs = this.usedPinFuns;
			}
			return funcs;
		}

		/**
		 * get module name
		 * @return module name
		 */
		protected String getModuleName() {
			return this.moduleName;
		}

		/**
		 * get all groups of target pin function
		 * @param pinNum pin number
		 * @param pinName function name
		 * @return group list
		 */
		protected List<String> getGroup(String pinNum, String pinName) {
			// Null when this module has no entry for the pin and function.
			return this.pinFunToGroupMap.get(pinNum + "__" + pinName);
		}

		/**
		 * get list of display function name
		 * @param pinNum pin number
		 * @param pinName function name
		 * @return display function names
		 */
		protected List<String> getDisplayFunList(String pinNum, String pinName) {
			return this.pinFunToDisplayFunMap.get(pinNum + "__" + pinName);
		}
	}
}
