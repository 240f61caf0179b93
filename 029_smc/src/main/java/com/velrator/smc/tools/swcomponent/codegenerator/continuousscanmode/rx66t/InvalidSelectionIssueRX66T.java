/*
 * Issue reported for an invalid RX66T option selection, described by the option name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx66t;

import com.velrator.smc.issue.AbstractIssue;

public class InvalidSelectionIssueRX66T extends AbstractIssue {

    public void setSelection(String optionName, String selectionName) {
        setDescription(optionName);
    }
}
