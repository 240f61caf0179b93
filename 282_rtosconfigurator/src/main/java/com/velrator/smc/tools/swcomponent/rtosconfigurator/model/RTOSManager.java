/*
 * Keeps a static registry of RTOS package descriptions that are read from XML files in the
 * downloaded RTOS directory, plus a second registry of descriptions imported for individual
 * projects. Loading starts in the static initializer through reloadRtos. It first scans FreeRTOS
 * folders with the afr- or amazon-freertos- prefix, then every package folder that has a
 * configuration subfolder. Each XML file is checked against the bundled schema and wrapped in an
 * RTOS object. The query methods then filter either the main map or a collection passed in by the
 * caller, by device group, series, family, RTOS type and version, or toolchain. The main map and
 * the import map are the only state, and both are shared by all callers.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.RTOSConfiguratorPlugin;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.GitHubRevisionManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSConfigDataUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPathUtility;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.xml.sax.SAXException;

public class RTOSManager {
	
	/**
	 * Sentinel start value for getLowestToolchainVersion. It is checked by reference, so a version
	 * read from XML never counts as the sentinel even if it has the same text.
	 */
	private static final String DEFAULT_LOWEST_VERSION = "0.0.0.0";
	/**
	 * Path, relative to each FreeRTOS package folder, of the folder that holds its XML
	 * description.
	 */
	private static final String AWS_VELRATOR_CONFIGURATION_DIR = "vendors" + File.separator + "velrator" + File.separator + "configuration";
	/**
	 * Main registry. FreeRTOS entries are keyed by type plus version, and other packages by folder
	 * name plus RTOS name plus version. An entry with a key that is already present replaces the
	 * old one.
	 */
	private static Map<String, RTOS> rtoses = new HashMap<String, RTOS>();
	/**
	 * Per-project registry, keyed by "[project]" followed by RTOS name and version. reloadRtos
	 * does not clear it; only unloadImportRtos removes entries.
	 */
	private static Map<String, RTOS> importRtoses = new HashMap<String, RTOS>();
	/**
	 * Older folder and file prefix for FreeRTOS packages. loadAFRRTOS accepts it together with
	 * AWS_NEW_PREFIX.
	 */
	public static final String AWS_OLD_PREFIX = "amazon-freertos-";
	public static final String AWS_NEW_PREFIX = "afr-";
	
	/**
	 * Resolved inside this plugin's bundle each time a file is validated.
	 */
	private static final String SCHEMA_FILE = "schema/RtosXMLSchema.xsd";
	//map detailed RTOS type to RTOS type display in configuration tab
	private static Map<String, String> mapRtosType = new HashMap<String, String>();
	// Initialize static configurator settings members
	static {
		// Field initializers run in source order, so rtoses and this map already exist when
		// reloadRtos runs below. Moving their declarations below this block would leave them null
		// during the first load.
		mapRtosType.put("none", "None");
		mapRtosType.put("FreeRTOS", "FreeRTOS (kernel only)");
		mapRtosType.put("AmazonFreeRTOS", "FreeRTOS (with IoT libraries)");
		mapRtosType.put("AzureRTOS", "Azure RTOS");
		// The disk scan runs when the class is loaded, so the first use of any static member here
		// triggers it.
		reloadRtos();
	}

	/**
	 * All members are static, so instances are not created.
	 */
	private RTOSManager() {

	}
	
	/**
	 * Clears only the main map, then loads FreeRTOS folders before generic packages. A generic
	 * entry whose key matches a FreeRTOS entry overwrites it. The revision manager is initialized
	 * after both loads finish.
	 */
	public static void reloadRtos(){
			rtoses.clear();
			loadAFRRTOS();
			loadRTOS();
			GitHubRevisionManager.getInstance().initialize();
	}
	
	/**
	 * Loads a single package folder into importRtoses. For project "demo", each key starts with
	 * "[demo]", which lets unloadImportRtos find the entries again.
	 */
	public static void loadImportRtos(IPath importPath, String projectName) {
		Collection<IPath> importPkg = new ArrayList<IPath>();
		importPkg.add(importPath);
		String projectPattern = String.format("[%s]", projectName);
		loadRTOS(importPkg, false, projectPattern);
	}
	
	/**
	 * Removes, through the iterator, every import entry whose key contains "[project]". The
	 * closing bracket keeps "[demo]" from matching keys of project "demo2".
	 */
	public static void unloadImportRtos(String projectName) {
		Iterator<Map.Entry<String, RTOS>> iterator = importRtoses.entrySet().iterator();
		String projectPattern = String.format("[%s]", projectName);
		while (iterator.hasNext()) {
			Map.Entry<String, RTOS> entry = iterator.next();
			if (entry.getKey().contains(projectPattern)) {
				iterator.remove();
			}
		}
	}
	
	/**
	 * Does nothing when the download directory is missing. Each matching folder adds at most one
	 * entry, keyed by type plus version.
	 */
	private static void loadAFRRTOS() {
		IPath rtosPath = RTOSPathUtility.getRTOSDownloadedDirectory();
		File rtosFolder = rtosPath.toFile();
		if (!rtosFolder.exists()) {
			return;
		}
		Set<String> afrVersion = new HashSet<String>();
		// The filter keeps one folder per version. If both afr-1.2 and amazon-freertos-1.2 exist,
		// only the one listFiles returns first is accepted.
		File[] awsRtosDirectories = rtosFolder.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				if(file.isDirectory() && (file.getName().startsWith(AWS_NEW_PREFIX) || file.getName().startsWith(AWS_OLD_PREFIX)) ){
					// Removes either prefix to get the version, so "afr-1.2" gives "1.2".
					String version = file.getName().replace(AWS_NEW_PREFIX, "").replace(AWS_OLD_PREFIX, "");
					if(!afrVersion.contains(version)){
						afrVersion.add(version);
						return true;
					}
				}
				return false;
			}
		});
		for (File dir : awsRtosDirectories) {
			String version = dir.getName()
					.replaceAll(AWS_NEW_PREFIX, "")
					.replaceAll(AWS_OLD_PREFIX, "");
			IPath path = new Path(dir.toString());
			IPath configFolder = path.append(AWS_VELRATOR_CONFIGURATION_DIR);
			File xmlFile;
			File newXmlFile = configFolder.append(AWS_NEW_PREFIX + version + ".xml").toFile();
			File oldXmlFile = configFolder.append(AWS_OLD_PREFIX + version + ".xml").toFile();
			
			// The afr- file name is preferred over the older name whatever prefix the folder has.
			// A folder with neither file is skipped.
			if (newXmlFile.exists()) {
				xmlFile = newXmlFile;
			} else if (oldXmlFile.exists()) {
				xmlFile = oldXmlFile;
			} else {
				continue;
			}
			
			File xmlSchema = new File(PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.rtosconfigurator", SCHEMA_FILE));
			// The validation result is not checked, so the RTOS object is built even when the file
			// fails the schema.
			xmlSchemaValidation(xmlFile, xmlSchema);
			
			// Create an instance of the RTOS class.
			RTOS rtos = new RTOS(path, xmlFile);
			
			// Descriptions without a type or version are left out of the registry.
			if (rtos.getType() != null && rtos.getVersion() != null) {
				rtoses.put(rtos.getType() + rtos.getVersion(), rtos);
			}
			

		}
	}
	
	/**
	 * Loads every package folder found by getRTOSPkgs into the main map.
	 */
	private static void loadRTOS() {
		loadRTOS(getRTOSPkgs(), true, "");
	}
	
	/**
	 * When isRTOSLocationPath is true, entries go into rtoses keyed by folder name, name and
	 * version. Otherwise they go into importRtoses keyed by importKey, name and version. Only .xml
	 * files directly inside each package's configuration folder are read.
	 */
	private static void loadRTOS(Collection<IPath> paths, boolean isRTOSLocationPath, String importKey) {

		for (IPath pkg : paths) {
			File configFolder = pkg.append("configuration").toFile();
			for (File file : configFolder.listFiles()) {
				if (file.isFile() && file.getName().endsWith(".xml")) {
					
					File xmlSchema = new File(PathUtility.getBundlePath("com.velrator.smc.tools.swcomponent.rtosconfigurator", SCHEMA_FILE));
					xmlSchemaValidation(file, xmlSchema);
					
					// Create an instance of the RTOS class.
					RTOS rtos = new RTOS(pkg, file);

					// An entry is registered only if its package, name and version are all
					// non-null.
					if (rtos.getPackage() != null && rtos.getName() != null && rtos.getVersion() != null) {
						if (isRTOSLocationPath) {
							rtoses.put(pkg.lastSegment() + rtos.getName() + rtos.getVersion(), rtos);
						} else {
							String key = importKey + rtos.getName() + rtos.getVersion();
							// For imports the first file with a given key wins. In the main map a
							// later file replaces an earlier one.
							if (!importRtoses.containsKey(key)) {
								importRtoses.put(key, rtos);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns true only when the file passes validation. A schema that cannot be compiled is
	 * logged and gives false. The schema is built again on every call.
	 */
	private static boolean xmlSchemaValidation(File xmlFile, File schemaFile) {
		try {
			SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
			Source schemaSource = new StreamSource(schemaFile);
			Schema schema = schemaFactory.newSchema(schemaSource);
			Validator validator = schema.newValidator();
			// Do not resolve external DTDs referenced by the validated file
			validator.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			Source source = new StreamSource(xmlFile);
			
			return validateXMLAndLogMessage(validator, source, xmlFile);
		} catch (SAXException e) {
			RTOSConfiguratorPlugin.logException(e);

			return false;
		}
	}

	/**
	 * Validation errors are logged with the file name, and I/O errors as exceptions. Neither is
	 * rethrown, so loading goes on with the next file.
	 */
	private static boolean validateXMLAndLogMessage(Validator validator, Source source, File xmlFile) {
		try {
			validator.validate(source);
			
			return true;
		} catch (SAXException ex) {
			RTOSConfiguratorPlugin.log(xmlFile.getName() + ": " + ex.getMessage());
		} catch (IOException ex) {
			RTOSConfiguratorPlugin.logException(ex);
		}

		return false;
	}
	
	/**
	 * Returns an empty list when the download directory is not a directory. Otherwise it returns
	 * each subfolder that contains a configuration directory.
	 */
	private static Collection<IPath> getRTOSPkgs() {
		Collection<IPath> rtosPkgs = new LinkedList<IPath>();
		IPath rtosLocation = RTOSPathUtility.getRTOSDownloadedDirectory();
		
		File rtosFolder = rtosLocation.toFile();
		if (!rtosFolder.isDirectory()) {
			return rtosPkgs;
		}
		
		for (File pkg : rtosFolder.listFiles()) {
			if (pkg.isDirectory()) {
				IPath pkgPath = new Path(pkg.toString());
				
				// On Linux the rename helper runs before the configuration check, so any change it
				// makes is visible to that check.
				if (Platform.getOS().equals(Platform.OS_LINUX)) {
					FileUtility.renameConfigurationFolder(pkgPath);
				}
				
				File configuration = pkgPath.append("configuration").toFile();
				if (configuration.isDirectory()) {
					rtosPkgs.add(pkgPath);
				}
			}
		}
		
		return rtosPkgs;
	}
	
	/**
	 * Checks the main map using the empty toolchain id for the target lookup. The overloads below
	 * check the caller's collection with a given toolchain.
	 */
	public static boolean isSupportGroup(String deviceGroup) {
		for (RTOS rtos : rtoses.values()) {
			if (matchRtosGroup(rtos, "", deviceGroup)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isSupportGroup(Collection<RTOS> rtosCollection, String toolchainID, String deviceGroup) {
		for (RTOS rtos : rtosCollection) {
			if (matchRtosGroup(rtos, toolchainID, deviceGroup)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns the same result as matchRtosGroup for a single RTOS.
	 */
	public static boolean isSupportGroup(RTOS rtos, String toolchainID, String deviceGroup) {
		if (matchRtosGroup(rtos, toolchainID, deviceGroup)) {
			return true;
		}
		
		return false;
	}
	
	public static boolean isSupportSeries(String deviceSeries) {
		for (RTOS rtos : rtoses.values()) {
			if (matchRtosSeries(rtos, "", deviceSeries)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isSupportSeries(Collection<RTOS> rtosCollection, String toolchainID, String deviceSeries) {
		for (RTOS rtos : rtosCollection) {
			if (matchRtosSeries(rtos, toolchainID, deviceSeries)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isSupportFamily(String deviceFamily) {
		for (RTOS rtos : rtoses.values()) {
			if (matchRtosFamily(rtos, "", deviceFamily)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isSupportFamily(Collection<RTOS> rtosCollection, String toolchainID, String deviceFamily) {
		for (RTOS rtos : rtosCollection) {
			if (matchRtosFamily(rtos, toolchainID, deviceFamily)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns false as soon as any loaded RTOS fails matchSCversion. An empty registry gives true.
	 */
	public static boolean isSupportSCversion(String toolchainID, String scVersion) {
		for (RTOS rtos : rtoses.values()) {
			if (!matchSCversion(rtos, toolchainID, scVersion)) {
				return false;
				}
			}
		
		return true;
	}
	
	public static boolean isSupportType(String rtosType) {
		for (RTOS rtos : rtoses.values()) {
			if (matchRtosType(rtos, rtosType)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isSupportType(Collection<RTOS> rtosCollection, String rtosType) {
		for (RTOS rtos : rtosCollection) {
			if (matchRtosType(rtos, rtosType)) {
				return true;
			}
		}
		
		return false;
	}
	
	public static boolean isSupportToolchain(String toolchainId) {
		for (RTOS rtos : rtoses.values()) {
			if (matchRtosToolchain(rtos, toolchainId)) {
				return true;
			}
		}
			
		return false;
	}
	
	public static boolean isSupportToolchain(Collection<RTOS> rtosCollection, String toolchainId) {
		for (RTOS rtos : rtosCollection) {
			if (matchRtosToolchain(rtos, toolchainId)) {
				return true;
			}
		}
			
		return false;
	}
	
	public static boolean isSupportToolchain(String toolchainId, String toolchainVersion) {
		for (RTOS rtos : rtoses.values()) {
			if (matchRtosToolchain(rtos, toolchainId, toolchainVersion)) {
				return true;
			}
		}
			
		return false;
	}
	
	public static boolean isSupportToolchain(Collection<RTOS> rtosCollection, String toolchainId, String toolchainVersion) {
		for (RTOS rtos : rtosCollection) {
			if (matchRtosToolchain(rtos, toolchainId, toolchainVersion)) {
				return true;
			}
		}
			
		return false;
	}
	
	/**
	 * Returns a new list, so changing it does not affect the registry.
	 */
	public static Collection<RTOS> getRtos() {
		Collection<RTOS> result = new LinkedList<RTOS>();
		
		for (RTOS rtos : rtoses.values()) {
			result.add(rtos);
		}
		
		return result;
	}
	
	
	/**
	 * Returns the map's live values view. Later loads and unloads show up in it.
	 */
	public static Collection<RTOS> getImportRtos() {
		return importRtoses.values();
	}
	
	/**
	 * Returns the map itself, so callers can change the import registry directly.
	 */
	public static Map<String, RTOS> getImportRtosMap() {
		return importRtoses;
	}
	
	public static Collection<RTOS> getRtosByFamily(String deviceFamily) {
		return getRtosByFamily(rtoses.values(), "", deviceFamily);
	}
	
	/**
	 * The toolchain picks which target's family list is checked. An RTOS with no target for that
	 * toolchain is left out.
	 */
	public static Collection<RTOS> getRtosByFamily(Collection<RTOS> rtosCollection,
												   String toolchain,
												   String deviceFamily) {
		Collection<RTOS> result = new LinkedList<RTOS>();
		
		for (RTOS rtos : rtosCollection) {
			if (matchRtosFamily(rtos, toolchain, deviceFamily)) {
				result.add(rtos);
			}
		}
		
		return result;
	}
	
	public static Collection<RTOS> getRtosBySeries(String deviceSeries) {
		return getRtosBySeries(rtoses.values(), "", deviceSeries);
	}
	
	public static Collection<RTOS> getRtosBySeries(Collection<RTOS> rtosCollection,
												   String toolchain,
												   String deviceSeries) {
		Collection<RTOS> result = new LinkedList<RTOS>();
		
		for (RTOS rtos : rtosCollection) {
			if (matchRtosSeries(rtos, toolchain, deviceSeries)) {
				result.add(rtos);
			}
		}
		
		return result;
	}
	
	public static Collection<RTOS> getRtosByGroup(String deviceGroup) {
		return getRtosByGroup(rtoses.values(), "", deviceGroup);
	}
	
	public static Collection<RTOS> getRtosByGroup(Collection<RTOS> rtosCollection,
												  String toolchain,
												  String deviceGroup) {
		Collection<RTOS> result = new LinkedList<RTOS>();
		
		for (RTOS rtos : rtosCollection) {
			if (matchRtosGroup(rtos, toolchain, deviceGroup)) {
				result.add(rtos);
			}
		}
		
		return result;
	}
	
	 
	/**
	 * Matches only when the RTOS has a target for the toolchain and that target lists the group
	 * exactly.
	 */
	private static boolean matchRtosGroup(RTOS rtos, String toolchain, String deviceGroup) {
		TargetDevice target = rtos.getTargetByToolchain(toolchain);
		
		if (target != null && target.getGroups().contains(deviceGroup)) {
			return true;
		}
		
		return false;
	}	
	 
	private static boolean matchRtosSeries(RTOS rtos, String toolchain, String deviceSeries) {
		TargetDevice target = rtos.getTargetByToolchain(toolchain);
		
		if (target != null && target.getSeries().contains(deviceSeries)) {
			return true;
		}
		
		return false;
	}	
	 
	private static boolean matchRtosFamily(RTOS rtos, String toolchain, String deviceFamily) {
		TargetDevice target = rtos.getTargetByToolchain(toolchain);
		
		if (target != null && target.getFamilies().contains(deviceFamily)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true when there is no target, when the target has no SC version, or when either
	 * value cannot be parsed as an integer. Otherwise the platform version must be at least the
	 * XML version. For example, XML "3" with platform "2" gives false.
	 */
	public static boolean matchSCversion(RTOS rtos, String toolchain, String scVersion) {
		TargetDevice target = rtos.getTargetByToolchain(toolchain);
		
		if (target != null && target.getScVersion() == null) {
				return true;
			}
		
		if (target != null && target.getScVersion() != null) {
			try {
				int xmlSCVersion = Integer.parseInt(target.getScVersion().getVersion());
				int platformSCVersion = Integer.parseInt(scVersion);
				if (platformSCVersion >= xmlSCVersion) {
					return true;
				}
				return false;
			} catch (Exception e) {
				return true;
			}
		}
		
		return true;
	}
	
	
	/**
	 * A null RTOS and a target with no part-number filters both match. Unlike matchSCversion, an
	 * RTOS with no target for the toolchain does not match.
	 */
	public static boolean matchPartNumber(RTOS rtos, String toolchain, String targetDevice ,String deviceGroup) {
		
		if (rtos == null) {
			return true;
		}
		TargetDevice target = rtos.getTargetByToolchain(toolchain);
		if (target != null && target.getFilterPartNumbers().isEmpty()) {
			return true;
		}
		
		if (target != null && !target.getFilterPartNumbers().isEmpty()) {
			return ModelUtility.validatePartNumber(target.getFilterPartNumbers(), targetDevice, deviceGroup, true);
		}
		
		
		
		return false;
	}
	
	public static Collection<RTOS> getRtosByType(String rtosType) {
		return getRtosByType(rtoses.values(), rtosType);
	}
	
	/**
	 * Uses matchRtosType, which compares types with case.
	 */
	public static Collection<RTOS> getRtosByType(Collection<RTOS> rtosCollection, String rtosType) {
		Collection<RTOS> result = new LinkedList<RTOS>();
		
		for (RTOS rtos : rtosCollection) {
			if (matchRtosType(rtos, rtosType)) {
				result.add(rtos);
			}
		}
		
		return result;
	}
	
	public static RTOS getRtosByType(String rtosType, String rtosVersion) {
		return getRtosByType(rtoses.values(), rtosType, rtosVersion);
	}
	
	/**
	 * Returns the first RTOS whose type matches without case and whose version matches exactly.
	 * Returns null when none match.
	 */
	public static RTOS getRtosByType(Collection<RTOS> rtosCollection, String rtosType, String rtosVersion) {
		for (RTOS rtos : rtosCollection) {
			if (matchRtosType(rtos, rtosType, rtosVersion)) {
				return rtos;
			}
		}
		
		return null;
	}
	
	private static boolean matchRtosType(RTOS rtos, String rtosType) {
		if (rtos.getType().equals(rtosType)) {
			return true;
		}
		
		return false;
	}
	
	private static boolean matchRtosType(RTOS rtos, String rtosType, String rtosVersion) {
		if (rtos.getType().equalsIgnoreCase(rtosType) && rtos.getVersion().equals(rtosVersion)) {
			return true;
		}
		
		return false;
	}
	
    /**
     * Compares the application name without case. getRtosLibraries compares with case.
     */
    public static Collection<RTOS> getAzureKernel() {
        Collection<RTOS> result = new LinkedList<RTOS>();
       
        for(RTOS rtos : rtoses.values()) {
			if ("AzureRTOSKernel".equalsIgnoreCase(rtos.getPackage().getApplication())) {
				result.add(rtos);
			}
		}
		
		return result;
	}
	
	public static Collection<RTOS> getRtosLibraries() {
		Collection<RTOS> rtosLibraries = new LinkedList<RTOS>();
		
		for (RTOS rtos : rtoses.values()) {
			if ("AzureRTOSLibrary".equals(rtos.getPackage().getApplication())) {
				rtosLibraries.add(rtos);
			}
		}
		
		return rtosLibraries;
	}
	
	/**
	 * Searches the main map by exact name and version. If folders share both, which match is
	 * returned depends on HashMap order.
	 */
	public static RTOS getAzureRTOS(String name, String version) {
		for (RTOS rtos : rtoses.values()) {
			if (name.equals(rtos.getName()) && version.equals(rtos.getVersion())) {
				return rtos;
			}
		}
		
		return null;
	}

	public static Collection<RTOS> getRtosByToolchian(String toolchianId) {
		return getRtosByToolchian(rtoses.values(), toolchianId);
	}
	
	/**
	 * A null collection or toolchain id gives an empty list. An RTOS must list the toolchain
	 * product and also have a target for it.
	 */
	public static Collection<RTOS> getRtosByToolchian(Collection<RTOS> rtosCollection, String toolchianId) {
		Collection<RTOS> result = new LinkedList<RTOS>();
		
		if(rtosCollection == null || toolchianId == null) {
			return result;
		}

		for (RTOS rtos : rtosCollection) {
			TargetDevice target = rtos.getTargetByToolchain(toolchianId);
			if (matchRtosToolchain(rtos, toolchianId) && target != null) {
				result.add(rtos);
			}
		}
		
		return result;
	}
	
    public static Collection<RTOS> getRtosByToolchain(String toolchianId, String toolchainVersion) {
        return getRtosByToolchain(rtoses.values(), toolchianId, toolchainVersion);
    }
	
	/**
	 * Keeps RTOSes whose listed version for the toolchain is not newer than toolchainVersion. For
	 * example, listed "1.2" with given "1.10" gives compareVersion -1, so it matches.
	 */
	public static Collection<RTOS> getRtosByToolchain(Collection<RTOS> rtosCollection,
													  String toolchianId,
											  		  String toolchainVersion) {
		Collection<RTOS> result = new LinkedList<RTOS>();
		
		for (RTOS rtos : rtosCollection) {
			TargetDevice target = rtos.getTargetByToolchain(toolchianId);
			if (matchRtosToolchain(rtos, toolchianId, toolchainVersion) && target != null) {
				result.add(rtos);
			}
		}
		
		return result;
	}
	
	public static String getLowestToolchainVersion(String toolchianId) {
		return getLowestToolchainVersion(rtoses.values(), toolchianId);
	}
	
	public static String getLowestToolchainVersion(Collection<RTOS> rtosCollection, String toolchainId) {
		String lowestVersion = DEFAULT_LOWEST_VERSION;
		
		for (RTOS rtos : rtosCollection) {
			for (Toolchain toolchain : rtos.getToolchians()) {
				if (toolchain.getProduct().equals(toolchainId)) {
					if ((lowestVersion == DEFAULT_LOWEST_VERSION) || (compareVersion(toolchain.getVersion(), lowestVersion) < 0)) {
						lowestVersion = toolchain.getVersion();
					}
				}
			}
		}
		
		return lowestVersion;
	}
	
	/**
	 * Returns an empty list when the toolchain has no target or the target has no filters.
	 * Otherwise it returns the filter expressions in target order.
	 */
	public static Collection<String> getPartNumberExpressioninTarget(RTOS rtos, String toolchain) {
		Collection<String> partnumberExpression = new LinkedList<String>();
		TargetDevice target = rtos.getTargetByToolchain(toolchain);
		
		if (target != null && !target.getFilterPartNumbers().isEmpty()) {
			for (FilterPartNumber partnumber : target.getFilterPartNumbers()) {
				partnumberExpression.add(partnumber.getFilterPartNumber());	
			}
		} else {
			return partnumberExpression;
		}

		
		return partnumberExpression;
	}
	
	private static boolean matchRtosToolchain(RTOS rtos, String toolchainId) {
		for (Toolchain toolchain : rtos.getToolchians()) {
			if (toolchain.getProduct().equals(toolchainId)) {
				return true;
			}
		}
			
		return false;
	}
	
	private static boolean matchRtosToolchain(RTOS rtos, String toolchainId, String toolchainVersion) {
		for (Toolchain toolchain : rtos.getToolchians()) {
			// A version relation of <= 0 means the RTOS's stated toolchain version is at or below
			// the given one.
			if (toolchain.getProduct().equals(toolchainId) && compareVersion(toolchain.getVersion(), toolchainVersion) <= 0) {
				return true;
			}
		}
			
		return false;
	}

    /**
     * Returns a signed difference, not just -1, 0 or 1. A null on either side counts as equal.
     */
    public static int compareVersion(String version1, String version2) {
    	
    	if (version1 == null || version2 == null) {
    		return 0;
    	}
        // Removes v, V and spaces anywhere in the string, so "v1.10" becomes "1.10".
        version1 = version1.replaceAll("[vV ]+", "");
        version2 = version2.replaceAll("[vV ]+", "");


        String[] versions1 = version1.split("\\.");
        String[] versions2 = version2.split("\\.");

        int minLength = Math.min(versions1.length, versions2.length);
        int diff = 0;
        // For digit-only segments without leading zeros, a longer segment is larger, and equal
        // lengths compare lexically. For "1.10" against "1.9", the second segment gives length
        // diff 1, so the first version is larger.
        for (int i = 0;
                 i < minLength
              && (diff = versions1[i].length() - versions2[i].length()) == 0
              && (diff = versions1[i].compareTo(versions2[i])) == 0;
             i++) {
            // Comparison is done in the loop condition: shorter segment first, then lexical order
        }

        // If all shared segments are equal, the version with more segments is larger. "1.2"
        // against "1.2.0" gives -1.
        diff = (diff != 0) ? diff : versions1.length - versions2.length;
        return diff;
    }
    
    /**
     * Same lookup as getRtosByType with a type and version: case-insensitive type, exact version,
     * null when none match.
     */
    public static RTOS getXmlDataModel(String rtosType, String rtosVersion) {
        return getRtosByType(rtoses.values(), rtosType, rtosVersion);
    }
    
    /**
     * A null type gives an empty list. Otherwise the main map is filtered by exact type and then
     * by toolchain. Two packages with the same type and version give duplicate entries.
     */
    public static Collection<String> getAvailableRTOSVersions(String rtosType, String toolchainID) {
        List<String> versions = new ArrayList<String>();
        if (rtosType == null) {
            return versions;
        }

        // This local variable hides the static map of the same name within this method.
        Collection<RTOS> rtoses = RTOSManager.getRtosByType(rtosType);
        rtoses = RTOSManager.getRtosByToolchian(rtoses, toolchainID);
        if (rtoses == null) {
            return versions;
        }

        for (RTOS rtos : rtoses) {
            versions.add(rtos.getVersion());
        }
        // Versions are returned newest first (the sort compares the second version with the first).
        RTOSConfigDataUtility.sortRtosVersionInAscendingOrder(versions);
        return versions;
    }
    
    /**
     * Reverse lookup of mapRtosType. For example, "Azure RTOS" gives "AzureRTOS". An unknown
     * display name gives "".
     */
    public static String getRTOSType(String displayName) {
    	for (Map.Entry<String, String> entry : mapRtosType.entrySet()) {
    		if (entry.getValue().equals(displayName)) {
    			return entry.getKey();
    		}
    	}
    	
    	return "";
    }
    
    /**
     * Ids without a display name are returned unchanged. "none" gives "None", while an unmapped id
     * comes back as it is.
     */
    public static String getDisplayedRTOS(String rtosId) {
    		if (mapRtosType.get(rtosId) != null) {
    		return mapRtosType.get(rtosId);
        }
    	else {
    		return rtosId;
    	}
    }
}
