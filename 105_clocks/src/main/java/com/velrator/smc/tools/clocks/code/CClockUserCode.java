/*
 * Produces r_cg_cgc_user.c using only the base option and pin tags, so it needs no dynamic macro
 * map.
 */
package com.velrator.smc.tools.clocks.code;

import com.velrator.smc.service.project.ISMCProject;

import java.net.URL;

/**
 * drive template code generated C code.
 * 

 * 
 */
public class CClockUserCode extends AbstractClockCode {
	
	public CClockUserCode(URL templua_Path, ISMCProject smcProject) {
		super(templua_Path, smcProject);
	}

	@Override
	public String getFileName() {
		return "r_cg_cgc_user";
	}


	@Override
	public String getFileExtend() {
		return "c";
	}


	

}
