/*
 * SAX handler that fills a caller-supplied map from component id to ComponentApiDescriptor. On a
 * componentApi start tag it records the id, allocatorIdSet and apiManualFile attributes. From that
 * tag on it re-serializes every start tag, end tag and text run into a StringBuilder until the
 * matching end tag. At that end tag it stores the rebuilt XML and the manual file under the
 * allocator id set and puts the descriptor into the map. The fields carry state between callbacks
 * and are reset after each componentApi, so several componentApi elements with the same id
 * accumulate in one descriptor.
 */
package com.velrator.smc.devassist.store.parser;

import com.velrator.smc.devassist.store.ComponentApiDescriptor;
import com.velrator.smc.devassist.store.IComponentApiDescriptor;

import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class ComponentApiDescriptorParseHandler extends DefaultHandler {

	private String componentId;
	private String allocatorIdSet;
	private String apiManualFile;

	private StringBuilder componentApiInfo;
	private ComponentApiDescriptor componentApiDescriptor;
	private Map<String, IComponentApiDescriptor> componentApiDescriptorsMap;

	public ComponentApiDescriptorParseHandler(Map<String, IComponentApiDescriptor> componentApiDescriptorsMap) {
		this.componentApiDescriptorsMap = componentApiDescriptorsMap;
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		// start parsing component api info
		if (qName.equals(ParserConstants.ELE_COMPONENT_API)) {

			if (attributes != null) {
				for (int idx = 0; idx < attributes.getLength(); idx++) {
					String attrQName = attributes.getQName(idx);
					String attrValue = attributes.getValue(idx);
					switch (attrQName) {
					// the unique ID of a component
					case ParserConstants.ATTR_ID:
						this.componentId = attrValue;
						break;

					case ParserConstants.ATTR_ALLOCATOR_ID_SET:
						this.allocatorIdSet = attrValue;
						break;

					case ParserConstants.ATTR_API_MANUAL_FILE:
						this.apiManualFile = attrValue;
						break;

					default:
						break;
					}
				}
			}

			// Without an id no buffer is started, so nothing inside the element is captured or
			// stored. An id already in the map reuses that descriptor, so a new allocator id set
			// is added beside earlier ones.
			if (componentId != null) {
				//get component api descriptor
				componentApiDescriptor = (ComponentApiDescriptor) componentApiDescriptorsMap.get(componentId);
				if (componentApiDescriptor == null) {
					componentApiDescriptor = new ComponentApiDescriptor(componentId);
				}

				componentApiInfo = new StringBuilder();
			}
		}

		// Runs after the buffer is created, so the componentApi start tag itself becomes the first
		// text of the captured XML, e.g. <componentApi id="a"> with its attribute values escaped
		// again.
		combineStartElementInfo(qName, attributes);
	}

	private void combineStartElementInfo(String qName, Attributes attributes) {
		if (componentApiInfo != null) {
			componentApiInfo.append("<");
			componentApiInfo.append(qName);

			if (attributes != null) {
				for (int idx = 0; idx < attributes.getLength(); idx++) {
					componentApiInfo.append(" ");
					componentApiInfo.append(attributes.getQName(idx));
					componentApiInfo.append("=\"");
					componentApiInfo.append(escapeXml(attributes.getValue(idx)));
					componentApiInfo.append("\"");
				}
			}

			componentApiInfo.append(">");
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);

		// Appended before the reset below so the closing componentApi tag completes the captured
		// document before it is stored.
		combineEndElementInfo(qName);

		if (qName.equals(ParserConstants.ELE_COMPONENT_API)) {
			if (componentApiDescriptor != null) {
				componentApiDescriptor.addComponentApiInfo(allocatorIdSet, componentApiInfo.toString());
				componentApiDescriptor.addApiManualInfo(allocatorIdSet, apiManualFile);
				componentApiDescriptorsMap.put(componentId, componentApiDescriptor);
			}

			//clear atributes
			componentId = null;
			allocatorIdSet = null;
			apiManualFile = null;

			//clear componentApiInfo & componentApiDescriptor
			componentApiInfo = null;
			componentApiDescriptor = null;
		}
	}

	private void combineEndElementInfo(String qName) {
		if (componentApiInfo != null) {
			//combine element
			componentApiInfo.append("</");
			componentApiInfo.append(qName);
			componentApiInfo.append(">");
		}
	}

	@Override
	public void characters(char ch[], int start, int length) throws SAXException {
		super.characters(ch, start, length);

		if (componentApiInfo != null) {
			// SAX may deliver one text run in several calls; each chunk is escaped and appended in
			// order, so the buffer still receives the full text, including whitespace between
			// tags.
			componentApiInfo.append(escapeXml(new String(ch, start, length)));
		}
	}

	// the parser has already resolved entities, so they must be escaped again to rebuild valid XML
	private static String escapeXml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
