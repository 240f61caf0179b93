package com.velrator.smc.tools.swcomponent.rtosconfigurator.object;

import java.net.URL;

import org.eclipse.core.runtime.IPath;

/**
 * Contain information about dynamic generation file
 */
public class RtosDynamicGeneration extends RtosGeneration {
	/* name of column contain file name to generation */
	private String fileNameFieldId;

	/**
	 * constructor
	 * 
	 * @param fileNameFieldId fileNameFieldId from which to get file name
	 * @param extend          file extend
	 * @param generatePath    file generate path
	 * @param template        template to generation
	 */
	public RtosDynamicGeneration(String fileNameFieldId, String extend, IPath generatePath, URL template) {
		// fileNameFieldId is the column whose value names the generated file.
		// RtosObject.getDynamicGeneration looks entries up by it.
		super(extend, generatePath, template);
		this.fileNameFieldId = fileNameFieldId;
	}

	/**
	 * Changing this after the object is added to an RtosObject changes what getDynamicGeneration
	 * finds.
	 */
	public void setFileNameFieldId(String fileNameFieldId) {
		this.fileNameFieldId = fileNameFieldId;
	}

	public String getFileNameFieldId() {
		return this.fileNameFieldId;
	}
}
