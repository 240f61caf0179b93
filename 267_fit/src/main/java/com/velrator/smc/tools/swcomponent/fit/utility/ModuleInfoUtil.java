package com.velrator.smc.tools.swcomponent.fit.utility;

import com.velrator.smc.common.utility.PathUtility;
import com.velrator.smc.common.utility.XmlParser;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.ModuleRegistry;
import com.velrator.smc.tools.swcomponent.fit.model.MDFReader;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ChannelInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.MdfVersion;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PeripheralInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ResourceInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * This Util Class loads the MDF module information of a FIT configuration,
 * extracting the MDF file from a zip file where needed.
 * 
 */
public class ModuleInfoUtil {

	private static final String EXTEND_POSTFIX = "_extend.mdf";

	private static final int BUFF_SIZE = 8192;
	private static final String TEMP_MDF_FILENAME = "~temp.mdf";

	private FitConfiguration configuration;
	private ModuleInfo moduleInfo = null;

	private String deviceGroup;
	private String deviceSeries;
	private String deviceFamily;

	/**
	 * Device group, series and family are captured once here. loadZippedMDF and
	 * removeUnsupportedResource read them later.
	 */
	private ModuleInfoUtil(FitConfiguration configuration) {
		this.configuration = configuration;

		// Get Device Information
		final IPlatformService platformService = Activator.getInstance()
				.getService(IPlatformService.class);
		final IPlatformServiceEntry platformEntry = platformService
				.getServiceEntry(this.configuration.getProject());
		final IPlatform platform = platformEntry.getPlatform();
		this.deviceGroup = platform.getGroup();
		this.deviceSeries = platform.getSeries();
		this.deviceFamily = platform.getFamily();
	}

	/**
	 * Each call builds a fresh helper, so device information is read anew for every configuration.
	 */
	public static void initModuleInfo(FitConfiguration configuration) {
		new ModuleInfoUtil(configuration).initModuleInfo();
	}

	private void initModuleInfo() {
		String secretPath = ModuleRegistry.getSecretLocation(this.configuration
				.getComponent());
		String xmlPath = ModuleRegistry.getRepositoryLocation(
				this.configuration.getFitComponent().getPackageType(),
				this.configuration.getFitComponent().getId());
		// Lookup order is the secret location, then the repository location, then the project's
		// .settings/smartconfigurator copy when multiple configs are supported. Within each
		// location the _extend.mdf is preferred over the plain .mdf.
		File xmlFile = getMdfFile(secretPath);
		if (!xmlFile.exists()) {
			xmlFile = getMdfFile(xmlPath);
		}
		// If cannot find the mdf file in the secret and repository location,
		// then get the mdf file from '.settings' folder
		if (PlatformInfoUtil.isMultipleConfigSupported(this.configuration
				.getProject()) && !xmlFile.exists()) {
			xmlFile = new File(
					this.configuration
							.getProject()
							.getPath()
							.append(".settings")
							.append("smartconfigurator")
							.append(this.configuration.getFitComponent()
									.getFileName()
									+ EXTEND_POSTFIX).toString());
		}

		// r_bsp discards the result above and always loads its MDF from the zip. The result is
		// null if the entry is absent or the zip cannot be read.
		if ("r_bsp".equals(
				this.configuration.getFitComponent().getDisplay())) {
			xmlFile = loadZippedMDF(xmlPath);
		}

		if (xmlFile != null && xmlFile.exists()) {
			// The file's own format version only decides whether parsing happens. Parsing and
			// model setup both use the latest schema version.
			String formatVersion = MDFReader.getFormatVersion(xmlFile);
			if (formatVersion != null) {
				String latestSchemaVersion = MdfVersion.getLatestVersion();
				parseMdf(xmlFile, latestSchemaVersion);
				initializeModel(latestSchemaVersion);
			}
			if (moduleInfo != null) {						
				removeUnsupportedResource();
			}
			// The extracted temporary file is removed after parsing, so every load extracts it
			// again.
			if (TEMP_MDF_FILENAME.equals(xmlFile.getName())) {
				xmlFile.delete();
			}
		}
	}

	private File getMdfFile(String repositoryPath) {
		// repositoryPath is concatenated directly, so it must end with a separator. Example:
		// "/repo/" with file name "r_bsp" tries "/repo/r_bsp_extend.mdf", then "/repo/r_bsp.mdf".
		File xmlFile = new File(repositoryPath
				+ this.configuration.getFitComponent().getFileName()
				+ EXTEND_POSTFIX);
		if (!xmlFile.exists()) {
			xmlFile = new File(repositoryPath
					+ this.configuration.getFitComponent().getFileName()
					+ ".mdf");
		}
		return xmlFile;
	}

	private File loadZippedMDF(String xmlPath) {
		String group = this.deviceGroup;

		// If use the RX651 device, need to change the group value to "RX65N"
		if ("RX651".equals(group)) {
			group = "RX65N";
		}
		final String zipName = this.configuration.getFitComponent()
				.getFileName() + ".zip";
		// Example: family "RX" and group "RX65N" give "r_bsp_rx_generic_rx65n_extend.mdf".
		// Locale.ENGLISH keeps lowercasing independent of the default locale.
		final String mdfName = "r_bsp_"
				+ this.deviceFamily.toLowerCase(Locale.ENGLISH) + "_generic_"
				+ group.toLowerCase(Locale.ENGLISH) + "_extend.mdf";

		File zipFile = new File(xmlPath + zipName);
		File mdfFile;
		// When the repository has no zip, the zip in the secret location for the component id is
		// used.
		if (zipFile.exists()) {
			mdfFile = getMDFfromZip(xmlPath + zipName, mdfName);
		} else {
			mdfFile = getMDFfromZip(
					ModuleRegistry.getSecretLocation(this.configuration
							.getFitComponent().getId())
							+ zipName, mdfName);
		}
		return mdfFile;
	}

	private void parseMdf(File mdfFile, String formatVersion) {
		// Known versions are validated against the bundled schema mapped to that version. Unknown
		// versions are logged and parsed without validation.
		if (MdfVersion.getMdfVersionMap().containsKey(formatVersion)) {
			// parse mdf XML with schema check
			File xmlSchema = new File(PathUtility.getBundlePath(
					"com.velrator.smc.tools.swcomponent.fit",
					MdfVersion.getMdfVersionMap().get(formatVersion)));
			moduleInfo = XmlParser.parseXml(mdfFile, xmlSchema,
					ModuleInfo.class);
		} else {
			// cannot find correct schema, parse MDF without schema check.
			Activator.log(String.format(
					"Unkown MDF version detected!%n  File : %s%n  Version: %s",
					mdfFile.getName(), formatVersion));
			parseMdfWithoutSchemaCheck(mdfFile);
		}
	}

	private void parseMdfWithoutSchemaCheck(File mdfFile) {
		moduleInfo = XmlParser.parseXml(mdfFile, ModuleInfo.class);
		if (moduleInfo == null) {
			Activator.log(String.format("Can not load MDF file : %s",
					mdfFile.getName()));
		}
	}

	private void initializeModel(String formatVersion) {
		if (moduleInfo == null) {
			return;
		}
		// V1 initializes without a node-id map and skips constraintInit. For later versions,
		// constraintInit runs only after initialize has been given the map.
		if (MdfVersion.V1.version().equals(formatVersion)) {
			// MDF V1, constraint is different
			moduleInfo.initialize(configuration, null, null);
		} else {
			Map<String, BaseNodeModel> nodeModelIdMap = new HashMap<>();
			moduleInfo.initialize(configuration, null, nodeModelIdMap);
			moduleInfo.constraintInit();
		}
	}

	/**
	 * Remove unsupported resources. This method removes the peripheral
	 * channels that are not supported by the current device series or group.
	 */
	private void removeUnsupportedResource() {
		ResourceInfo resource = moduleInfo.getResourceInfo();
		if (resource == null) {
			return;
		}

		// Null peripherals and null channel lists are skipped. A channel is dropped when its
		// series list omits the device series. Its group list is checked only when it has no
		// series list.
		for (PeripheralInfo peripheral : resource.getPeripheralInfo()) {
			if (peripheral == null || peripheral.getChannelInfo() == null) {
				continue;
			}
			// Removals are collected first and applied after the loop. Removing from the list
			// while iterating it would throw ConcurrentModificationException.
			List<ChannelInfo> unsupportedChannel = new ArrayList<>();
			for (ChannelInfo channel : peripheral.getChannelInfo()) {
				if (channel.getSupportedSeries() != null
						&& !channel.getSupportedSeries().contains(
								deviceSeries)) {
					unsupportedChannel.add(channel);
				} else if (channel.getSupportedGroups() != null
						&& !channel.getSupportedGroups().contains(
								deviceGroup)) {
					unsupportedChannel.add(channel);
				}
			}
			List<ChannelInfo> supportedChannel = peripheral.getChannelInfo();
			supportedChannel.removeAll(unsupportedChannel);
			peripheral.setChannelInfo(supportedChannel);
		}
	}

	/**
	 * Read the zip file,and extract the MDF file if it is existed in the given
	 * zip file.
	 * 
	 * @param filename
	 *            The zip filename that include the MDF file.
	 * @param mdfname
	 *            The name of the MDF file.
	 * @return The extract MDF file.
	 */
	private File getMDFfromZip(String filename, String mdfname) {
		File newFile = null;
		try (ZipInputStream zipinputstream = new ZipInputStream(
						new FileInputStream(filename))) {
			for (ZipEntry zipentry = zipinputstream.getNextEntry(); zipentry != null; zipentry = zipinputstream
						.getNextEntry()) {
				final String entryName = zipentry.getName();
				// Found the MDF entry.
				if (entryName.endsWith(mdfname)) {
					newFile = extractEntry(zipinputstream);
					zipinputstream.closeEntry();
					break;
				}
				zipinputstream.closeEntry();
			}
		} catch (Exception e) {
			Activator.logException(e);
		}

		return newFile;
	}

	/**
	 * Read input stream from given zip file and write it to new file.
	 * 
	 * @param is
	 *            Input stream.
	 * @return The extracted file.
	 * @throws IOException
	 *             Throw exception when write data to file fail, this can be
	 *             caused by there is no disk space, no permission or related
	 *             file is not existed.
	 */
	private File extractEntry(InputStream is) throws IOException {
		// get target project setting folder "%PROJECT_PATH%/.settings/"
		String tempPath = configuration.getProject().getPath().toString();
		// Extraction always writes to the same fixed name in the project's .settings folder,
		// overwriting any earlier extraction.
		tempPath += "/.settings/";
		File tempLoc = new File(tempPath);
		if (!tempLoc.exists())
			tempLoc.mkdirs();
		final String extractedFile = tempPath + TEMP_MDF_FILENAME;
		try (FileOutputStream fos = new FileOutputStream(extractedFile)) {
			final byte[] buf = new byte[BUFF_SIZE];;
			// Copies the current entry in 8192-byte chunks until read returns -1 at the end of the
			// entry. The stream stays open for the caller.
			for (int length; (length = is.read(buf, 0, buf.length)) >= 0;) {
				fos.write(buf, 0, length);
			}
		}

		return new File(extractedFile);
	}

}
