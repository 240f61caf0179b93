package com.velrator.smc.tools.swcomponent.codegenerator.issue;

/**
 * The OutputSocket issue event.<br>
 * This class contains the information of OutputSocketIssuechecker
 * which pobliched to UI.
 *
 */
public class OutputSocketIssueEvent {

    /** The OutputSocket issue checker. */
    private IOutputSocketIssueChecker checker;

    /**
     * Constructor.
     * @param checker the OutputSocket issue checker
     */
    public OutputSocketIssueEvent(final IOutputSocketIssueChecker checker) {
        // The checker is stored as given, with no null check. getChecker returns that same
        // reference unchanged.
        this.checker = checker;
    }

    /**
      * @return the OutputSocket issue checker
      */
    public IOutputSocketIssueChecker getChecker() {
        return checker;
    }

}
