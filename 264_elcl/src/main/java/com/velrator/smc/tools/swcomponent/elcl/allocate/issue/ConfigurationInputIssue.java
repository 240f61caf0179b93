package com.velrator.smc.tools.swcomponent.elcl.allocate.issue;

import com.velrator.smc.issue.AbstractIssue;
import com.velrator.smc.issue.SeverityType;

/**
 * ELCL input issue for IssueCheck to detect
 */
public class ConfigurationInputIssue extends AbstractIssue {

    public ConfigurationInputIssue() {
        // Every issue of this type is reported as an error.
        setType(SeverityType.Error);
    }
}
