package com.velrator.smc.tools.swcomponent.codegenerator.issue;

/**
 * The Option issue checker.<br>
 * This class checks the status of Options in SocketOner,
 * and then creates the issue depend on status of option if needed.
 *
 */
public final class OptionIssueChecker extends AbstractOptionIssueChecker {
}
