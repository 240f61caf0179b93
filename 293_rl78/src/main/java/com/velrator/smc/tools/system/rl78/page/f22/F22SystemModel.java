/*
 * Adapts the RL78 system model to the RL78F22 device. It sets the device name and masks the
 * resoutb option on 24- and 32-pin platforms. It checks security ID and byte option text,
 * returning 0 for accepted input and -1 for rejected input, and supplies F22-specific adapters.
 * getAdapter builds the file source and issue checker on first request and returns the same
 * instances afterwards.
 */
package com.velrator.smc.tools.system.rl78.page.f22;

import com.velrator.smc.content.IFileSource;
import com.velrator.smc.issue.IIssueChecker;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.model.SystemModel;
import com.velrator.smc.tools.system.rl78.model.service.OptionDao;
import com.velrator.smc.tools.system.rl78.model.service.SectionDao;
import com.velrator.smc.tools.system.rl78.page.SystemIssueChecker;
import com.velrator.smc.tools.system.rl78.page.SystemUtilityService;

public class F22SystemModel extends SystemModel {

    /**
     * コンストラクタ
     * 
     * @param project ProjectManager
     */
    public F22SystemModel(ISMCProject project) {
        // The project is stored before the two initialization calls, so any of them that reads
        // project already finds it set.
        this.project = project;
        initializeDevice();
        initializeData();
    }

    /**
     * Builds the model without running device or data initialization.
     */
    public F22SystemModel() {
    }

    @Override
    protected void setOptionMask() {
        // Applies the base masks first and then adds the pin-count rule. On a 24- or 32-pin
        // platform the resoutb option of the resoutb section is masked. Any other pin count, or a
        // missing section or option, leaves the masks as the base set them.
        super.setOptionMask();
        final int pinNum = SystemUtilityService.getPlatform(project).getPinCount();
        if (32 == pinNum || 24 == pinNum) {
            SectionDao section = sectionsService.getSection("resoutb");
            if (null != section) {
                OptionDao option = section.getOption("resoutb");
                if (null != option) {
                    option.setMasked(true);
                }
            }
        }
    }

    @Override
    protected void initializeDevice() {
        device = "RL78F22";
    }

    @Override
    protected double validateIdInput(String input) {
        double ret = -1;
        if (input == null) {
            return ret;
        }
        //-----------------------------------
        // [2.1] input length check
        //-----------------------------------
        String temp = input.trim();
        // Null returns -1 before this point. A trimmed value of 0x or 0X followed by exactly 32
        // hex digits, which is 16 bytes, returns 0.
        if (temp.matches("^0[xX][0-9a-fA-F]{32}$")) {
            ret = 0;
        } else {
            if ((input.compareToIgnoreCase("0xfffffffffffffffffffffffffffffffe") >= 0)
                    && (input.compareToIgnoreCase("0x00000000000000000000000000000000") <= 0)) {
                // out of range: keep the error value
            } else {
                ret = 0;
            }
        }

        return ret;
    }

    @Override
    protected double validateInput(String optionId, String input) {
        double ret = -1;

        if (input == null) {
            return ret;
        }

        input = input.trim();

        // Accepts 0xD?, 0xE? and 0xF? except 0xFF, plus the single value 0xCF, after trimming and
        // ignoring case. For example "0xE5" gives 0, "0xFF" gives -1, "0xcf" gives 0 and "0xC0"
        // gives -1.
        if (input.matches("^0[xX][d-fD-F][0-9a-fA-F]$") && (!input.equalsIgnoreCase("0xFF"))) {
            ret = 0;
        } else if (input.equalsIgnoreCase("0xCF")) {
            ret = 0;
        } else {
            ret = -1;
        }

        return ret;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        // The file source and issue checker are created on first request and cached in fields.
        // Later calls therefore return the same instance, and any other type falls through to the
        // superclass.
        if (adapter == IFileSource.class) {
            if (fileSource == null) {
                fileSource = new F22OcdFileSource(this);
            }
            return (T)fileSource;
        }

        if (adapter == IIssueChecker.class) {
            if (iIssueChecker == null) {
                iIssueChecker = new SystemIssueChecker(this);
            }
            return (T)iIssueChecker;
        }
        if (adapter == ISMCProject.class) {
            return (T)project;
        }
        return super.getAdapter(adapter);
    }
}
