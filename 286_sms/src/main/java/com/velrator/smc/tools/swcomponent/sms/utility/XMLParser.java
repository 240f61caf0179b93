package com.velrator.smc.tools.swcomponent.sms.utility;

import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.config.ConfigInfoParser;
import com.velrator.smc.tools.swcomponent.sms.config.IConfigInfo;
import com.velrator.smc.tools.swcomponent.sms.device.ISMSDeviceInfo;
import com.velrator.smc.tools.swcomponent.sms.device.SMSDeviceInfoParser;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.drawer.DrawerParser;
import com.velrator.smc.tools.swcomponent.sms.gef.drawer.IDrawerCategory;
import com.velrator.smc.tools.swcomponent.sms.sequence.ISequence;
import com.velrator.smc.tools.swcomponent.sms.sequence.SequencesParser;
import com.velrator.smc.tools.swcomponent.sms.support.ISupportInfoSource;
import com.velrator.smc.tools.swcomponent.sms.support.SupportInfoParser;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Static helpers that read XML and .sms files, from a folder or from zip entries, into data files
 * and parsed model objects.
 */
public final class XMLParser {
		
	private XMLParser() {
	}

	/**
	 * Parses an XML file into a data file object
	 * 
	 * @param file
	 *            the XML file
	 * @return the data file object, or null if file is null; its config
	 *         element is null if parsing failed
	 */
	public static IDataFile getDataFile(File file) {
		if (file == null) {
			return null;
		}
		
		DataFile dataFile = new DataFile();
		dataFile.setFileName(file.getName());
		// getParent gives null for a bare file name, so the folder path can be null here.
		dataFile.setFolderPath(file.getParent());
		
		Element configElement = null;
		DocumentBuilder documentBuilder;
		// Parse or I/O failures are only logged. The data file is still returned, with a null
		// config element.
		try {
			documentBuilder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
			Document configDocument = documentBuilder.parse(file);
			configElement = configDocument.getDocumentElement();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			SMSPlugin.logException(e);
		}
		
		dataFile.setConfigElement(configElement);
		return dataFile;
	}
	
	/**
	 * Parses an XML entry of a zip file into a data file object
	 * 
	 * @param zip
	 *            the zip file
	 * @param filePath
	 *            the path of the entry inside the zip file
	 * @return the data file object, or null if an argument is null; its config
	 *         element is null if parsing failed
	 */
	public static IDataFile getDataFile(ZipFile zip, String filePath) {
		if (zip == null || filePath == null) {
			return null;
		}
		
		DataFile dataFile = new DataFile();
		// Entry paths are split on '/'. An entry at the zip root gets a null folder path.
		dataFile.setFileName(getFileName(filePath));
		dataFile.setFolderPath(getFolderPath(filePath));
		
		Element configElement = null;
		DocumentBuilder documentBuilder;
		try {
			documentBuilder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
			Document configDocument = documentBuilder.parse(zip.getInputStream(zip.getEntry(filePath)));
			configElement = configDocument.getDocumentElement();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			SMSPlugin.logException(e);
		}
		
		dataFile.setConfigElement(configElement);
		return dataFile;
	}
	
	/**
	 * Gets the IDrawerCategory object from the configuration folder of drawer
	 * category
	 * 
	 * @param categoryFolderPath
	 *            the path of configuration folder
	 * @return the IDrawerCategory object or null if any thing wrong
	 */
	public static IDrawerCategory getDrawerCategory(
			String categoryFolderPath) {
		if (categoryFolderPath == null || categoryFolderPath.isEmpty()) {
			return null;
		}
		File categoryFolder = new File(categoryFolderPath);
		if (!categoryFolder.exists()) {
			return null;
		}

		File[] classifierFiles = categoryFolder
				.listFiles(XMLParser.getFileFilter(".xml"));

		if (classifierFiles.length == 0) {
			return null;
		}
		// Only the first XML file is used. listFiles guarantees no order, so with several XML
		// files the choice is unspecified.
		File categoryFile = classifierFiles[0];

		return DrawerParser.parserDrawerCategory(getDataFile(categoryFile));
	}
	
	/**
	 * Gets the IDrawerCategory object from the first XML entry of a zip file
	 * 
	 * @param zip
	 *            the zip file
	 * @param filePaths
	 *            the paths of the entries inside the zip file
	 * @return the IDrawerCategory object or null if any thing wrong
	 */
	public static IDrawerCategory getDrawerCategory(ZipFile zip, Collection<String> filePaths) {
		if (zip == null || filePaths == null || filePaths.isEmpty()) {
			return null;
		}

		// The first entry ending in .xml decides the result, even if parsing it gives null. Later
		// entries are not tried.
		for (String filePath : filePaths) {
			if (!filePath.endsWith(".xml")) {
				continue;
			}
			return DrawerParser.parserDrawerCategory(getDataFile(zip, filePath));
		}
		
		return null;
	}

	/**
	 * Gets a map of list of IDataFile corresponding to drawer id
	 * 
	 * @param elementFilePath
	 *            the path of element files
	 * @param drawerDataFiles
	 *            the map of drawer data files
	 */
	public static void getDrawerDataFiles(String elementFilePath,
			Map<String, List<IDataFile>> drawerDataFiles) {

		if (elementFilePath == null || elementFilePath.isEmpty()
				|| drawerDataFiles == null) {
			return;
		}

		File file = new File(elementFilePath);
		if (!file.exists()) {
			return;
		}

		// Files without a non-empty drawer id are skipped. Lists in the map are extended in place,
		// so repeated calls accumulate.
		for (File f : file.listFiles(XMLParser.getFileFilter(".xml"))) {

			IDataFile dataFile = getDataFile(f);

			Element configElem = dataFile.getConfigElement();
			String drawerId = SMSElementsParser
					.getConfigElementDrawerId(configElem);
			if (drawerId != null && !drawerId.isEmpty()) {
				List<IDataFile> dataFiles = drawerDataFiles.get(drawerId);
				// The list is created the first time a drawer id is seen. Later files with that id
				// are appended in listing order.
				if (dataFiles == null) {
					dataFiles = new LinkedList<IDataFile>();
					drawerDataFiles.put(drawerId, dataFiles);
				}
				dataFiles.add(dataFile);
			}
		}
	}

	/**
	 * Zip variant of the folder method. Only entries ending in .xml are read and grouped by drawer
	 * id.
	 */
	public static void getDrawerDataFiles(ZipFile zip, Collection<String> filePaths,
			Map<String, List<IDataFile>> drawerDataFiles) {

		if (zip == null || filePaths == null || filePaths.isEmpty()
				|| drawerDataFiles == null) {
			return;
		}

		for (String filePath : filePaths) {
			if (!filePath.endsWith(".xml")) {
				continue;
			}

			IDataFile dataFile = getDataFile(zip, filePath);

			Element configElem = dataFile.getConfigElement();
			String drawerId = SMSElementsParser
					.getConfigElementDrawerId(configElem);
			if (drawerId != null && !drawerId.isEmpty()) {
				List<IDataFile> dataFiles = drawerDataFiles.get(drawerId);
				if (dataFiles == null) {
					dataFiles = new LinkedList<IDataFile>();
					drawerDataFiles.put(drawerId, dataFiles);
				}
				dataFiles.add(dataFile);
			}
		}
	}

	/**
	 * Gets the ISupportInfoSource faction object of support info support file.
	 * 
	 * @param supportFilePath
	 *            the path of support info
	 * @return the ISupportInfoSource faction object, or null if the file
	 *         cannot be read
	 */
	public static ISupportInfoSource getSupportInfo(String supportFilePath) {

		if (supportFilePath == null || supportFilePath.isEmpty()) {
			return null;
		}

		File file = new File(supportFilePath);
		if (!file.exists()) {
			return null;
		}

		IDataFile dataFile = getDataFile(file);
		if (dataFile == null) {
			return null;
		}

		// The root is null when parsing failed. That case is passed on to the support info parser.
		Element root = dataFile.getConfigElement();
		return SupportInfoParser.parseSupportInfoSource(root);
	}

	public static ISupportInfoSource getSupportInfo(ZipFile zip, String filePath) {
		if (zip == null || filePath == null) {
			return null;
		}

		IDataFile dataFile = getDataFile(zip, filePath);
		if (dataFile == null) {
			return null;
		}

		Element root = dataFile.getConfigElement();
		return SupportInfoParser.parseSupportInfoSource(root);
	}

	/**
	 * Parses all sequence files (.sms) of a folder
	 * 
	 * @param folderPath
	 *            the path of the sequence folder
	 * @param sequences
	 *            the collection receiving the parsed sequences
	 */
	public static void getSequences(String folderPath,
			Collection<ISequence> sequences) {

		if (folderPath == null || folderPath.isEmpty() || sequences == null) {
			return;
		}

		File file = new File(folderPath);
		if (!file.exists()) {
			return;
		}

		// Each file that parses into a sequence is added. Files that do not are skipped silently.
		for (File f : file.listFiles(XMLParser.getFileFilter(".sms"))) {

			IDataFile dataFile = getDataFile(f);
			if (dataFile == null) {
				continue;
			}

			ISequence sequence = SequencesParser.parseSequence(dataFile);
			if (sequence != null) {
				sequences.add(sequence);
			}
		}
	}

	/**
	 * Zip variant. Only entries ending in .sms are read, in the order of the given paths.
	 */
	public static void getSequences(ZipFile zip, Collection<String> filePaths,
			Collection<ISequence> sequences) {

		if (zip == null || filePaths == null || filePaths.isEmpty()
				|| sequences == null) {
			return;
		}

		for (String filePath : filePaths) {
			if (!filePath.endsWith(".sms")) {
				continue;
			}

			IDataFile dataFile = getDataFile(zip, filePath);

			if (dataFile == null) {
				continue;
			}

			ISequence sequence = SequencesParser.parseSequence(dataFile);
			if (sequence != null) {
				sequences.add(sequence);
			}
		}
	}
	
	/**
	 * Returns everything before the last '/', e.g. "a/b/c.xml" gives "a/b". "/x" gives an empty
	 * string, and a path without '/' gives null.
	 */
	public static String getFolderPath(String filePath) {
		if (filePath == null || filePath.isEmpty()) {
			return null;
		}
		
        int lastSlash = filePath.lastIndexOf('/');
        if (lastSlash == -1) {
            return null;
        }
        String ret = filePath.substring(0, filePath.lastIndexOf('/'));
		return ret;
	}
	
	/**
	 * Returns the last non-empty segment between slashes, e.g. "a/b/" gives "b" and "a/b.xml"
	 * gives "b.xml". A path made only of slashes gives null.
	 */
	public static String getFileName(String filePath) {
		if (filePath == null || filePath.isEmpty()) {
			return null;
		}
		
		String[] names = filePath.split(String.valueOf('/'));
		for (int i = names.length - 1; i >= 0; i--) {
			if (names[i].isEmpty()) {
				continue;
			}
			return names[i];
		}
		
		return null;
	}
	
	/**
	 * Gets the general configuration info (General.xml) from the configuration
	 * folder
	 * 
	 * @param configFolderPath
	 *            the path of configuration folder
	 * @return the IConfigInfo object or null if any thing wrong
	 */
	public static IConfigInfo getGeneralConfigInfo(String configFolderPath) {
		if (configFolderPath == null || configFolderPath.isEmpty()) {
			return null;
		}

		// The file name is fixed, so only the folder varies between calls.
		File configFile = new File(configFolderPath + "/General.xml"); //$NON-NLS-1$
		if (!configFile.exists()) {
			return null;
		}

		IDataFile dataFile = getDataFile(configFile);
		if (dataFile != null) {
			return ConfigInfoParser.parseConfigInfo(dataFile.getConfigElement());
		}

		return null;
	}

	/**
	 * Gets the configuration info of a group from the configuration folder
	 * 
	 * @param groupName
	 *            the group name, used as file name
	 * @param configFolderPath
	 *            the path of configuration folder
	 * @return the IConfigInfo object or null if any thing wrong
	 */
	public static IConfigInfo getConfigInfo(String groupName, String configFolderPath) {
		if (groupName == null || groupName.isEmpty() || configFolderPath == null || configFolderPath.isEmpty()) {
			return null;
		}

		// The group name becomes the file name, e.g. group "G" in folder "f" reads "f/G.xml".
		File configFile = new File(configFolderPath + "/" + groupName + ".xml"); //$NON-NLS-1$
		if (!configFile.exists()) {
			return null;
		}

		IDataFile dataFile = getDataFile(configFile);
		if (dataFile != null) {
			return ConfigInfoParser.parseConfigInfo(dataFile.getConfigElement());
		}
		
		return null;
	}

	/**
	 * Parse the device info files.
	 * 
	 * @return The device info object.
	 */
	public static ISMSDeviceInfo getDeviceInfo(String groupName, String folderPath) {
		if (groupName == null || groupName.isEmpty() || folderPath == null || folderPath.isEmpty()) {
			return null;
		}
		
		File file = new File(folderPath);
		if (!file.exists()) {
			return null;
		}

		for (File f : file.listFiles(XMLParser.getFileFilter(".xml"))) {
			
			// replace removes every ".xml", not only the suffix, so "a.xml.xml" becomes "a". The
			// comparison is case-sensitive, and the first matching file wins.
			String deviceName = f.getName().replace(".xml", ""); //$NON-NLS-1$
			if (deviceName.equals(groupName)) {
				IDataFile dataFile = getDataFile(f);
				if (dataFile != null) {
					return SMSDeviceInfoParser.parseDeviceInfo(dataFile.getConfigElement());
				}
			}
		}

		return null;
	}

	/**
	 * Matches on the last path segment only. If the same name appears in several folders, the
	 * first path listed wins.
	 */
	public static ISMSDeviceInfo getDeviceInfo(String groupName, ZipFile zip, Collection<String> filePaths) {
		if (groupName == null || groupName.isEmpty() || zip == null || filePaths == null) {
			return null;
		}

		for (String filePath : filePaths) {
			
			String deviceName = XMLParser.getFileName(filePath);
			if (!filePath.endsWith(".xml") || deviceName == null) {
				continue;
			}
			deviceName = deviceName.replace(".xml", ""); //$NON-NLS-1$
			if (deviceName.equals(groupName)) {
				IDataFile dataFile = getDataFile(zip, filePath);
				if (dataFile != null) {
					return SMSDeviceInfoParser.parseDeviceInfo(dataFile.getConfigElement());
				}
			}
		}
		
		return null;
	}

	/**
	 * Tries the names in the given order. Returns the first child of the earliest name that has
	 * one, or null if no name matches.
	 */
	public static Element getFirstSubElement(Element element, String... subNodes) {
		for (String subNode : subNodes) {
			Element subElement = getFirstSubElement(element, subNode);
			if (subElement != null) {
				return subElement;
			}
		}

		return null;
	}

	/**
	 * Only direct children are searched, not deeper descendants.
	 */
	public static Element getFirstSubElement(Element element, String subNodeName) {
		if (element == null || subNodeName == null) {
			return null;
		}

		Collection<Element> subElements = getSubElements(element, subNodeName);

		if (subElements.isEmpty()) {
			return null;
		}

		// The list keeps document order, so this is the first matching child.
		return (Element) subElements.toArray()[0];
	}

	/**
	 * Matches on the node name, which includes any namespace prefix. Never returns null; a null
	 * argument gives an empty list.
	 */
	public static Collection<Element> getSubElements(Element element, String tag) {
		Collection<Element> subElements = new LinkedList<Element>();
		
		if (element == null || tag == null) {
			return subElements;
		}
		
		NodeList elements = element.getChildNodes();

		for (int i = 0; i < elements.getLength(); i++) {
			if (elements.item(i).getNodeName().equals(tag)) {
				Element subElement = (Element) elements.item(i);
				subElements.add(subElement);
			}
		}

		return subElements;
	}
	
	/**
	 * All direct element children in document order. Text, comment and other nodes are skipped.
	 */
	public static Collection<Element> getSubElements(Element element) {
		Collection<Element> subElements = new LinkedList<Element>();
		
		if (element == null) {
			return subElements;
		}
		
		NodeList elements = element.getChildNodes();

		for (int i = 0; i < elements.getLength(); i++) {
			Node childNode = elements.item(i);
			if (childNode instanceof Element) {
				subElements.add((Element) elements.item(i));
			}
		}

		return subElements;
	}

	public static FileFilter getFileFilter(String fileType) {
		return new DataFileFilter(fileType);
	}

	/**
	 * Accepts by name suffix only, case-sensitively. A directory whose name ends with the suffix
	 * passes as well.
	 */
	private static class DataFileFilter implements FileFilter {

		private String fileType;

		public DataFileFilter(String fileType) {
			super();

			this.fileType = fileType;
		}

		@Override
		public boolean accept(File pathname) {
			return pathname.getName().endsWith(this.fileType);
		}

	}

}
