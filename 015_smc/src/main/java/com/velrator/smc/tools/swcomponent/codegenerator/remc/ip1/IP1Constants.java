/*
 * Collects the string ids used across the REMC code: the setting id, image paths, option ids
 * (OPT_), item ids (ITM_), selection values (VAL_) and input socket names (IN_), plus three static
 * helpers. getOptComboItems turns a list of item ids into display names for a combo box. createTag
 * builds a tag bound to one option selection, and getPinInfoEntry fetches the pin information
 * entry for a project through a service reader. The class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

/**
 * 
 * IP1REMCConstant class, Initialize constants.
 * 
 */
public final class IP1Constants {
	/**
	 * Returned by AbstractREMC.getSettingId as the allocatable's setting id.
	 */
	public static final String IP1REMC = "com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1";
	public static final String IP1REMCRX671 = "com.velrator.smc.tools.swcomponent.codegenerator.remc.ip1.rx671";
	public static final String IPREMCRX261 = "com.velrator.smc.swc.cg.rx.remc.ip1.rx261";
	
    public static final String REMCPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.remc";
    
    /**
     * Resource paths relative to the plugin root.
     */
    public static final String ERROR_PATH = "resource/icons/Icon_error.png";
    
    /**
     * One image for each pattern (A, B, C), in an inverted and a not-inverted form, with two
     * variants of each set told apart by file suffix.
     */
    public static final String AINV_EN = "resource/pics/AInV_en.png";
    public static final String ANOTINV_EN = "resource/pics/AnotInV_en.png";
    public static final String BINV_EN = "resource/pics/BInV_en.png";
    public static final String BNOTINV_EN = "resource/pics/BnotInV_en.png";
    public static final String CINV_EN = "resource/pics/CInV_en.png";
    public static final String CNOTINV_EN = "resource/pics/CnotInV_en.png";
    public static final String AINV_JP = "resource/pics/AInV_jp.png";
    public static final String ANOTINV_JP = "resource/pics/AnotInV_jp.png";
    public static final String BINV_JP = "resource/pics/BInV_jp.png";
    public static final String BNOTINV_JP = "resource/pics/BnotInV_jp.png";
    public static final String CINV_JP= "resource/pics/CInV_jp.png";
    public static final String CNOTINV_JP = "resource/pics/CnotInV_jp.png";
    
    public static final String VAL_PETEDVAL = "PetEndVal";
    
    /**
     * Same string as IN_SOCKETCLK, which CmpTxtValueCalculator uses to look up the counting clock
     * input socket.
     */
    public static final String OPT_CLOCK = "CountingClock";
    public static final String IN_REMSCLK = "RemsclkClock";
    public static final String IN_REMHCLK = "RemhclkClock";
    public static final String IN_REMICLK = "RemiclkClock";
    
    public static final String OPT_OPMD = "OperationMd";
    public static final String ITM_NMMD = "Normal";
	public static final String ITM_STDBY = "SftStdby";
    
	public static final String OPT_ERRCAP = "ErrCap";
	public static final String ITM_CAP = "Cap";
	public static final String ITM_NOCAP = "NoCap";
	
	public static final String OPT_CHKDIGFLT = "DigFilt";
	/**
	 * These carry the same values as ITM_ENABLE and ITM_DISABLE below; the same item strings are
	 * used under different options.
	 */
	public static final String ITM_FLTENABLE = "Enable";
	public static final String ITM_FLTDISABLE = "Disable";
	
	public static final String OPT_INVINPUT = "InvertInput";
	public static final String ITM_ENABLE = "Enable";
	public static final String ITM_DISABLE = "Disable";
	
	public static final String OPT_CMBCLK = "ClkSel";
	public static final String ITM_REMILCLK = "REMILCLK";
	public static final String ITM_TMR = "TMR";
	public static final String ITM_REMSCLK = "REMSCLK";
	public static final String ITM_REMHCLK512 = "REMHCLK512";
	public static final String ITM_PCLKB64 = "PCLKB64";
	public static final String ITM_PCLKB512 = "PCLKB512";
	
	public static final String OPT_CMBFITCLK = "FilterClk";
	public static final String ITM_REMC = "REMC";
	
	public static final String OPT_CMBFITFUN = "FilterFun";
	public static final String ITM_THRTM = "3Tm";
	public static final String ITM_TWOTM = "2Tm";
    
    public static final String OPT_PATEND = "PatEndValue";
    public static final String ITM_PATEND = "PatEndValue";
    
    /**
     * Header ids start with "Header". A master calculator whose paired item is one of these
     * therefore clamps at 2046, and the tag calculator prints them with four hex digits.
     */
    public static final String OPT_HEAD = "HeaderPaten";
    public static final String OPT_HEADMAX = "HeaderMaxVal";
    public static final String ITM_HEADMAX = "HeaderMaxVal";
    public static final String OPT_HEADMIN = "HeaderMinVal";
    public static final String ITM_HEADMIN = "HeaderMinVal";
    
    /**
     * Ids starting with "Data" limit a master calculator's upper bound to 255 and are printed with
     * two hex digits by AbstractTxtTagCalculator.
     */
    public static final String OPT_DATA0 = "Data0Paten";
    public static final String OPT_DATA0MAX = "Data0MaxVal";
    public static final String ITM_DATA0MAX = "Data0MaxVal";
    public static final String OPT_DATA0MIN = "Data0MinVal";
    public static final String ITM_DATA0MIN = "Data0MinVal";
    
    public static final String OPT_DATA1 = "Data1Paten";
    public static final String OPT_DATA1MAX = "Data1MaxVal";
    public static final String ITM_DATA1MAX = "Data1MaxVal";
    public static final String OPT_DATA1MIN = "Data1MinVal";
    public static final String ITM_DATA1MIN = "Data1MinVal";
    
    /**
     * These start with "Spec", not "Data", so they get the 2046 clamp and four-digit hex output,
     * like the header ids.
     */
    public static final String OPT_SPEDAT = "SpecDataPaten";
    public static final String OPT_SPEDATMAX = "SpecDataMaxVal";
    public static final String ITM_SPEDATMAX = "SpecDataMaxVal";
    public static final String OPT_SPEDATMIN = "SpecDataMinVal";
    public static final String ITM_SPEDATMIN = "SpecDataMinVal";
    
    //Configuration Selection
	public static final String OPT_CMBREVMD = "RevMd";
	public static final String ITM_A = "APattern";
	public static final String ITM_B = "BPattern";
	public static final String ITM_C = "CPattern";
	
	public static final String OPT_CMBBITCNT = "BitCnt";
	/**
	 * Bit counts 0 to 15, kept as item id strings.
	 */
	public static final String ITM_0 = "0";
	public static final String ITM_1 = "1";
	public static final String ITM_2 = "2";
	public static final String ITM_3 = "3";
	public static final String ITM_4 = "4";
	public static final String ITM_5 = "5";
	public static final String ITM_6 = "6";
	public static final String ITM_7 = "7";
	public static final String ITM_8 = "8";
	public static final String ITM_9 = "9";
	public static final String ITM_10 = "10";
	public static final String ITM_11 = "11";
	public static final String ITM_12 = "12";
	public static final String ITM_13 = "13";
	public static final String ITM_14 = "14";
	public static final String ITM_15 = "15";

	public static final String OPT_CMPVAL = "CompareValue";
    /**
     * Starts with "Compare", so the tag calculator prints it with two hex digits, matching the 0
     * to 255 range that CmpTxtValueCalculator accepts.
     */
    public static final String ITM_CMPVAL = "CompareValue";
    
    // Interrupt
	public static final String OPT_INTCOND = "IntCond";
	public static final String ITM_RISE = "Rise";
	public static final String ITM_DROP = "Drop";
	public static final String ITM_BOTH = "Both";
	
	// Software Control
	public static final String OPT_REMC0START = "REMC0Start";
	public static final String VAL_RESETENABLE = "ResetEnable";
	public static final String VAL_RESETDISABLE = "ResetDisable";
	
    public static final String OPT_INTERRUPTMODE = "InterruptMd";
	public static final String VAL_NORMALINTMODE = "NormalMode";
	public static final String VAL_SEQUENTIALMODE = "SequentialMode";
	
	public static final String OPT_CHKCMPMATCH = "CmpMatch";
	public static final String OPT_CHKREVERR = "RecvErr";
	public static final String OPT_CHKDATREV = "DataRecv";
	public static final String OPT_CHKREVBUF = "RevBuf";
	public static final String OPT_CHKHDMATCH = "HeadMatch";
	public static final String OPT_CHKD0MATCH = "Da01Match";
	public static final String OPT_CHKSPEDAMATCH = "SpcDatMatch";
	
	//Priority
	public static final String OPT_PRI = "Priority";
	/**
	 * Sixteen priority levels, kept as item id strings.
	 */
	public static final String ITM_LEVEL0 = "Level0";
	public static final String ITM_LEVEL1 = "Level1";
	public static final String ITM_LEVEL2 = "Level2";
	public static final String ITM_LEVEL3 = "Level3";
	public static final String ITM_LEVEL4 = "Level4";
	public static final String ITM_LEVEL5 = "Level5";
	public static final String ITM_LEVEL6 = "Level6";
	public static final String ITM_LEVEL7 = "Level7";
	public static final String ITM_LEVEL8 = "Level8";
	public static final String ITM_LEVEL9 = "Level9";
	public static final String ITM_LEVEL10 = "Level10";
	public static final String ITM_LEVEL11 = "Level11";
	public static final String ITM_LEVEL12 = "Level12";
	public static final String ITM_LEVEL13 = "Level13";
	public static final String ITM_LEVEL14 = "Level14";
	public static final String ITM_LEVEL15 = "Level15";
	
	//Remote control initialization
	public static final String IN_SOCKETCLK = "CountingClock";
	
	private IP1Constants() {
        // Throwing here means even reflective construction fails, not just direct calls from
        // outside.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
	
	public static void getOptComboItems(IOption opt, List<String> cmbItems, String[] optValues) {
		// The list is emptied first, so on return it holds only the names found in this call.
		cmbItems.clear();
		for (int i = 0; i < optValues.length; i++) {
			// Ids with no matching item are skipped. The order follows optValues, and a repeated
			// id adds its name twice.
			if (opt.getItem(optValues[i]) != null) {
				cmbItems.add(opt.getItem(optValues[i]).getName());
			}
		}
	}
	
	public static TagBinding createTag(String key, String value, String optId, String selectionId) {
		TagBinding tag = new TagBinding();
		// Example: optId "RevMd" and selectionId "APattern" give id "RevMd_APattern", and the
		// condition ties the tag to that same selection.
		tag.setId(optId + "_" + selectionId);
		tag.setKey(key);
		tag.setValue(value);
		tag.setCondition(new SelectionCondition(optId, selectionId));
		return tag;
	}

	public static IPinInformationServiceEntry getPinInfoEntry(ISMCProject project) {
		// An anonymous reader whose operation asks the service for the entry of the given project.
		// The project parameter is captured because it is never reassigned, and getPinInfoEntry
		// returns whatever run() yields.
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(
					IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}	
}
