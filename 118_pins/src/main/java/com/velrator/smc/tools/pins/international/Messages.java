/*
 * Holds the pins tool's translatable message texts as public static String fields. Eclipse NLS
 * fills these fields from a properties bundle when the class is initialized. Each field is looked
 * up by its exact name as a key, and the class is never instantiated.
 */
package com.velrator.smc.tools.pins.international;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * This names messages.properties in this same package, and NLS picks a locale-specific variant
     * of that file when one exists for the current locale.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.pins.international.messages"; //$NON-NLS-1$

    /**
     * Fields must stay public, static and non-final because NLS assigns them by reflection. A
     * field with no matching key in the bundle gets a "missing message" placeholder text instead
     * of its translation.
     */
    public static String BoardMismatchProblem_Description;

    public static String BoardMismatchProblem_TypeName;

    public static String BoardUser_Name;

    public static String SbdConflictProblem_Description;

    public static String SymbolicName_Invalid_Description;

    public static String SymbolicName_Duplicated_Description;

    public static String SymbolicName_Invalid_Remark;

    public static String SymbolicName_Duplicated_Remark;

    public static String PinAllocator_And;

    public static String PinAllocator_Comma;

    public static String PinAllocator_End;

    public static String PinAllocator_AllResource;

    public static String PinAllocator_AvailablePinNotFind;

    public static String PinAllocator_CategoryNotAllowed;

    public static String PinAllocator_CyclingNoAction;

    public static String PinAllocator_ExportSetting;

    public static String PinAllocator_ImportSetting;

    public static String PinAllocator_ImportSettingForPin;

    public static String PinAllocator_ImportSettingForPinSuccess1;

    public static String PinAllocator_ImportSettingForPinSuccess2;
    
    public static String PinAllocator_ImportSettingForPinCoreSuccess;

    /**
     * Keys are case-sensitive, so this lowercase-prefixed name needs a bundle key spelled exactly
     * the same, not the PinAllocator_ form used by its neighbours.
     */
    public static String pinAllocator_MismatchPin;

    /**
     * The trailing digits make distinct keys, and each needs its own entry in the bundle.
     */
    public static String PinAllocator_MissingPinConflict0;

    public static String PinAllocator_MissingPinConflict1;

    public static String PinAllocator_MultiTimes;

    public static String PinAllocator_NoPinFunction;

    public static String PinAllocator_AlternateSW;

    public static String PinAllocator_NotSameFamily;

    public static String PinAllocator_NotSamePartNo;

    public static String PinAllocator_Pin;

    public static String PinAllocator_PinAssigned;

    public static String PinAllocator_None;

    public static String PinAllocator_PinConflict;
    
    public static String Pins_InvalidIdentifier;
    
    public static String Pins_EnterValidIdentifier;
    
    public static String Pins_DuplicatedIdentifier;
    
    public static String Pins_IdentifierNotUnique;

    public static String PinAllocator_PinRemoved;

    public static String PinAllocator_UsedBy;

    public static String PinAllocator_AvailablePinFind;

    public static String PinAllocator_BoardImportInfo;

    public static String PinAllocator_FunNotFound0;

    public static String PinAllocator_FunNotFound1;

    public static String PinAllocator_ImportFileFormat;

    public static String PinAllocator_ImportFilenotExist;

    /**
     * Like the other pinAllocator_ fields, this key keeps its lowercase first letter in the
     * properties file as well.
     */
    public static String pinAllocator_MessageSpace;

    public static String pinAllocator_CodeGeneration;

    public static String pinAllocator_MessageSpaceforImport;

    public static String pinAllocator_NotAssigned;

    public static String pinAllocator_MessagePinInformation;

    public static String pinAllocator_MigrationSummary;

    public static String pinAllocator_PinMigrationStatus;

    public static String pinAllocator_Function;

    public static String pinAllocator_PinNumberBefore;

    public static String pinAllocator_PinNumberAfter;

    public static String pinAllocator_SymbolicName;

    public static String pinAllocator_Status;

    public static String pinAllocator_MigrationSuccess;

    public static String pinAllocator_MigrationFailed;

    public static String PinAllocator_PinIsUsedByOtherCore;

    public static String RCar_GenerateCode_Default;

    public static String RCar_GenerateCode_IPL;

	static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The private constructor blocks instantiation, so the texts are read only through the static
     * fields, which are set once when the class is first initialized.
     */
    private Messages() {
    }

}
