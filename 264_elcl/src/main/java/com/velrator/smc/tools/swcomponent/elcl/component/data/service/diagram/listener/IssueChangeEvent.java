/*
 * Holds a set of issue-checker services and turns them into one report: getIssueMessage joins each
 * service's checker message, each followed by the platform line separator, and hasIssues is true
 * whenever the set is not empty.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService;

import java.util.Set;

public class IssueChangeEvent {

    private Set<IssueCheckerService> issueCheckerServices;

    public IssueChangeEvent(Set<IssueCheckerService> issueCheckerServices) {
        this.issueCheckerServices = issueCheckerServices;
    }

    public String getIssueMessage() {
        // The order follows the iteration order of the given Set, and an empty set yields an empty
        // string.
        StringBuilder errorMessages = new StringBuilder("");
        for(IssueCheckerService issueCheckerService : issueCheckerServices) {
            errorMessages.append(issueCheckerService.getIssueCheckerMessage()).append(System.lineSeparator());
        }
        return errorMessages.toString();
    }
    
    public boolean hasIssues() {
        return !issueCheckerServices.isEmpty();
    }
}
