/*
 * Reads SMS module data from XML files, taking each file from either the bundled modules folder or
 * the newest downloaded folder whose name starts with "SMS_Modules_". Every factory method first
 * calls analysisFolderFiles once. That call sets smsModulePath and switches reads to the
 * downloaded folder only when its version is newer than the configured data file version. Each XML
 * path is then built on the chosen base folder. Block images come from the element's own image
 * path, resolved against its data file's folder, or from a default icon chosen by element type.
 */
package com.velrator.smc.tools.swcomponent.sms.file;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.component.SMSComponent;
import com.velrator.smc.tools.swcomponent.sms.config.IConfigInfo;
import com.velrator.smc.tools.swcomponent.sms.device.ISMSDeviceInfo;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory;
import com.velrator.smc.tools.swcomponent.sms.sequence.ISequence;
import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import java.io.File;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.wb.swt.SWTResourceManager;
import org.w3c.dom.Element;

public final class BlockFileFolderManager extends AbstractBaseBlockFileManager {

	private String folderPath;

	/**
	 * Sorts newest version first, so element 0 of the sorted list is the latest folder.
	 */
	private class SMSFolderComparator implements Comparator<ISMSFolder> {
		@Override
		public int compare(ISMSFolder o1, ISMSFolder o2) {
			// Reverse the old version and new version order.
			return compareVersion(o2.getVersion(), o1.getVersion());
		}
	}

	public BlockFileFolderManager(SMSComponent component) {
		super(component);
	}

	@Override
	protected ISMSDeviceInfo createDeviceInfo(String grpName) {
		if (!downloadFilesAnalyzed) {
			analysisFolderFiles();
		}
		// The device info file lives in "DeviceInfo" under whichever base folder the analysis
		// chose.
		return XMLParser.getDeviceInfo(grpName, (downloadFilesValid ? folderPath : smsModulePath) + "/DeviceInfo");
	}

	@Override
	protected Collection<ISequence> createSequences() {
		if (!downloadFilesAnalyzed) {
			analysisFolderFiles();
		}
		Collection<ISequence> sequences = new LinkedList<ISequence>();
		XMLParser.getSequences((downloadFilesValid ? folderPath : smsModulePath) + "/Sequences", sequences);
		return sequences;
	}

	@Override
	protected IDrawerCategory createDrawerCategory() {
		if (!downloadFilesAnalyzed) {
			analysisFolderFiles();
		}
		return XMLParser.getDrawerCategory((downloadFilesValid ? folderPath : smsModulePath) + "/Blocks/Category");
	}

	@Override
	protected void createSupportInfoSource() {
		if (!downloadFilesAnalyzed) {
			analysisFolderFiles();
		}
		String supportFilePath = (downloadFilesValid ? folderPath : smsModulePath) + "/SupportFile.xml";
		supportInfoSource = XMLParser.getSupportInfo(supportFilePath);
	}

	@Override
	protected Map<String, List<IDataFile>> createDrawerEntryInfosAll() {
		if (!downloadFilesAnalyzed) {
			analysisFolderFiles();
		}
		Map<String, List<IDataFile>> drawerDataFiles = new HashMap<String, List<IDataFile>>();
		XMLParser.getDrawerDataFiles((downloadFilesValid ? folderPath : smsModulePath) + "/Blocks", drawerDataFiles);
		// Internal blocks are always read from the bundled modules path, whatever folder was
		// chosen, and are merged into the same category map.
		XMLParser.getDrawerDataFiles(smsModulePath + "InternalBlocks", drawerDataFiles);
		for (List<IDataFile> dataFiles : drawerDataFiles.values()) {
			// Each category's files are sorted by the numeric suffix of their block id.
			dataFiles.sort(new DataFileComparator());
		}
		return drawerDataFiles;
	}

	private void analysisFolderFiles() {
		// The flag is set before any early return, so the analysis runs once even when no general
		// config is available. In that case downloadFilesValid stays false and the bundled path is
		// used.
		downloadFilesAnalyzed = true;
		smsModulePath = SMSPlugin.getResourceAbsolutePath("resources/modules");

		String smsModuleDownloadPath = SMSUtility.getSMSModuleDownloadPath();
		ISMSFolder smsFolder = getNewVersionFolder(smsModuleDownloadPath);

		IConfigFileManager configFileManager = getComponent().getAdapter(IConfigFileManager.class);
		IConfigInfo generalConfigInfo = configFileManager.getGeneralConfigInfo();
		if (generalConfigInfo == null) {
			return;
		}

		// For example, configured "1.2.0" and downloaded "1.3.0" compare as negative, so the
		// downloaded folder is used. An equal or older download, or an empty configured version,
		// keeps the bundled folder, and packageVersion then takes the configured version.
		if (smsFolder != null && !generalConfigInfo.getDataFileVersion().isEmpty()
				&& compareVersion(generalConfigInfo.getDataFileVersion(), smsFolder.getVersion()) < 0) {
			downloadFilesValid = true;
			packageVersion = smsFolder.getVersion();
			folderPath = smsFolder.getFile().getPath();
		} else {
			packageVersion = generalConfigInfo.getDataFileVersion();
		}
	}

	private ISMSFolder getNewVersionFolder(String smsModuleDownloadPath) {
		File folder = new File(smsModuleDownloadPath);
		// A missing download directory means there is no downloaded version.
		if (!folder.exists()) {
			return null;
		}
		List<ISMSFolder> smsFolders = new LinkedList<>();
		for (File file : folder.listFiles()) {
			if (file.isDirectory() && file.getName().startsWith("SMS_Modules_")) {
				smsFolders.add(new SMSFolder(file));
			}
		}
		if (smsFolders.isEmpty()) {
			return null;
		}
		smsFolders.sort(new SMSFolderComparator());
		return smsFolders.get(0);
	}

	@Override
	public ImageDescriptor getBlockImage(IDataFile dataFile) {
		if (dataFile == null || dataFile.getConfigElement() == null) {
			return null;
		}
		Element element = dataFile.getConfigElement();
		// An empty relative path falls back to the type-based default icon. Otherwise the path is
		// joined to the data file's folder and loaded through SWTResourceManager.
		String relativePath = SMSElementsParser.getConfigElementImagePath(element);
		if (relativePath.isEmpty()) {
			return SMSPlugin.getImageDescriptor(getDefaultImagePath(element));
		} else {
			final String absolutePath = dataFile.getFolderPath() + "/" + relativePath;
			Image image = SWTResourceManager.getImage(absolutePath);
			return ImageDescriptor.createFromImage(image);
		}
	}

}
