/*
 * G24 variant of SystemModel that supplies the G24 OCD file source, its own security ID
 * validation, and adapters created on demand.
 */
package com.velrator.smc.tools.system.rl78.page.g24;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;

public class G24SystemModel extends SystemModel {

    /**
     * Used when a project exists; the no-argument constructor leaves setup to the superclass.
     */
    public G24SystemModel(ISMCProject project) {
        this.project = project;
        this.initializeDevice();
        initializeData();
    }

    public G24SystemModel() {
        super();
    }

    @Override
    protected double validateIdInput(String input) {
        // Returns 0 for an accepted ID and -1 otherwise, using the same 0x-plus-20-hex-digit rule
        // and upper bound 0xfffffffffffffffffffe that G24OcdFileSource applies when reading the
        // ID.
        if (input == null) {
            return -1;
        }
        // check input:support hex
        if (!input.trim().matches("^0[xX][0-9a-fA-F]{20}$") || (input.trim().compareToIgnoreCase("0xfffffffffffffffffffe") > 0)
                || (input.trim().compareToIgnoreCase("0x00000000000000000000") < 0))
            return -1;
        else
            return 0;
    }

    @Override
    public <T> T getAdapter(Class<T> adapterType) {
        // The file source and the issue checker are created on the first request and cached in
        // inherited fields, so later calls return the same instance.
        if (adapterType == IFileSource.class) {
            if (this.fileSource == null)
                this.fileSource = new G24OcdFileSource(this);
            return (T) this.fileSource;
        } else if (adapterType == IIssueChecker.class) {
            if (this.iIssueChecker == null) {
                this.iIssueChecker = new SystemIssueChecker(this);
            }
            return (T) this.iIssueChecker;

        } else if (adapterType == ISMCProject.class) {
            return (T) project;
        }

        return super.getAdapter(adapterType);
    }
}
