package com.velrator.smc.report;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the report dialog, filled by NLS from the messages bundle of this package.
 */
public class Messages extends NLS
{
	private static final String BUNDLE_NAME = "com.velrator.smc.report.messages"; //$NON-NLS-1$

	public static String ReportPage_Title;
	public static String ReportPage_Items;
	public static String ReportPage_File;
	public static String ReportPage_Browse;

	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
