/*
 * Holds one conflict row for the view: its description, its marker type, its severity and the
 * resource that the marker is placed on.
 */
package com.velrator.smc.tools.conflicts.infos;

import org.eclipse.core.resources.IResource;

public class DisplayInfo implements IDisplayInfo{
	String description;
	String type;
	int severity;
	IResource resource;
	
	public DisplayInfo(String description, String type, int severity, IResource resource){
		this.description = description;
		this.type = type;
		
		// Severities outside INFO to ERROR are stored as ERROR; for example, 5 and -1 both become
		// 2.
		if(severity < IDisplayInfo.INFO || severity > IDisplayInfo.ERROR){
			severity = IDisplayInfo.ERROR;
		}
		this.severity = severity;
		this.resource = resource;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public int getSeverity() {
		return severity;
	}

	@Override
	public IResource getResource() {
		return resource;
	}

}
