/*
 * Read-only view of a data file's name, its folder, the path combining them and its parsed root
 * XML element.
 */
package com.velrator.smc.tools.swcomponent.sms.utility;

import org.w3c.dom.Element;

public interface IDataFile {
	
	public String getFileName();
	
	public String getFolderPath();
	
	public String getFilePath();
	
	public Element getConfigElement();
	
}
