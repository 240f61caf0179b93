/*
 * Answers an empty element list and, by IReporter's default, success.
 */
package com.velrator.smc.report;

import java.util.Collections;
import java.util.List;

/**
 * A reporter that reports nothing.
 */
public class NoneReporter implements IReporter
{
	@Override
	public List<AbstractElement> getElements()
	{
		return Collections.emptyList();
	}
}
