/*
 * Holds the component's localized strings as public static fields. Eclipse NLS fills these fields
 * by reflection from this package's messages property files, in the static initializer, when the
 * class first initializes. Because of this, every field is set before any caller can read it.
 * Constants reads several of these fields during its own initialization.
 */
package com.velrator.smc.tools.swcomponent.faa;

import org.eclipse.osgi.util.NLS;

public class Messages {
	/**
	 * Base name of the properties files. NLS picks the file variant that matches the current
	 * locale, such as one with a _ja suffix, and falls back to the base file.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.faa.messages"; //$NON-NLS-1$
	/**
	 * Each field name is the property key the field is filled from, spelled exactly as it appears
	 * in the files. Renaming a field without renaming its key leaves the field holding NLS's
	 * missing-message text.
	 */
	public static String Constants_ComponentName;
	public static String Constants_ComponentDisplay;
	public static String Constants_Discription;
	public static String Constants_DetailDescription;
	public static String ComponentNotSupportConfigurationComposite_Component;
	public static String ComponentNotSupportConfigurationComposite_ComponentDescription;
	public static String ComponentNotSupportConfigurationComposite_ComponentDescriptionValue;
	public static String ComponentNotSupportConfigurationComposite_ComponentInformation;
	public static String ComponentNotSupportConfigurationComposite_ComponentNotSupport;
	public static String ComponentNotSupportConfigurationComposite_ComponentValue;
	public static String ComponentNotSupportConfigurationComposite_Help;
	public static String ComponentNotSupportConfigurationComposite_Name;
	public static String ComponentNotSupportConfigurationComposite_NameValue;
	public static String ComponentNotSupportConfigurationComposite_Remove;
	public static String ComponentNotSupportConfigurationReporter_Component;
	public static String ComponentNotSupportConfigurationReporter_ComponentUnsupported;
	public static String ComponentNotSupportConfigurationReporter_Unknown;
	public static String ComponentNotSupportConfigurationSerializeTracker_ComponentNotSupport;
	public static String ComponentUnistalledConfigurationComposite_Component;
	public static String ComponentUnistalledConfigurationComposite_ComponentDescription;
	public static String ComponentUnistalledConfigurationComposite_ComponentDescriptionValue;
	public static String ComponentUnistalledConfigurationComposite_ComponentInfomation;
	public static String ComponentUnistalledConfigurationComposite_ComponentNotInstalled;
	public static String ComponentUnistalledConfigurationComposite_ComponentValue;
	public static String ComponentUnistalledConfigurationComposite_Help;
	public static String ComponentUnistalledConfigurationComposite_Install;
	public static String ComponentUnistalledConfigurationComposite_Name;
	public static String ComponentUnistalledConfigurationComposite_NameValue;
	public static String ComponentUnistalledConfigurationComposite_Remove;
	public static String ComponentUnistalledConfigurationReporter_Component;
	public static String ComponentUnistalledConfigurationReporter_ComponentUninstalled;
	public static String ComponentUnistalledConfigurationReporter_Unknown;
	public static String ComponentUnistalledConfigurationSerializeTracker_ComponentNotInstall;
	public static String ConsoleFactory_FAAOutputConsole;
	public static String FAAConfigurationReporter_Unused;
	public static String FAAConfigurationReporter_Used;
	public static String FAAConfigurationReporter_Version;
	public static String FAAConfigurationReporter_Name;
	public static String FAAConfigurationReporter_Value;
	public static String FAAConfigurationReporter_FAAUsageInfo;
	public static String FAAConfigurationReporter_FeatureName;
	public static String FAAConfigurationReporter_FeatureUsed;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor blocks instances, so all access goes through the static fields.
	 */
	private Messages() {}
}
