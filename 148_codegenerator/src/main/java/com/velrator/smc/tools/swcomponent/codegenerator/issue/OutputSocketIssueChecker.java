package com.velrator.smc.tools.swcomponent.codegenerator.issue;

/**
 * The OutputSocket issue checker.<br>
 * This class checks the status of OutputSockets in Sockeowner,
 * and then creates the issue depend on status of socket if needed.
 *
 */
public final class OutputSocketIssueChecker extends AbstractOutputSocketIssueChecker {
}
