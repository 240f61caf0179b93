/*
 * Holds the string keys used by the SS + DSAD code generator: extension ids, option ids, item
 * values, tag ids and some English label text. It also has static helpers for lenient number
 * parsing that returns -1 on failure, for fetching the project's platform, pin-information and
 * component service entries through ServiceReader, for masking or hiding options, and for binding
 * SWT widgets to option items. The helpers keep no state of their own, but maskItems and
 * hideOption change the options passed to them.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad;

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

/**
 * <p>
 * Description: The Constants for SS + DSAD
 * </p>
 * 
 */
public final class Constants {

	/**
	 * Throwing here, and not only making the constructor private, makes even a reflective
	 * instantiation fail, so the class is used only through its static members.
	 */
	private Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	public static final String SSMDSADIP1 = "com.velrator.smc.swc.cg.rx.ssmdsad.ip1";

	/**
	 * The rx23eb ids are the matching ip1 ids with a ".rx23eb" suffix, so each pair stays two
	 * distinct keys.
	 */
	public static final String SSMDSADRX23EB = "com.velrator.smc.swc.cg.rx.ssmdsad.ip1.rx23eb";
	
	public static final String SSMDSADCHANIP1 = "com.velrator.smc.swc.cg.rx.ssmdsad.chan.ip1";

	public static final String IP1DSADBINDING = "com.velrator.smc.swc.cg.rx.ssmdsad.binding.ip1";

	public static final String SSMDSADCHANRX23EB = "com.velrator.smc.swc.cg.rx.ssmdsad.chan.ip1.rx23eb";
	
	public static final String RX23EBDSADBINDING = "com.velrator.smc.swc.cg.rx.ssmdsad.binding.ip1.rx23eb";

	public static final String IP1DSADCHANBINDING = "com.velrator.smc.swc.cg.rx.ssmdsad.chan.binding.ip1";

	public static final String RX23EBDSADCHANBINDING = "com.velrator.smc.swc.cg.rx.ssmdsad.chan.binding.ip1.rx23eb";
	
	/**
	 * Same value as SSMDSADPlugin.SSMDSADID.
	 */
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.ssmdsad";

	public static final String PLUGINID_CSMDSAD = "com.velrator.smc.tools.swcomponent.codegenerator.csmdsad";
	
	public static final String	COLUMNONE = "Enable negative input signal disconnection detection";
  
	public static final String COMBOBOXLENGTH = "A/D conversion end interrupt timing";
	
	public static final String	CMBLENGRX23EB = "Positive input is precharged and negative input is discharged";

	
	
	
	public static final String	DSAD	= "DSAD";

	public static final String	DSAD0	= "DSAD0";
	public static final String	DSAD1	= "DSAD1";
	public static final String	DSADCHAN	= "DSADChan";
	
	public static final String	CH	= "Ch";
	

	/**
	 * A "0x" prefix is parsed as a hex int, so "0x10" gives 16.0, but "0xFFFFFFFF" overflows
	 * Integer.parseInt and gives -1. Any other text goes to Double.parseDouble, so "2.5" gives
	 * 2.5. Unparsable text, including an uppercase "0X" prefix, yields -1, which is the same as a
	 * parsed "-1". A null argument throws NullPointerException, because only NumberFormatException
	 * is caught.
	 */
	public static double parseDoubleValue(String cont) {
		double intcont = -1;
		try {
			if (cont.startsWith("0x")) {
				intcont = Integer.parseInt(cont.substring(2), 16);
			} else {
				intcont = Double.parseDouble(cont);
			}
		} catch (NumberFormatException e) {
			intcont = -1;
		}
		return intcont;
	}

	/**
	 * Works like parseDoubleValue but keeps int precision. "0x1F" gives 31 and "12" gives 12.
	 * "1.5", "0xFFFFFFFF" and "" each give -1. Null is not caught.
	 */
	public static int parseIntValue(String cont) {
		int intcont = -1;
		try {
			if (cont.startsWith("0x")) {
				intcont = Integer.parseInt(cont.substring(2), 16);
			} else {
				intcont = Integer.parseInt(cont);
			}
		} catch (NumberFormatException e) {
			intcont = -1;
		}
		return intcont;
	}
	
	/**
	 * The only one of the three parsers that reads full 32-bit hex. MAXNUM "0xFFFFFFFF" gives
	 * 4294967295 here but -1 from parseIntValue and parseDoubleValue. Decimal text goes through
	 * Long.parseLong, so fractions give -1.
	 */
	public static long parseLongValue(String cont) {
		long longcont = -1;
		try {
			if (cont.startsWith("0x")) {
				longcont = Long.parseLong(cont.substring(2), 16);
			} else {
				longcont = Long.parseLong(cont);
			}
		} catch (NumberFormatException e) {
			longcont = -1;
		}
		return longcont;
	}
	

	public static final String	IN_CLKB	= "CountClockB";
	public static final String	IN_CLKC	= "CountClockC";
	public static final String	IN_CLKI	= "CountClockI";
	
	public static final String	VAL_USE	= "Use";
	public static final String	VAL_UNUSE	= "Unuse"; 
	
	public static final String	OPT_CH0	= "Ch0";
	public static final String	OPT_CH1	= "Ch1";
	public static final String	OPT_CH2	= "Ch2";
	public static final String	OPT_CH3	= "Ch3";
	public static final String	OPT_CH4	= "Ch4";
	public static final String	OPT_CH5	= "Ch5";
	public static final String	OPT_CH6	= "Ch6";
	public static final String	OPT_CH7	= "Ch7";
	
	
	//操作信号设置
	public static final String	OPT_OPTCLK	= "OptClk";
	public static final String	OPT_OPERCLKVAL	= "OptClkVal";
	public static final String	VAL_PCLKB	= "PCLKB";
	public static final String	VAL_PCLKBDIV2	= "PCLKB_2";
	public static final String	VAL_PCLKB_LOW	= "PCLKB_low";
	public static final String	VAL_PCLKBDIV2_LOW	= "PCLKB_2_low";
	public static final String	VAL_PCLKBDIV3	= "PCLKB_3";	
	public static final String	VAL_PCLKBDIV4	= "PCLKB_4";
	public static final String	VAL_PCLKBDIV5	= "PCLKB_5";
	public static final String	VAL_PCLKBDIV6	= "PCLKB_6";
	public static final String	VAL_PCLKBDIV75	= "PCLKB_7_5";
	public static final String	VAL_PCLKBDIV8	= "PCLKB_8";
	
	public static final String	OPT_OPTVOLTAGE	= "OptVoltage";
	public static final String	VAL_VLT36TO55	= "Vlt36to55";
	public static final String	VAL_VLT27TO55	= "Vlt27to55";
	
	
	//操作模式设置
	public static final String	OPT_OPTMODE	= "OptMode";
	public static final String	VAL_NORMAL	= "Normal";
	public static final String	VAL_LOWPOWER	= "LowPower";
	
	public static final String	OPT_TRIGGER	= "SrtTrgg";
	public static final String	VAL_SOFTWARE	= "SoftWare";
	public static final String	VAL_HARDWARE	= "HardWare";
	
	
	//中断信号设置
	public static final String	OPT_ENADI	= "EnADI";
	public static final String	OPT_ADIPRTY	= "ADIPrty";
	
	public static final String	OPT_ENSCANEN	= "EnSCANEND";
	public static final String	OPT_SCANENDPRTY	= "SCANENDPrty";
	
	public static final String	OPT_CHCHG	= "EnCHCHG";
	public static final String	OPT_CHCHGPRTY	= "CHCHGPrty";
	
	public static final String	VAL_LEVEL0	= "Level0";
	public static final String	VAL_LEVEL1	= "Level1";
	public static final String	VAL_LEVEL2	= "Level2";
	public static final String	VAL_LEVEL3	= "Level3";
	
	public static final String	VAL_LEVEL4	= "Level4";
	public static final String	VAL_LEVEL5	= "Level5";
	public static final String	VAL_LEVEL6	= "Level6";
	public static final String	VAL_LEVEL7	= "Level7";
	
	public static final String	VAL_LEVEL8	= "Level8";
	public static final String	VAL_LEVEL9	= "Level9";
	public static final String	VAL_LEVEL10	= "Level10";
	public static final String	VAL_LEVEL11	= "Level11";
	
	public static final String	VAL_LEVEL12	= "Level12";
	public static final String	VAL_LEVEL13	= "Level13";
	public static final String	VAL_LEVEL14	= "Level14";
	public static final String	VAL_LEVEL15	= "Level15";
	
	
	//同步模式
	public static final String	OPT_ENSYNC	= "EnSync";
	
	//检测
	public static final String	OPT_ENVOLDETREF	= "EnVolDetRef";
	
	public static final String	OPT_ENDISDETREFPOS	= "EnDisDetRefPos";
	public static final String	OPT_CHARGEREFPOS	= "ChargeRefPos";
	public static final String	OPT_ENDISDETREFNEG	= "EnDisDetRefNeg";
	public static final String	OPT_CHARGEREFNEG	= "ChargeRefNeg";
	
	
	public static final String	OPT_ENVOLDETINPOS	= "EnVolDetInPos";
	public static final String	OPT_ENVOLDETINNEG	= "EnVolDetInNeg";
	
	public static final String	OPT_ENHVOLALGDISDET	= "EnHVolAlgDisDet";
	
	public static final String	TAG_USEMULTIPLEUNITS	= "MultipleUnits_used";
	//正负差分输入信号设置--------------------------------------------------------------------
	public static final String	OPT_POSINSIG	= "PosInSig";
	public static final String	OPT_NEGINSIG	= "NegInSig";
	
	public static final String	VAL_AIN0	= "AIN0";
	public static final String	VAL_AIN1	= "AIN1";
	public static final String	VAL_AIN2	= "AIN2";
	public static final String	VAL_AIN3	= "AIN3";
	
	public static final String	VAL_AIN4	= "AIN4";
	public static final String	VAL_AIN5	= "AIN5";
	public static final String	VAL_AIN6	= "AIN6";
	public static final String	VAL_AIN7	= "AIN7";
	
	public static final String	VAL_AIN8	= "AIN8";
	public static final String	VAL_AIN9	= "AIN9";
	public static final String	VAL_AIN10	= "AIN10";
	public static final String	VAL_AIN11	= "AIN11";
	
	public static final String	VAL_TEMPSENSOR	= "TempSensor";
	
	public static final String	OPT_REFINSIG	= "RefInSig";
	public static final String	VAL_AVCC	= "AVCC";
	public static final String	VAL_REFOUT	= "REFOUT";
	
	//参考缓冲区设置---------------------------------------------------------------------------
	public static final String	OPT_POSREFBUF	= "PosRefBuf";
	public static final String	OPT_NEGREFBUF	= "NegRefBuf";
	public static final String	OPT_AMPSEL	= "AmpSel";
	public static final String	OPT_BUFAMP	= "BufAmp";
	public static final String	OPT_PGAGAIN	= "PgaGain";
	//AD转换器设置---------------------------------------------------------------------------
	public static final String	OPT_ADCONVMODE	= "ADConvMode";
	public static final String	OPT_DATAFFMT	= "DataFmt";
	public static final String	OPT_ADCONVNUM	= "AdConvNum";
	public static final String	VAL_EXPMODE	= "ExponMode";
	public static final String	OPT_IMMODE	= "ImmValMode";
	public static final String	OPT_ADCONVY	= "ADConvY";
	public static final String	OPT_ADCONVX	= "ADConvX";
	public static final String	OPT_OVSMPRATIO	= "OvSmpRatio";
	public static final String	OPT_OSRMRATIO	= "OSRmRatio";
	public static final String	OPT_FSTOVSMPRATIO	= "FstOvSmpRatio";
	public static final String	OPT_SNDOVSMPRATIO	= "SndOvSmpRatio";
	
	//平均设置-------------------------------------------------
	public static final String	OPT_ENAVDATA	= "EnAvData";
	public static final String	OPT_ADINTTM	= "ADIntTm";
	public static final String	OPT_AVDATANUM	= "AvDataNum";
	
	//校准设置-----------------------------------------------
	public static final String	OPT_ENOFFSETCAL	= "EnOffCal";
	public static final String	OPT_OFFSETCAL	= "OffSetCal";
	/**
	 * The text before the first '_' is "OffSetCal", the OPT_OFFSETCAL id.
	 * DynamicLongWordTagValCalculator derives an option id from a tag id by the same split.
	 */
	public static final String	OPT_OFFSETCALSIGN	= "OffSetCal_sign";
	public static final String VAL_POSSIGN = "pos";
	public static final String VAL_NEGSIGN = "neg";
	
	public static final String	OPT_ENGAINCAL	= "EnGainCal";
	public static final String	OPT_GAINCAL	= "GainCal";
	
	//动态分流设置-----------------------------------------------
	public static final String	OPT_POSINDDS	= "PosInDDS";
	public static final String	OPT_NEGINDDS	= "NegInDDS";
	public static final String	OPT_DDSASSIST	= "DDSAssist";
	public static final String	OPT_SINCFLT	= "OptSincFlt";
	public static final String	VAL_SINC44	= "Sinc44";
	public static final String	VAL_SINC51	= "Sinc51";
	public static final String	OPT_DDSCURENT	= "DDSCurent";
	public static final String	OPT_ENSINCFLTGAIN	= "EnSincFltGain";



	public static final String	OPT_SINCFLTGAINVLUE	= "SincFltGainVlue";
	//同步模式详细设置
	
	public static final String TAG_ENSYNC_UNUSE = "EnSync_Unuse";
	/**
	 * As with the sign key, the part before the first '_' is "EnSync", equal to OPT_ENSYNC.
	 */
	public static final String TAG_ENSYNC_USE = "EnSync_Use";
	public static final String TAG_SYNC_WAIT	= "SYNCST_WAIT_COUNT";
	public static final String SYN_LPMODE = "synLPMode"; 
	public static final String SYN_INT = "synIntSync";
	public static final String SYN_CLOCK = "synClock";

	/**
	 * Parse with parseLongValue. The int and double parsers return -1 for this text.
	 */
	public static final String MAXNUM = "0xFFFFFFFF";
	

    /**
     * The anonymous ServiceReader supplies operation, which maps the IPlatformService to this
     * project's platform by way of its service entry. run() yields that result. The entry is
     * dereferenced without a null check.
     */
    public static IPlatform getPlatform(final ISMCProject project) {
        ServiceReader<IPlatformService, IPlatform> reader
            = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

              @Override
              protected IPlatform operation(IPlatformService service) {
                return service.getServiceEntry(project).getPlatform();
              }
            };
        return reader.run();
      }

	  /**
	   * Returns the pin-information service entry itself, with no further lookup on it, unlike
	   * getPlatform.
	   */
	  public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
	        ServiceReader<IPinInformationService, IPinInformationServiceEntry> reader
	            = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
	                IPinInformationService.class) {

	              @Override
	              protected IPinInformationServiceEntry operation(IPinInformationService service) {
	                return service.getServiceEntry(project);
	              }
	            };
	        return reader.run();

	      }
	  

	  
	  /**
	   * @param source the source of option
	   * @param option the name of the option
	   * @param subItemNames the arrays of item names to mask
	   */
	  public static void maskItems(AllocatableOptionSource source, String option,String... subItemNames){
		    // Only sets items to masked and never clears a mask, so items not named keep their
		    // current state. An empty name list still looks up the option but changes nothing.
		    Option opt = source.getAnyOption(option);
		    for (String subItem : subItemNames){
		      opt.getAnyItem(subItem).setMasked(true);
		    }
		  }
	  
		/**
		 * One OptionRelocateProperty with hidden set is registered as the adapter on every named
		 * option, so all options hidden in one call share that instance. Names for which getOption
		 * returns null are skipped silently.
		 */
		public static void hideOption(AllocatableOptionSource source,String... optionNames){
			OptionRelocateProperty property = new OptionRelocateProperty();
			property.setHiden(true);
			for (String option : optionNames) {
				Option op = source.getOption(option);
				if (op != null) {
					op.registerAdapter(
							OptionRelocateProperty.class, property);
				}
			}
		}
		
		/**
		 * Same ServiceReader pattern as getPlatform, returning the component service entry for the
		 * project.
		 */
		public static IComponentServiceEntry getComponentEntry(final ISMCProject project) {
		    ServiceReader<IComponentService, IComponentServiceEntry> reader =new  ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) {
		            @Override
		            protected IComponentServiceEntry operation(IComponentService service) {
		                return service.getServiceEntry(project);
		            }
		    };
		    return reader.run();
		}

		
		/**
		 * Unlike the button helpers, this has no null guard: a null option throws
		 * NullPointerException, and the item is cast to IDynamicItem. The binding object is not
		 * stored, so the binding relies on what its constructor sets up.
		 */
		public static void textBindingItem(Text text,IOption option,String styleName) {
			new TextBindingItem(text, (IDynamicItem)option.getItem(styleName));
		}

		/**
		 * Does nothing when the option is null or has no item with that name, so callers may pass
		 * options that are absent for a device. getItem is called twice, once for the check and
		 * once for the binding.
		 */
		public static void checkButtonBindingItem(Button btn,IOption option,String styleName) {
			if(option != null && null != option.getItem(styleName)){
				
				new CheckButtonBindingItem(btn, option.getItem(styleName));
			}
		}
		
		/**
		 * Same guard as checkButtonBindingItem, but binds with RefBufCheckButtonBindingItem from
		 * the ip1 package instead of the generic check-button binding.
		 */
		public static void refBufCheckButtonBindingItem(Button btn,IOption option,String styleName) {
			if(option != null && null != option.getItem(styleName)){
				new RefBufCheckButtonBindingItem(btn, option.getItem(styleName));
			}
		}

		
		/**
		 * Same guard and discarded-result pattern as the check-button helpers, using a
		 * radio-button binding.
		 */
		public static void radioButtonBindingItem(Button btn,IOption option,String styleName) {
			if(option != null && null != option.getItem(styleName)){
				new RadioButtonBindingItem(btn, option.getItem(styleName));
			}
		}


	
}
