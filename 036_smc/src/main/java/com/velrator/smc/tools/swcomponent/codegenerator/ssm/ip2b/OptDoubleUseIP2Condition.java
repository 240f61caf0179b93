/*
 * Reuses the parent two-channel use condition unchanged for this variant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip2b;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.OptTwoChanUseCondition;

public class OptDoubleUseIP2Condition extends OptTwoChanUseCondition {
}
