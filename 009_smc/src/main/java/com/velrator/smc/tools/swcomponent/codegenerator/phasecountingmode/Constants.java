/*
 * Holds the string ids, resource paths and numeric limits used by the phase counting mode
 * component, along with static helpers that work on them. Some helpers fetch per-project objects
 * (platform, pin information, component entry, interrupt bindings) through ServiceReader
 * subclasses whose operation() does the lookup. Others mask or hide options and items in an
 * AllocatableOptionSource by id. The rest keep an SWT CCombo and an IOption in step in both
 * directions, with the VAL_NIL item standing for an empty combo. The class only has static members
 * and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptService;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.widgets.Button;

/**
 * Macros used by Phase counting mode component
 *
 */
public final class Constants {

	/** forbid create instance */
	private Constants() {
		// Throwing here, instead of only making the constructor private, also makes instantiation
		// through reflection fail.
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}

	/**
	 * Plugin id of this component, kept separate from SWCUI_PLUGIN_ID.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode"; //$NON-NLS-1$

	/** extension point key of RX IP1 */
	public static final String PCM32LINK_SETTING = "com.velrator.smc.swc.cg.pcm.ip1.pcm32link"; //$NON-NLS-1$;
	/**
	 * Paired with PCM32LINK_SETTING above: same last segment, but a binding key instead of a
	 * setting key.
	 */
	public static final String RX72MLINK_BINDING = "com.velrator.smc.swc.cg.pcm.rx72m.pcm32link"; //$NON-NLS-1$;

	/** error icon */
	public static final String ERROR_PATH = "resource/icons/Icon_error.png"; //$NON-NLS-1$

	/** SWC ui plugin ID */
	public static final String SWCUI_PLUGIN_ID = "com.velrator.smc.tools.swcomponent.ui";  //$NON-NLS-1$

	/**
	 * Unlike ERROR_PATH and the add/delete icons, this path has no resource/ prefix.
	 */
	public static final String INFO_PATH = "icons/information.png"; ///$NON-NLS-1$

	/** min value */
	public static final int IMIN = 1;

	/** max value */
	public static final int IMAX = 65536;

	/** MKEY out of range info */
	public static final String MKEY_OUTRANGE = "textE_OutOfRange"; //$NON-NLS-1$
	/** MKEY not int error */
	public static final String MKEY_NOTINT = "textE_InputnotInt"; //$NON-NLS-1$
	/** MKEY invalid error */
	public static final String MKEY_INVALID = "NotvalidbcsOthers"; //$NON-NLS-1$

	/**
	 * OPT_ constants are option ids and VAL_ constants are item ids within those options. They are
	 * passed to lookups such as getAnyOption, getAnyItem and isActive, so a misspelled id matches
	 * nothing, and helpers like maskOptions skip it without any error.
	 */
	public static final String OPT_EXTCLK = "Externalclock"; //$NON-NLS-1$
	public static final String ITEM_CHECK = "Check"; //$NON-NLS-1$
	public static final String VAL_AB = "ExtAB"; //$NON-NLS-1$
	public static final String VAL_A_B = "ExtA#B"; //$NON-NLS-1$
	public static final String VAL_AB_ = "ExtAB#"; //$NON-NLS-1$
	public static final String VAL_A_B_ = "ExtA#B#"; //$NON-NLS-1$
	public static final String VAL_CD = "ExtCD"; //$NON-NLS-1$
	public static final String VAL_C_D = "ExtC#D"; //$NON-NLS-1$
	public static final String VAL_CD_ = "ExtCD#"; //$NON-NLS-1$
	public static final String VAL_C_D_ = "ExtC#D#"; //$NON-NLS-1$
	public static final String OPT_UPCNT = "UpCnt"; //$NON-NLS-1$
	public static final String OPT_DNCNT = "DownCnt"; //$NON-NLS-1$
	/**
	 * The numbered phase counting values and their suffixed variants are separate item ids; each
	 * string is compared whole.
	 */
	public static final String VAL_PH1 = "PhaseCount1"; //$NON-NLS-1$
	public static final String VAL_PH2 = "PhaseCount2"; //$NON-NLS-1$
	public static final String VAL_PH20 = "PhaseCount2_0"; //$NON-NLS-1$
	public static final String VAL_PH21 = "PhaseCount2_1"; //$NON-NLS-1$
	public static final String VAL_PH22 = "PhaseCount2_2"; //$NON-NLS-1$
	public static final String VAL_PH3 = "PhaseCount3"; //$NON-NLS-1$
	public static final String VAL_PH30 = "PhaseCount3_0"; //$NON-NLS-1$
	public static final String VAL_PH31 = "PhaseCount3_1"; //$NON-NLS-1$
	public static final String VAL_PH32 = "PhaseCount3_2"; //$NON-NLS-1$
	public static final String VAL_PH4 = "PhaseCount4"; //$NON-NLS-1$
	public static final String VAL_PH5 = "PhaseCount5"; //$NON-NLS-1$
	public static final String VAL_PH50 = "PhaseCount5_0"; //$NON-NLS-1$
	public static final String VAL_PH51 = "PhaseCount5_1"; //$NON-NLS-1$
	/**
	 * PIC_PATH is a folder prefix ending in a slash, and PIC_EN and PIC_JP are file-name suffixes
	 * starting with an underscore, so a picture path built from them needs only a base name in
	 * between.
	 */
	public static final String PIC_PATH = "resource/pics/"; //$NON-NLS-1$
	public static final String PIC_EN = "_en.jpg"; //$NON-NLS-1$
	public static final String PIC_JP = "_jp.jpg"; //$NON-NLS-1$
	public static final String OPT_SYNC = "EnableSync"; //$NON-NLS-1$
	/**
	 * checkboxBinding binds a checkbox to the item with this id, so options bound that way must
	 * contain an item named exactly Enable.
	 */
	public static final String VAL_ENABLE = "Enable"; //$NON-NLS-1$
	public static final String VAL_DISABLE = "Disable"; //$NON-NLS-1$
	public static final String OPT_CLRSRC = "ClearSource"; //$NON-NLS-1$
	/**
	 * Distinct from VAL_DISABLE: Disabled and Disable are different ids and do not match each
	 * other.
	 */
	public static final String VAL_DIS = "Disabled"; //$NON-NLS-1$
	public static final String VAL_TGRA = "TGRA"; //$NON-NLS-1$
	public static final String VAL_TGRB = "TGRB"; //$NON-NLS-1$
	public static final String VAL_TGRC = "TGRC"; //$NON-NLS-1$
	public static final String VAL_TGRD = "TGRD"; //$NON-NLS-1$
	public static final String VAL_SYNC = "sync"; //$NON-NLS-1$
	public static final String OPT_TGRA = "TGRAFunction"; //$NON-NLS-1$
	public static final String OPT_TGRB = "TGRBFunction"; //$NON-NLS-1$
	public static final String VAL_OUT = "Output"; //$NON-NLS-1$
	public static final String VAL_IN = "Input"; //$NON-NLS-1$
	public static final String VALUE_TGRA = "TGRAValue"; //$NON-NLS-1$
	public static final String VALUE_TGRB = "TGRBValue"; //$NON-NLS-1$
	public static final String OPT_IOA = "TIOCApin"; //$NON-NLS-1$
	public static final String OPT_IOB = "TIOCBpin"; //$NON-NLS-1$
	public static final String VAL_ODIS = "OutputDisabled"; //$NON-NLS-1$
	public static final String VAL_O00 = "Output_00"; //$NON-NLS-1$
	public static final String VAL_O01 = "Output_01"; //$NON-NLS-1$
	public static final String VAL_O0T = "Output_0t"; //$NON-NLS-1$
	public static final String VAL_O10 = "Output_10"; //$NON-NLS-1$
	public static final String VAL_O11 = "Output_11"; //$NON-NLS-1$
	public static final String VAL_O1T = "Output_1t"; //$NON-NLS-1$
	public static final String VAL_IR = "Input_rising"; //$NON-NLS-1$
	public static final String VAL_IF = "Input_falling"; //$NON-NLS-1$
	public static final String VAL_IB = "Input_both"; //$NON-NLS-1$
	public static final String VAL_IRA = "InputA_rising"; //$NON-NLS-1$
	public static final String VAL_IFA = "InputA_falling"; //$NON-NLS-1$
	public static final String VAL_IBA = "InputA_both"; //$NON-NLS-1$
	public static final String VAL_IA0 = "Input_TGRA0"; //$NON-NLS-1$
	public static final String VAL_IC0 = "Input_TGRC0"; //$NON-NLS-1$
	public static final String VAL_IC8 = "Input_TGRC8"; //$NON-NLS-1$
	public static final String OPT_NFA = "NoiseAEnable"; //$NON-NLS-1$
	public static final String OPT_NFB = "NoiseBEnable"; //$NON-NLS-1$
	public static final String OPT_NFCS = "NoiseClock"; //$NON-NLS-1$
	public static final String VAL_CLK = "PCLK"; //$NON-NLS-1$
	public static final String VAL_CLK8 = "PCLK_8"; //$NON-NLS-1$
	public static final String VAL_CLK32 = "PCLK_32"; //$NON-NLS-1$
	public static final String VAL_CLKEX = "CountSource"; //$NON-NLS-1$
	/**
	 * Interrupt enable options and their priority options come in four parallel sets, A, B, V and
	 * U, that share the same naming pattern.
	 */
	public static final String OPT_TRGAN = "TRGAN"; //$NON-NLS-1$
	public static final String OPT_TGIA = "EnableTGIA"; //$NON-NLS-1$
	public static final String OPT_TGIB = "EnableTGIB"; //$NON-NLS-1$
	public static final String OPT_TCIV = "EnableTCIV"; //$NON-NLS-1$
	public static final String OPT_TCIU = "EnableTCIU"; //$NON-NLS-1$
	public static final String OPT_PRIA = "IntAPriority"; //$NON-NLS-1$
	public static final String OPT_PRIB = "IntBPriority"; //$NON-NLS-1$
	public static final String OPT_PRIV = "IntVPriority"; //$NON-NLS-1$
	public static final String OPT_PRIU = "IntUPriority"; //$NON-NLS-1$
	/**
	 * Sixteen priority level item ids, Level0 through Level15.
	 */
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
	public static final String OPT_EXTNFA = "ExtNoiseA"; //$NON-NLS-1$
	public static final String OPT_EXTNFB = "ExtNoiseB"; //$NON-NLS-1$
	public static final String OPT_EXTNFC = "ExtNoiseC"; //$NON-NLS-1$
	public static final String OPT_EXTNFD = "ExtNoiseD"; //$NON-NLS-1$
	public static final String OPT_EXTNFCS = "ExtNoiseClk"; //$NON-NLS-1$
	public static final String OPT_MULTITGIA = "MultiIntTgiaEnable"; //$NON-NLS-1$
	public static final String OPT_MULTITGIB = "MultiIntTgibEnable"; //$NON-NLS-1$
	public static final String OPT_MULTITCIV = "MultiIntTcivEnable"; //$NON-NLS-1$
	public static final String OPT_MULTITCIU = "MultiIntTciuEnable"; //$NON-NLS-1$
	/**
	 * PhaseA/PhaseB and PhaseA2/PhaseB2 are separate option ids; the Clk values below are item ids
	 * for them.
	 */
	public static final String OPT_PHASEA = "PhaseA"; //$NON-NLS-1$
	public static final String OPT_PHASEB = "PhaseB"; //$NON-NLS-1$
	public static final String OPT_PHASEA2 = "PhaseA2"; //$NON-NLS-1$
	public static final String OPT_PHASEB2 = "PhaseB2"; //$NON-NLS-1$
	public static final String VAL_CLKA = "ClkA"; //$NON-NLS-1$
	public static final String VAL_CLKAINV = "ClkAInv"; //$NON-NLS-1$
	public static final String VAL_CLKB = "ClkB"; //$NON-NLS-1$
	public static final String VAL_CLKBINV = "ClkBInv"; //$NON-NLS-1$
	/**
	 * The ADSM and AdSrc option ids have synchronization counterparts, SYNC_ADSM0/1 and
	 * SYNC_ADSRC0/1, further down.
	 */
	public static final String OPT_ADSM0 = "ADSM0"; //$NON-NLS-1$
	public static final String OPT_ADSM1 = "ADSM1"; //$NON-NLS-1$
	public static final String OPT_ADSRC0 = "AdSrc0"; //$NON-NLS-1$
	public static final String OPT_ADSRC1 = "AdSrc1"; //$NON-NLS-1$
	public static final String VAL_NOSRC = "NoSrc"; //$NON-NLS-1$

	/** PIN MTCLKA Id of a pin binding */
	public static final String PIN_MTCLKA = "PinMTCLKA"; //$NON-NLS-1$

	/** PIN MTCLKB Id of a pin binding */
	public static final String PIN_MTCLKB = "PinMTCLKB"; //$NON-NLS-1$

	/** PIN MTCLKC Id of a pin binding */
	public static final String PIN_MTCLKC = "PinMTCLKC"; //$NON-NLS-1$

	/** PIN MTCLKD Id of a pin binding */
	public static final String PIN_MTCLKD = "PinMTCLKD"; //$NON-NLS-1$

	/** PIN MTIOCA Id of a pin binding */
	public static final String PIN_MTIOCA = "PinMTIOCA"; //$NON-NLS-1$

	/** PIN MTIOC1A Id of a pin binding */
	public static final String PIN_MTIOC1A = "PinMTIOC1A"; //$NON-NLS-1$

	/** PIN MTIOCB Id of a pin binding */
	public static final String PIN_MTIOCB = "PinMTIOCB"; //$NON-NLS-1$

	/** PIN TIOCA Id of a pin binding */
	public static final String PIN_TIOCA = "PinTIOCA"; //$NON-NLS-1$

	/** PIN TCLKA Id of a pin binding */
	public static final String PIN_TCLKA = "PinTCLKA"; //$NON-NLS-1$

	/** PIN TCLKB Id of a pin binding */
	public static final String PIN_TCLKB = "PinTCLKB"; //$NON-NLS-1$

	/** PIN TCLKC Id of a pin binding */
	public static final String PIN_TCLKC = "PinTCLKC"; //$NON-NLS-1$

	/** PIN TCLKD Id of a pin binding */
	public static final String PIN_TCLKD = "PinTCLKD"; //$NON-NLS-1$

	/**
	 * Each SYN_ id is syn followed by the matching OPT_EXTNF id, for example synExtNoiseA for
	 * ExtNoiseA; changing one without the other breaks that pairing.
	 */
	public static final String SYN_EXTNFA = "synExtNoiseA"; //$NON-NLS-1$
	public static final String SYN_EXTNFB = "synExtNoiseB"; //$NON-NLS-1$
	public static final String SYN_EXTNFC = "synExtNoiseC"; //$NON-NLS-1$
	public static final String SYN_EXTNFD = "synExtNoiseD"; //$NON-NLS-1$
	public static final String SYN_EXTNFCS = "synExtNoiseClk"; //$NON-NLS-1$
	/**
	 * The parentheses are part of the id string.
	 */
	public static final String TAG_NOISEAUSE = "Enable(NoiseA)"; //$NON-NLS-1$
	/**
	 * The interrupt ids follow one pattern: the INT_ name plus a suffix, for example TGIA plus
	 * _VectNo, _GroupNo or _SLIBR, giving four ids per interrupt.
	 */
	public static final String TGIA_VECT = "TGIA_VectNo"; //$NON-NLS-1$
	public static final String TGIB_VECT = "TGIB_VectNo"; //$NON-NLS-1$
	public static final String TCIV_VECT = "TCIV_VectNo"; //$NON-NLS-1$
	public static final String TCIU_VECT = "TCIU_VectNo"; //$NON-NLS-1$
	public static final String INT_TGIA = "TGIA"; //$NON-NLS-1$
	public static final String INT_TGIB = "TGIB"; //$NON-NLS-1$
	public static final String INT_TCIV = "TCIV"; //$NON-NLS-1$
	public static final String INT_TCIU = "TCIU"; //$NON-NLS-1$
	public static final String TGIA_SRCNO = "TGIA_GroupNo"; //$NON-NLS-1$
	public static final String TGIB_SRCNO = "TGIB_GroupNo"; //$NON-NLS-1$
	public static final String TCIV_SRCNO = "TCIV_GroupNo"; //$NON-NLS-1$
	public static final String TCIU_SRCNO = "TCIU_GroupNo"; //$NON-NLS-1$
	public static final String TGIA_SRCREG = "TGIA_SLIBR"; //$NON-NLS-1$
	public static final String TGIB_SRCREG = "TGIB_SLIBR"; //$NON-NLS-1$
	public static final String TCIV_SRCREG = "TCIV_SLIBR"; //$NON-NLS-1$
	public static final String TCIU_SRCREG = "TCIU_SLIBR"; //$NON-NLS-1$
	/**
	 * Mode option id; its items are the three values that follow.
	 */
	public static final String OPT_MODE = "Mode"; //$NON-NLS-1$
	public static final String VAL_16BIT = "16bit"; //$NON-NLS-1$
	public static final String VAL_32BIT = "32bit"; //$NON-NLS-1$
	public static final String VAL_MTU1_MTU2 = "MTU1_MTU2"; //$NON-NLS-1$

	/** synchronize AD event (ADSRC0) */
	public static final String SYNC_ADSRC0 = "synAdSrc0"; //$NON-NLS-1$

	/** synchronize AD event (ADSRC1) */
	public static final String SYNC_ADSRC1 = "synAdSrc1"; //$NON-NLS-1$

	/**
	 * Same syn prefix pattern as SYNC_ADSRC0, applied to OPT_ADSM0 and OPT_ADSM1.
	 */
	public static final String SYNC_ADSM0 = "synADSM0"; //$NON-NLS-1$
	public static final String SYNC_ADSM1 = "synADSM1"; //$NON-NLS-1$

	/**
	 * Literal title text, not a message key.
	 */
	public static final String TITLE0 = "+/-"; //$NON-NLS-1$

	/**
	 * Titles come from Messages fields, read once when Constants is initialized, in the order
	 * config, resource, timer count.
	 */
	public static final String[] MTU32TITLE = { Messages.textConfig, Messages.textResource, Messages.textTimerCnt };

	/**
	 * Each icon has an enabled variant and a disabled variant.
	 */
	public static final String ADD_PATH = "resource/icons/add.png"; //$NON-NLS-1$
	public static final String ADD_DIS_PATH = "resource/icons/addDisable.png"; //$NON-NLS-1$
	public static final String DEL_PATH = "resource/icons/delete.png"; //$NON-NLS-1$
	public static final String DEL_DIS_PATH = "resource/icons/deleteDisable.png"; //$NON-NLS-1$

	/**
	 * Option id with no counterpart elsewhere in this class.
	 */
	public static final String OPT_SSSML = "startStopSml"; //$NON-NLS-1$

	/** MTULINK option id */
	public static final String MTULINK = "MTULINK"; //$NON-NLS-1$;

	/** Link NUM option id */
	public static final String LINKNUM = "LINKNUM"; //$NON-NLS-1$

	/** NIL item id */
	public static final String VAL_NIL = "NIL"; //$NON-NLS-1$;

	/**
	 * MTU link info xml of RX72M
	 * 
	 */
	public static final String SRCINF_XML = "resource/MTULinkInfo/RX72M/MTUInfo_RX72M.xml"; //$NON-NLS-1$;

	/** SrcCfg/SrcRes Table TMRCnt option id; */
	public static final String OPT_SRCCFG = "SrcCfg"; //$NON-NLS-1$;
	/**
	 * Ids for the SrcCfg/SrcRes/TmrCnt table columns, next to OPT_SRCCFG.
	 */
	public static final String OPT_SRCRES = "SrcRes"; //$NON-NLS-1$;
	public static final String OPT_TMRCNT = "TmrCnt"; //$NON-NLS-1$;

	/** combined channel separator */
	public static final String COMBINED_CHANNEL = "_"; //$NON-NLS-1$

	/** Timer count option id */
	public static final String TMR_CNT = "TMR_CNT"; //$NON-NLS-1$

	/**
	 * Resolves the project's platform through IPlatformService.
	 */
	public static IPlatform getPlatform(final ISMCProject project) {
		final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(final IPlatformService service) {
				// The result of getServiceEntry is dereferenced directly, so a null entry throws
				// NullPointerException inside operation().
				return service.getServiceEntry(project).getPlatform();
			}
		};
		// Returns whatever the reader's run() yields for this lookup.
		return getPlatform.run();
	}

	/**
	 * return package pin count
	 * 
	 * @return pin count
	 */
	public static int getPinCount(final ISMCProject project) {
		// Uses the same platform lookup as getPlatform.
		final ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(final IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};
		final IPlatform platform = getPlatform.run();
		// The platform is dereferenced without a check, so a null result throws
		// NullPointerException here.
		return platform.getPinCount();
	}

	/**
	 * Returns the project's pin information entry unchanged; callers must handle whatever the
	 * service returns.
	 */
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		final ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(final IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}

	/**
	 * Marks each found option as masked. With zero ids it does nothing, and ids that are not found
	 * are skipped. It only sets masked to true and never clears it.
	 */
	public static void maskOptions(final AllocatableOptionSource optionSource, final String... optionIds) {
		for (final String optId : optionIds) {
			final Option opt = optionSource.getAnyOption(optId);
			if (opt != null) {
				opt.setMasked(true);
			}
		}
	}

	/**
	 * Masks the given items of one option. If the option is not found, none of the item ids are
	 * looked at.
	 */
	public static void maskItems(final AllocatableOptionSource optionSource, final String optionId, final String... itemIds) {
		final Option opt = optionSource.getAnyOption(optionId);
		if (opt != null) {
			for (final String itemId : itemIds) {
				// Items are looked up through getAnyItem on the option found above, not on the
				// option source.
				final Item itm = opt.getAnyItem(itemId);
				if (itm != null) {
					itm.setMasked(true);
				}
			}
		}
	}

	/**
	 * A null option leaves the checkbox unbound. The new CheckButtonBindingItem is not stored, so
	 * this method gives the caller no handle to it.
	 */
	public static void checkboxBinding(final Button checkbox, final IOption option) {
		if (option != null) {
			new CheckButtonBindingItem(checkbox, option.getItem(VAL_ENABLE));
		}
	}

	/**
	 * Example: chanNo "1" with id PinMTIOCA gives id PinMTIOC1A and share set to true. Any other
	 * channel, or any other id, leaves the binding as it is. The "1".equals order means a null
	 * chanNo simply fails the test.
	 */
	public static void updateMTIOCABinding(final String chanNo, final PinBinding binding) {
		if ("1".equals(chanNo) && binding.getId().equals(Constants.PIN_MTIOCA)) { //$NON-NLS-1$
			binding.setId(Constants.PIN_MTIOC1A);
			binding.setShare(true);
		}
	}

	/**
	 * Fetches the component service entry for the project.
	 */
	public static IComponentServiceEntry getComponentEntry(final ISMCProject project) {
		final ServiceReader<IComponentService, IComponentServiceEntry> getServiceEntry = new ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) {
			@Override
			protected IComponentServiceEntry operation(final IComponentService service) {
				return service.getServiceEntry(project);
			}
		};
		return getServiceEntry.run();
	}

	/**
	 * Pushes the option's selection into the combo. When NIL is active, select(-1) leaves nothing
	 * selected. Otherwise the combo entry is found by the selected item's display name, so the
	 * combo must list item names, not ids.
	 */
	public static void optComboSelectionChanged(final IOption opt, final CCombo cmb) {
		if (opt.isActive(VAL_NIL)) {
			cmb.select(-1);
		} else {
			final String item = opt.getSelection().getName();
			// CCombo.indexOf returns -1 for a name that is not listed, so an unmatched name also
			// ends up with no entry selected.
			cmb.select(cmb.indexOf(item));
		}
	}

	/**
	 * Behaves the same as optComboSelectionChanged.
	 */
	public static void optSelectionChanged(final IOption opt, final CCombo cmb) {
		if (opt.isActive(VAL_NIL)) {
			cmb.select(-1);
		} else {
			final String item = opt.getSelection().getName();
			cmb.select(cmb.indexOf(item));
		}
	}

	/**
	 * Reverse of optComboSelectionChanged: maps the combo's text back to an item id. An empty text
	 * selects VAL_NIL and returns.
	 */
	public static void tblCmbSelected(final CCombo cmb, final IOption opt, final List<String> itemIds) {
		final String text = cmb.getText();
		if (text.isEmpty()) {
			opt.setSelection(VAL_NIL);
			return;
		}
		// Only the ids passed in are checked, in list order, and each is matched by display name
		// and enabled state. The first match wins: with ids [a, b] both named X and a disabled, b
		// is selected. If nothing matches, the selection stays unchanged.
		for (final String id : itemIds) {
			final IItem item = opt.getItem(id);
			if (item.getEnabled() && item.getName().equals(text)) {
				opt.setSelection(id);
				break;
			}
		}
	}

	/**
	 * Every option found shares the single OptionRelocateProperty created here, so changing that
	 * object later affects all of them.
	 */
	public static void hideOption(final AllocatableOptionSource optionSource, final String... optionIds) {
		final OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		for (final String optId : optionIds) {
			// Uses getOption, unlike maskOptions, which uses getAnyOption; ids that are not found
			// are skipped.
			final Option option = optionSource.getOption(optId);
			if (option != null) {
				option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
			}
		}
	}

	/**
	 * Same lookup and result as getComponentEntry.
	 */
	public static IComponentServiceEntry getServiceEntry(final ISMCProject project) {
		final ServiceReader<IComponentService, IComponentServiceEntry> getServiceEntry = new ServiceReader<IComponentService, IComponentServiceEntry>(IComponentService.class) {
			@Override
			protected IComponentServiceEntry operation(final IComponentService service) {
				return service.getServiceEntry(project);
			}
		};
		return getServiceEntry.run();
	}

	/**
	 * @param project
	 * @param functionId
	 * @return effective bindings.
	 */
	public static Collection<IInterruptBinding> getEffectiveIntBinding(final ISMCProject project, final String functionId) {
		// Looks up the interrupt bindings that are effective for one function id in the project's
		// interrupt service entry.
		final ServiceReader<IInterruptService, Collection<IInterruptBinding>> getIntBinding = new ServiceReader<IInterruptService, Collection<IInterruptBinding>>(
				IInterruptService.class) {

			@Override
			protected Collection<IInterruptBinding> operation(final IInterruptService service) {
				final IInterruptServiceEntry interruptServiceEntry = service.getServiceEntry(project);
				// Returns the service entry's collection as given; nothing here filters or copies
				// it.
				return interruptServiceEntry.getEffectiveBindings(functionId);
			}
		};

		// The collection comes back through the reader's run().
		return getIntBinding.run();
	}
}
