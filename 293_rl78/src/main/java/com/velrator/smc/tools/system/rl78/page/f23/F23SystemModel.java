/*
 * Device model for the RL78 F23/F24 group. It fixes the device name, masks the RESOUTB option on
 * 32-pin packages, sets the default OCD RAM start address, and validates address and security ID
 * input. getAdapter lazily builds the OCD file source and the issue checker and caches them in
 * inherited fields, so repeated requests get the same instances.
 */
package com.velrator.smc.tools.system.rl78.page.f23;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;
import com.velrator.smc.tools.system.rl78.page.SystemUtilityService;
import com.velrator.smc.tools.system.rl78.page.f23f24.F23F24OcdFileSource;

public class F23SystemModel extends SystemModel {
	
	public F23SystemModel(ISMCProject project) {
		// The project is assigned before the two initialization calls, so any of them that reads
		// this.project sees it.
		this.project = project;
		initializeDevice();
		initializeData();
	}
	public F23SystemModel() {
		
	}

	@Override
	protected void initializeDevice() {
		this.device = "RL78F23F24";
	}
	
	@Override
	protected void setOptionMask(){
		super.setOptionMask();
		// 32-pin package
		if(SystemUtilityService.getPlatform(this.project).getPinCount() == 32){
			SectionDao subSectionDao = this.sectionsService.getSection("resoutb");
			if(subSectionDao != null){
				OptionDao optionDao = subSectionDao.getOption("resoutb");
				if(optionDao != null){
					optionDao.setMasked(true);
				}
			}
		}
	}
	
	@Override
	protected void initOptions(){
		//Set default RAM start address
		SectionDao sectionRAM = this.sectionsService.getSection("ocd");
		if(sectionRAM != null){
			OptionDao optionRAM = sectionRAM.getOption("startAddressRAM");
			if(optionRAM != null){
				// The default is set before super.initOptions() runs, so the parent's
				// initialization already sees 0xCF.
				optionRAM.getSelection().setDefaultInput("0xCF");
			}
		}
		super.initOptions();
	}

	@Override
	protected double validateInput(String optionId, String input){
		if(input == null){
			return -1.0;
		}
		input = input.trim();
		// Accepts two-digit hex values whose first digit is D to F, except 0xFF, and also 0x9F.
		// For example "0xD0" and "0xfe" return 0.0, while "0xFF" and "0xC0" return -1.0.
		if((input.matches("^0[xX][d-fD-F][0-9a-fA-F]$") && !input.equalsIgnoreCase("0xFF")) || (input.equalsIgnoreCase("0x9F"))){
			return 0.0;
		}else {
			return -1.0;
		}
	}	
	
	@Override
	protected double validateIdInput(String input) {
		// Null input is rejected; any other input returns -1.0 when any of the three conditions
		// below holds.
		if(input == null){
			return -1.0;
		}
		// compareToIgnoreCase on hex strings of equal length orders them by value, so an all-F ID
		// (0xFF...FF) is rejected while 0xFF...FE passes.
		if(!input.trim().matches("^0[xX][0-9a-fA-F]{32}$") || input.trim().compareToIgnoreCase("0xfffffffffffffffffffffffffffffffe") > 0 || input.trim().compareToIgnoreCase("0x00000000000000000000000000000000") < 0){
			return -1.0;
		}else {
			return 0.0;
		}
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		if(adapter == IFileSource.class) {
			if(this.fileSource == null) {
				this.fileSource = new F23F24OcdFileSource(this);
			}
			return (T) this.fileSource;
		}
		else if(adapter == IIssueChecker.class) {
			if(this.iIssueChecker == null) {
				this.iIssueChecker = new SystemIssueChecker(this);
			}
			return (T) this.iIssueChecker;
		}
		else if(adapter == ISMCProject.class){
			return (T) this.project;
		}
		return super.getAdapter(adapter);
	}
}
