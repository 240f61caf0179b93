/*
 * Supplies a component's block data (device info, sequences, drawer category, support info, drawer
 * data files and block images) either from the newest downloaded module zip or from the installed
 * modules folder. Each create method first runs analysisZipFiles once, guarded by the inherited
 * downloadFilesAnalyzed flag. That step sets smsModulePath and packageVersion, and, when the zip's
 * version ranks above the configured data file version, sets downloadFilesValid, opens the ZipFile
 * and builds a map from folder path to entry names. Every later read picks the zip or the folder
 * by downloadFilesValid.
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
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.wb.swt.SWTResourceManager;
import org.w3c.dom.Element;

public final class BlockFileZipManager extends AbstractBaseBlockFileManager
{
	// Orders zip files so that the newest version comes first
	private class SMSZipFileComparator implements Comparator<ISMSZipFile> 
	{
		@Override
		public int compare(ISMSZipFile o1, ISMSZipFile o2) 
		{
			// Arguments are swapped, so sorting puts the file whose version compareVersion ranks
			// highest at index 0.
			return BlockFileZipManager.this.compareVersion(o2.getVersion(), o1.getVersion());
		}
	}
	/**
	 * Opened in analysisZipFiles only on the zip path, then read by the create methods and
	 * getBlockImage.
	 */
	private ZipFile zipFile;
	/**
	 * Keys are folder paths from XMLParser.getFolderPath, such as "Blocks/Category", and values
	 * are the full entry names of files in that folder; files at the zip root sit under "/".
	 */
	private Map<String, Collection<String>> zipEntryMap;
	
	public BlockFileZipManager(SMSComponent component)
	{
		super(component);
	}
	
	@Override
	protected ISMSDeviceInfo createDeviceInfo(String grpName)
	{
		// Whichever create method runs first performs the analysis, because each one repeats this
		// check.
		if (!downloadFilesAnalyzed)
		{
			analysisZipFiles();
		}
		if (downloadFilesValid)
		{
			return XMLParser.getDeviceInfo(grpName, zipFile, zipEntryMap.get("DeviceInfo"));
		}
		else
		{
			return XMLParser.getDeviceInfo(grpName, smsModulePath + "DeviceInfo");
		}
	}


	@Override
	protected Collection<ISequence> createSequences()
	{
		if (!downloadFilesAnalyzed)
		{
			analysisZipFiles();
		}
		Collection<ISequence> sequences = new LinkedList<ISequence>();
		if (downloadFilesValid)
		{
			XMLParser.getSequences(zipFile, zipEntryMap.get("Sequences"), sequences);
		}
		else
		{
			XMLParser.getSequences(smsModulePath + "Sequences", sequences);
		}
		return sequences;
	}
	
	@Override
	protected IDrawerCategory createDrawerCategory() 
	{
		if (!downloadFilesAnalyzed)
		{
			analysisZipFiles();
		}
		if (downloadFilesValid)
		{
			return XMLParser.getDrawerCategory(zipFile, zipEntryMap.get("Blocks/Category"));
		}
		else
		{
			return XMLParser.getDrawerCategory(smsModulePath + "Blocks/Category");
		}
	}
	
	@Override
	protected void createSupportInfoSource() 
	{		
		if (!downloadFilesAnalyzed)
		{
			analysisZipFiles();
		}
		if (downloadFilesValid)
		{
			// The support file is looked up by its fixed root entry name rather than through
			// zipEntryMap.
			supportInfoSource = XMLParser.getSupportInfo(zipFile, "SupportFile.xml");
		}
		else
		{
			supportInfoSource = XMLParser.getSupportInfo(smsModulePath + "SupportFile.xml");
		}
	}


	@Override
	protected Map<String, List<IDataFile>> createDrawerEntryInfosAll()
	{
		if (!downloadFilesAnalyzed)
		{
			analysisZipFiles();
		}
		
		Map<String, List<IDataFile>> drawerDataFiles = new HashMap<String, List<IDataFile>>();
		if (downloadFilesValid)
		{
			XMLParser.getDrawerDataFiles(zipFile, zipEntryMap.get("Blocks"), drawerDataFiles);
		}
		else
		{
			XMLParser.getDrawerDataFiles(smsModulePath + "Blocks", drawerDataFiles);
		}
		
		// Internal blocks are always read from the installed modules
		XMLParser.getDrawerDataFiles(smsModulePath + "InternalBlocks", drawerDataFiles);
		
		return drawerDataFiles;
	}

	private void analysisZipFiles()
	{
		// Set before any work, so an early return or an IOException still keeps the analysis from
		// running again.
		downloadFilesAnalyzed = true;
		smsModulePath = SMSPlugin.getResourceAbsolutePath("resources/modules");
		
		String smsModuleDownloadPath = SMSUtility.getSMSModuleDownloadPath();
		ISMSZipFile smsZipFile = getNewVersionZipFile(smsModuleDownloadPath);
		
		IConfigFileManager configFileManager = getComponent().getAdapter(IConfigFileManager.class);
		IConfigInfo generalConfigInfo = configFileManager.getGeneralConfigInfo();
		if (generalConfigInfo == null)
		{
			// Without a general config, downloadFilesValid stays false and packageVersion is not
			// set, so reads fall back to smsModulePath.
			return;
		}
		
		// An empty configured version turns the zip off. Example: configured "1.2" and zip
		// "SMS_Modules_V1.3.zip" (version "1.3") use the zip when compareVersion("1.2", "1.3") is
		// negative.
		if ((smsZipFile != null) && (!generalConfigInfo.getDataFileVersion().isEmpty()) && 
				(compareVersion(generalConfigInfo.getDataFileVersion(), smsZipFile.getVersion()) < 0))
		{
			downloadFilesValid = true;
			packageVersion = smsZipFile.getVersion();
			zipEntryMap = new HashMap<String, Collection<String>>();
			try 
			{
				zipFile = new ZipFile(smsZipFile.getFile());
				
				for (Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries.hasMoreElements();)
				{
					ZipEntry zipEntry = entries.nextElement();
					String folderPath = XMLParser.getFolderPath(zipEntry.getName());
					if (zipEntry.isDirectory())
					{
						// A directory entry creates the empty list that the file entries of that
						// folder are appended to.
						zipEntryMap.put(folderPath, new LinkedList<String>());
					}
					else
					{
						if (folderPath == null)
						{
							// Root-level files have no folder path, so they are keyed under "/".
							folderPath = String.valueOf('/');
							zipEntryMap.put(folderPath, new LinkedList<String>());
						}
						Collection<String> fileNames = zipEntryMap.get(folderPath);
						fileNames.add(zipEntry.getName());
					}
				}
			}
			catch (IOException exp) 
			{
				SMSPlugin.logException(exp);
			}
		}
		else
		{
			packageVersion = generalConfigInfo.getDataFileVersion();
		}
	}


	/**
	 * Wraps each .zip file in the folder as an SMSZipFile, which parses its version from the name,
	 * sorts them and returns the first. It returns null when the folder is missing or holds no
	 * zip.
	 */
	private ISMSZipFile getNewVersionZipFile(String smsModuleDownloadPath) 
	{
		List<ISMSZipFile> smsZipFiles = new LinkedList<ISMSZipFile>();
		File folder = new File(smsModuleDownloadPath);
		if (!folder.exists())
		{
			return null;
		}
		for (File file : folder.listFiles(XMLParser.getFileFilter(".zip")))
		{
			smsZipFiles.add(new SMSZipFile(file));
		}
		if (smsZipFiles.isEmpty())
		{
			return null;
		}
		smsZipFiles.sort(new SMSZipFileComparator());
		return smsZipFiles.get(0);
	}
	
	@Override
	public ImageDescriptor getBlockImage(IDataFile dataFile)
	{
		if ((dataFile == null) || (dataFile.getConfigElement() == null))
		{
			return null;
		}
		Element element = dataFile.getConfigElement();
		String relativePath = SMSElementsParser.getConfigElementImagePath(element);
		if (relativePath.isEmpty())
		{
			// An element with no image path gets the plugin's default image for that element.
			return SMSPlugin.getImageDescriptor(getDefaultImagePath(element));
		}
		if (!downloadFilesValid)
		{
			// Folder mode loads the image from disk through SWTResourceManager, using the data
			// file's folder and the element's relative path.
			String absolutePath = dataFile.getFolderPath() + "/" + relativePath;
			Image image = SWTResourceManager.getImage(absolutePath);
			return ImageDescriptor.createFromImage(image);
		}
		// Zip mode reads the entry named by the data file's folder path and file name.
		ZipEntry zipEntry = zipFile.getEntry(dataFile.getFolderPath() + "/" + 
				dataFile.getFileName());
		try 
		{
			InputStream imageInputStream = zipFile.getInputStream(zipEntry);
			// Display.getCurrent is null off the UI thread, so this must run on the UI thread.
			return ImageDescriptor.createFromImage(new Image(Display.getCurrent(), imageInputStream));
		} 
		catch (IOException e) 
		{
			// A read failure is logged and the method returns null.
			SMSPlugin.logException(e);
		}
		return null;
	}

}
