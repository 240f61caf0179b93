/*
 * Holds the localized texts of the MMU page as public static strings that NLS fills in once, when
 * the class is first loaded. Each field name is the key looked up in this package's messages
 * property file, so renaming a field also means renaming its key. Classes in this package read the
 * fields directly, as ImportDialog does for its title, labels and combo items.
 */
package com.velrator.smc.tools.mmu.page;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS
{
	/**
	 * NLS resolves this base name to messages.properties in this package, along with locale
	 * variants such as messages_de.properties.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.mmu.page.messages"; //$NON-NLS-1$
	public static String mmuPageDescription;
	public static String mmuPageName;
	public static String mmuPageTable;
	public static String mmuPagePhysicalAddress;
	public static String mmuPageVirtualAddress;
	public static String mmuPageSize;
	public static String mmuPageEntryName;
	public static String mmuInvalidinput;
	public static String mmuOverlap;
	public static String mmuSizeRange;
	public static String mmuAddressRange;
	public static String mmuNamefielsInvalid;
	public static String mmuOverFlow;
	public static String mmuImportFileFormat;
	public static String mmuImportFilenotExist;
	public static String mmuMessageSpace;
	public static String mmuExportSetting;
	public static String mmuImportSetting;
	public static String mmuExportKey;
	public static String mmuImportKey;
	public static String mmuImportFilenotExistKey;
	public static String mmuImportFortIncorrect;
	public static String mmuKeycodegenerate;
	public static String mmuCodeGeneration;
	public static String mmuUseconfiguration;
	public static String mmuAdd;
	public static String mmuRemove;
	public static String mmuEdit;
	public static String mmuImport;
	public static String mmuExport;
	public static String mmuAddSize;
	public static String mmuAddAttribute;
	public static String mmuAddDescription;
	public static String mmuEditPageEntry;
	public static String mmuAddPageEntry;
	public static String mmuAddressRequire;
	public static String mmuImportTitle;
	public static String mmuUseDefaultTemplate;
	public static String mmuSelectTemplate;
	public static String mmuCustomTemplate;
	public static String mmuSpecifyLocation;
	public static String mmuBrowse;
	public static String mmuTitleImport;
	public static String mmuTitleExport;
	/**
	 * Items of the ImportDialog combo; their order fixes what the indices mean there, 0 for boot
	 * mode and 1 for evaluation board.
	 */
	public static String mmuComboItem1;
	public static String mmuComboItem2;
	public static String mmuStronglyOrdered1;
	public static String mmuStronglyOrdered2;
	public static String mmuStronglyOrdered3;
	public static String mmuDevice1;
	public static String mmuDevice2;
	public static String mmuNormal1;
	public static String mmuNormal2;
	public static String mmuNormal3;
	public static String mmuNormal4;
	public static String mmuNormal5;
	public static String mmuNormal6;
	public static String mmuNormal7;
	public static String mmuNormal8;
	public static String mmuReserved;
	public static String mmuSettings;
	public static String mmuNotConfig;
	public static String mmuColorSetting;
	public static String mmuPreferencesSetting;

	/**
	 * Runs before any field can be read, so callers see the loaded texts instead of null.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because the class only serves as a holder of static fields.
	 */
	private Messages()
	{
	}
}
