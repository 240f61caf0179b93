/*
 * Holds a toolchain's brand, product and version as read from a "toolchain" DOM element. The
 * private constructor leaves the static factory as the only way to get an instance, and the
 * setters are private, so the values are fixed once parsing ends.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.model;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Toolchain {
	
	private String brand;
	
	private String product;
	 
	private String version;
	
	private Toolchain() {
	}

	
	/**
	 * Package-private factory. Returns null when the element is not tagged "toolchain", so callers
	 * must check for null. Any field whose child element is missing stays null, and when a child
	 * tag repeats, the last one overwrites earlier values.
	 */
	static Toolchain parseToolchain(Element rootElement) {
		
		// The tag check comes first so that no half-filled object is returned for the wrong
		// element.
		if (!"toolchain".equals(rootElement.getTagName())) {
			return null;
		}
		
		Toolchain toolchain = new Toolchain();
		
		NodeList childNodes = rootElement.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			if (item.getNodeType() == Node.ELEMENT_NODE) {
				Element element = (Element) item;
				switch (element.getTagName()) {
					case "brand":
						
						toolchain.setBrand(element.getTextContent());
						break;
					case "product":
						
						toolchain.setProduct(element.getTextContent());
						break;	
					case "version":
						
						toolchain.setVersion(element.getTextContent());
						break;		
					
				}
			}
			 
		}
		
		return toolchain;
		
	}
	
	
	
	
	
	
	
	
	
	
	public String getBrand() {
		return brand;
	}
	private void setBrand(String brand) {
		this.brand = brand;
	}
	public String getProduct() {
		return product;
	}
	private void setProduct(String product) {
		this.product = product;
	}
	public String getVersion() {
		return version;
	}
	private void setVersion(String version) {
		this.version = version;
	}
	
	
	
}
