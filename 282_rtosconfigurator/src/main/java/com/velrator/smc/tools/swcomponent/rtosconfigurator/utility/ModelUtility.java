package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.component.RTOSConfiguration;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.AbstractBaseNodeModel;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.Board;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.FilterPartNumber;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ResourceFilter;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.setting.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

/**
 * Static lookups and target-support checks over the RTOS models held by RTOSManager; the private
 * constructor keeps it from being instantiated.
 */
public class ModelUtility {
	
	private static final String DEFAULT_BOARD = "Default";

	private ModelUtility(){
		// do nothing
	}

	/**
	 * This method is to get all available Azure RTOS
	 * 
	 * @returns the collection of Azure RTOS
	 */
	public static Collection<RTOS> getAzureRTOS() {
		Collection<RTOS> azureRTOS = new LinkedList<RTOS>();
		for (RTOS rtos : RTOSManager.getRtos()) {
			// The name must match exactly, including case, and versions are not filtered, so every
			// installed version is returned.
			if ("AzureRTOS".equals(rtos.getName())) {
				azureRTOS.add(rtos);
			}
		}
		return azureRTOS;
	}
	
	/**
	 * Exact version match; null when no installed entry has that version.
	 */
	public static RTOS getAzureRTOS(String rtosVersion) {
		for (RTOS rtos : getAzureRTOS()) {
			if(rtos.getVersion().equals(rtosVersion)) {
				return rtos;
			}
		}
		return null;
	}

	/**
	 * This method is to get all available FreeRTOS LTS
	 * 
	 * @returns the collection of FreeRTOS LTS
	 */
	public static Collection<RTOS> getFreeRTOSLTS() {
		Collection<RTOS> freeRTOSLTS = new LinkedList<>();
		for (RTOS rtos : RTOSManager.getRtos()) {
			if ("FreeRTOSLTS".equals(rtos.getName())) {
				freeRTOSLTS.add(rtos);
			}
		}
		return freeRTOSLTS;
	}
	
	/**
	 * This method is to get FreeRTOS LTS by version
	 * 
	 * @param rtosVersion the version of FreeRTOS LTS
	 * @returns the FreeRTOS LTS
	 */
	public static RTOS getFreeRTOSLTS(String rtosVersion) {
		for (RTOS rtos : getFreeRTOSLTS()) {
			if(rtos.getVersion().equals(rtosVersion)) {
				return rtos;
			}
		}
		return null;
	}
	
	/**
	 * This method is to get FreeRTOS LTS by version from imported rtos
	 *
	 * @param rtosVersion the version of FreeRTOS LTS
	 * @returns the FreeRTOS LTS from import model
	 */
	public static RTOS getFreeRTOSLTSImport(String rtosVersion) {
		// Unlike getFreeRTOSLTS, name and version are compared ignoring case, and only imported
		// entries are searched.
		return RTOSManager.getImportRtos().stream()
				.filter(i -> "FreeRTOSLTS".equalsIgnoreCase(i.getName())
						&& rtosVersion.equalsIgnoreCase(i.getVersion()))
				.findFirst().orElse(null);
	}
	
	/**
	 * @return Map of FreeRTOS LTS modules and version. Return empty version if not found the kernel data
	 */
	public static Map<String, Collection<RTOS>> getFreeRTOSLTSGroupByPackage() {

		// Groups kernel packages named "FreeRTOSLTS" and "FreeRTOSLTSLibrary" entries by their
		// shared root. Each root is re-keyed by its kernel version, or "" when the root has no
		// kernel. Roots that end up with the same key overwrite each other in the result, so only
		// one of them survives.
		var LTSMap = RTOSManager.getRtos().stream()
				.filter(rtos -> "FreeRTOSLTS".equalsIgnoreCase(rtos.getPackage().getName())
						|| "FreeRTOSLTSLibrary".equalsIgnoreCase(rtos.getPackage().getApplication()))
				.collect(Collectors.groupingBy(RTOS::getRTOSRoot, Collectors.toCollection(ArrayList::new)));

		Map<String, Collection<RTOS>> mapComponent = new HashMap<>();
		for (var entry : LTSMap.entrySet()) {
			// Only library entries are kept as values; a root holding just a kernel maps to an
			// empty list.
			var componentRtoses = entry.getValue().stream()
					.filter(i -> "FreeRTOSLTSLibrary".equalsIgnoreCase(i.getPackage().getApplication()))
					.collect(Collectors.toList());
			var key = entry.getValue().stream()
					.filter(i -> "FreeRTOSLTS".equalsIgnoreCase(i.getPackage().getName()))
					.findFirst()
					.map(RTOS::getVersion)
					.orElse("");
			mapComponent.put(key, componentRtoses);
		}
		return mapComponent;
	}

	/**
	 * This method is to get module of FreeRTOS LTS from import model
	 *
	 * @param projectName Platform name as filter (Import model)
	 * @returns FreeRTOS LTS
	 */
	public static Collection<RTOS> getFreeRTOSLTSModuleFromImportModel(String projectName) {
		// The name is wrapped in square brackets before the substring test, so project "RX"
		// matches a key containing "[RX]" but not one containing "[RX65N]".
		var projectPattern = String.format("[%s]", projectName);
		Collection<RTOS> importRtoses = new ArrayList<>();
		for (var entry : RTOSManager.getImportRtosMap().entrySet()) {
			if (entry.getKey().contains(projectPattern))
				importRtoses.add(entry.getValue());
		}

		return importRtoses.stream().filter(i -> "FreeRTOSLTSLibrary".equalsIgnoreCase(i.getPackage().getApplication())).collect(Collectors.toList());
	}

	/**
	 * This method is to get FreeRTOS LTS from import model
	 *
	 * @param projectName Platform name as filter (Import model)
	 * @returns FreeRTOS LTS
	 */
	public static RTOS getFreeRTOSLTSFromImportModel(String projectName) {
		var projectPattern = String.format("[%s]", projectName);
		Collection<RTOS> importRtoses = new ArrayList<>();
		for (var entry : RTOSManager.getImportRtosMap().entrySet()) {
			if (entry.getKey().contains(projectPattern))
				importRtoses.add(entry.getValue());
		}

		return importRtoses.stream()
				.filter(i -> "FreeRTOSLTS".equalsIgnoreCase(i.getName()))
				.findFirst()
				.orElse(null);
	}

	/**
	 * This method is to get the rtos list by name
	 * 
	 * @param rtosName the name of rtos
	 * @returns the list of rtos
	 */
	public static Collection<RTOS> getRTOSList(String rtosName) {
		Collection<RTOS> rtoses = new LinkedList<RTOS>();
		for (RTOS rtos : RTOSManager.getRtos()) {
			if (rtosName.equals(rtos.getName())) {
				rtoses.add(rtos);
			}
		}
		return rtoses;
	}
	
	/**
	 * This method is to get the rtos by name and version
	 * 
	 * @param rtosName the name of rtos
	 * @param rtosVersion the version of rtos
	 * @returns the rtos
	 */
	public static RTOS getRTOS(String rtosName, String rtosVersion) {
		for(RTOS osVersion : getRTOSList(rtosName)) {
			if(osVersion.getVersion().equals(rtosVersion)) {
				return osVersion;
			}
		}
		return null;
	}
	
	/**
	 * Check support toolchain, series, group or not
	 * @param rtos current RTOS
	 * @param project current project
	 * @return support or not support
	 */
	public static boolean isTargetSupport(RTOS rtos, ISMCProject project) {
		// Series and groups are taken only from the target for the project's current toolchain. If
		// that toolchain has no target, both lists stay empty and those two checks pass.
		String currentToolchain = PlatformUtils.getToolchainInSC(project);
		String currentSeries = PlatformUtils.getSeries(project);
		String currentGroup = PlatformUtils.getGroup(project);
		
		Collection<String> targetToolchains = new ArrayList<>();
		Collection<String> targetSeries = new ArrayList<>();
        Collection<String> targetGroups = new ArrayList<>();
        rtos.getToolchians().forEach(t -> targetToolchains.add(t.getProduct()));
        if (rtos.getTargetByToolchain(currentToolchain) != null) {
			targetSeries.addAll(rtos.getTargetByToolchain(currentToolchain).getSeries());
			targetGroups.addAll(rtos.getTargetByToolchain(currentToolchain).getGroups());
		}

        return isTargetSupport(targetToolchains, targetSeries, targetGroups, currentToolchain, currentSeries, currentGroup);
	}
	
	/**
	 * Only top-level ".xml" files in the project's RTOS setting folder are parsed. Name and
	 * version match ignoring case, and the first match in directory-listing order is returned. A
	 * missing path or folder gives null.
	 */
	public static RTOS getRTOSFromBackup(ISMCProject currentProject, String rtosName, String rtosVersion) {
		IPath backupPath = FileUtility.getRtosProjectSettingPath(currentProject);
		if (backupPath == null) {
			return null;
		}
		File backupFolder = backupPath.toFile();
		if (!backupFolder.isDirectory()) {
			return null;
		}
		for (File fileName : backupFolder.listFiles()) {
			if (fileName.isFile()) {
				String name = fileName.getName();
				if (!name.endsWith(".xml")) {
					continue;
				}
				RTOS rtos = new RTOS(null, fileName);
				// Files that parse without a package, name or version are skipped rather than
				// failing the search.
				if (rtos.getPackage() == null
						|| rtos.getName() == null
						|| !rtos.getName().equalsIgnoreCase(rtosName)) {
					continue;
				}
				if (rtos.getVersion() == null
						|| !rtos.getVersion().equalsIgnoreCase(rtosVersion)) {
					continue;
				}
				return rtos;
			}
		}
	
		return null;
	}
	
	/**
	 * This method is to get all available Azure Kernel
	 * 
	 * @returns the collection of Azure kernel
	 */
	public static Collection<RTOS> getAzureKernel() {
		Collection<RTOS> result = new LinkedList<RTOS>();
		
		for (RTOS rtos : RTOSManager.getRtos()) {
			// Kernel, application and library lookups match on the package application, not on the
			// RTOS name.
			if ("AzureRTOSKernel".equals(rtos.getPackage().getApplication())) {
				result.add(rtos);
			}
		}
		return result;
	}
	
	public static RTOS getAzureKernel(String rtosVersion) {
		for (RTOS rtos : getAzureKernel()) {
			if(rtos.getVersion().equals(rtosVersion)) {
				return rtos;
			}
		}
		return null;
	}
	
	/**
	 * This method is to get all available Azure Application
	 * 
	 * @returns the collection of Azure application
	 */
	public static Collection<RTOS> getAzureApplication() {
		Collection<RTOS> result = new LinkedList<RTOS>();
		
		for (RTOS rtos : RTOSManager.getRtos()) {
			if ("AzureRTOSApplication".equals(rtos.getPackage().getApplication())) {
				result.add(rtos);
			}
		}
		return result;
	}
	
	/**
	 * This method is to get the Azure application by version
	 * 
	 * @param rtosVersion the rtos version
	 * @returns the Azure application by version
	 */
	public static Collection<RTOS> getAzureApplication(String rtosVersion) {
		// Several applications can share one version, so a list is returned rather than a single
		// entry.
		Collection<RTOS> result = new LinkedList<RTOS>();
		for (RTOS rtos : getAzureApplication()) {
			if (rtos.getVersion().equals(rtosVersion)) {
				result.add(rtos);
			}
		}
		return result;
	}
	
	/**
	 * This method is to get the Azure RTOS libraries
	 * 
	 * @returns the Azure RTOS libraries
	 */
	public static Collection<RTOS> getAzureLibraries(){
		Collection<RTOS> rtosLibraries = new LinkedList<RTOS>();
		for (RTOS rtos : RTOSManager.getRtos()) {
			if ("AzureRTOSLibrary".equals(rtos.getPackage().getApplication())) {
				rtosLibraries.add(rtos);
			}
		}
		return rtosLibraries;
	}

	/**
	 * This method is to get the Azure RTOS module by name and version
	 *
	 * @param name the module name
	 * @param version the module version
	 * @return the Azure RTOS module
	 */
	public static RTOS getAzureRTOSModule(String name, String version){
		// Searches every RTOS entry, not just those of one name, and returns the first that
		// matches both name and version exactly.
		for (RTOS rtos : RTOSManager.getRtos()) {
			if (name.equals(rtos.getName()) && version.equals(rtos.getVersion()))
				return rtos;
		}
		return null;
	}
	
	/**
	 * Filter "toolchain", "series", "group" of XML data 
	 * @param <T> object type
	 * @param xmlData list of object of AbstractBaseNodeModel
	 * @param settingSupportAttribute map which checking support or not
	 * @return filtered XML data
	 */
	public static <T> Collection<T> filterXMLData(Collection<T> xmlData, Map<String, Object> settingSupportAttribute) {
		Collection<T> filtered = new ArrayList<>();
		
		// The map must supply "toolchain", "series", "group", "board" and "device"; all five are
		// read for every call. The SC version is looked up once from the device's platform and
		// reused for every item.
		String selectedToolchain = settingSupportAttribute.get("toolchain").toString();
		String selectedSeries = settingSupportAttribute.get("series").toString();
		String selectedGroup = settingSupportAttribute.get("group").toString();
		String selectedBoard = settingSupportAttribute.get("board").toString();
		String device = settingSupportAttribute.get("device").toString();
		IPlatform platform = PlatformUtils.getPlatform(device);
		String scVersion = PlatformUtils.getSCProductVersionNum(platform);
		for (T data : xmlData) {
			// Elements that are not AbstractBaseNodeModel never reach the result.
			if (data instanceof AbstractBaseNodeModel nodeModel) {
				if (isSupport(nodeModel.getToolchains(),
						nodeModel.getSeries(),
						nodeModel.getGroups(),
						nodeModel.getBoards(),
						nodeModel.getFilterPartNumbers(),
						selectedToolchain,
						selectedSeries,
						selectedGroup,
						selectedBoard,
						device)) {
					// Only items that declare an SC version go through the version check; the rest
					// are kept once target support passes.
					if(nodeModel.getScVersion() != null) {
						filterResourceWithSCversion(nodeModel, scVersion, filtered, data);
					} else {
						filtered.add(data);
					}
				}
			}
		}
		return filtered;
	}
	
	/**
	 * Filter AbstractBaseNodeModel with SC version
	 * @param <T> type of object
	 * @param model AbstractBaseNodeModel
	 * @param scVersion current SC version
	 * @param filtered filtered collection
	 * @param data object of type T
	 */
	public static <T> void filterResourceWithSCversion(AbstractBaseNodeModel model, String scVersion,
			Collection<T> filtered, T data) {
		// A non-numeric version in the model or in scVersion, including a null scVersion, throws
		// here. The exception is only logged and the item is not added, so it is dropped from the
		// filtered result.
		try {
			int xmlSCVersion = Integer.parseInt(model.getScVersion().getVersion());
			int platformSCVersion = Integer.parseInt(scVersion);
			// An ignore flag of "true" inverts the check. With an XML version of 300, a platform
			// version of 250 keeps the item only when ignore is "true", and 300 or above keeps it
			// only when ignore is not "true".
			if (model.getScVersion().isIgnore().equalsIgnoreCase("true")) {
				if (platformSCVersion < xmlSCVersion) {
					filtered.add(data);
				}
			} else {
				if (platformSCVersion >= xmlSCVersion) {
					filtered.add(data);
				}
			}
		} catch (Exception e) {
			RTOSConfiguratorPlugin.logException(e);
		}
	}
	
	/**
	 * Check support "toolchain", "series", "group" or not
	 * @param supportedToolchains list of target.toolchain
	 * @param supportedSeries list of target.series
	 * @param supportedGroups list of target.group
	 * @param selectedToolchain current selected toolchain
	 * @param selectedSeries current selected series
	 * @param selectedGroup current selected group
	 * @return support or not
	 */
	public static boolean isTargetSupport(Collection<String> supportedToolchains, Collection<String> supportedSeries,
			Collection<String> supportedGroups, String selectedToolchain, String selectedSeries, String selectedGroup) {
		// Each dimension passes when nothing is selected, when the target lists nothing, or when
		// the list contains the selection. Series ["RX600"] with selected "" passes, and with
		// selected "RX200" it fails.
		boolean toolchainCondition = selectedToolchain.isEmpty() || supportedToolchains.isEmpty() || (!supportedToolchains.isEmpty() && supportedToolchains.contains(selectedToolchain));
		boolean seriesCondition = selectedSeries.isEmpty() || supportedSeries.isEmpty() || (!supportedSeries.isEmpty() && supportedSeries.contains(selectedSeries));
		boolean groupCondition = selectedGroup.isEmpty() || supportedGroups.isEmpty() || (!supportedGroups.isEmpty() && supportedGroups.contains(selectedGroup));
		
		if (toolchainCondition && seriesCondition && groupCondition) {
			return true;
		}
		return false;
	}
	
	/**
	 * Check support "toolchain", "series", "group" , board/partnumber or not
	 * @param supportedToolchains list of target.toolchain
	 * @param supportedSeries list of target.series
	 * @param supportedGroups list of target.group
	 * @param supportedBoards list of target.board
	 * @param supportedPartNumber list of part number filters
	 * @param selectedToolchain current selected toolchain
	 * @param selectedSeries current selected series
	 * @param selectedGroup current selected group
	 * @param selectedBoard current selected board
	 * @param selectedDevice current selected device
	 * @return support or not
	 */
	public static boolean isSupport(Collection<String> supportedToolchains, Collection<String> supportedSeries,
			Collection<String> supportedGroups, Collection<String> supportedBoards, Collection<FilterPartNumber> supportedPartNumber,
			String selectedToolchain, String selectedSeries, String selectedGroup, String selectedBoard, String selectedDevice) {

		boolean toolchainCondition = selectedToolchain.isEmpty() || supportedToolchains.isEmpty() || (!supportedToolchains.isEmpty() && supportedToolchains.contains(selectedToolchain));
		boolean seriesCondition = selectedSeries.isEmpty() || supportedSeries.isEmpty() || (!supportedSeries.isEmpty() && supportedSeries.contains(selectedSeries));
		boolean groupCondition = selectedGroup.isEmpty() || supportedGroups.isEmpty() || (!supportedGroups.isEmpty() && supportedGroups.contains(selectedGroup));
		boolean boardCondition = isSupportBoard(selectedBoard, supportedBoards);
		// A part-number match alone is not enough. The selected board must also count as a custom
		// user board, so a named board with a matching device still fails this condition.
		boolean partnumberCondition = selectedDevice.isEmpty() || supportedPartNumber.isEmpty() || (validatePartNumber(supportedPartNumber, selectedDevice, selectedGroup, false) && isCustomUserBoard(selectedBoard));

		if (supportedBoards.isEmpty() && !supportedPartNumber.isEmpty()) { //only check for support partnumber when rtos/module does not specify "BOARD" element
			if (toolchainCondition && seriesCondition && groupCondition && partnumberCondition) {
				return true;
			}
			return false;
		} else if (!supportedBoards.isEmpty() && supportedPartNumber.isEmpty()) { //only check for support board when rtos/module does not specify "PARTNUMBER" element
			if (toolchainCondition && seriesCondition && groupCondition && boardCondition) {
				return true;
			}
			return false;
		} else if (!supportedBoards.isEmpty() && !supportedPartNumber.isEmpty()) {
			if ((toolchainCondition && seriesCondition && groupCondition && boardCondition) || //board is supported when 'BOARD' element is specified for rtos/module
					(toolchainCondition && seriesCondition && groupCondition && partnumberCondition)) { //partnumber is supported when 'PARTNUMBER' element is specified for rtos/module
				return true;
			}
			return false;
		} else {
			if (toolchainCondition && seriesCondition && groupCondition) {
				return true;
			}
			return false;
		}
	}
	
	/**
	 * Checking support board or not
	 * @param supportedBoards list of target.board
	 * @param selectedBoard current selected board
	 * @return support or not
	 */
	public static boolean isSupportBoard(String selectedBoard, Collection<String> supportedBoards) {

		// An empty board list accepts any board. A custom user board is also accepted when the
		// list names the default board or "Custom User Board".
		return supportedBoards.isEmpty() || supportedBoards.contains(selectedBoard)
				|| (isCustomUserBoard(selectedBoard) && (supportedBoards.contains(DEFAULT_BOARD) || supportedBoards.contains("Custom User Board")));
	}
	
	public static boolean isCustomUserBoard(String board) {
		// An empty board name counts as a custom user board. Every accepted name, including the
		// escaped literal, is compared ignoring case.
		return board.isEmpty()
				|| "Custom User Board".equalsIgnoreCase(board)
				|| "\u30ab\u30b9\u30bf\u30e0\u30e6\u30fc\u30b6\u30dc\u30fc\u30c9".equalsIgnoreCase(board)
				|| DEFAULT_BOARD.equalsIgnoreCase(board);
	}
	
	/**
	 * Check support scVersion or not
	 * @param app the Application
	 * @param scVersion current SC version
	 * @return support or not
	 */
	public static boolean isSupportSCVersion(Application app, String scVersion) {
		// Unlike filterResourceWithSCversion, a missing or unparsable version counts as supported
		// here, and the ignore flag is not consulted. With an XML version of 300, platform 299
		// gives false and 300 gives true.
		if (app.getScVersion() != null && scVersion != null) {
			try {
				int xmlSCVersion = Integer.parseInt(app.getScVersion().getVersion());
				int platformSCVersion = Integer.parseInt(scVersion);
				if (platformSCVersion >= xmlSCVersion) {
					return true;
				} else {
					return false;
				}
			} catch (Exception e) {
				return true;
			}
		} else {
			return true;
		}
	}
	
	/**
	 * Check support part number or not
	 * @param app the Application
	 * @param targetDevice platform name
	 * @param deviceGroup device group
	 * @return support or not
	 */
	public static boolean isSupportPartNumber(Application app, String targetDevice, String deviceGroup) {
		// A null device is rejected even when the application lists no part-number filters.
		if (!app.getFilterPartNumbers().isEmpty() && targetDevice != null) {
			return validatePartNumber(app.getFilterPartNumbers(), targetDevice, deviceGroup, false);
		}
		else if (app.getFilterPartNumbers().isEmpty() && targetDevice != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Validate part number 
	 * @param filterPartNumbers FilterPartNumber List
	 * @param targetDevice the device
	 * @param deviceGroup the group
	 * @param isValidateForTarget if validate for 'target' element
	 * @return valid or not
	 */
	public static boolean validatePartNumber(Collection<FilterPartNumber> filterPartNumbers, String targetDevice,
			String deviceGroup, boolean isValidateForTarget) {
		// Filter order matters. The first filter whose group equals the device group decides the
		// result by a regex find, which is a partial match: pattern "R5F56" matches anywhere in
		// the device name. A filter with an empty group met before that returns false at once. A
		// filter for another group only sets the fallback to isValidateForTarget. An empty device
		// group or an empty filter list gives false.
		boolean isFilterSatisfied = false;
		for (FilterPartNumber partnumber : filterPartNumbers) {
			if (!deviceGroup.isEmpty() && deviceGroup.equals(partnumber.getGroup())) {
				Pattern pattern = Pattern.compile(partnumber.getFilterPartNumber());
				Matcher matcher = pattern.matcher(targetDevice);
				return matcher.find();
			} else if (!deviceGroup.isEmpty() && !partnumber.getGroup().isEmpty()) {
				isFilterSatisfied = isValidateForTarget;
			} else if (partnumber.getGroup().isEmpty() && !deviceGroup.isEmpty()) {
				return false;
			}
		}
		return isFilterSatisfied;
	}
	
	/**
	 * Get Application which app.id=`id` and app.value=`value`
	 * @param apps list of apps
	 * @param id app id
	 * @param value app value
	 * @return the application 
	 */
	public static Application getApp(Collection<Application> apps, String id, String value) {
		// An empty id or value returns null without scanning the list.
		if (!apps.isEmpty() && !id.isEmpty() && !value.isEmpty()) {
			for (Application app : apps) {
				if (app.getId().equals(id) && app.getValue().equals(value)) {
					return app;
				}
			}
		}
		return null;
	}
	
	/**
	 * Get Application with app.id=`id`
	 * @param apps list of apps
	 * @param id app id
	 * @return the application 
	 */
	public static Application getApp(Collection<Application> apps, String id) {
		if (!apps.isEmpty() && !id.isEmpty()) {
			for (Application app : apps) {
				if (app.getId().equals(id)) {
					return app;
				}
			}
		}
		return null;
		
	}
	
	/**
	 * Get Applications with `apps.id=id`
	 * @param apps list of apps
	 * @param id app id
	 * @return list of application
	 */
	public static Collection<Application> getApps(Collection<Application> apps, String id, Map<String, Object> settingSupportAttribute){
		// The returned applications are also filtered by target support, so the map needs the same
		// five keys that filterXMLData reads.
		if (!apps.isEmpty() && !id.isEmpty()) {
	        Collection<Application> result = new LinkedList<Application>();
	        for (Application app : apps) {
				if (app.getId().equals(id)) {
					result.add(app);
				}
			}
	        return filterXMLData(result, settingSupportAttribute);
		}
		return new LinkedList<Application>();
	}
	
	/**
	 * Get Applications with `apps.id=id`
	 * @param apps list of apps
	 * @param id app id
	 * @return list of application
	 */
	public static Collection<Application> getApps(Collection<Application> apps, String id){
		if (!apps.isEmpty() && !id.isEmpty()) {
	        Collection<Application> result = new LinkedList<Application>();
	        for (Application app : apps) {
				if (app.getId().equals(id)) {
					result.add(app);
				}
			}
	        return result;
		}
		return new LinkedList<Application>();
	}
	
	/**
	 * Get Applications for settings screen with `apps.id` not addon, userconfig or macroconfig
	 * @param apps list of apps
	 * @return list of application
	 */
	public static Collection<Application> getAppForSetting(Collection<Application> apps){
		if (!apps.isEmpty()) {
			// These three ids are left out of the settings screen; the comparison is exact and
			// case-sensitive.
			Collection<String> notContainedId = new ArrayList<>();
			notContainedId.add("addon");
			notContainedId.add("userconfig");
			notContainedId.add("macroconfig");
	        Collection<Application> result = new LinkedList<Application>();
	        for (Application app : apps) {
				if (!notContainedId.contains(app.getId())) {
					result.add(app);
				}
			}
	        return result;
		}
		return new LinkedList<Application>();
		
	}

	/**
	 * Get Application for Created Project
	 * @param project current project
	 * @param masterXMLRtos the master rtos
	 * @return application
	 */
	public static Application getPGAppForCreatedProject(ISMCProject project, RTOS masterXMLRtos) {
		Application selectedApp = null;
		if (masterXMLRtos != null
				&& masterXMLRtos.getPackage() != null
				&& masterXMLRtos.getPackage().getAppNode() != null) {
			String selectedValue = RTOSPropertySettingUtility.getValue(project, "application");
			// An empty stored value means no application was chosen, which returns null.
			if (!selectedValue.isEmpty()) {
				selectedApp = getApp(masterXMLRtos.getPackage().getAppNode().getAppList(), "application", selectedValue);
			}
		}
		return selectedApp;
	}
	/**
	 * Get Azure RTOS info through rtos component
	 * @param config the RTOSConfiguration
	 * @return the Azure RTOS info
	 */
	public static RTOS getAzureRTOSFromConfiguration(RTOSConfiguration config) {
		// Null when the configuration has no component or the component carries no RTOS info.
		if (config.getRtosComponent() == null || config.getRtosComponent().getRTOSInfo() == null) {
			return null;
		}
		return config.getRtosComponent().getRTOSInfo();
	}

	/**
	 * Sort ResourceFilter type
	 * <p>If `isIncludeListAscending=true` then sort "Include List" from **Ascending order** and push all "ResourceFilter of Exclude List" to the end of the collection</p>
	 * <p>If `isIncludeListAscending=false` then sort "Exclude List" from **Ascending order** and push all "ResourceFilter of Include List" to the end of the collection</p>
	 * <p></p>
	 * @param currentProjectPath current Project path
	 * @param resourceFilterList collection of resource filter
	 * @param settingSupportAttribute attributes for replace magic variable
	 * @param isIncludeListAscending isIncludeListAscending
	 * @return sorted collection of ResourceFilter
	 * @see com.velrator.smc.tools.swcomponent.rtosconfigurator.model.ResourceFilter.ResourceFilterType 
	 */
	public static Collection<ResourceFilter> sortResourceFilter(IPath currentProjectPath,
			Collection<ResourceFilter> resourceFilterList,
			Map<String, Object> settingSupportAttribute,
			boolean isIncludeListAscending) {
		// Filters whose type is in neither group of six are left out of the returned collection.
		Collection<ResourceFilter> includeList = new ArrayList<>();
		Collection<ResourceFilter> excludeList = new ArrayList<>();
		for (ResourceFilter filter : resourceFilterList) {
			var type = filter.getResourceFilterType();
			if (type.equals(ResourceFilter.ResourceFilterType.INCLUDE_WITH_FILES)
					|| type.equals(ResourceFilter.ResourceFilterType.INCLUDE_WITH_FOLDERS)
					|| type.equals(ResourceFilter.ResourceFilterType.INCLUDE_WITH_FILES_FOLDERS)
					|| type.equals(ResourceFilter.ResourceFilterType.INCLUDE_WITH_FILES_RECURSIVE)
					|| type.equals(ResourceFilter.ResourceFilterType.INCLUDE_WITH_FOLDERS_RECURSIVE)
					|| type.equals(ResourceFilter.ResourceFilterType.INCLUDE_WITH_FILES_FOLDER_RECURSIVE)) {
				includeList.add(filter);
			} else if (type.equals(ResourceFilter.ResourceFilterType.EXCLUDE_WITH_FILES)
					|| type.equals(ResourceFilter.ResourceFilterType.EXCLUDE_WITH_FOLDERS)
					|| type.equals(ResourceFilter.ResourceFilterType.EXCLUDE_WITH_FILES_FOLDERS)
					|| type.equals(ResourceFilter.ResourceFilterType.EXCLUDE_WITH_FILES_RECURSIVE)
					|| type.equals(ResourceFilter.ResourceFilterType.EXCLUDE_WITH_FOLDER_RECURSIVE)
					|| type.equals(ResourceFilter.ResourceFilterType.EXCLUDE_WITH_FILES_FOLDERS_RECURSIVE)) {
				excludeList.add(filter);
			}
		}

		//Sort includeList by path depth, ascending when isIncludeListAscending is true, otherwise descending
		Collection<ResourceFilter> sortedIncludeList = includeList.stream().sorted((o1, o2) -> {
			String resolvedPathO1 = RTOSPathUtility.resolvePath(o1.getResourceName(), currentProjectPath, settingSupportAttribute);
			String resolvedPathO2 = RTOSPathUtility.resolvePath(o2.getResourceName(), currentProjectPath, settingSupportAttribute);
			int segmentO1 = new Path(resolvedPathO1).segmentCount();
			int segmentO2 = new Path(resolvedPathO2).segmentCount();
			if (segmentO1 == segmentO2) {
				return 0;
			}
			if (segmentO1 >= segmentO2) {
				if (isIncludeListAscending) {
					return 1;
				} else {
					return -1;
				}
			} else {
				if (isIncludeListAscending) {
					return -1;
				} else {
					return 1;
				}
			}
		}).collect(Collectors.toCollection(ArrayList::new));

		//Sort excludeList by path depth, descending when isIncludeListAscending is true, otherwise ascending
		Collection<ResourceFilter> sortedExcludeList = excludeList.stream().sorted((o1, o2) -> {
			String resolvedPathO1 = RTOSPathUtility.resolvePath(o1.getResourceName(), currentProjectPath, settingSupportAttribute);
			String resolvedPathO2 = RTOSPathUtility.resolvePath(o2.getResourceName(), currentProjectPath, settingSupportAttribute);
			int segmentO1 = new Path(resolvedPathO1).segmentCount();
			int segmentO2 = new Path(resolvedPathO2).segmentCount();
			if (segmentO1 == segmentO2) {
				return 0;
			}
			if (segmentO1 >= segmentO2) {
				if (isIncludeListAscending) {
					return -1;
				} else {
					return 1;
				}
			} else {
				if (isIncludeListAscending) {
					return 1;
				} else {
					return -1;
				}
			}
		}).collect(Collectors.toCollection(ArrayList::new));

		// The returned list is the include list followed by the exclude list, or the reverse when
		// isIncludeListAscending is false. Both were collected into ArrayList, so addAll can
		// append to them.
		try {
			if(isIncludeListAscending) {
				sortedIncludeList.addAll(sortedExcludeList);
			} else {
				sortedExcludeList.addAll(sortedIncludeList);
			}
		} catch (Exception e) {
			RTOSConfiguratorPlugin.logException(e);
		}
		
		if(isIncludeListAscending) {
			return sortedIncludeList;
		} else {
			return sortedExcludeList;
		}
	}
	
	/**
	 * Validate bank mode selection
	 * @param rtos rtos object
	 * @param app application object
	 * @param toolchain toolchain name
	 * @param device device name
	 * @param selectedBoard board name
	 * @return supported or not
	 */
	public static boolean validateBankModeSelection(RTOS rtos, Application app, String toolchain, String device, String selectedBoard) {
		boolean validateMode = false;
		// A device name ending in "_DUAL" is what allows a board entry marked for dual mode to
		// match.
		boolean isDeviceDual = device.endsWith("_DUAL");
		Collection<Board> boardsList = new LinkedList<Board>();
		// The RTOS target's boards take precedence. The application's boards are used only when no
		// RTOS is given or its target lists no boards.
		if (rtos != null && rtos.getTargetByToolchain(toolchain) != null
				&& !rtos.getTargetByToolchain(toolchain).getBoards().isEmpty()) {
			boardsList.addAll(rtos.getTargetByToolchain(toolchain).getBoards());
		}
		else if (app != null && !app.getBoard().isEmpty()) {
			boardsList.addAll(app.getBoard());
		}
		// With no board list from either source, any selection is valid.
		if (boardsList.isEmpty()) {
			validateMode = true;
		}
		// A board marked dual mode matches only on a dual device; any other listed board matches
		// by name alone, ignoring case. A board not in the list gives false.
		for (Board board : boardsList) {
			if(board.getBoard().equalsIgnoreCase(selectedBoard) && board.getDualMode().equalsIgnoreCase("true") && isDeviceDual) {
				validateMode = true;
				break;
			}
			if(board.getBoard().equalsIgnoreCase(selectedBoard) && !board.getDualMode().equalsIgnoreCase("true")) {
				validateMode = true;
				break;
			}
		}
		
		return validateMode;
	}
	
	/**
	 * @param rtoses collection of Rtos object
	 * @param rtosType RTOS type
	 * @return the latest rtos version
	 * @see com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility#sortRtosVersionInAscendingOrder(List)
	 */
	public static String getLatestRtosVersion(Collection<RTOS> rtoses, String rtosType) {
		if (rtoses == null || rtoses.isEmpty()) {
			return "";
		}

		// Versions are deduplicated and names compared ignoring case. The result is whichever
		// version the shared sort places first, or "" when nothing matches.
		List<String> rtosLocationVersion = new LinkedList<>();
		for (RTOS rtos : rtoses) {
			if(rtosType.equalsIgnoreCase(rtos.getName())
					&& !rtosLocationVersion.contains(rtos.getVersion())) {
				rtosLocationVersion.add(rtos.getVersion());
			}
		}
		if (!rtosLocationVersion.isEmpty()) {
			RTOSConfigDataUtility.sortRtosVersionInAscendingOrder(rtosLocationVersion);
			return rtosLocationVersion.get(0);
	
		}
		else {
			return "";
		}
		
	}
}
