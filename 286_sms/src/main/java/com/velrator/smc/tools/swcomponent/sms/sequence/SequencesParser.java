/*
 * Builds a Sequence from a data file's configuration element by copying its name, type, function
 * and fileVersion attributes, the file path and an optional description text.
 */
package com.velrator.smc.tools.swcomponent.sms.sequence;

import com.velrator.smc.tools.swcomponent.sms.utility.IDataFile;
import com.velrator.smc.tools.swcomponent.sms.utility.XMLParser;

import org.w3c.dom.Element;

public final class SequencesParser 
{
	private static final String ELE_SEQUENCE = "sequence";
	private static final String ELE_DESCRIPTION = "description";
	
	private static final String ATT_NAME = "name";
	private static final String ATT_TYPE = "type";
	private static final String ATT_FUNCTION = "function";
	private static final String ATT_FILE_VERSION = "fileVersion";
	
	public static ISequence parseSequence(IDataFile dataFile) 
	{
		Element element = dataFile.getConfigElement();
		
		// Null is returned when the file has no configuration element or its root element is not
		// named "sequence", so callers must check the result before using it.
		if (element == null || !element.getNodeName().equals(ELE_SEQUENCE)) 
		{
			return null;
		}
		
		Sequence sequence = new Sequence();
		// Per the DOM API, getAttribute gives an empty string rather than null for an attribute
		// that is absent.
		sequence.setName(element.getAttribute(ATT_NAME));
		sequence.setType(element.getAttribute(ATT_TYPE));
		sequence.setFunction(element.getAttribute(ATT_FUNCTION));
		sequence.setVersion(element.getAttribute(ATT_FILE_VERSION));
		sequence.setFilePath(dataFile.getFilePath());
		
		// Only the first description child is read; without one, the description stays unset.
		Element desElement = XMLParser.getFirstSubElement(element, ELE_DESCRIPTION);
		if (desElement != null) {
			sequence.setDescription(desElement.getTextContent());
		}
		
		return sequence;
	}
}
