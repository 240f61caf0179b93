package com.velrator.smc.report;

import java.util.List;

/**
 * Supplies report elements, e.g. a tool's part of the migration report.
 */
public interface IReporter
{
	public List<AbstractElement> getElements();

	/**
	 * Whether everything this reporter tells of went through; a reporter with nothing failed answers true.
	 */
	public default boolean getSuccess() {
		return true;
	}
}
