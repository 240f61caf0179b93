/*
 * Model for this device family. It masks the E20 emulator item in the ocd section and checks
 * security ID input against the same rule that L23OcdFileSource applies. Through getAdapter it
 * serves an L23OcdFileSource and a SystemIssueChecker, creating each on the first request and
 * caching it.
 */
package com.velrator.smc.tools.system.rl78.page.l23;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;

public class L23SystemModel extends SystemModel {

	public L23SystemModel(ISMCProject project) {
		// project is assigned before initializeDevice and initializeData run.
		this.project = project;
		initializeDevice();
		initializeData();

	}

	public L23SystemModel() {
		super();
	}

	@Override
	protected void setOptionMask() {
		super.setOptionMask();
		
		// Base masking runs first; the section and the option are null-checked, but getItem("E20")
		// is dereferenced directly, so the Emulator option must contain that item.
		SectionDao section = this.sectionsService.getSection("ocd");
		if (section != null) {
			OptionDao option = section.getOption("Emulator");
			if (option != null) {
				option.getItem("E20").setMasked(true);
			}
		}
	}

    @Override
    protected double validateIdInput(String input) {
        if (input == null) {
            return -1.;
        }
        // Returns -1 for null or for input outside the rule, and 0 when the input is "0x" plus 20
        // hex digits no greater than the "fffe" bound.
        if (!input.trim().matches("^0[xX][0-9a-fA-F]{20}$")||
            (input.compareToIgnoreCase("0xfffffffffffffffffffe") > 0)||
            (input.compareToIgnoreCase("0x00000000000000000000") < 0)) {
            return -1.;
        }
        return 0.;
    }
	@Override
	public <T> T getAdapter(Class<T> arg0) {
		if (arg0 == IFileSource.class)
		{
			// Created on first request and kept, so every IFileSource request returns the same
			// instance bound to this model.
			if (fileSource == null) {
				fileSource = new L23OcdFileSource(this);
			}
			return (T) fileSource;
		}
		if (arg0 == IIssueChecker.class) {
	        if (iIssueChecker == null) {
	            iIssueChecker = new SystemIssueChecker(this);
	        }
	        return (T) iIssueChecker;
	    }
		if (arg0 == ISMCProject.class) {
			return (T) project;
		}
		return super.getAdapter(arg0);
	}
}
