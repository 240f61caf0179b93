/*
 * Takes the first child node's text as the English string, or empty when there is none; the
 * Japanese string is never set here, so it stays null.
 */
package com.velrator.smc.tools.swcomponent.faa.ui.mdf.module;

import org.w3c.dom.Element;

public class Description {

	private String enString = "";
	private String jaString;

	public Description(final Element element) {
		if (element.getChildNodes() != null && element.getChildNodes().getLength() > 0) {
			enString = element.getChildNodes().item(0).getTextContent();
		}
	}

	public String getEnString() {
		return enString;
	}

	public String getJaString() {
		return jaString;
	}

}
