/*
 * Extends the shared pin model info with per-pin details read from a PinInfo.xml file shipped in
 * the pins plugin bundle. The constructor runs the base setup and then parsePinInfoXML. That
 * method finds the file under the platform's PackagePath, parses it with DOCTYPE ignored and
 * passes the DOM to parsePortPinElement. parsePortPinElement turns each PortPin element and its
 * Function descendants into PortPinItem and PortFunItem objects stored in pinInfoMap. If the file
 * is missing or fails to parse, the map stays null, so callers of getPinInfoMap must handle null.
 */
package com.velrator.smc.tools.pins.model.info.rz;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.model.PinFactory;
import com.velrator.smc.tools.pins.model.info.ModelInfo;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class RzModelInfo extends ModelInfo {
	private Map<String, PortPinItem> pinInfoMap;
	private static final String PORT_PIN = "PortPin"; //$NON-NLS-1$
	private static final String FUNCTION = "Function"; //$NON-NLS-1$
	private static final String ID = "Id"; //$NON-NLS-1$
	private static final String CURRENT = "current";
	private static final String FUNCTION_MODE = "functionMode";
	private static final String INTERRUPT = "interrupt";

	/**
	 * Parsing happens during construction, after super returns, so the inherited platformEntry
	 * must already be set by then.
	 */
	public RzModelInfo(ISMCProject project, PinFactory factory, IPinInformationServiceEntry entry,
			IPeripheralInformationService peripheralInfoService) throws IOException {
		super(project, factory, entry, peripheralInfoService);
		parsePinInfoXML();
	}

	public Map<String, PortPinItem> getPinInfoMap() {
		return pinInfoMap;
	}

	public void setPinInfoMap(Map<String, PortPinItem> pinInfoMap) {
		this.pinInfoMap = pinInfoMap;
	}

	private void parsePinInfoXML() throws IOException {
		IPlatform platform = platformEntry.getPlatform();
		// The PackagePath value is joined to the file name with no separator added, so it must
		// already end with one; for example "pkg/" gives "pkg/PinInfo.xml".
		String filePath = platform.getProperty("PackagePath") + "PinInfo.xml"; //$NON-NLS-1$

		// Get file from Bundle
		Bundle bundle = Platform.getBundle("com.velrator.smc.tools.pins"); //$NON-NLS-1$
		URL url = FileLocator.find(bundle, new Path(filePath), null);
		// A missing file is not treated as an error: returning here leaves pinInfoMap null.
		if (null == url) {
			return;
		}

		try {
			// Resolve the bundle entry to a local file
			URL fileURL = FileLocator.toFileURL(url);
			File fXmlFile = new File(fileURL.getPath());
			DocumentBuilder dBuilder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
			Document pinInfoDocument = dBuilder.parse(fXmlFile);
			// Normalizing merges adjacent text nodes before the elements and attributes are read.
			pinInfoDocument.getDocumentElement().normalize();
			// Parser PinInfo.xml
			parsePortPinElement(pinInfoDocument);
		} catch (IOException | ParserConfigurationException | SAXException e) {
			// Failures are only logged, so the constructor still completes; pinInfoMap stays null
			// when parsing never reached parsePortPinElement.
			PAPlugin.logException(e);
		}
	}

	private void parsePortPinElement(Document pinInfoDocument) {
		// The map is replaced on every call, so parsing again discards earlier entries.
		pinInfoMap = new HashMap<>();
		NodeList portPinNodes = pinInfoDocument.getElementsByTagName(PORT_PIN);
		for (int i = 0; i < portPinNodes.getLength(); i++) {
			Node portPinNode = portPinNodes.item(i);

			Map<String, PortFunItem> portFunItems = new HashMap<String, PortFunItem>();
			// The casts hold because getElementsByTagName returns only elements. A missing
			// attribute reads as an empty string under DOM rules, so Id and current become ""
			// rather than null.
			String portPinId = ((Element) portPinNode).getAttribute(ID);
			String current = ((Element) portPinNode).getAttribute(CURRENT);
			// This matches Function elements at any depth under this PortPin, not only direct
			// children.
			NodeList functionNodes = ((Element) portPinNode).getElementsByTagName(FUNCTION);
			for (int j = 0; j < functionNodes.getLength(); j++) {
				PortFunItem portFunItem = new PortFunItem();
				Node functionNode = functionNodes.item(j);
				String funId = ((Element) functionNode).getAttribute(ID);
				String functionMode = ((Element) functionNode).getAttribute(FUNCTION_MODE);
				String interrupt = ((Element) functionNode).getAttribute(INTERRUPT);
				portFunItem.setId(funId);
				portFunItem.setFunctionMode(functionMode);
				portFunItem.setInterrupt(interrupt);
				// Functions that share an Id overwrite each other, so only the last one in
				// document order is kept.
				portFunItems.put(funId, portFunItem);
			}
			List<String> currents = new ArrayList<String>();
			// An empty or absent current attribute gives an empty list; otherwise the value is
			// split on a literal slash, so "a/b/c" gives three entries. setCurrents copies the
			// fixed-size list from Arrays.asList into a resizable ArrayList.
			if (!current.isEmpty()) {
				currents = Arrays.asList(current.split(Pattern.quote("/")));
			}
			PortPinItem portPinItem = new PortPinItem();
			portPinItem.setId(portPinId);
			portPinItem.setCurrents(currents);
			portPinItem.setPortFunItems(portFunItems);
			// Entries are keyed by the pin name that the inherited getPinNamebyPort derives from
			// the port Id, not by the Id itself. Two PortPins that map to the same name leave only
			// the later one.
			pinInfoMap.put(getPinNamebyPort(portPinId), portPinItem);
		}
	}
}
