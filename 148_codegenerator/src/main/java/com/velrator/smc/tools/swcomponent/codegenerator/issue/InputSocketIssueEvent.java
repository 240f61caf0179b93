package com.velrator.smc.tools.swcomponent.codegenerator.issue;

/**
 * The InputSocket issue event.<br>
 * This class contains the information of InputSocketIssuechecker
 * which pobliched to UI.
 *
 */
public class InputSocketIssueEvent {

    /** The InputSocket issue checker. */
    private IInputSocketIssueChecker checker;

    /**
     * Constructor.
     * @param checker the InputSocket issue checker
     */
    public InputSocketIssueEvent(final IInputSocketIssueChecker checker) {
        // The checker is stored as given, with no null check. getChecker returns that same
        // reference.
        this.checker = checker;
    }

    /**
      * @return the InputSocket issue checker
      */
    public IInputSocketIssueChecker getChecker() {
        return checker;
    }

}
