package com.velrator.smc.tools.system.rl78.page.f24;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;
import com.velrator.smc.tools.system.rl78.page.SystemUtilityService;
import com.velrator.smc.tools.system.rl78.page.f23f24.F23F24OcdFileSource;

/**
 * The Generation Model for F24.
 * 
 */
@SuppressWarnings("restriction")
public class F24SystemModel extends SystemModel {

	/**
	 * Constructor.
	 * 
	 * @param project
	 *            ISMCProject
	 * 
	 */
	public F24SystemModel(ISMCProject project) {
		// Assign the project before initializing, because setOptionMask reads the platform from it
		// and would fail on a null project.
		this.project = project;
		initializeDevice();
		initializeData();
	}

	/**
	 * This constructor sets neither project nor device, so getAdapter returns null for ISMCProject
	 * until a project is assigned.
	 */
	public F24SystemModel() {

	}

	/**
	 * init external device.
	 */
	@Override
	protected void initializeDevice() {
		// F23 and F24 share one device name and one file source, F23F24OcdFileSource.
		device = "RL78F23F24";
	}

	/**
	 * setOptionMask.
	 */
	@Override
	protected void setOptionMask() {
		super.setOptionMask();
		// On the 32-pin package the RESOUTB option is masked; if the section or option is missing,
		// nothing is masked and no error is raised.
		if (SystemUtilityService.getPlatform(project).getPinCount() == 32) {
			SectionDao section = sectionsService
					.getSection("resoutb");
			if (section != null) {
				OptionDao option = section
						.getOption("resoutb");
				if (option != null) {
					option.setMasked(true);
				}
			}
		}
	}

	/**
	 * ValidateIdInput.
	 * 
	 * @param input
	 *            String
	 */

	@Override
	protected double validateIdInput(String input) {
		// 0 means accepted and -1 means rejected, the same convention validateInput uses; null is
		// rejected.
		if (input == null) {
			return -1;
		}
		/*
		 * check format
		 */
		if (!input.trim().matches("^0[xX][0-9a-fA-F]{32}$")
				|| input.trim().compareToIgnoreCase("0xfffffffffffffffffffffffffffffffe") > 0
				|| input.trim().compareToIgnoreCase("0x00000000000000000000000000000000") < 0) {
			return -1;
		}

		// Any input matching 0x followed by exactly 32 hex digits, all F excepted, reaches this
		// point and is accepted.
		return 0;
	}

	/**
	 * validateInput.
	 * 
	 * @param optionId
	 *            String
	 * @param input
	 *            String
	 * @return double
	 */
	@Override
	protected double validateInput(String optionId, String input) {
		if (input == null) {
			return -1;
		}
		// Accepts 0x plus a hex letter and any hex digit, which is 0xA0 to 0xFE (0xFF is
		// excluded), and also 0x9F. For example, 0xA0 passes, while 0x9E and 0xFF fail.
		input = input.trim();
		if ((input.matches("^0[xX][a-fA-F][0-9a-fA-F]$") && !input
				.equalsIgnoreCase("0xFF"))
				|| input.equalsIgnoreCase("0x9F")) {
			return 0;
		}
		return -1;
	}

	/**
	 * Return the requested adapter if possible.
	 * 
	 * @param adapterType
	 *            Class to adapt to
	 * @return Object cast to the specified type, or <code>null</code> if this cannot be done
	 */
	@Override
	public <T> T getAdapter(Class<T> adapterType) {

		// The file source and issue checker are created on first request and cached in the
		// inherited fields, so later calls return the same instance.
		if (adapterType == IFileSource.class) {

			if (fileSource == null) {
				fileSource = new F23F24OcdFileSource(this);
			}
			return (T) fileSource;

		} else if (adapterType == IIssueChecker.class) {

			if (iIssueChecker == null) {
				iIssueChecker = new SystemIssueChecker(this);
			}
			return (T) iIssueChecker;

		} else if (adapterType == ISMCProject.class) {
			return (T) project;
		}
		return super.getAdapter(adapterType);
	}
}
