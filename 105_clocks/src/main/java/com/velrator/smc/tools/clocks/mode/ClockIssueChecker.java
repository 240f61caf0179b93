/*
 * Turns value errors in the clock model into ClockIssue entries.
 */
package com.velrator.smc.tools.clocks.mode;

import com.velrator.smc.issue.AbstractIssueChecker;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.service.AbstractBaseService;

public class ClockIssueChecker extends AbstractIssueChecker {

    private OptionService clockModel;

    public ClockIssueChecker(OptionService model) {
        this.clockModel = model;
    }

    @Override
    protected void checkeInternal() {
        // An error in the base service adds a single issue and skips the controllers; otherwise
        // each failing controller adds one, so two failing controllers out of three give two
        // issues.
        if (clockModel.getBaseService().checkValueError()) {
            addIssue(new ClockIssue());
        } else {
            for (AbstractBaseService item : clockModel.getBaseService().getControllerMap().values()) {
                if (item.checkValueError()) {
                    addIssue(new ClockIssue());
                }
            }
        }
    }

}
