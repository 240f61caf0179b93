package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.FreeRTOSObject;
import com.velrator.utils.xml.oss.XmlProcessorFactory;

import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Parser for XML reference file
 */
public class XmlParser {

	/**
	 * Stays null unless the root has a heap child. initialize needs it set.
	 */
	private Heap heap;

	/**
	 * Constructor
	 */
	private XmlParser() {
	}

	/**
	 * Load file and parser to XmlParser object. In case exception, it will be
	 * logged.
	 * 
	 * @param reader
	 * @return XmlParser object or null
	 */
	public static XmlParser load(Reader reader) {
		// Any parse or read failure is logged and returned as null. A wrong root tag also gives
		// null, so null does not tell the two apart.
		try {
			DocumentBuilder builder = XmlProcessorFactory.createDocumentBuilderIgnoringDOCTYPE();
			InputSource inputSource = new InputSource(reader);
			Document doc = builder.parse(inputSource);
			Element rootElement = doc.getDocumentElement();
			return parseXml(rootElement);
		} catch (Exception e) {
			FreeRTOSObject.logException(e);
			return null;
		}
	}

	/**
	 * Parse xml node to XmlParser object
	 * 
	 * @param element
	 * @return XmlParser object hold value of a node
	 */
	static XmlParser parseXml(Element element) {
		// The root element must be "refinfo".
		if (!"refinfo".equals(element.getTagName())) {
			return null;
		}

		XmlParser xml = new XmlParser();
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node childNode = children.item(i);

			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				Element childElement = (Element) childNode;

				// parse element tag
				switch (childElement.getTagName()) {
				case "heap":
					// If there are several heap tags, the last one wins.
					xml.setHeap(Heap.parseHeap(childElement));
					break;

				default:
					break;
				}
			}
		}

		return xml;
	}

	/**
	 * Initialize heap information from the project
	 */
	public void initialize(ISMCProject project) {
		// Requires a parsed heap; see the heap field.
		heap.initialize(project);
	}

	public Heap getHeap() {
		return heap;
	}

	private void setHeap(Heap heap) {
		this.heap = heap;
	}
}
