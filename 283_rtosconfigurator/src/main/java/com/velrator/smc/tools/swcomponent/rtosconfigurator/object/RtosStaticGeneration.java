package com.velrator.smc.tools.swcomponent.rtosconfigurator.object;

import java.net.URL;

import org.eclipse.core.runtime.IPath;

/**
 * Contain information about static generation file: a file whose name is fixed, not taken from a
 * column
 */
public class RtosStaticGeneration extends RtosGeneration {
	/* file name without extension */
	private String fileName;

	/**
	 * constructor
	 * 
	 * @param fileName     file name (NOT include extension)
	 * @param extend       file extend
	 * @param generatePath file generate path
	 * @param template     template to generation
	 */
	public RtosStaticGeneration(String fileName, String extend, IPath generatePath, URL template) {
		super(extend, generatePath, template);
		this.fileName = fileName;
	}

	public String getFileName() {
		return this.fileName;
	}
}
