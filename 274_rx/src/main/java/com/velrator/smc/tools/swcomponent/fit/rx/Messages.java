/*
 * Holds localized user-interface texts. The static block fills each public static String field
 * from the messages properties bundle, matching field names to keys. A field with no matching key
 * gets a placeholder text from NLS instead of a translation.
 */
package com.velrator.smc.tools.swcomponent.fit.rx;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.fit.rx.messages"; //$NON-NLS-1$
	
	public static  String DownloadRDPPackage;
	public static  String DownloadRDPPackage_Question;
	public static  String DownloadRDPPackage_DoNotAsk;
	public static  String DownloadRDPPackage_Title;
	public static  String DownLoadFitModule;
	public static  String DownloadMissingFit_Title;
	public static  String DownloadMissingFit_Message;
	public static String  Console_Name;
	public static String AsynEditorInitializedEventHandler_MinVersionAvaiableID;
	public static String AsynEditorInitializedEventHandler_MinVersionAvaiable1st;
	public static String AsynEditorInitializedEventHandler_MinVersionAvaiable2nd;
	static {
		// initialize resources
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
