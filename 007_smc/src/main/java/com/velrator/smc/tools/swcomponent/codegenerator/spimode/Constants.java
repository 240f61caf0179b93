/*
 * Holds the string ids that name this package's settings, options and option items, together with
 * static helpers that move values between IOption settings and SWT widgets and format bitrates for
 * display. Combo lists are filled from option item names by getOptComboItems or getOptConfigItems.
 * User choices flow back to the option through changeComboSelection, changeConfigSelection or
 * changeCheckBoxSelection. Option changes flow out to the widgets through changeCmbOptionSelection
 * and changeChkOptionSelection. Every widget helper returns early on a disposed widget. The two
 * service lookups wrap a ServiceReader around the project to reach its pin information and its
 * platform's pin count.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;
import java.util.Locale;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;

/**
 * Constants
 * 
 * constant for whole package 			
 */
public final class Constants {
    /**
     * Bind ids come in pairs per device family: a plain one and one with an extra rspicmd segment
     * in the package path; callers must use the exact string.
     */
    public final static String RX71MRSPI_BIND			= "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx71m";
	
	public static final String RX71MRSPICMD_BIND			= "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rspicmd.rx71m";
	
	public static final String RX231RSPI_BIND			= "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231";
	public static final String RX231RSPICMD_BIND			= "com.velrator.smc.tools.swcomponent.codegenerator.spimode.rspicmd.rx231";

    //setting ids
	public static final String SPIMODE_SETTING	   = "com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1";
	public static final String SPICMD_SETTING	   = "com.velrator.smc.tools.swcomponent.codegenerator.spimode.spicmd";
	public static final String SPIMODE_SETTING1B = "com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b";
	public static final String SPIMODE_SETTING2	   = "com.velrator.smc.swc.cg.rx.spimode.ip2";
	public static final String SPICMD_SETTING1B	   = "com.velrator.smc.tools.swcomponent.codegenerator.spimode.spicmd1b";
	
    //plugin id
    public static final String PLUGIN_ID		= "com.velrator.smc.tools.swcomponent.codegenerator.spimode";
    //dependent plugin id
    public static final String DMAC_ID			= "com.velrator.smc.tools.swcomponent.codegenerator.dmac";
    /**
     * Ids of the plugins this one depends on, kept beside the VAL_DATADMA and VAL_DATADTC data
     * transfer choices below.
     */
    public static final String DTC_ID			= "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
    
    //widget support
    public static final String ERROR_PATH		= "resource/icons/Icon_error.png";
    //error handling for text field
    public static final String OUT_RANGE		= "textE_OutOfRange";	//message id for out-of-range
    /**
     * The indexes {0} and {1} follow the order of getBitrateRange's result, where element 0 is the
     * minimum and element 1 the maximum.
     */
    public static final String MIN				= "{0}";		//placeholder for smallest supported value
    public static final String MAX				= "{1}";		//placeholder for largest supported value
    
    /**
     * getBitrateDisplay raises any smaller value to this floor, so an input of 0 or -5 is shown as
     * "0.001".
     */
    public static final double KBPS_MIN			= 0.001;		//bitrate min is 1bps
    /**
     * The SPBR range 0..255 fits one byte, matching the two hex digits RegSPBRTagValueCalculator
     * writes; for example, 255 becomes "FF".
     */
    public static final int SPBR_MIN			= 0;			//spbr min is 0
    public static final int SPBR_MAX			= 255;			//spbr max is 0xFF
    
    /**
     * These two values are copied from Messages when Constants is first initialised, which runs
     * the Messages static block first; later bundle changes are not seen here.
     */
    public static final String ALIGN_KID = Messages.textlblCmdNum;						//calculated alignment id
    public static final String COMBO_LEN = Messages.textItemAlign;	//longest item for combo box
    /**
     * Sample text that sets the width of the input field: ten integer digits, a point and six
     * decimals, 17 characters in all.
     */
    public static final String TEXT_LEN  = "1234567890.123456";						//longest input text length
	
	/**
	 * Throwing here, not just hiding the constructor, also stops creation through reflection.
	 */
	private Constants() { 
		throw new IllegalAccessError("Constants class can't be instantiated."); 
	}
    
    /**
     * Value ids for the Mode option; RSPISupport reads this option and treats VAL_SRX apart from
     * the rest.
     */
    public static final String OPT_MODE = "Mode";
    public static final String VAL_SFULL = "SlaveFull";
    public static final String VAL_STX = "SlaveTx";
    public static final String VAL_SRX = "SlaveRx";
    public static final String VAL_MFULL = "MasterFull";
    public static final String VAL_MTX = "MasterTx";
    public static final String VAL_MULTIMFULL = "MultiMasterFull";
    public static final String VAL_MULTIMTX = "MultiMasterTx";
    /**
     * Checkbox options use these two item ids: changeCheckBoxSelection writes one of them, and
     * changeChkOptionSelection ticks the box only when VAL_ENABLE is active.
     */
    public static final String VAL_ENABLE = "Enable";
    public static final String VAL_DISABLE = "Disable";
    public static final String RSPI_PCLK = "PCLKA";    
    
    /**
     * Option id and item ids for buffer width.
     */
    public static final String OPT_BUFWID 	= "BufWid";
    public static final String VAL_BYTE		= "Byte";
    public static final String VAL_WORD 	= "Word";
    public static final String VAL_LWORD 	= "LWord";
    
    public static final String OPT_SWAP = "Swap";
    public static final String OPT_TRANS_INV = "TransInv";
    public static final String OPT_DELAY = "RPCKDelay";
    public static final String OPT_SPCI_INT = "SPCIInt";
    public static final String OPT_SPCI_PRI = "SPCIPri";
    
    // parity options
    public static final String OPT_PARITY = "Parity";
    public static final String VAL_PARDIS = "ParityDis";
    public static final String VAL_PAREVEN = "ParityEven";
    public static final String VAL_PARODD = "ParityOdd";
    
    /**
     * The selected item of this option is an IDynamicItem whose long value
     * RegSPBRTagValueCalculator formats for the TAG_SPBR tag.
     */
    public static final String VALUE_BASEBR = "Bitrate";
	public static final String TAG_SPBR = "regSPBR";
    
    public static final String OPT_CKDLY = "CKdelay";
    public static final String OPT_SLNDLY = "SLNdelay";
    public static final String VAL_2CK = "2RSPCK";
    public static final String VAL_3CK = "3RSPCK";
    public static final String VAL_4CK = "4RSPCK";
    public static final String VAL_5CK = "5RSPCK";
    public static final String VAL_6CK = "6RSPCK";
    public static final String VAL_7CK = "7RSPCK";
    public static final String VAL_8CK = "8RSPCK";
    /**
     * NAdelay item ids carry a 2PCLK suffix; the plain ones above do not.
     */
    public static final String OPT_NADLY = "NAdelay";
    public static final String VAL_2CK2PCLK = "2RSPCK2PCLK";
    public static final String VAL_3CK2PCLK = "3RSPCK2PCLK";
    public static final String VAL_4CK2PCLK = "4RSPCK2PCLK";
    public static final String VAL_5CK2PCLK = "5RSPCK2PCLK";
    public static final String VAL_6CK2PCLK = "6RSPCK2PCLK";
    public static final String VAL_7CK2PCLK = "7RSPCK2PCLK";
    public static final String VAL_8CK2PCLK = "8RSPCK2PCLK";
    public static final String OPT_AUTOSTP = "AutoStp";
    public static final String OPT_IDLE = "MosiIdle";
    public static final String VAL_IDLFIX = "IdleFix";
    public static final String VAL_IDL0 = "Idle0";
    public static final String VAL_IDL1 = "Idle1";
    
    /**
     * Four SSL check options and four polarity options indexed 0 to 3; each polarity option takes
     * VAL_ACTIVELOW or VAL_ACTIVEHIGH.
     */
    public static final String OPT_CHKSSL0 = "ChkSSL0";
    public static final String OPT_CHKSSL1 = "ChkSSL1";
    public static final String OPT_CHKSSL2 = "ChkSSL2";
    public static final String OPT_CHKSSL3 = "ChkSSL3";
    public static final String OPT_SSL0POL = "SSL0Pol";
    public static final String OPT_SSL1POL = "SSL1Pol";
    public static final String OPT_SSL2POL = "SSL2Pol";
    public static final String OPT_SSL3POL = "SSL3Pol";
    public static final String VAL_ACTIVELOW = "ActiveLow";
    public static final String VAL_ACTIVEHIGH = "ActiveHigh";

    public static final String OPT_OUT = "OutMode";
    public static final String VAL_CMOS = "CMOS";
    public static final String VAL_ODR = "ODR";
    
    public static final String OPT_LOOP = "Loop";
    public static final String VAL_LOOPNM = "LoopNM";
    public static final String VAL_LOOP1 = "Loop1";
    public static final String VAL_LOOP2 = "Loop2";
    public static final String OPT_MODEFALT = "ModeFault";
    
    public static final String OPT_DATAFX = "DataFx";
    public static final String VAL_DATAISR = "DataIsr";
    public static final String VAL_DATADMA = "DataDma";
    public static final String VAL_DATADTC = "DataDtc";
    /**
     * VAL_CONFIG0 is the fallback selection when the config combo is empty and is left out of the
     * config combo list by getOptConfigItems.
     */
    public static final String OPT_CONFIGFX = "ConfigFx";
    public static final String VAL_CONFIG0 = "Config0";
    
    public static final String OPT_PRITX = "PriTx";
    public static final String OPT_PRIRX = "PriRx";
    public static final String OPT_ERISPI = "EriSpi";
    public static final String OPT_PRIEXSPI = "PriExSpi";
    /**
     * Sixteen priority item ids, Level0 to Level15, shared by the priority options above.
     */
    public static final String VAL_LEVEL0 = "Level0";
    public static final String VAL_LEVEL1 = "Level1";
    public static final String VAL_LEVEL2 = "Level2";
    public static final String VAL_LEVEL3 = "Level3";
    public static final String VAL_LEVEL4 = "Level4";
    public static final String VAL_LEVEL5 = "Level5";
    public static final String VAL_LEVEL6 = "Level6";
    public static final String VAL_LEVEL7 = "Level7";
    public static final String VAL_LEVEL8 = "Level8";
    public static final String VAL_LEVEL9 = "Level9"; 
    public static final String VAL_LEVEL10 = "Level10";
    public static final String VAL_LEVEL11 = "Level11";
    public static final String VAL_LEVEL12 = "Level12";
    public static final String VAL_LEVEL13 = "Level13";
    public static final String VAL_LEVEL14 = "Level14";
    public static final String VAL_LEVEL15 = "Level15"; 
    
    public static final String OPT_CBTX = "CbTx";
    public static final String OPT_CBRX = "CbRx";
    public static final String OPT_CBERSPI = "CbErSpi";
    
    /**
     * Command count item ids; the first number is the count and the second follows FR in each id.
     */
    public static final String OPT_TABCMD = "TabCMD";
    public static final String OPT_CMDNUM = "CmdNum";
    public static final String VAL_1CMD1FR = "1CMD1FR";
    public static final String VAL_1CMD2FR = "1CMD2FR";
    public static final String VAL_1CMD3FR = "1CMD3FR";
    public static final String VAL_1CMD4FR = "1CMD4FR";
    public static final String VAL_2CMD2FR = "2CMD2FR";
    public static final String VAL_2CMD4FR = "2CMD4FR";
    public static final String VAL_3CMD3FR = "3CMD3FR";
    public static final String VAL_4CMD4FR = "4CMD4FR";
    public static final String VAL_5CMD5FR = "5CMD5FR";
    public static final String VAL_6CMD6FR = "6CMD6FR";
    public static final String VAL_7CMD7FR = "7CMD7FR";
    public static final String VAL_8CMD8FR = "8CMD8FR";
	
	/**
	 * Equals the largest leading count among the CmdNum ids, as in VAL_8CMD8FR.
	 */
	public final static int RSPICMD_NUM = 8;
	public final static String RSPI_CMD = "RSPI_CMD";
	
    /**
     * Data length ids cover each width from 8 to 16 bits, then 20, 24 and 32 bits.
     */
    public static final String OPT_DATALEN = "DataLen";
    public static final String VAL_8BIT = "8bit";
    public static final String VAL_9BIT = "9bit";
    public static final String VAL_10BIT = "10bit";
    public static final String VAL_11BIT = "11bit";
    public static final String VAL_12BIT = "12bit";
    public static final String VAL_13BIT = "13bit";
    public static final String VAL_14BIT = "14bit";
    public static final String VAL_15BIT = "15bit";
    public static final String VAL_16BIT = "16bit";
    public static final String VAL_20BIT = "20bit";
    public static final String VAL_24BIT = "24bit";
    public static final String VAL_32BIT = "32bit";
    
    public static final String OPT_FORMAT = "Format";
    public static final String VAL_MSB = "MSB";
    public static final String VAL_LSB = "LSB"; 
    
    public static final String OPT_CPHA = "CPha";
    public static final String VAL_ODD = "Odd";
    public static final String VAL_EVEN = "Even";
    
    public static final String OPT_CPOL = "CPol";
    public static final String VAL_CPOL0 = "CPolLow";
    public static final String VAL_CPOL1 = "CPolHigh";
    
    public static final String OPT_BRDIV = "BRDiv";
    public static final String VAL_DIV1 = "Div1";
    public static final String VAL_DIV2 = "Div2";
    public static final String VAL_DIV4 = "Div4";
    public static final String VAL_DIV8 = "Div8";
    
    public static final String OPT_SLASSERT = "SLAssert";
    public static final String VAL_SSL0 = "SSL0";
    public static final String VAL_SSL1 = "SSL1";
    public static final String VAL_SSL2 = "SSL2";
    public static final String VAL_SSL3 = "SSL3";
    
    public static final String OPT_SLNEGATE = "SLNegate";
    public static final String VAL_SLNEGATE = "SLNegate";
    public static final String VAL_SLKEEP = "SLKeep";
	
    public static final String OPT_CLKDL = "ClkDelay";
    public static final String VAL_1CK = "1RSPCK";
    public static final String VAL_SPCKD = "SPCKD";
    public static final String OPT_NEGATEDL = "NegateDelay";
    public static final String VAL_SSLND = "SSLND";
    public static final String OPT_NEXTDL = "NextDelay";
    public static final String VAL_1CK2PCLK = "1RSPCK2PCLK";
    public static final String VAL_SPND = "SPND";
    
    public static final String INT_SPII = "SPII";
    public static final String INT_SPEI = "SPEI";
    public static final String INT_SPRI = "SPRI";
    public static final String INT_SPTI = "SPTI";
    
	/**
	 * Id, handler name and vector tag id used for the SPCI interrupt.
	 */
	public static final String INT_SPCI_ID 				   = "SPCI_Int";
	public static final String INT_SPCI_HANDLER 		   = "communication_end_interrupt";
	public static final String INT_SPCI_TAG_ID 				   = "SPCI_Vect";
    
    /**
     * change Opt Config Selection from combo text
     * 
     * @param opt   config options
     * @param cmb   combo list of config
     * @return none
     */
    public static void changeConfigSelection(final IOption opt, final Combo cmb) {
    	// SWT widgets throw once disposed, so a late notification after the dialog closes must
    	// stop here.
    	if (cmb.isDisposed()) {
			return;
		}
    	// An empty combo text selects VAL_CONFIG0, which getOptConfigItems never lists in the
    	// combo.
    	if (cmb.getText().isEmpty()) {
    		opt.setSelection(VAL_CONFIG0);
    	} else {
    		opt.setSelection(cmb.getText());
    	}
    }
    
    /**
     * get Opt Config Items
     * 
     * @param opt   	config options
     * @param cmbItems  config combo list
     * @return none
     */
    public static void getOptConfigItems(final IOption opt, final List<String> cmbItems) {
    	// The caller's list is refilled in place; clearing it first stops repeated calls from
    	// adding duplicates.
    	cmbItems.clear();
    	for (final IItem value : opt.getItems()) {
    		// The match is on item id, while the list receives item names.
    		if (!value.getId().equals(VAL_CONFIG0)) {
    			cmbItems.add(value.getName());
    		}
    	}
    }
    
    /**
     * select the combo item matching the option selection
     * 
     * @param opt   option to read the selection from
     * @param cmb   assigned combo
     * @return none
     */
    public static void changeCmbOptionSelection(final IOption opt, final Combo cmb) {
    	if (cmb.isDisposed()) {
			return;
		}
    	final String item = opt.getSelection().getName();
    	// If the name is not in the combo, indexOf gives -1 and SWT ignores an out-of-range
    	// select, so the old combo selection stays.
    	cmb.select(cmb.indexOf(item));
    }
    
    /**
     * get Opt check box Value
     * 
     * @param opt   filter from config
     * @param chk   assigned checkbox
     * @return none
     */
    public static void changeChkOptionSelection(final IOption opt, final Button chk) {
    	if (chk.isDisposed()) {
			return;
		}
    	chk.setSelection(opt.isActive(VAL_ENABLE));
    }
    /**
     * change option selection from combo selection
     * 
     * @param opt   		filter from config
     * @param cmb   		assigned combo
     * @param optValues   	option item ids to match
     * @return none
     */
    public static void changeComboSelection(final IOption opt, final Combo cmb, final String[] optValues) {
    	if (cmb.isDisposed()) {
			return;
		}
    	// Ids are tried in the given order, and the first whose item name equals the combo text is
    	// selected; for example, with {Byte, Word, LWord} and text equal to the Word item's name,
    	// the option becomes "Word". Ids with no item are skipped, and when nothing matches the
    	// selection is left unchanged.
    	for (int i = 0; i < optValues.length; i++) {
			if (opt.getItem(optValues[i]) != null) {
				final String item = opt.getItem(optValues[i]).getName();
				if (cmb.getText().equals(item)) {
					opt.setSelection(optValues[i]);
					return;
				}
			}
    	}
    }
    
    /**
     * change option selection from checkbox selection
     * 
     * @param opt   filter from config
     * @param chk   assigned checkbox
     * @return none
     */
    public static void changeCheckBoxSelection(final IOption opt, final Button chk) {
    	if (chk.isDisposed()) {
			return;
		}
    	if (chk.getSelection()) {
    		opt.setSelection(VAL_ENABLE);
    	} else {
    		opt.setSelection(VAL_DISABLE);
    	}
    }
    
    /**
     * get Opt Combovalue Items
     * 
     * @param opt		basic option for config options
     * @param cmbItems  combo items for specific config name
     * @param optValues option item ids to collect
     * @return none
     */
    public static void getOptComboItems(final IOption opt, final List<String> cmbItems, final String[] optValues) {
    	// The list order follows optValues, not the option's own item order; a null opt or an id
    	// with no item adds nothing.
    	cmbItems.clear();
    	for (int i = 0; i < optValues.length; i++) {
    		if (opt != null && opt.getItem(optValues[i]) != null) {
    			cmbItems.add(opt.getItem(optValues[i]).getName());
    		}
    	}
    }
    
    /**
     * get error display string
     * 
     * @param value value to display
     * @return value with three decimals, trailing zeros removed
     */
    public static String getErrorDisplay(final double value) {
    	// Locale.ENGLISH keeps '.' as the decimal mark, which removeTrailingZero depends on; 2.5
    	// becomes "2.500" and then "2.5", and 0.0004 rounds to "0.000" and then "0".
    	final String actualString = String.format(Locale.ENGLISH, "%.3f", value);
		return removeTrailingZero(actualString);
    }

    /**
     * remove trailing zero
     * 
     * @param actualString the string to remove trailing zero
     * @return new string
     */
    public static String removeTrailingZero(final String actualString) {
    	// Without this guard a whole number such as "100" would lose its zeros and become "1".
    	if (actualString.indexOf('.') < 0) {
		  return actualString;
    	} else {
			// The first step strips trailing zeros and the second drops a point left bare; for
			// example, "3.000" becomes "3." and then "3", while "1.250" becomes "1.25".
			return actualString
					.replaceAll("0*$", "").replaceAll("\\.$", "");
    	}
    }
    
    /**
     * get the display strings for minimum and maximum bitrate
     * 
     * @param spbrMin  minimum bitrate value
     * @param spbrMax  maximum bitrate value
     * @return String[] array result of min and max
     */
    public static String[] getBitrateRange(final double spbrMin, final double spbrMax) {
    	// Min goes first and max second, to fill MIN {0} and MAX {1}.
    	final String[] result = new String[]{getBitrateDisplay(spbrMin),
    			getBitrateDisplay(spbrMax)};
    	return result;
    }
    
    /**
     * get the display string for a bitrate
     * 
     * @param actualValue the bitrate value in kbps
     * @return bitrate string, not less than KBPS_MIN
     */
    public static String getBitrateDisplay(double actualValue) {
    	if (actualValue < KBPS_MIN) {
    		actualValue = KBPS_MIN;
    	}
    	// Builds the format "%.3f"; for example, 1000.0 becomes "1000.000" and then "1000", since
    	// the zero stripping stops at the point.
    	final String actualString = String.format(Locale.ENGLISH, "%." + 3 + "f", actualValue);
    	return removeTrailingZero(actualString);
    }
    
   /**
    * Get Pin Info Service Entry
    * 
    * @param project current project
    * @return pin information service entry of the project
    */
    public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
        // The anonymous subclass captures project, which is why the parameter is final; operation
        // asks the service for this project's entry, and the method returns whatever run() gives
        // back.
        final ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService =
            new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {

                @Override
                protected IPinInformationServiceEntry operation(final IPinInformationService service) {
                    return service.getServiceEntry(project);
                }
            };
        return getPinInfoService.run();
    }
    
   /**
    * Get Pin Count of the platform
    * 
    * @param project current project
    * @return pin count of the project's platform
    */
    public static int getPinCount(final ISMCProject project) {
        // Goes from the platform service to the project's entry and then to its IPlatform;
        // getPinCount is then read straight from the object run() returns.
        final ServiceReader<IPlatformService, IPlatform> getPlatform =
            new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

                @Override
                protected IPlatform operation(final IPlatformService service) {
                    return service.getServiceEntry(project).getPlatform();
                }
            };
        final IPlatform platform = getPlatform.run();
        return platform.getPinCount();
    }
}
