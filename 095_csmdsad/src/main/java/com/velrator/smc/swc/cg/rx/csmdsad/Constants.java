/*
 * Gathers the string identifiers shared by the DSAD code generator, namely alias, option, value
 * and tag IDs, together with stateless static helpers. The parse helpers turn option text in
 * decimal or lower-case "0x" hex form into numbers and return -1 when parsing fails. The binding
 * helpers attach SWT Text and Button widgets to items of an IOption. The service helpers fetch
 * per-project platform, pin and component entries through ServiceReader, and the option-source
 * helpers mask items or hide options. No helper keeps state, so they can be called in any order.
 */
package com.velrator.smc.swc.cg.rx.csmdsad;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.ssmdsad.ip1.RefBufCheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

public final class Constants {
	/**
	 * Throws even when reached through reflection, so no instance ever exists and every member is
	 * used statically.
	 */
	private Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}

	// Alias IDs
	public static final String CSMDSADIP1 = "com.velrator.smc.swc.cg.rx.csmdsad.ip1"; //$NON-NLS-1$
	/**
	 * Each RX23EB alias is the matching IP1 alias with ".rx23eb" appended, and the chan and
	 * binding aliases above and below follow the same pattern.
	 */
	public static final String CSMDSADRX23EB = "com.velrator.smc.swc.cg.rx.csmdsad.ip1.rx23eb"; //$NON-NLS-1$
	public static final String CSMDSADCHANIP1 = "com.velrator.smc.swc.cg.rx.csmdsad.chan.ip1"; //$NON-NLS-1$
	public static final String CSMDSADCHANRX23EB = "com.velrator.smc.swc.cg.rx.csmdsad.chan.ip1.rx23eb"; //$NON-NLS-1$
	public static final String IP1DSADBINDING = "com.velrator.smc.swc.cg.rx.csmdsad.binding.ip1"; //$NON-NLS-1$
	public static final String RX23EBDSADBINDING = "com.velrator.smc.swc.cg.rx.csmdsad.binding.ip1.rx23eb"; //$NON-NLS-1$
	public static final String IP1DSADCHANBINDING = "com.velrator.smc.swc.cg.rx.csmdsad.chan.binding.ip1"; //$NON-NLS-1$
	public static final String RX23EBDSADCHANBINDING = "com.velrator.smc.swc.cg.rx.csmdsad.chan.binding.ip1.rx23eb"; //$NON-NLS-1$

	/**
	 * This is the same string as CSMDSADPlugin.CSMDSADID, so either constant identifies this
	 * plugin. PLUGINID_SSMDSAD differs only in its last segment.
	 */
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.csmdsad"; //$NON-NLS-1$
	public static final String PLUGINID_SSMDSAD = "com.velrator.smc.tools.swcomponent.codegenerator.ssmdsad"; //$NON-NLS-1$
	/**
	 * Unlike the IDs around them, these three constants hold whole English phrases rather than
	 * short identifiers.
	 */
	public static final String COLUMNONE = "Enable negative input signal disconnection detection"; //$NON-NLS-1$
	
	public static final String COMBOBOXLENGTH = "A/D conversion end interrupt timing"; //$NON-NLS-1$
	public static final String CMBLENGRX23EB = "Positive input is precharged and negative input is discharged"; //$NON-NLS-1$

	public static final String DSAD = "DSAD"; //$NON-NLS-1$
	/**
	 * DSAD0 and DSAD1 are DSAD followed by a unit index. CH is the shared prefix of the channel
	 * option IDs below.
	 */
	public static final String DSAD0 = "DSAD0"; //$NON-NLS-1$
	public static final String DSAD1 = "DSAD1"; //$NON-NLS-1$
	public static final String DSADCHAN = "DSADChan"; //$NON-NLS-1$
	public static final String CH = "Ch"; //$NON-NLS-1$
	public static final String IN_CLKB = "CountClockB";
	public static final String IN_CLKI = "CountClockI";
	public static final String IN_CLKC = "CountClockC";

	///common option value
	public static final String VAL_USE = "Use";
	public static final String VAL_UNUSE = "Unuse";
	
	/**
	 * Eight channel IDs, so CH plus an index n from 0 to 7 gives the ID for channel n, e.g. "Ch" +
	 * 3 gives "Ch3".
	 */
	public static final String OPT_CH0 = "Ch0"; //$NON-NLS-1$
	public static final String OPT_CH1 = "Ch1"; //$NON-NLS-1$
	public static final String OPT_CH2 = "Ch2"; //$NON-NLS-1$
	public static final String OPT_CH3 = "Ch3"; //$NON-NLS-1$
	public static final String OPT_CH4 = "Ch4"; //$NON-NLS-1$
	public static final String OPT_CH5 = "Ch5"; //$NON-NLS-1$
	public static final String OPT_CH6 = "Ch6"; //$NON-NLS-1$
	public static final String OPT_CH7 = "Ch7"; //$NON-NLS-1$

	// Option IDs
	/////"Basic" ="Operating Clock" tab///////
	public static final String OPT_OPTCLK = "OptClk"; //$NON-NLS-1$
	public static final String OPT_OPERCLKVAL = "OptClkVal"; //$NON-NLS-1$
	public static final String VAL_PCLKB = "PCLKB"; //$NON-NLS-1$
	public static final String VAL_PCLKBDIV2 = "PCLKB_2"; //$NON-NLS-1$
	public static final String VAL_PCLKB_LOW = "PCLKB_low"; //$NON-NLS-1$
	public static final String VAL_PCLKBDIV2_LOW = "PCLKB_2_low"; //$NON-NLS-1$
	public static final String VAL_PCLKBDIV3 = "PCLKB_3"; //$NON-NLS-1$
	public static final String VAL_PCLKBDIV4 = "PCLKB_4"; //$NON-NLS-1$
	public static final String VAL_PCLKBDIV5 = "PCLKB_5"; //$NON-NLS-1$
	public static final String VAL_PCLKBDIV6 = "PCLKB_6"; //$NON-NLS-1$
	public static final String VAL_PCLKBDIV75 = "PCLKB_7_5"; //$NON-NLS-1$
	public static final String VAL_PCLKBDIV8 = "PCLKB_8"; //$NON-NLS-1$

	/////"Basic" ="Setting of operation voltage" tab///////
	public static final String OPT_OPTVOLTAGE = "OptVoltage"; //$NON-NLS-1$
	public static final String VAL_VLT36TO55 = "Vlt36to55"; //$NON-NLS-1$
	public static final String VAL_VLT27TO55 = "Vlt27to55"; //$NON-NLS-1$

	/////"Basic" ="Setting of operating modes" tab///////
	public static final String OPT_OPTMODE = "OptMode"; //$NON-NLS-1$
	public static final String VAL_NORMAL = "Normal"; //$NON-NLS-1$
	public static final String VAL_LOWPOWER = "LowPower"; //$NON-NLS-1$

	/**
	 * The start-trigger option is followed by its two value IDs, software and hardware.
	 */
	public static final String OPT_TRIGGER = "SrtTrgg"; //$NON-NLS-1$
	public static final String VAL_SOFTWARE = "SoftWare"; //$NON-NLS-1$
	public static final String VAL_HARDWARE = "HardWare"; //$NON-NLS-1$
	/////"Basic" ="interrupt" tab///////
	/////"Common interrupt" sub-page///////
	public static final String OPT_ENADI = "EnADI";   //$NON-NLS-1$ 
	public static final String OPT_ADIPRTY = "ADIPrty"; //$NON-NLS-1$
	
	public static final String OPT_ENSCANEN = "EnSCANEND"; //$NON-NLS-1$
	public static final String OPT_SCANENDPRTY = "SCANENDPrty"; //$NON-NLS-1$
	public static final String OPT_CHCHG = "EnCHCHG"; //$NON-NLS-1$
	public static final String OPT_CHCHGPRTY = "CHCHGPrty"; //$NON-NLS-1$
	
	//common interrupt priority const
	public static final String VAL_LEVEL0 = "Level0"; //$NON-NLS-1$
	public static final String VAL_LEVEL1 = "Level1"; //$NON-NLS-1$
	public static final String VAL_LEVEL2 = "Level2"; //$NON-NLS-1$
	public static final String VAL_LEVEL3 = "Level3"; //$NON-NLS-1$
	public static final String VAL_LEVEL4 = "Level4"; //$NON-NLS-1$
	public static final String VAL_LEVEL5 = "Level5"; //$NON-NLS-1$
	public static final String VAL_LEVEL6 = "Level6"; //$NON-NLS-1$
	public static final String VAL_LEVEL7 = "Level7"; //$NON-NLS-1$
	public static final String VAL_LEVEL8 = "Level8"; //$NON-NLS-1$
	public static final String VAL_LEVEL9 = "Level9"; //$NON-NLS-1$
	public static final String VAL_LEVEL10 = "Level10"; //$NON-NLS-1$
	public static final String VAL_LEVEL11 = "Level11"; //$NON-NLS-1$
	public static final String VAL_LEVEL12 = "Level12"; //$NON-NLS-1$
	public static final String VAL_LEVEL13 = "Level13"; //$NON-NLS-1$
	public static final String VAL_LEVEL14 = "Level14"; //$NON-NLS-1$
	public static final String VAL_LEVEL15 = "Level15"; //$NON-NLS-1$

	
	/////"Basic" ="synchronization and voltage detection" tab///////
	public static final String OPT_ENSYNC = "EnSync"; //$NON-NLS-1$
	
	/**
	 * The reference-voltage detection IDs come in positive and negative pairs, disconnection
	 * detection and charge for each side, under the single enable EnVolDetRef.
	 */
	public static final String OPT_ENVOLDETREF = "EnVolDetRef"; //$NON-NLS-1$
	public static final String OPT_ENDISDETREFPOS = "EnDisDetRefPos"; //$NON-NLS-1$
	public static final String OPT_CHARGEREFPOS = "ChargeRefPos"; //$NON-NLS-1$
	public static final String OPT_ENDISDETREFNEG = "EnDisDetRefNeg"; //$NON-NLS-1$
	public static final String OPT_CHARGEREFNEG = "ChargeRefNeg"; //$NON-NLS-1$

	public static final String OPT_ENVOLDETINPOS = "EnVolDetInPos"; //$NON-NLS-1$
	public static final String OPT_ENVOLDETINNEG = "EnVolDetInNeg"; //$NON-NLS-1$
	public static final String OPT_ENHVOLALGDISDET = "EnHVolAlgDisDet"; //$NON-NLS-1$

	/**
	 * This tag ID is not an option ID; it is spelled with an underscore, in the same style as the
	 * macro tag IDs further down.
	 */
	public static final String TAG_USEMULTIPLEUNITS = "MultipleUnits_used";

	/////"Channel detail" subpage ///////
	public static final String OPT_POSINSIG = "PosInSig"; //$NON-NLS-1$
	public static final String OPT_NEGINSIG = "NegInSig"; //$NON-NLS-1$
	
	/**
	 * Twelve analog input value IDs, AIN0 to AIN11. TempSensor follows them as one more input
	 * choice.
	 */
	public static final String VAL_AIN0 = "AIN0"; //$NON-NLS-1$
	public static final String VAL_AIN1 = "AIN1"; //$NON-NLS-1$
	public static final String VAL_AIN2 = "AIN2"; //$NON-NLS-1$
	public static final String VAL_AIN3 = "AIN3"; //$NON-NLS-1$
	public static final String VAL_AIN4 = "AIN4"; //$NON-NLS-1$
	public static final String VAL_AIN5 = "AIN5"; //$NON-NLS-1$
	public static final String VAL_AIN6 = "AIN6"; //$NON-NLS-1$
	public static final String VAL_AIN7 = "AIN7"; //$NON-NLS-1$

	public static final String VAL_AIN8 = "AIN8"; //$NON-NLS-1$
	public static final String VAL_AIN9 = "AIN9"; //$NON-NLS-1$
	public static final String VAL_AIN10 = "AIN10"; //$NON-NLS-1$
	public static final String VAL_AIN11 = "AIN11"; //$NON-NLS-1$
	
	public static final String VAL_TEMPSENSOR = "TempSensor"; //$NON-NLS-1$
	
	/**
	 * The reference input option is followed by its two value IDs, AVCC and REFOUT.
	 */
	public static final String OPT_REFINSIG = "RefInSig"; //$NON-NLS-1$
	public static final String VAL_AVCC = "AVCC"; //$NON-NLS-1$
	public static final String VAL_REFOUT = "REFOUT"; //$NON-NLS-1$

	public static final String OPT_POSREFBUF = "PosRefBuf"; //$NON-NLS-1$
	public static final String OPT_NEGREFBUF = "NegRefBuf"; //$NON-NLS-1$
	public static final String OPT_AMPSEL = "AmpSel";
	public static final String OPT_BUFAMP = "BufAmp"; //$NON-NLS-1$
	public static final String OPT_PGAGAIN = "PgaGain"; //$NON-NLS-1$
	
	/**
	 * The A/D conversion options are the mode, data format, count and oversampling ratios.
	 * ExponMode is a value ID placed among them.
	 */
	public static final String OPT_ADCONVMODE = "ADConvMode"; //$NON-NLS-1$
	public static final String OPT_DATAFFMT = "DataFmt"; //$NON-NLS-1$
	public static final String OPT_ADCONVNUM = "AdConvNum"; //$NON-NLS-1$
	public static final String VAL_EXPMODE = "ExponMode"; //$NON-NLS-1$
	public static final String OPT_IMMODE = "ImmValMode";

	public static final String OPT_ADCONVY = "ADConvY"; //$NON-NLS-1$
	public static final String OPT_ADCONVX = "ADConvX"; //$NON-NLS-1$
	public static final String OPT_OVSMPRATIO = "OvSmpRatio";
	public static final String OPT_OSRMRATIO = "OSRmRatio";
	public static final String OPT_FSTOVSMPRATIO = "FstOvSmpRatio";
	public static final String OPT_SNDOVSMPRATIO = "SndOvSmpRatio";
	public static final String OPT_ENAVDATA = "EnAvData";
	public static final String OPT_ADINTTM = "ADIntTm";
	public static final String OPT_AVDATANUM = "AvDataNum"; //$NON-NLS-1$
	public static final String OPT_ENOFFSETCAL = "EnOffCal"; //$NON-NLS-1$
	public static final String OPT_OFFSETCAL = "OffSetCal"; //$NON-NLS-1$
	/**
	 * This ID is OffSetCal plus "_sign"; the lower-case values pos and neg that follow go with it.
	 */
	public static final String OPT_OFFSETCALSIGN = "OffSetCal_sign"; //$NON-NLS-1$
	public static final String VAL_POSSIGN = "pos"; //$NON-NLS-1$
	public static final String VAL_NEGSIGN = "neg"; //$NON-NLS-1$
	
	public static final String OPT_ENGAINCAL = "EnGainCal"; //$NON-NLS-1$
	public static final String OPT_GAINCAL = "GainCal"; //$NON-NLS-1$

	public static final String OPT_POSINDDS = "PosInDDS"; //$NON-NLS-1$
	public static final String OPT_NEGINDDS = "NegInDDS"; //$NON-NLS-1$
	public static final String OPT_DDSASSIST = "DDSAssist"; //$NON-NLS-1$

	/**
	 * The sinc filter option is followed by its two value IDs, Sinc44 and Sinc51.
	 */
	public static final String OPT_SINCFLT = "OptSincFlt"; //$NON-NLS-1$
	public static final String VAL_SINC44 = "Sinc44"; //$NON-NLS-1$
	public static final String VAL_SINC51 = "Sinc51"; //$NON-NLS-1$

	public static final String OPT_DDSCURENT = "DDSCurent"; //$NON-NLS-1$
	public static final String OPT_ENSINCFLTGAIN = "EnSincFltGain"; //$NON-NLS-1$
	public static final String OPT_SINCFLTGAINVLUE = "SincFltGainVlue"; //$NON-NLS-1$

	//ID for Macro tag
    public static final String TAG_ENSYNC_UNUSE = "EnSync_Unuse";
    public static final String TAG_ENSYNC_USE = "EnSync_Use";
    public static final String TAG_SYNC_WAIT = "SYNCST_WAIT_COUNT";

	
    //[DSAD Cooperation]type of interconnection between DSADs plugins
    public static final String SYN_LPMODE = "synLPMode";
    public static final String SYN_INT = "synIntSync";
    public static final String SYN_CLOCK = "synClock";
 
	
	/**
	 * Written in the "0x" form the parse helpers accept; parseLongValue turns it into 4294967295.
	 */
	public static final String MAXNUM = "0xFFFFFFFF"; //$NON-NLS-1$

	/**
	 * Only a lower-case "0x" prefix selects hex, which is read through Integer.parseInt, e.g.
	 * "0x1F" gives 31.0. Other text goes to Double.parseDouble, which accepts forms such as "7.5".
	 * Any NumberFormatException gives -1. A null input throws NullPointerException from
	 * startsWith, and that exception is not caught here.
	 */
	public static double parseDoubleValue(String input) {
		try {
			double doubleInput = 0;
			if (input.startsWith("0x")) { //$NON-NLS-1$
				doubleInput = Integer.parseInt(input.substring(2), 16);
			} else {
				doubleInput = Double.parseDouble(input);
			}
			return doubleInput;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * "0x10" and "16" both give 16. "0X10" gives -1, because the upper-case prefix falls through
	 * to the decimal parse. Hex digits are read as a signed int, so values above 0x7FFFFFFF throw
	 * and give -1. Null input throws NullPointerException.
	 */
	public static int parseIntValue(String input) {
		try {
			int intInput = 0;
			if (input.startsWith("0x")) { //$NON-NLS-1$
				intInput = Integer.parseInt(input.substring(2), 16);
			} else {
				intInput = Integer.parseInt(input);
			}
			return intInput;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * Works like parseIntValue but with long range, so "0xFFFFFFFF" gives 4294967295 instead of
	 * failing. Unparsable text gives -1.
	 */
	public static long parseLongValue(String input) {
		try {
			long intInput = 0;
			if (input.startsWith("0x")) { //$NON-NLS-1$
				intInput = Long.parseLong(input.substring(2), 16);
			} else {
				intInput = Long.parseLong(input);
			}
			return intInput;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/**
	 * The option must be non-null. The named item, if present, must be an IDynamicItem, or the
	 * cast throws ClassCastException. The new binding object is neither stored nor returned.
	 */
	public static void textBindingItem(Text text, IOption option, String optionItemId) {
		new TextBindingItem(
				text,
				(IDynamicItem) option.getItem(optionItemId));					
	}

	/**
	 * Binds only when both the option and the named item exist. Otherwise it returns without doing
	 * anything, and the button stays unbound.
	 */
	public static void checkButtonBindingItem(Button button, IOption option,
			String optionItemId) {
		if (option != null && option.getItem(optionItemId) != null) {
			new CheckButtonBindingItem(button,
					option.getItem(optionItemId));
		}
	}
	/**
	 * Uses the same guard as checkButtonBindingItem but binds through RefBufCheckButtonBindingItem
	 * from the ssmdsad package.
	 */
	public static void refBufCheckButtonBindingItem(Button button, IOption option,
			String optionItemId) {
		if (option != null && option.getItem(optionItemId) != null) {
			new RefBufCheckButtonBindingItem(button,
					option.getItem(optionItemId));
		}
	}

	/**
	 * Uses the same guard as the check-button helpers. A missing option or item leaves the radio
	 * button unbound.
	 */
	public static void radioButtonBindingItem(Button button, IOption option,
			String optionItemId) {
		if (option != null && option.getItem(optionItemId) != null) {
			new RadioButtonBindingItem(button,
					option.getItem(optionItemId));
		}
	}
	/**
	 * The anonymous ServiceReader's operation asks the platform service for the project's entry
	 * and returns that entry's platform. The value run() returns is passed back unchanged.
	 */
	public static IPlatform getPlatform(final ISMCProject project) {
    	ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
    			IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
    		
    	};
    	return getPlatform.run();
    }
    
	/**
	 * Works the same way as getPlatform but returns the pin information entry itself for the
	 * project.
	 */
	public static IPinInformationServiceEntry getPinInfoEntry(
			final ISMCProject project) {

		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {

			@Override
			protected IPinInformationServiceEntry operation(
					IPinInformationService service) {
				return service.getServiceEntry(project);
			}

		};
		return getPinInfoService.run();
	}
	
    /**
     * There is no null check on getAnyOption or getAnyItem, so each ID must name an existing
     * option and item. With no item IDs nothing changes. Items are only ever set to masked here,
     * never unmasked.
     */
    public static void maskItems(AllocatableOptionSource optionSource,
            String optionId, String... itemIds) {
        Option opt = optionSource.getAnyOption(optionId);
        for (String itemId : itemIds)
            opt.getAnyItem(itemId).setMasked(true);
    }
    
    /**
     * A single OptionRelocateProperty marked hidden is shared by every listed option. IDs that
     * getOption does not find are skipped without error.
     */
    public static void hideOption(AllocatableOptionSource optionSource,
            String... optionIDs) {
        OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
        relocateProperty.setHiden(true);
        for (String optId : optionIDs) {
            Option option = optionSource.getOption(optId);
            if (option != null)
                option.registerAdapter(OptionRelocateProperty.class,
                        relocateProperty);
        }
    }
    
    /**
     * Works the same way as getPinInfoEntry but reads the project's entry from the component
     * service.
     */
    public static IComponentServiceEntry getComponentEntry(final ISMCProject project) {
    	ServiceReader<IComponentService, IComponentServiceEntry> getServiceEntry = new ServiceReader<IComponentService, IComponentServiceEntry>(
    			IComponentService.class) {

			@Override
			protected IComponentServiceEntry operation(
					IComponentService service) {
				return service.getServiceEntry(project);
			}
    		
    	};
    	return getServiceEntry.run();
    }
	
}
