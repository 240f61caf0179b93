/*
 * Holds one parsed XML data file (its name, its folder and the root element of its document),
 * filled through package-private setters and read back through the IDataFile getters.
 */
package com.velrator.smc.tools.swcomponent.sms.utility;

import org.w3c.dom.Element;

class DataFile implements IDataFile {
	
	private String fileName;
	private String folderPath;
	private Element configElement;
	
	void setFileName(String fileName){
		this.fileName = fileName;
	}
	
	void setFolderPath(String folderPath){
		this.folderPath = folderPath;
	}
	
	void setConfigElement(Element configElement){
		this.configElement = configElement;
	}

	@Override
	public String getFileName() {
		return fileName;
	}

	@Override
	public String getFolderPath() {
		return folderPath;
	}

	@Override
	public String getFilePath() {
		// Joins with a forward slash, so a null folder gives "null/" followed by the name.
		return folderPath + "/" + fileName;
	}
	
	@Override
	public Element getConfigElement() {
		return configElement;
	}	

}
