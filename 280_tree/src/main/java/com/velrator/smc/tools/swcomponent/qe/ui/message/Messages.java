package com.velrator.smc.tools.swcomponent.qe.ui.message;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of the QE component tree, filled by NLS from the messages bundle by field name.
 */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.qe.ui.message.messages"; //$NON-NLS-1$

	public static String Component;
	public static String GenerateCode;
	public static String Remove;
	public static String Rename;
	public static String RenameConfiguration;
	public static String NewName;
	public static String ThisNameHasAlreadyExist;
	public static String InvalidFunctionName;
	public static String Question;
	public static String QuestionRemove;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
