package com.velrator.smc.tools.swcomponent.sms.template;

/**
 * The first branch of a branch exp(ression).
 *
 */
public final class IfAction extends AbstractBranchAction {
}
