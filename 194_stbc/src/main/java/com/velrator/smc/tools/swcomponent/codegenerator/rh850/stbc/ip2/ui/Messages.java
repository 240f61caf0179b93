/*
 * Localized UI strings for the STBC settings page, loaded through Eclipse NLS. At class
 * initialization, the static block binds each public static String field to the bundle entry whose
 * key equals the field name. The field names here and the keys in the messages properties file
 * therefore form one contract. Fields are grouped as block titles, labels for each stop-factor
 * source that parallel the options in IP2Constants, and module clock labels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2.ui;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle, resolved through the class loader; it must match the
	 * package and name of the messages file.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.ip2.ui.messages"; //$NON-NLS-1$
	
	/*Block Name*/	
	public static String STBCComposite_basicSetting;	
	
	/**
	 * Section and group titles for the settings page.
	 */
	public static String STBC_AdvancedSetting;	
	public static String STBC_modeSetting;
	public static String STBC_stopMode;	
	public static String STBC_deepStopMode;
	public static String STBC_factor0Setting;
	public static String STBC_DomainISO;
	public static String STBC_DomainAwo;
	public static String STBC_ModuleClockSetting;
	public static String STBC_Adc2;
	public static String STBC_Canfd0;
	public static String STBC_Canfd1;
	public static String STBC_Jtag;
	public static String STBC_LowPowerSampler;
	public static String STBC_RTC;
	public static String STBC_TAUJ2;
	public static String STBC_Tauj3;
	public static String STBC_WDT;
	
	/*Label Name*/	
	public static String STBC_Port;
	/**
	 * Labels, one per stop-factor source. A field renamed here needs its key renamed in the
	 * properties file too, or the label will no longer load.
	 */
	public static String STBC_btnTnmi;
	public static String STBC_Intp0;
	public static String STBC_Intp1;
	public static String STBC_Intp2;
	public static String STBC_Intp3;
	public static String STBC_Intp4;
	public static String STBC_Intp5;
	public static String STBC_Intp6;
	public static String STBC_Intp7;
	public static String STBC_Intp8;
	public static String STBC_Intp9;
	public static String STBC_Intp10;
	public static String STBC_Intp11;
	public static String STBC_Intp12;
	public static String STBC_Intp13;
	public static String STBC_Intp14;
	public static String STBC_Intp15;
	public static String STBC_Intp16;
	public static String STBC_Intp17;
	public static String STBC_Intp18;
	public static String STBC_Intp19;
	public static String STBC_Intp20;
	public static String STBC_Intp21;
	public static String STBC_Intp22;
	public static String STBC_Intp23;
	public static String STBC_Intp24;
	public static String STBC_Intp25;
	public static String STBC_Intp26;
	public static String STBC_Intp27;
	public static String STBC_Intp28;
	public static String STBC_Intp29;
	public static String STBC_Intp30;
	public static String STBC_Intp31;
	public static String STBC_Intp32;
	public static String STBC_Intp33;
	public static String STBC_Intp34;
	public static String STBC_Intp35;
	public static String STBC_Intp36;
	public static String STBC_Intp37;
	public static String STBC_Intp38;
	public static String STBC_Intp39;
	public static String STBC_Intwdtba;
	public static String STBC_Tauj3i0;
	public static String STBC_Tauj3i1;
	public static String STBC_Tauj3i2;
	public static String STBC_Tauj3i3;
	public static String STBC_Tauj2i0;
	public static String STBC_Tauj2i1;
	public static String STBC_Tauj2i2;
	public static String STBC_Tauj2i3; 
	public static String STBC_Rtca01s;	
	public static String STBC_Rtca0al;
	public static String STBC_Rtca0r;	
	public static String STBC_Rcangrecc0;
	public static String STBC_Rcan0rec;
	public static String STBC_Rcan1rec;
	public static String STBC_Rcan2rec;
	public static String STBC_Rcan3rec;
	public static String STBC_Rcan4rec;
	public static String STBC_Rcan5rec;
	public static String STBC_Rcan6rec;
	public static String STBC_Rcan7rec;
	public static String STBC_Rcangrecc1;
	public static String STBC_Rcan8rec;
	public static String STBC_Rcan9rec;
	public static String STBC_Rcan10rec;
	public static String STBC_Rcan11rec;
	public static String STBC_Rcan12rec;
	public static String STBC_Rcan13rec;
	public static String STBC_Rcan14rec;
	public static String STBC_Rcan15rec;
	public static String STBC_Wutrg0;
	public static String STBC_Wutrg1;
	public static String STBC_Intdcutdi;
	public static String STBC_Adc2i0;
	public static String STBC_Adc2i1;
	public static String STBC_Adc2i2;
	public static String STBC_Adc2i3;
	public static String STBC_Adc2i4;
	public static String STBC_Rlin30;
	public static String STBC_Rlin31;
	public static String STBC_Rlin32;
	public static String STBC_Rlin33;
	public static String STBC_Rlin34;
	public static String STBC_Rlin35;
	public static String STBC_Rlin36;
	public static String STBC_Rlin37;	
	public static String STBC_Rlin38;
	public static String STBC_Rlin39;
	public static String STBC_Rlin310;
	public static String STBC_Rlin311;
	public static String STBC_Rlin312;
	public static String STBC_Rlin313;
	public static String STBC_Rlin314;
	public static String STBC_Rlin315;
	public static String STBC_Rlin316;
	public static String STBC_Rlin317;	
	public static String STBC_Rlin318;
	public static String STBC_Rlin319;
	public static String STBC_Rlin320;
	public static String STBC_Rlin321;
	public static String STBC_Rlin322;
	public static String STBC_Rlin323;
	public static String STBC_Rlin3;
		
	/**
	 * Labels for the module clock settings.
	 */
	public static String STBC_WdtAwoClock;
	public static String STBC_RtcClock;
	public static String STBC_AdcAwoClock;
	public static String STBC_TaujAwoClock;
	public static String STBC_Lin3Clock;
	public static String STBC_RscfdClock;
	
	static {
		// Runs once at class initialization, before any field can be read, and fills every field
		// from the bundle. A field with no matching key gets a placeholder message instead of a
		// translation.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class serves only as a holder for the static message fields.
	 */
	private Messages() {
	}
}
