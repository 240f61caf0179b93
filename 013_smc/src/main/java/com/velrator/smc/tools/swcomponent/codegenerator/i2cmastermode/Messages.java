/*
 * Holds the localized UI strings for the I2C master-mode pages, using Eclipse NLS. The static
 * initializer runs once when the class is first loaded, before any field is read, and fills each
 * public static String field from the messages properties bundle of this package. The value is
 * matched by field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * NLS loads messages.properties under this package path, along with locale variants such as
	 * messages_de.properties when they exist.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.messages"; //$NON-NLS-1$

	/**
	 * Each field name doubles as its property key, so renaming a field needs the same rename in
	 * every properties file. A field whose key is missing gets NLS's missing-message text instead
	 * of a bundle value.
	 */
	public static String I2C_1CYCLE;
	public static String I2C_1STAGE;
	public static String I2C_2CYCLE;
	public static String I2C_2STAGE;
	public static String I2C_3CYCLE;
	public static String I2C_3STAGE;
	public static String I2C_4CYCLE;
	public static String I2C_4STAGE;
	public static String I2C_5CYCLE;
	public static String I2C_6CYCLE;
	public static String I2C_7CYCLE;
	public static String I2C_ALIENABLE;
	public static String I2C_BITRATE;
	public static String I2C_BOTHLEVEL;

	public static String I2C_DETCOND;
	public static String I2C_DETTIME;
	public static String I2C_EEIPRIORITY;
	public static String I2C_HIGHLEVEL;
	public static String I2C_I2CMODE;
	public static String I2C_INTCLOCK;
	public static String I2C_INTCLOCKHALF;
	public static String I2C_LONGMODE;
	public static String I2C_LOWLEVEL;

	public static String I2C_MASTERALDENABLE;
	public static String I2C_NACKALDENABLE;
	public static String I2C_NAKIENABLE;
	public static String I2C_NFSTAGE;
	public static String I2C_OTHERSETTING;
	public static String I2C_RECVEND;
	public static String I2C_RECVERR;
	public static String I2C_RXIPRIORITY;
	public static String I2C_SDACLOCK;
	public static String I2C_SDAENABLE;
	public static String I2C_SDASETTING;
	public static String I2C_SDAVAL;
	public static String I2C_SHORTMODE;
	public static String I2C_SMBMODE;
	public static String I2C_SPIENABLE;
	public static String I2C_STIENABLE;
	public static String I2C_SUSENABLE;
	public static String I2C_TRANSEND;
	public static String I2C_TEIPRIORITY;
	public static String I2C_TIMEOUTENABLE;
	public static String I2C_TIMEOUTSETTING;
	public static String I2C_TMOIENABLE;
	public static String I2C_TXIPRIORITY;
	/**
	 * Keys are matched whole, so I2C_TXI_EEI_MUTEX and I2C_TXI_EEI_MUTEX_NO_GROUP_INTERRUPT each
	 * need their own entry even though one name begins with the other.
	 */
	public static String I2C_TXI_EEI_MUTEX;
	public static String I2C_TXI_EEI_MUTEX_NO_GROUP_INTERRUPT;
	public static String I2C_TXTOR;   
	public static String I2C_INVALIDSETTING;
	/**
	 * These paired names form their own keys and do not reuse the single-count keys such as
	 * I2C_1CYCLE.
	 */
	public static String I2C_1OR2CYCLE;
	public static String I2C_3OR4CYCLE;
	public static String I2C_5OR6CYCLE;
	public static String I2C_7OR8CYCLE;
	public static String I2C_9OR10CYCLE;
	public static String I2C_11OR12CYCLE;
	public static String I2C_13OR14CYCLE;
	public static String I2C_WORKMODE;
	public static String I2C_EEIPRIORITY_NO_GROUP;
	public static String I2C_TEIPRIORITY_NO_GROUP;
	
	/*sci i2c mode value*/
	public static String SCI_10CYCLE;
	/**
	 * The SCI block is sorted as text, which puts SCI_10CYCLE to SCI_19CYCLE before SCI_1CYCLE and
	 * SCI_20CYCLE. NLS binds by name, so this order has no effect on which value a field gets.
	 */
	public static String SCI_11CYCLE;
	public static String SCI_12CYCLE;
	public static String SCI_13CYCLE;
	public static String SCI_14CYCLE;
	public static String SCI_15CYCLE;
	public static String SCI_16CYCLE;
	public static String SCI_17CYCLE;
	public static String SCI_18CYCLE;
	public static String SCI_19CYCLE;
	public static String SCI_1CYCLE;
	public static String SCI_20CYCLE;
	public static String SCI_21CYCLE;
	public static String SCI_22CYCLE;
	public static String SCI_23CYCLE;
	public static String SCI_24CYCLE;
	public static String SCI_25CYCLE;
	public static String SCI_26CYCLE;
	public static String SCI_27CYCLE;
	public static String SCI_28CYCLE;
	public static String SCI_29CYCLE;
	public static String SCI_30CYCLE;
	public static String SCI_31CYCLE;
	public static String SCI_2CYCLE;
	public static String SCI_3CYCLE;
	public static String SCI_4CYCLE;
	public static String SCI_5CYCLE;
	public static String SCI_6CYCLE;
	public static String SCI_7CYCLE;
	public static String SCI_8CYCLE;
	public static String SCI_9CYCLE;
	public static String SCI_ACKNACKINT;
	public static String SCI_ACTUALVAL;
	public static String SCI_CALLBACKSETTING;
	public static String SCI_DATAHANDLESETTING;
	public static String SCI_DECHEXDOUBLE;
	public static String SCI_DIV1;
	public static String SCI_DIV2;
	public static String SCI_DIV4;
	public static String SCI_DIV8;
	public static String SCI_DMACCONFIG;
	public static String SCI_DTCCONFIG;
	public static String SCI_DUTY;
	public static String SCI_HANDLEDMAC;
	public static String SCI_HANDLEDTC;
	public static String SCI_HANDLEISR;
	public static String SCI_IICMODE;
	public static String SCI_INTCLOCK;
	public static String SCI_INTSETTING;
	public static String SCI_INVALIDVAL;
	/**
	 * These are sixteen fields, SCI_LEVEL0 to SCI_LEVEL15, also listed in text order.
	 */
	public static String SCI_LEVEL0;
	public static String SCI_LEVEL1;
	public static String SCI_LEVEL10;
	public static String SCI_LEVEL11;
	public static String SCI_LEVEL12;
	public static String SCI_LEVEL13;
	public static String SCI_LEVEL14;
	public static String SCI_LEVEL15;
	public static String SCI_LEVEL2;
	public static String SCI_LEVEL3;
	public static String SCI_LEVEL4;
	public static String SCI_LEVEL5;
	public static String SCI_LEVEL6;
	public static String SCI_LEVEL7;
	public static String SCI_LEVEL8;
	public static String SCI_LEVEL9;
	public static String SCI_NFCLOCK;
	public static String SCI_NFENABLE;
	public static String SCI_NFSETTING;
	public static String SCI_NODELAY;
	public static String SCI_RECVCONFIG;
	public static String SCI_RECVHANDLE;
	public static String SCI_RXIPRIORITY;
	public static String SCI_RXITXIINT;
	public static String SCI_SSDADELAY;
	public static String SCI_SSDASETTING;
	public static String SCI_TEIPRIORITY;
	public static String SCI_TRANSCLOCK;
	public static String SCI_TRANSCONFIG;
	public static String SCI_TRANSHANDLE;
	public static String SCI_TRANSSETTING;
	public static String SCI_TXIPRIORITY;
	public static String SCI_VALIDRANGE;
	/**
	 * SCI_INVALIDSETTING is a separate key from I2C_INVALIDSETTING, so each needs its own bundle
	 * entry.
	 */
	public static String SCI_INVALIDSETTING;
	public static String SCI_CONFIGHOTTRACK;
	public static String SCI_GRPPRIORITY;
	public static String SCI_ERRNOTVALIDCLOCK;
	/*RSCI*/
	public static String RSCI_SSDADELAY;
	/**
	 * MULTIPLE_INTERRUPT has no I2C_, SCI_ or RSCI_ prefix; its key in the properties files is
	 * exactly this name.
	 */
	public static String MULTIPLE_INTERRUPT;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * All members are static and filled by the initializer, so no instance is ever needed.
	 */
	private Messages() {
	}
}
