package com.velrator.smc.tools.swcomponent.codegenerator.issue;

/**
 * The Item issue event.<br>
 * This class contains the information of Item issue checker
 * which published to UI.
 *
 */
public class ItemIssueEvent {

    /** The Item issue checker. */
    private IItemIssueChecker checker;

    /**
     * Constructor.
     * @param checker the Item issue checker
     */
    public ItemIssueEvent(final IItemIssueChecker checker) {
        // Stored as given, with no null check. getChecker hands back this same checker reference.
        this.checker = checker;
    }

    /**
     * @return the Item issue checker
     */
    public IItemIssueChecker getChecker() {
        return checker;
    }
}
