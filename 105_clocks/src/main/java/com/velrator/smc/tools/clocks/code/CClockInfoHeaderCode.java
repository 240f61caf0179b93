/*
 * Produces r_smc_clock_info.h from the base option and pin tags plus the dynamic macro tags, which
 * need setDynamicMarco before generate.
 */
package com.velrator.smc.tools.clocks.code;

import com.velrator.smc.service.project.ISMCProject;

import java.net.URL;

/**
 * drive template code generated C code.
 * 

 * 
 */
public class CClockInfoHeaderCode extends AbstractClockCode {
	
	public CClockInfoHeaderCode(URL templua_Path, ISMCProject smcProject) {
		super(templua_Path, smcProject);
	}

	@Override
	protected void codeGeneratorTagParser() {
		super.codeGeneratorTagParser();
		addDynamicTag();
	}


	@Override
	public String getFileName() {
		return "r_smc_clock_info";
	}


	@Override
	public String getFileExtend() {
		return "h";
	}

}
