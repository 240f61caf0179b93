/*
 * Supplies one report section item describing a configuration.
 */
package com.velrator.smc.tools.swcomponent.report;

import com.velrator.smc.report.common.SectionItem;

public interface IConfigurationReporter {

	SectionItem getSection();
}
