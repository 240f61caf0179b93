/*
 * Resolves the folder that holds module description files for a project's RTOS configuration,
 * choosing the search by RTOSType. FREERTOS, FREERTOSLTS and AZURE first try a "configuration"
 * folder under the RTOS model's root. FREERTOS and AZURE then fall back to the project's RTOS
 * setting path, and all three end at the downloaded-RTOS directory. AMAZONFREERTOS builds a path
 * under the project's root from the package's declared location or fixed relative folders. A
 * device-specific entry, matched against the project's platform and toolchain, replaces that path
 * when its folder exists. All methods are static, and the singleton instance holds no state.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.component;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOSManager;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.FileUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.ModelUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.PlatformUtils;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSPathUtility;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.utility.RTOSType;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class ModuleRegistry {
	// OLD DIR
	private static final String AWS_MDF_DIR = "lib/third_party/mcu_vendor/velrator/rx_mcu_boards/configuration/";
	// NEW DIR
	private static final String NEW_AWS_MDF_DIR ="vendors"+File.separator +"velrator"+File.separator + "configuration"+ File.separator;
	
	private ModuleRegistry()
	{
	}
	
	private static ModuleRegistry instance=null;
	/**
	 * Creates the instance lazily on first call and returns the same object after that.
	 */
	public static ModuleRegistry getInstance()
	{
		if (instance ==null)
			instance = new ModuleRegistry();
		return instance;
	}
	
	
	/**
	 * Returns an existing folder where one is found, but the last fallback of each branch is
	 * returned without an existence check; any type not listed below gets the downloaded
	 * directory.
	 */
	public static IPath getMDFLocation(RTOSType rtosType, RTOSConfiguration configuration) {
		ISMCProject ismcProject = configuration.getProject();
		if (rtosType == RTOSType.FREERTOS) {
			RTOS rtosModel = ModelUtility.getRTOS(rtosType.toString(), configuration.getRtosVersion());
			if (rtosModel != null && rtosModel.getRTOSRoot() != null) {
				// The folder must exist on disk; a model with a root but no such folder falls
				// through to the next fallback.
				if (rtosModel.getRTOSRoot().append("configuration").toFile().exists())
					return rtosModel.getRTOSRoot().append("configuration");
			}
			IPath locaPath = FileUtility.getRtosProjectSettingPath(ismcProject);
			if (locaPath.toFile().exists()) {
				return locaPath;
			} else {
				return RTOSPathUtility.getRTOSDownloadedDirectory();
			}
			
		} else if (rtosType == RTOSType.FREERTOSLTS) {
			// Looks up the registered LTS model first and only then the imported one; unlike
			// FREERTOS there is no project-setting fallback.
			RTOS rtosModel = ModelUtility.getFreeRTOSLTS(configuration.getRtosVersion());	
			if (rtosModel == null) {
				rtosModel = ModelUtility.getFreeRTOSLTSImport(configuration.getRtosVersion());
			}
			if (rtosModel != null && rtosModel.getRTOSRoot() != null) {
				if (rtosModel.getRTOSRoot().append("configuration").toFile().exists())
					return rtosModel.getRTOSRoot().append("configuration");
			}
			return RTOSPathUtility.getRTOSDownloadedDirectory();
		} else if (rtosType == RTOSType.AZURE) {
			RTOSComponent rtosinfo = configuration.getRtosComponent();
			// The model is looked up by the configuration's RTOS component name and version, not
			// by the configuration's RTOS version.
			RTOS rtosModel = ModelUtility.getAzureRTOSModule(rtosinfo.getComponentName(),rtosinfo.getVersion());
			if (rtosModel != null && rtosModel.getRTOSRoot() != null) {
				if (rtosModel.getRTOSRoot().append("configuration").toFile().exists())
					return rtosModel.getRTOSRoot().append("configuration");
			}
			IPath locaPath = FileUtility.getRtosProjectSettingPath(ismcProject);
			if (locaPath.toFile().exists()) {
				return locaPath;
			} else {
				return RTOSPathUtility.getRTOSDownloadedDirectory();
			}
		} else if (rtosType == RTOSType.AMAZONFREERTOS) {
			IPath rootPath = FileUtility.getAWSRoot(ismcProject);
			IPath mdfPath = null;
			RTOS rtosModel = RTOSManager.getRtosByType(configuration.getRtosType().toString(),
					configuration.getRtosVersion());
			// With no registered model, one is built from the root and the version's main XML; if
			// that XML is also absent the model stays null and only the fixed folders below are
			// used.
			if (rtosModel == null) {
				File xmlPath = getAmazonMainXMLFile(rootPath, configuration.getRtosVersion());
				if (xmlPath != null) {
					rtosModel = new RTOS(rootPath, xmlPath);
				}
			}
			if (rtosModel != null && rtosModel.getPackage() != null) {
				if (rtosModel.getPackage().getmdfLocation() != null) {
					mdfPath = new Path(rtosModel.getPackage().getmdfLocation());
				}
			}
			
			if (mdfPath ==null)
			{
				mdfPath = new Path (NEW_AWS_MDF_DIR);
			}
			// The declared location is relative, so a location "a/b" becomes root/a/b.
			mdfPath = rootPath.append(mdfPath);
			// Fallback order is declared location, then the new folder, then the old folder; the
			// old folder is taken even if it does not exist.
			if (!mdfPath.toFile().exists()) {
				mdfPath = rootPath.append(NEW_AWS_MDF_DIR);
				if (!mdfPath.toFile().exists()) {
					mdfPath = rootPath.append(AWS_MDF_DIR);
				}
			}
			
			IPath filteredMdfPath = getFilteredMdfLocationFromXml(ismcProject, rtosModel,rootPath);
			// The device-specific match wins only when it names an existing folder.
			return filteredMdfPath != null
					&& filteredMdfPath.toFile().exists()
							? filteredMdfPath
							: mdfPath;
		}
		return RTOSPathUtility.getRTOSDownloadedDirectory();
	}

	/**
	 * Returns main xml file match with RTOS version (afr-[version].xml or
	 * amazon-freertos-[version].xml)
	 */
	public static File getAmazonMainXMLFile(IPath parentPath, String version) {
		IPath mainXmlLocation = parentPath.append(NEW_AWS_MDF_DIR);
		File mainXmlFile = null;
		// When both files exist the "afr-" name wins; version "1.0" checks afr-1.0.xml before
		// amazon-freertos-1.0.xml, and null is returned when neither exists.
		File afrxmlFile = mainXmlLocation.append("afr-" + version + ".xml").toFile();
		File freeRTOSXmlFile = mainXmlLocation.append("amazon-freertos-" + version + ".xml").toFile();
		if (afrxmlFile.exists()) {
			mainXmlFile = afrxmlFile;
		} else if (freeRTOSXmlFile.exists()) {
			mainXmlFile = freeRTOSXmlFile;
		}
		return mainXmlFile;
	}

	/**
	 * Returns the first device entry, in collection order, that passes every filter, resolved
	 * under root, or null when there is no model, no entries or no match.
	 */
	private static IPath getFilteredMdfLocationFromXml(ISMCProject ismcProject, RTOS rtosModel, IPath root) {
		IPlatform platform = PlatformUtils.getPlatformService(ismcProject);
		String fsrMcuSeries = platform.getFamily();
		// Slashes and hyphens are stripped from the group so "A/B-C" compares as "ABC", uppercased
		// at the comparison.
		String fsrMcuGroup = platform.getGroup().replaceAll("(/|-)", "");
		String fsrMcuDevices = platform.getSeries();
		IToolchain toolchain = PlatformUtils.getToolchainService(ismcProject);
		String toolchainId = toolchain.getId();
		Collection<DeviceMdf> devicemdfs = new ArrayList<DeviceMdf>();
		if (rtosModel != null && rtosModel.getPackage() != null && rtosModel.getPackage().getdeviceMdf() != null) {
			devicemdfs = rtosModel.getPackage().getdeviceMdf();
		}
		if (devicemdfs == null) {
			return null;
		}
		for (DeviceMdf mdf : devicemdfs) {
			// An entry is skipped when any non-empty criterion list fails to match; an empty list
			// accepts every platform for that criterion.
			if ((!mdf.getSeries().contains(fsrMcuDevices.toUpperCase()) && !mdf.getSeries().isEmpty()) ||
				(!mdf.getGroups().contains(fsrMcuGroup.toUpperCase())  && !mdf.getGroups().isEmpty())  ||
				(!PlatformUtils.checkToolchain(mdf, toolchainId) && !mdf.getToolchains().isEmpty()) ||
				(!mdf.getFamilies().contains(fsrMcuSeries.toUpperCase()) && !mdf.getFamilies().isEmpty()) ) {
				continue;
			}
			return root.append(Path.fromOSString(mdf.getPath()));
		}
		return null;
	}
	
	/**
	 * Only FREERTOS has an XML location; every other type gets null.
	 */
	public static IPath getXMLLocation(RTOSType rtosType) {
		if (rtosType == RTOSType.FREERTOS) {
			return RTOSPathUtility.getRTOSDownloadedDirectory();
		} 
		return null;
	}
}
