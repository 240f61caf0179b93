package com.velrator.smc.tools.swcomponent.codegenerator.issue;

/**
 * The InputSocket issue checker.<br>
 * This class checks the status of InputSockets in Sockeowner,
 * and then creates the issue depend on status of socket if needed.
 *
 */
public final class InputSocketIssueChecker extends AbstractInputSocketIssueChecker {
}
