/*
 * Conditional branch whose effectiveness comes entirely from the inherited expression check.
 */
package com.velrator.smc.tools.swcomponent.sms.template;

public class ElseIfAction extends AbstractBranchAction {
}
