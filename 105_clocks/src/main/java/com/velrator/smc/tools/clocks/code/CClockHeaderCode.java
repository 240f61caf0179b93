/*
 * Produces r_cg_cgc.h with the base tags, the dynamic macro tags and the values of selected
 * dynamic option items; setDynamicMarco must be called before generate.
 */
package com.velrator.smc.tools.clocks.code;

import com.velrator.smc.service.project.ISMCProject;

import java.net.URL;

/**
 * drive template code generated C code.
 * 

 * 
 */
public class CClockHeaderCode extends AbstractClockCode {
	
	public CClockHeaderCode(URL templua_Path, ISMCProject smcProject) {
		super(templua_Path, smcProject);
	}

	@Override
	protected void codeGeneratorTagParser() {
		super.codeGeneratorTagParser();
		addDynamicTag();
		addDynamicOptionItem();
	}


	@Override
	public String getFileName() {
		return "r_cg_cgc";
	}


	@Override
	public String getFileExtend() {
		return "h";
	}


	
}
