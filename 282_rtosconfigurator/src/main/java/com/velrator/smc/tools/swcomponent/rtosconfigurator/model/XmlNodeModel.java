/*
 * Models a node that carries a key, a path and a package-root flag, read either from a DOM element
 * or given directly. The element constructor passes any child tag other than key or path to the
 * inherited filter parser.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNodeModel extends AbstractBaseNodeModel{

	private String key;
	
	private String path = "";

	private static final String PKG_ROOT_ATT = "isPackageRoot";

	private boolean packageRoot = false;

	/**
	 * The flag is true only when the isPackageRoot attribute reads "true", ignoring case. A
	 * missing attribute yields an empty string and so false. If there is no key child, key stays
	 * null, while path defaults to "".
	 */
	public XmlNodeModel(Element rootElem) {
		parseAttribute(rootElem);
		setPackageRoot(Boolean.parseBoolean(rootElem.getAttribute(PKG_ROOT_ATT)));

		NodeList childNodes = rootElem.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			if (item.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) item;
				switch (element.getTagName()) {
					case "key":
						setKey(element.getTextContent());
						break;
					case "path":
						setPath(element.getTextContent());
						break;
					default:
						parseFilter(element.getTagName(), element);
						break;
				}
			}

		}

	}
	/**
	 * This path skips parseAttribute entirely and leaves packageRoot false.
	 */
	public XmlNodeModel(String key, String path) {
		this.key = key;
		this.path = path;
	}
	public String getPath() {
		return path;
	}

	
	private void setPath(String path) {
		this.path = path;
	}
	public String getKey() {
		return key;
	}
	private void setKey(String key) {
		this.key = key;
	}

	private void setPackageRoot(boolean isRoot) {
		this.packageRoot = isRoot;
	}

	public boolean isPackageRoot() {
		return this.packageRoot;
	}

}
