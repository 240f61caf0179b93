/*
 * Receives issue-change events; issueChanged has an empty body here.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener;

public class IssueChangeListener {

    public void issueChanged(IssueChangeEvent event) {
        
    }
}
