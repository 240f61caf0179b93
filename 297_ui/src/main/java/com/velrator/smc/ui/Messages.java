/*
 * Holds the plug-in's localized UI strings. The static initializer has NLS fill each public static
 * String field from the bundle named below, matching each property key to a field name. Only the
 * static fields are used, so the constructor is private.
 */
package com.velrator.smc.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle; renaming a field here needs the same key renamed in that
	 * bundle.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.ui.messages"; //$NON-NLS-1$

	public static String Console_Name;

	public static String GenerateCode_IgnoreErrors;
	public static String GenerateCode_IgnoreErrors_Qestion;
	public static String GenerateCode_IgnoreErrors_Always;
	public static String GenerateCode_SaveProject;
	public static String GenerateCode_SaveProject_Qestion;
	public static String GenerateCode_SaveProject_Always;
	public static String GenerateCode_Title;
	public static String SmcEditor_GenCode;
	public static String SmcEditor_GenReport;
	public static String SmcEditor_InvalidInput;
	public static String SmcEditor_GenerationPreparing;
	public static String SmcEditor_GenerationGenerating;
	public static String SmcEditor_GenerationFinished;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
