/*
 * Holds the localized texts used by the update handler. The static initializer asks NLS to fill
 * each public static field from the messages bundle entry with the same name.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.update;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.fit.extend.update.messages"; //$NON-NLS-1$

	public static String AsynEditorInitializedEventHandler_BoardUpdateTitle;

	public static String AsynEditorInitializedEventHandler_BoardUpdateAvailable;

	public static String AsynEditorInitializedEventHandler_BoardUpdateRestart;

	public static String AsynEditorInitializedEventHandler_CategoriesUpdateTitle;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
