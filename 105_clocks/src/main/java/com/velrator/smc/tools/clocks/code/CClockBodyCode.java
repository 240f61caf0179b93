/*
 * Produces r_cg_cgc.c, adding the dynamic macro tags after the base option and pin tags, so
 * setDynamicMarco must be called before generate.
 */
package com.velrator.smc.tools.clocks.code;

import com.velrator.smc.service.project.ISMCProject;

import java.net.URL;

/**
 * drive template code generated C code.
 * 

 * 
 */
public class CClockBodyCode extends AbstractClockCode {
	
	public CClockBodyCode(URL templua_Path, ISMCProject smcProject) {
		super(templua_Path, smcProject);
	}

	@Override
	protected void codeGeneratorTagParser() {
		super.codeGeneratorTagParser();
		addDynamicTag();
	}


	@Override
	public String getFileName() {
		return "r_cg_cgc";
	}


	@Override
	public String getFileExtend() {
		return "c";
	}


	

}
