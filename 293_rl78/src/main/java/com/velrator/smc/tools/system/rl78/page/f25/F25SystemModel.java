/*
 * Configures the system model for the RL78F25 device and supplies its validation rules for
 * security ID and single-byte address input. It also hands out the F25 file source and issue
 * checker on request as adapters.
 */
package com.velrator.smc.tools.system.rl78.page.f25;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;

@SuppressWarnings("restriction")
public class F25SystemModel extends SystemModel {

	public F25SystemModel(ISMCProject project) {
		// The project is assigned before the two initialisers, which then run in this order:
		// device first, then data.
		this.project = project;
		this.initializeDevice();
		this.initializeData();
	}
	
	/**
	 * This constructor sets neither the project nor the device and runs no initialisation.
	 */
	public F25SystemModel() {

	}
	
	/**
	 * init external device.
	 */
	@Override
	protected void initializeDevice() {
	    device = "RL78F25";
	}

	@Override
	protected double validateIdInput(String input) {		
		if (input == null) {
			return -1;
		}

		/*
		 * check format
		 */
		if (!input.trim().matches("^0[xX][0-9a-fA-F]{32}$")) {
			// The result is -1 for null input, or when the trimmed input fails the "0x" plus
			// 32-digit format and the untrimmed input compares between the two bounds inclusive;
			// everything else returns 0. For example, "0x12" fails the format, compares below the
			// upper bound and above the lower one, and so returns -1.
			if (input.compareToIgnoreCase("0xfffffffffffffffffffffffffffffffe") <= 0) {
				if (input.compareToIgnoreCase("0x00000000000000000000000000000000") >= 0) {
					return -1;
				}
			}
		}
		
		return 0;
	}
	
	@Override
	protected double validateInput(String optionId, String input) {
		if (input == null) {
			return -1;
		}
		input = input.trim();
		// The result does not depend on optionId. It returns 0 for a two-digit hex value whose
		// first digit falls in the range '6' to 'f', except 0xFF, and also for 0x5F. So "0xFE"
		// returns 0 here, while "0x5E" returns -1.
		if ((input.matches("^0[xX][6-fA-F][0-9a-fA-F]$") && !input
				.equalsIgnoreCase("0xFF"))
				|| input.equalsIgnoreCase("0x5F")) {
			return 0;
		}
		return -1;
	} 
	
    /**
     * Return the requested adapter if possible.
     * 
     * @param adapterType
     *            Class<T>
     * @return adapter
     */
    public <T> T getAdapter(Class<T> adapterType) {

        // The file source and the issue checker are each created on first request and then reused
        // for this model. The file source captures its section objects once, in its constructor.
        // Unmatched types go to the superclass.
        if (adapterType == IFileSource.class) {

            if (fileSource == null) {
                fileSource = new F25OcdFileSource(this);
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
