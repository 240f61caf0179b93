/*
 * Exposes a single boolean query, isDisabled, for code that checks configurations.
 */
package com.velrator.smc.tools.swcomponent.issue;

public interface IConfigurationDisabledChecker {

	boolean isDisabled();
}
