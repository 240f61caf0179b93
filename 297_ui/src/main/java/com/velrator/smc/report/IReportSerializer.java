package com.velrator.smc.report;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes a report tree in some file format.
 */
public interface IReportSerializer
{
	public void serialize(Report report, Writer writer) throws IOException;
}
