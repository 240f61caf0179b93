/*
 * Loads the SCI synchronous-mode UI texts from a properties bundle into the public static String
 * fields of Messages, using the Eclipse NLS mechanism. The static initializer runs once, when the
 * class is first used. NLS gives each field the value whose key equals the field name, so a field
 * and its key must be renamed together. Callers read the fields directly, and no instance is ever
 * created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the bundle: NLS resolves it to messages.properties in this package, plus
	 * locale-specific variants of that name when they are present.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.scisync.messages"; //$NON-NLS-1$

	/**
	 * Each field below stays non-final and uninitialized because NLS writes into it by reflection;
	 * a field whose key is absent from the bundle gets a placeholder text from NLS instead of
	 * staying null.
	 */
	public static String SCI_TRANSDIR;
	public static String SCI_TRANSCLK;

	public static String SCI_RATESETTING;
	public static String SCI_CLKSETTING;
	public static String SCI_DATAHANDLE;

	public static String SCI_INTSETTING;
	public static String SCI_TRANSEND;
	public static String SCI_RECVEND;
	public static String SCI_RECVERR;
	public static String SCI_TRANSCONFIG;
	public static String SCI_RECVCONFIG;

	public static String SCI_DATALENGTH;
	public static String SCI_FIFODATASETTING;
	public static String SCI_RECVTRIGNUM;
	public static String SCI_NONFIFOMODE;
	public static String SCI_FIFOMODE;

	public static String SCIF_DISABLE;
	public static String SCIF_ENABLE;

	public static String SCI_MSB;
	public static String SCI_LSB;

	public static String SCI_BITRATE;
	public static String SCI_ACTUALVAL;
	public static String SCI_DUTY;
	public static String SCI_CLKDELAY;
	public static String SCI_CLKNOTDELAY;
	public static String SCI_CLKDELAYSETTING ;
	public static String SCI_POLARITY;
	public static String SCI_HWFLOW;
	public static String SCI_RSTTRIGNUM;
	public static String SCI_TRANSTRIGNUM;
	public static String SCI_TRANSHANDLE;
	public static String SCI_RECVHANDLE;
	public static String SCI_ISR;
	public static String SCI_DMAC;
	public static String SCI_DTC;
	public static String SCI_MODESETTING;
	public static String SCI_INTERNALCLK;
	public static String SCI_EXTERNALCLK;
	public static String SCI_ACTUALVALSTR;
	public static String SCI_VALIDRANGE;
	public static String SCI_INVALIDSTR;
	public static String SCI_NONE;
	public static String SCIF_LOOPBACK;
	public static String SCIF_AL0PRIORITY;
	public static String SCIF_LEVEL15WIDTH;

	public static String SCI_CALLBACK;
	public static String SCI_DECHEXSTR;
	public static String SCI_RXIPRIORITY;
	public static String SCI_TXIPRIORITY;
	
	public static String SCI_8BITS;
	public static String SCI_ERIENABLE;
	public static String SCI_AL0PRIORITY;
	
	/**
	 * Sixteen fields, SCI_LEVEL0 through SCI_LEVEL15, each needing its own key in the bundle.
	 */
	public static String SCI_LEVEL0;
	public static String SCI_LEVEL1;
	public static String SCI_LEVEL2;
	public static String SCI_LEVEL3;
	public static String SCI_LEVEL4;
	public static String SCI_LEVEL5;
	public static String SCI_LEVEL6;
	public static String SCI_LEVEL7;
	public static String SCI_LEVEL8;
	public static String SCI_LEVEL9;
	public static String SCI_LEVEL10;
	public static String SCI_LEVEL11;
	public static String SCI_LEVEL12;
	public static String SCI_LEVEL13;
	public static String SCI_LEVEL14;
	public static String SCI_LEVEL15;
	
	public static String SCI_DMACCFGERRTIP;
	public static String SCI_DTCCFGERRTIP;
	public static String SCI_WORKMODE;
	public static String SCI_TRANSMODE;
	public static String SCI_RECVMODE;
	public static String SCI_TRANSRECVMODE;
	
	public static String SCI_CONFIGHOTTRACK;
	
	public static String SCI_PRIFULL;
	public static String SCI_PRITX;
	public static String SCI_PRIRX;
	
	public static String SCI_TRANSSIGNAL;
	public static String SCI_RECVSIGNAL;
	
	public static String SCI_DATAINVERT;
	public static String RSCI_HALFDUPLEX_SETTING;
	public static String RSCI_LOOPBACK_SETTING;
	public static String RSCI_REC_SAMPL_ADJ_SETTING;
	public static String RXDSIGNALSETTING;
	public static String NOTECMPC;
	public static String SCI_MULINTSETTING;
	public static String RSCI_PRIFULL;
	public static String RSCI_PRITX;
	public static String RSCI_PRIRX;
	
	static {
		// Kept in the static block so the fields are filled before any other code can read them.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
