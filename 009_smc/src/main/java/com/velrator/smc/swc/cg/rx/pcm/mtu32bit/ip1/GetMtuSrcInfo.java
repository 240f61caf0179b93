package com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Loads MtuSrcInfo entries from an XML entry of the phase-counting-mode bundle into a map keyed by
 * each SrcKey "resource" attribute. A Dependence element can redirect the read to another file,
 * but only one step: the redirected file is not checked again.
 */
public class GetMtuSrcInfo {
	private String infoPath;
	private String newPath;
	private SortedMap<String, List<MtuSrcInfo>> srcInfo;
	private String curKey;

	/**
	 * Constructor: GetMtuSrcInfo
	 * @param path
	 */
	public GetMtuSrcInfo(String path) {
		// check dependency
		boolean bDependent = checkDependency(path);
		// newPath is set by setPath during checkDependency, so it is only meaningful when
		// checkDependency returned true.
		if (bDependent) {
			infoPath = newPath;
		} else {
			infoPath = path;
		}
		readADinfor(infoPath);
	}

	/**
	 * Check dependency file
	 * @param pathcheck
	 * @return true if the file refers to a dependency file
	 */
	private boolean checkDependency(String pathcheck) {
		String bundleName = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";
		Bundle bundle = Platform.getBundle(bundleName);
		URL fileURL = bundle.getEntry(pathcheck);
		// A path with no bundle entry makes readADinfor return early as well, so srcInfo stays
		// null and getSrcInfo returns null.
		if (fileURL == null) {
			infoPath = null;
			return false;
		}
		InputStream in = null;
		boolean bDependent = false;
		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			// DTD processing is off, so no DOCTYPE declaration or external entity is resolved
			// while reading.
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					// check dependence
					bDependent |= setPath(event);
				}
			}
			in.close();
			eventReader.close();

			return bDependent;
		} catch (IOException | XMLStreamException e) {
			PCMPlugin.logException(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					PCMPlugin.logException(e);
				}
			}
		}
		return bDependent;
	}

	/**
	 * Get new path which is dependency file
	 * @param event
	 * @return true if new path which is dependency file
	 */
	@SuppressWarnings("rawtypes")
	private boolean setPath(XMLEvent event) {
		StartElement startElement = event.asStartElement();
		if ("Dependence".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			for (Iterator iter = startElement.getAttributes(); iter.hasNext();) {
				Attribute attribute = (Attribute) iter.next();
				if ("DependenceFileName".equalsIgnoreCase(attribute.getName().toString())) {
					// The attribute names the file without its extension, e.g. "Foo" gives
					// "Foo.xml", resolved as a bundle entry like the original path.
					newPath = attribute.getValue() + ".xml";
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Read ADinfor file function
	 * @param aadinforPath
	 */
	private void readADinfor(String aadinforPath) {
		String bundleName = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";
		Bundle bundle = Platform.getBundle(bundleName);
		URL fileURL = bundle.getEntry(aadinforPath);
		if (fileURL == null) {
			return;
		}
		InputStream in = null;
		try {
			XMLInputFactory inputFactory = XMLInputFactory.newInstance();
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			in = fileURL.openStream();
			XMLEventReader eventReader = inputFactory.createXMLEventReader(in);

			// The map is created before parsing, so a parse error leaves whatever was read up to
			// that point. Keys are iterated in natural String order.
			srcInfo = new TreeMap<String, List<MtuSrcInfo>>();
			// begin to read and store data to structure
			while (eventReader.hasNext()) {
				XMLEvent event = eventReader.nextEvent();
				if (event.isStartElement()) {
					StartElement startElement = event.asStartElement();
					// curKey persists across events, so each CounterItem is filed under the most
					// recent SrcKey before it.
					curKey = getKey(startElement);
					parseData(curKey, startElement);
				}
			}
			in.close();
			eventReader.close();
		} catch (IOException | XMLStreamException e) {
			PCMPlugin.logException(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					PCMPlugin.logException(e);
				}
			}
		}
	}

	/**
	 * Get key as selected source
	 * @param startElement
	 * @return key as selected source
	 */
	@SuppressWarnings("rawtypes")
	private String getKey(StartElement startElement) {
		if ("SrcKey".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			for (Iterator iter = startElement.getAttributes(); iter.hasNext();) {
				Attribute attribute = (Attribute) iter.next();
				if ("resource".equalsIgnoreCase(attribute.getName().toString())) {
					// A repeated resource value puts a fresh empty list under that key, dropping
					// the items read for it earlier.
					curKey = attribute.getValue();
					List<MtuSrcInfo> infos = new ArrayList<MtuSrcInfo>();
					srcInfo.put(curKey, infos);
				}
			}
		}
		return curKey;
	}

	/**
	 * Parse data from ADInfor file
	 * @param curKey
	 * @param startElement
	 */
	@SuppressWarnings("rawtypes")
	private void parseData(String curKey, StartElement startElement) {
		if ("CounterItem".equalsIgnoreCase(startElement.getName().getLocalPart())) {
			MtuSrcInfo info = new MtuSrcInfo();
			for (Iterator iterator = startElement.getAttributes(); iterator.hasNext();) {
				Attribute attribute = (Attribute) iterator.next();
				// Every named attribute is offered to all four setters. Only the one whose name
				// matches, ignoring case, stores it; other attributes are ignored.
				if (!attribute.getName().toString().isEmpty()) {
					String attr = attribute.getValue();
					String attrname = attribute.getName().toString();
					// set itemId to MTU source structure
					setItemId(info, attr, attrname);
					// set enName to MTU source structure
					setEnName(info, attr, attrname);
					// set jpName to MTU source structure
					setJpName(info, attr, attrname);
					// set regValue to MTU source structure
					setRegValue(info, attr, attrname);
				}
			}
			// Items seen before any registered key are not stored.
			if (srcInfo.containsKey(curKey)) {
				srcInfo.get(curKey).add(info);
			}
		}
	}

	/**
	 * Set itemID information to MTU source structure
	 * @param info
	 * @param attr
	 * @param attrname
	 */
	private void setItemId(MtuSrcInfo info, String attr, String attrname) {
		if ("itemId".equalsIgnoreCase(attrname)) {
			info.setItemId(attr);
		}
	}

	/**
	 * set English name to MTU source structure
	 * @param info
	 * @param attr
	 * @param attrname
	 */
	private void setEnName(MtuSrcInfo info, String attr, String attrname) {
		if ("enName".equalsIgnoreCase(attrname)) {
			info.setEnName(attr);
		}
	}

	/**
	 * set Japanese name to MTU source structure
	 * @param info
	 * @param attr
	 * @param attrname
	 */
	private void setJpName(MtuSrcInfo info, String attr, String attrname) {
		if ("jpName".equalsIgnoreCase(attrname)) {
			info.setJpName(attr);
		}
	}

	/**
	 * set register value to MTU source structure
	 * @param info
	 * @param attr
	 * @param attrname
	 */
	private void setRegValue(MtuSrcInfo info, String attr, String attrname) {
		if ("regValue".equalsIgnoreCase(attrname)) {
			info.setRegValue(attr);
		}
	}

	/**
	 * Get MTU source information
	 * @return the srcInfo
	 */
	public SortedMap<String, List<MtuSrcInfo>> getSrcInfo() {
		// Returns the internal map itself, not a copy.
		return srcInfo;
	}
}
