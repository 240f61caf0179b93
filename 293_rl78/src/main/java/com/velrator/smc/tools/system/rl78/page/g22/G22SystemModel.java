/*
 * Specialises the system model for this device group: it checks security ID text with the same
 * rule G22OcdFileSource applies, and hands out lazily created, cached adapters for file generation
 * and issue checking.
 */
package com.velrator.smc.tools.system.rl78.page.g22;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;

public class G22SystemModel extends SystemModel {

    /**
     * Assigns project first so it is already set when initializeDevice and initializeData run
     * inside the constructor.
     */
    public G22SystemModel(ISMCProject project) {
        super();
        this.project = project;
        initializeDevice();
        initializeData();
    }

    /**
     * Leaves project unassigned and runs neither initializer.
     */
    public G22SystemModel() {
    }

    @Override
    protected double validateIdInput(String result) {

        if (result == null) {
            return -1;
        }

        // Returns -1 for null or ill-formed text and 0 when it passes; "0xFFFFFFFFFFFFFFFFFFFF"
        // gives -1.
        if (!(result.trim()).matches("^0[xX][0-9a-fA-F]{20}$")
                || result.trim().compareToIgnoreCase("0xfffffffffffffffffffe") > 0
                || result.trim().compareToIgnoreCase("0x00000000000000000000") < 0) {
            return -1;
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> arg0) {
        // Compares Class identity; the first request creates the object and later requests return
        // that same instance.
        if (arg0 == IFileSource.class) {
            if (fileSource == null) {
                fileSource = new G22OcdFileSource(this);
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
