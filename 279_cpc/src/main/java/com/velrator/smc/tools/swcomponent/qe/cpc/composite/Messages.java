/*
 * Holds the user-facing strings for this package as public static String fields, filled from a
 * properties bundle through Eclipse NLS. The static initializer runs once, when the class is first
 * used, and binds each field whose name matches a key in the bundle. Callers such as the profile
 * setting composite then read Messages.someField directly as a plain string. No instance is ever
 * created. The fields are the whole interface, and the only link between code and text is that
 * each field name equals a bundle key.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite;

import org.eclipse.osgi.util.NLS;

/**
 * Extends NLS only so that the NLS initializer can fill the static fields of this class by
 * reflection; it adds no behaviour of its own.
 */
public class Messages extends NLS {
	/**
	 * Base name of the bundle, resolved on the class path as a properties file in this package;
	 * NLS also looks for locale-suffixed variants of the same base name. Changing this string, or
	 * moving the properties file, leaves the fields without their bundle text. The NON-NLS marker
	 * tells the Eclipse externalization checks not to treat this literal as translatable text.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.qe.cpc.composite.messages"; //$NON-NLS-1$
	/**
	 * Each public static String below is filled by name: the field name itself is the key looked
	 * up in the bundle. Renaming a field without renaming its key in the properties file breaks
	 * that lookup, and adding a field needs a matching key. The fields stay non-final because NLS
	 * assigns them after class loading, so code elsewhere should only read them.
	 */
	public static String scfgComponentButtonAdd;
	public static String scfgComponentButtonAddEnumeration;
	public static String scfgComponentButtonDelete;
	public static String scfgComponentButtonQeBleCustomProfileOpen;
	public static String scfgComponentButtonTipExport;
	public static String scfgComponentButtonTipImport;
	public static String scfgComponentButtonTipUp;
	public static String scfgComponentButtonTipDown;
	/**
	 * Fields are matched to keys by name, not by position, so their order here carries no meaning
	 * and regrouping them does not affect loading.
	 */
	public static String scfgComponentComboProjectName;
	public static String scfgComponentComboAuthentication;
	public static String scfgComponentGroupConnection;
	public static String scfgComponentMenuAdd;
	public static String scfgComponentMenuDelete;
	public static String scfgComponentTableFields;
	public static String scfgComponentTabCentral;
	public static String scfgComponentTableErrorCode;
	public static String scfgComponentTextConnectionSlaveLatency;
	public static String scfgComponentButtonTipScanImage;
	public static String scfgComponentGroupPublicTargetAddress;
	public static String scfgComponentRadioPublicAddress;
	public static String scfgComponentButtonAddErrorCode;
	public static String scfgComponentButtonDeleteErrorCode;
	public static String scfgComponentTabProfile;
	public static String scfgComponentGroupRandomTargetAddress;
	public static String scfgComponentRadioRandomAddress;
	public static String scfgComponentGroupManufacturerSpecificData;
	public static String scfgComponentInitProfileName;
	public static String scfgComponentMenuAddService;
	public static String scfgComponentMenuAddCharacteristic;
	public static String scfgComponentMenuAddDescriptor;
	public static String scfgComponentMenuNewService;
	public static String scfgComponentMenuNewCharacteristic;
	public static String scfgComponentMenuNewDescriptor;
	public static String scfgComponentGroupProperties;
	/**
	 * Some names here, such as the ones containing Uuint, read unusually. They must still match
	 * the properties keys character for character, so any spelling change has to be made in the
	 * field and the properties entry at the same time.
	 */
	public static String scfgComponentItemFormatStruct;
	public static String scfgComponentItemFormatDevaddr;
	public static String scfgComponentItemFormatBool;
	public static String scfgComponentItemFormatUint8t;
	public static String scfgComponentItemFormatInt8t;
	public static String scfgComponentItemFormatInt16t;
	public static String scfgComponentItemFormatInt32t;
	public static String scfgComponentItemFormatSfloat;
	public static String scfgComponentItemFormatFloat;
	public static String scfgComponentItemFormatUuint16t;
	public static String scfgComponentItemFormatUuint32t;
	public static String scfgComponentItemFormatDatetime;
	public static String scfgComponentItemFormatSeqdata;
	public static String scfgComponentCheckRead;
	public static String scfgComponentCheckWrite;
	public static String scfgComponentCheckNotify;
	public static String scfgComponentCheckIndicate;
	public static String scfgComponentCheckAuthorization;
	public static String scfgComponentCheckWriteWithoutResponse;
	public static String scfgComponentCheckServer;
	public static String scfgComponentCheckReliableWrite;
	public static String scfgComponentCheckEncryption;
	public static String scfgComponentCheckPeerSpecific;
	public static String scfgComponentItemSecAuthentication;
	public static String scfgComponentItemSecUnauthentication;
	public static String scfgComponentItemSecNone;
	public static String scfgComponentItemSecSecureConnection;
	public static String scfgComponentGroupSecurityLevel;
	public static String scfgComponentRadioSecurityLevel1;
	public static String scfgComponentRadioSecurityLevel2;
	public static String scfgComponentRadioSecurityLevel3;
	public static String scfgComponentRadioSecurityLevel4;
	public static String scfgComponentTabPeripheral;
	public static String scfgComponentGroupLocalName;
	public static String scfgComponentTextName;
	public static String scfgComponentRadioCompleteName;
	public static String scfgComponentRadioShortenedName;
	public static String scfgComponentGroupAppearance;
	public static String scfgComponentGroupFast;
	public static String scfgComponentMenuDown;
	public static String scfgComponentGroupBleCustomProfile;
	public static String scfgComponentTextDbsize;
	public static String scfgComponentButtonImport;
	public static String scfgComponentTblColTextDescription;
	public static String scfgComponentTblColComboEcCode;
	public static String scfgComponentTblColTextEcName;
	public static String scfgComponentTblColTextAuxProperties2Name;
	public static String scfgComponentTblColComboAuxProperties2Value;
	public static String scfgComponentTblColTextValue;
	public static String scfgComponentButtonExport;
	public static String scfgComponentMenuUp;
	public static String scfgComponentButtonCustomize;
	public static String scfgComponentLabelQeBleUpdateMessage;
	public static String scfgComponentLinkQeBleUpdateOpen;
	public static String scfgComponentMenuAddProfile;
	public static String dialogAddProfileTextFilter;
	public static String scfgComponentTableAuxProperties2;
	public static String scfgComponentButtonAddField;
	public static String scfgComponentButtonDeleteFields;
	/**
	 * This field name is the exact key the bundle is searched for, so keep the field and the
	 * properties entry identical when editing either one.
	 */
	public static String scfgComponentGroupCommunicationCancelancel;
	public static String scfgComponentItemBleProfile;
	public static String scfgComponentItemBleProfileExplain;
	public static String scfgComponentButtonAddRootField;
	public static String scfgComponentCheckVariableLength;
	public static String scfgComponentCheckConst;
	public static String scfgComponentItemUuid16bits;
	public static String scfgComponentItemUuid128bits;
	public static String scfgComponentCheckBroadcast;
	public static String scfgComponentGroupAuxProperties1;
	public static String scfgComponentTblColTreeFldName;
	public static String scfgComponentButtonCodeGeneration;
	public static String scfgComponentButtonTipAdd;
	public static String scfgComponentButtonTipDelete;
	public static String scfgComponentTextDescription;
	public static String scfgComponentTblColTextAbbreviation;
	public static String scfgComponentTextAbbreviation;
	public static String scfgComponentButtonUp;
	public static String scfgComponentButtonDown;
	public static String scfgComponentRadioLimitedDiscoverable;
	public static String scfgComponentTextLocalName;
	public static String scfgComponentTblColComboTextFldFormatValue;
	public static String scfgComponentTextUuid;
	public static String scfgComponentTextValue;
	/**
	 * Values arrive exactly as stored in the bundle, and any placeholders inside them are not
	 * filled here. A caller that needs to insert arguments must pass the field to NLS.bind itself.
	 */
	public static String scfgComponentInitTxPowerLevelName;
	public static String scfgComponentInitConnectionParameterName;
	public static String scfgComponentInitServiceDataName;
	public static String scfgComponentInitServiceSolicitationUUIDsName;
	public static String scfgComponentInitFlagsName;
	public static String scfgComponentInitServiceClassUUIDsName;
	public static String scfgComponentInitPublicTargetAddressName;
	public static String scfgComponentInitManufacturerSpecificDataName;
	public static String scfgComponentInitRandomTargetAddressName;
	public static String scfgComponentInitAppearenceName;
	public static String scfgComponentInitLocalNameName;
	public static String scfgComponentInitAdvertisingIntervalName;
	public static String scfgComponentInitAdvertisingDataName;
	public static String scfgComponentGroupFilterDuplicates;
	public static String scfgComponentCheckNotSupported;
	public static String scfgComponentTblColTextLength;
	public static String scfgComponentTblColTextFldLength;
	public static String scfgComponentInitServiceName;
	public static String scfgComponentListAppliedStandardProfiles;
	public static String scfgComponentTblColTextLengthDescription;
	public static String scfgComponentGroupService;
	public static String scfgComponentGroupServiceData;
	public static String scfgComponentGroupScanType;
	public static String scfgComponentRadioActiveScanning;
	public static String scfgComponentRadioPassiveScanning;
	public static String scfgComponentInitScanParameterName;
	public static String scfgComponentInitScanResponseDataName;
	public static String scfgComponentTextScanHelp;
	public static String scfgComponentTextFastScanPeriod;
	public static String scfgComponentCheckEnableFastScan;
	public static String scfgComponentLabelDiscoverable;
	public static String scfgComponentRadioNonDiscoverable;
	public static String scfgComponentRadioGeneralDiscoverable;
	public static String scfgComponentGroupAddressType;
	public static String scfgComponentTextFastScanInterval;
	public static String scfgComponentTextFastScanWindow;
	public static String scfgComponentTextSlowScanPeriod;
	public static String scfgComponentTextSlowScanInterval;
	public static String scfgComponentTextSlowScanWindow;
	public static String scfgComponentTextSlowPeriod;
	public static String scfgComponentTextSlowInterval;
	public static String scfgComponentGroupAdvertisingInterval;
	public static String scfgComponentGroupAdvertisingIntervalEvent;
	public static String scfgComponentTextMs;
	public static String scfgComponentGroupScanInterval;
	public static String scfgComponentTextS;
	public static String scfgComponentTextFastPeriod;
	public static String scfgComponentTextFastInterval;
	public static String scfgComponentTextAdvertisingInterval;
	public static String scfgComponentGroupAdvertisingChannel;
	public static String scfgComponentInitAdvertisingParameterName;
	public static String scfgComponentCheckEnableFastAdvertising;
	public static String scfgComponentCheckSetAdvertisingPeriod;
	public static String scfgComponentCheckSetScanPeriod;
	public static String scfgComponentCheckAdvertisingChannel38;
	public static String scfgComponentCheckAdvertisingChannel39;
	public static String scfgComponentGroupAdvertisingChannel37;
	public static String scfgComponentRadioFilterDisabled;
	public static String scfgComponentRadioFilterEnabled;
	public static String scfgComponentRadioFilterReset;
	public static String scfgComponentRadioAllowAll;
	public static String scfgComponentRadioAllowDirected;
	public static String scfgComponentGroupDeviceFilter;
	public static String scfgComponentGroupParameter;
	public static String scfgComponentInitScanFilterDataName;
	public static String scfgComponentCheckController;
	public static String scfgComponentCheckHost;
	public static String scfgComponentCheckClient;
	/**
	 * Help texts are loaded the same way as short labels, and NLS places no length limit on them.
	 * Long text only needs the escaping the properties format requires, for example line breaks
	 * written as escape sequences.
	 */
	public static String scfgComponentTextHelp;
	public static String scfgComponentTextFlagsHelp;
	public static String scfgComponentTextAppearanceHelp;
	public static String scfgComponentTextPublicTargetAddressHelp;
	public static String scfgComponentTextRandomTargetAddressHelp;
	public static String scfgComponentTextServiceDataHelp;
	public static String scfgComponentTextServiceClassUUIDsHelp;
	public static String scfgComponentTextScanFilterDataHelp;
	public static String scfgComponentRadioCentral;
	public static String scfgComponentTextCreateConnectionTimeOut;
	public static String scfgComponentGroupIncluded;
	public static String scfgComponentInitCharacteristicName;
	public static String scfgComponentInitBleProfileName;
	public static String scfgComponentInitDescriptorName;
	public static String scfgComponentGroupSlow;
	public static String scfgComponentTextTxPowerLevel;
	public static String scfgComponentGroupTxPowerLevel;
	public static String scfgComponentTextAdvertisingEventsHelp;
	public static String scfgComponentTextTxPowerLevelHelp;
	public static String scfgComponentRadioPeripheral;
	public static String scfgComponentInitSlaveConnectionIntervalRangeName;
	public static String scfgComponentTextSlaveConnectionIntervalHelp;
	public static String scfgComponentTextSlaveIntervalMax;
	public static String scfgComponentTextSlaveIntervalMin;
	public static String scfgComponentGroupSlaveIntervalMax;
	public static String scfgComponentGroupSlaveIntervalMin;
	public static String scfgComponentCheckDisable;
	public static String scfgComponentTextAdvertisingIntervalHelp;
	public static String scfgComponentTextConnectionHelp;
	public static String scfgComponentTextConnectionInterval;
	public static String scfgComponentTextConnectionSupervision;
	/**
	 * A field added after this one is picked up automatically by the initializer below, as long as
	 * it is public static String and has a matching key in the bundle.
	 */
	public static String scfgComponentTextManufacturerSpecificDataHelp;
	static {
		// Runs once when the class is initialized, before any field can be read from outside, so a
		// caller never sees these fields before loading has been attempted. Passing Messages.class
		// tells NLS which class's static fields to fill and which class loader to search for the
		// bundle.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated, so all access goes through
	 * the static fields.
	 */
	private Messages() {
	}
}
