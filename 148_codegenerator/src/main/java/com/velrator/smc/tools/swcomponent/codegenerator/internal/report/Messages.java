/*
 * Holds the localized strings used by the report sections. The static initializer calls
 * NLS.initializeMessages, which fills each public static String field from the properties bundle
 * named by BUNDLE_NAME. Keys are matched to field names, and the fields are set before any
 * reporter can read them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.internal.report;

import org.eclipse.osgi.util.NLS;

/**
 * @ingroup SwcomponentCodegeneratorInternal
 */
public class Messages extends NLS 
{
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.internal.report.messages"; //$NON-NLS-1$

	/**
	 * Private, because the class is used only through its static fields.
	 */
	private Messages() 
	{}

	/**
	 * Each field name must match a key in the bundle; a field with no matching key does not get
	 * translated text.
	 */
	public	static	String	ConfigurationReporter_CommonSetting;
	public	static	String	ConfigurationReporter_Setting;
	public	static	String	ConfigurationReporter_SettingName;
	public	static	String	ConfigurationReporter_UseStatus;
	public	static	String	ConfigurationReporter_Version;
	public	static	String	ConfigurationReporter_Unused;
	public	static	String	ConfigurationReporter_Used;
	public	static	String	ConfigurationReporter_Value;
	public	static	String	ConfigurationReporter_Componnet;
	public	static	String	ConfigurationReporter_Unknown;
	public	static	String	AllocatorNotSupportConfigurationReporter_NotSupport;
	public	static	String	AllocatorNotMatchConfigurationReporter_NotSupport;
	public	static	String	ComponentNotSupportConfigurationReporter_NotSupport;
	public	static	String	ComponentUnistalledConfigurationReporter_NotInstall;
	
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

}
