/*
 * Device model for G23 that masks the E20 emulator choice and validates security IDs with the
 * twenty-hex-digit rule. It also hands out a lazily created OCD file source and issue checker
 * through getAdapter.
 */
package com.velrator.smc.tools.system.rl78.page.g23;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;

public class G23SystemModel extends SystemModel {
    public G23SystemModel(ISMCProject project) {
        this.project = project;
        initializeDevice();
        initializeData();
    }
    
    public G23SystemModel(){};
    
    /**
     * Masks E20 only when both the ocd section and its Emulator option exist.
     */
    protected void setOptionMask() {
        super.setOptionMask();
        
        SectionDao section = sectionsService.getSection("ocd");
        if(section != null) {
            OptionDao option = section.getOption("Emulator");
            if(option != null) {
                option.getItem("E20").setMasked(true);
            }
        }
    }
    
    /**
     * @description    G23 Needs to validate the id in the format of 20hex, or less than fffffffffffffffffffe and greater than 00000000000000000000
     * 
     */
    protected double validateIdInput(String input) {
        // Returns -1 for null or rejected input and 0 otherwise. The text is trimmed before
        // checking, so surrounding spaces pass, and among twenty-digit values only
        // 0xFFFFFFFFFFFFFFFFFFFF is out of range.
        if (input == null) {
            return -1;
        }
        if (!input.trim().matches("^0[xX][0-9a-fA-F]{20}$") || input.trim().compareToIgnoreCase("0xfffffffffffffffffffe") > 0
                || input.trim().compareToIgnoreCase("0x00000000000000000000") < 0) {
            return -1;
        }
        return 0;
    }
    
    public <T> T getAdapter(Class<T> adapter) {
        if (adapter == IFileSource.class) {
            // Created once and cached, so repeated calls return the same source.
            if (fileSource == null){
                fileSource = new G23OcdFileSource(this);
            }
            return (T) fileSource;
        }
        if (adapter == IIssueChecker.class) {
            if (iIssueChecker == null){
                iIssueChecker = new SystemIssueChecker(this);
            }
            return (T) iIssueChecker;
        }

        if (adapter == ISMCProject.class) {
            return (T) project;
        }

        return super.getAdapter(adapter);
    }
    
}
