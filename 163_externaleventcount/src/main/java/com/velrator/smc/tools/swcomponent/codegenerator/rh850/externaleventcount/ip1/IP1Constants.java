/*
 * Collects the string ids and numbers shared by the external event count allocatables, calculators
 * and panels: setting ids for TAUB and TAUD, option ids such as Prescaler, Bauevalue,
 * IntervalValue and Replaceinput, their choice item ids, and tag ids. Options and items are looked
 * up by these exact strings, so changing a value changes which option is found. Prescaler item
 * names are offset from their values, so ITEM_PCLKn holds the divisor 2^n and pairs with
 * DEVIDENUMn; for example ITEM_PCLK3 is PCLK8 and DEVIDENUM3 is 8. MSNUM is the divisor turning
 * clock values into the actual value shown, and NUMBERMAX255 (256) and NUMBERMIN1 are the bounds
 * of the band input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1;

/**
 * <p>
 * IP1相关的常量设定
 * </p>
 *
 */
public final class IP1Constants {
	/**
	 * TAUB用の設定ID
	 */
	public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1";

	/**
	 * getSettingId returns this for allocatable ids containing TAUD. It differs from IP1INPUTIT
	 * only by the taud segment before ip1.
	 */
	public static final String TAUDINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.taud.ip1";
	/**
	 * PrescalerのオプションID
	 */
	public static final String OPTION_PRESCALER = "Prescaler";

	/**
	 * Prescalerの選択肢アイテム[PCLK1]のID
	 */
	public static final String ITEM_PCLK0 = "PCLK1";

	/**
	 * Prescalerの選択肢アイテム[PCLK2]のID
	 */
	public static final String ITEM_PCLK1 = "PCLK2";

	/**
	 * Prescalerの選択肢アイテム[PCLK4]のID
	 */
	public static final String ITEM_PCLK2 = "PCLK4";

	/**
	 * Prescalerの選択肢アイテム[PCLK8]のID
	 */
	public static final String ITEM_PCLK3 = "PCLK8";

	/**
	 * Prescalerの選択肢アイテム[PCLK16]のID
	 */
	public static final String ITEM_PCLK4 = "PCLK16";

	/**
	 * Prescalerの選択肢アイテム[PCLK32]のID
	 */
	public static final String ITEM_PCLK5 = "PCLK32";

	/**
	 * Prescalerの選択肢アイテム[PCLK64]のID
	 */
	public static final String ITEM_PCLK6 = "PCLK64";

	/**
	 * Prescalerの選択肢アイテム[PCLK128]のID
	 */
	public static final String ITEM_PCLK7 = "PCLK128";

	/**
	 * Prescalerの選択肢アイテム[PCLK256]のID
	 */
	public static final String ITEM_PCLK8 = "PCLK256";

	/**
	 * Prescalerの選択肢アイテム[PCLK512]のID
	 */
	public static final String ITEM_PCLK9 = "PCLK512";

	/**
	 * Prescalerの選択肢アイテム[PCLK1024]のID
	 */
	public static final String ITEM_PCLK10 = "PCLK1024";

	/**
	 * Prescalerの選択肢アイテム[PCLK2048]のID
	 */
	public static final String ITEM_PCLK11 = "PCLK2048";

	/**
	 * Prescalerの選択肢アイテム[PCLK4096]のID
	 */
	public static final String ITEM_PCLK12 = "PCLK4096";

	/**
	 * Prescalerの選択肢アイテム[PCLK8192]のID
	 */
	public static final String ITEM_PCLK13 = "PCLK8192";

	/**
	 * Prescalerの選択肢アイテム[PCLK16384]のID
	 */
	public static final String ITEM_PCLK14 = "PCLK16384";

	/**
	 * Prescalerの選択肢アイテム[PCLK32768]のID
	 */
	public static final String ITEM_PCLK15 = "PCLK32768";
	/**
	 * BauevalueのオプションID
	 */
	public static final String OPTION_BAUEVALUE = "Bauevalue";

	/**
	 * IPERI1BauevalueのオプションID
	 */
	public static final String OPTION_IPERI1BAUEVALUE = "IPERI1Bauevalue";

	/**
	 * IPERI2カウントクロックの入力ソケットID
	 */
	public static final String INPUTSOCKET_IPERI2CLOCK = "IPERI2CountingClock";

	/**
	 * IPERI1カウントクロックの入力ソケットID
	 */
	public static final String INPUTSOCKET_IPERI1CLOCK = "IPERI1CountingClock";

	/**
	 * TAUJクロックの入力ソケットID
	 */
	public static final String INPUTSOCKET_TAUJCLOCK = "taujClock";

	/**
	 * EdgeSelectのオプションID
	 */
	public static final String OPTION_EDGESELECT = "EdgeSelect";

	/**
	 * EdgeSelectの選択肢アイテム[falling]のID
	 */
	public static final String ITEM_FALLING = "falling";

	/**
	 * EdgeSelectの選択肢アイテム[rising]のID
	 */
	public static final String ITEM_RISING = "rising";

	/**
	 * EdgeSelectの選択肢アイテム[both]のID
	 */
	public static final String ITEM_BOTH = "both";

	/**
	 * OperationのオプションID
	 */
	public static final String OPTION_OPERATION = "Operation";
	/**
	 * Operationの選択肢アイテム[ck0]のID
	 */
	public static final String ITEM_CKO = "CK0";

	/**
	 * Operationの選択肢アイテム[ck1]のID
	 */
	public static final String ITEM_CK1 = "CK1";

	/**
	 * Operationの選択肢アイテム[ck2]のID
	 */
	public static final String ITEM_CK2 = "CK2";

	/**
	 * Operationの選択肢アイテム[ck3]のID
	 */
	public static final String ITEM_CK3 = "CK3";

	/**
	 * TAUJTTIN selectionのオプションID
	 */
	public static final String OPTION_TAUJSLE = "TAUJTTINselection";

	/**
	 * TAUJTTIN selectionの選択肢アイテム[taujport]のID
	 */
	public static final String ITEM_TAUJPORT = "taujport";

	/**
	 * TAUJTTIN selectionの選択肢アイテム[taujrtc]のID
	 */
	public static final String ITEM_TAUJRTC = "taujrtc";

	/**
	 * TAUJTTIN selectionの選択肢アイテム[taujout]のID
	 */
	public static final String ITEM_TAUJOUT = "taujout";

	/**
	 * IntervalValueのIntVlueのアイテムID
	 */
	public static final String OPTION_INTERVALVALUE = "IntervalValue";

	/**
	 * IPERI1IntervalValueのアイテムID
	 */
	public static final String OPTION_IPERI1INTERVALVALUE = "IPERI1IntervalValue";

	/**
	 * IntervalValueのIntUnitのアイテムID
	 */
	public static final String OPTION_INTERVALUNIT = "IntervalUnit";

	/**
	 * Intervalunitコンボボックスのms
	 */
	public static final String ITEM_MS = "ms";

	/**
	 * Intervalunitコンボボックスのus
	 */
	public static final String ITEM_US = "us";

	/**
	 * Intervalunitコンボボックスのns
	 */
	public static final String ITEM_NS = "ns";

	/**
	 * IntEnableのアイテムID
	 */
	public static final String OPTION_INTENABLE = "IntEnable";

	/**
	 * IntEnableのenable
	 */
	public static final String ITEM_INTENABLE = "Enable";

	/**
	 * IntEnableのdisable
	 */
	public static final String ITEM_INTDISABLE = "Disable";

	/**
	 * CBinputのアイテムID
	 */
	public static final String OPTION_REPLACEINPUT = "Replaceinput";

	/**
	 * GeneratesのアイテムID
	 */
	public static final String OPTION_GENERATES = "Generates";

	/**
	 * samplingのアイテムID
	 */
	public static final String OPTION_SAMPLING = "sampling";

	/**
	 * samplingのアイテムID
	 */
	public static final String ITEM_SAMPLING1 = "scs1";

	/**
	 * samplingのアイテムID
	 */
	public static final String ITEM_SAMPLING2 = "scs2";

	/**
	 * samplingのアイテムID
	 */
	public static final String ITEM_SAMPLING4 = "scs4";

	/**
	 * samplingのアイテムID
	 */
	public static final String ITEM_SAMPLING8 = "scs8";

	/**
	 * samplingのアイテムID
	 */
	public static final String ITEM_SAMPLING16 = "scs16";

	/**
	 * samplingのアイテムID
	 */
	public static final String ITEM_SAMPLING32 = "scs32";

	/**
	 * samplingのアイテムID
	 */
	public static final String ITEM_SAMPLING64 = "scs64";

	/**
	 * samplingのアイテムID
	 */
	public static final String ITEM_SAMPLING128 = "scs128";

	/**
	 * numosのアイテムID
	 */
	public static final String OPTION_NUMOS = "numos";

	/**
	 * numosのアイテムID
	 */
	public static final String ITEM_2 = "2";

	/**
	 * numosのアイテムID
	 */
	public static final String ITEM_3 = "3";

	/**
	 * numosのアイテムID
	 */
	public static final String ITEM_4 = "4";

	/**
	 * numosのアイテムID
	 */
	public static final String ITEM_5 = "5";

	/**
	 * IntPriorityのオプションID
	 */
	public static final String OPTION_INTPRIORITY = "IntPriority";

	/**
	 * IntPriorityの選択肢アイテム[Level-0]のID
	 */
	public static final String ITEM_INTLEVEL0 = "Level0";

	/**
	 * IntPriorityの選択肢アイテム[Level-1]のID
	 */
	public static final String ITEM_INTLEVEL1 = "Level1";

	/**
	 * IntPriorityの選択肢アイテム[Level-2]のID
	 */
	public static final String ITEM_INTLEVEL2 = "Level2";

	/**
	 * IntPriorityの選択肢アイテム[Level-3]のID
	 */
	public static final String ITEM_INTLEVEL3 = "Level3";

	/**
	 * IntPriorityの選択肢アイテム[Level-4]のID
	 */
	public static final String ITEM_INTLEVEL4 = "Level4";

	/**
	 * IntPriorityの選択肢アイテム[Level-5]のID
	 */
	public static final String ITEM_INTLEVEL5 = "Level5";

	/**
	 * IntPriorityの選択肢アイテム[Level-6]のID
	 */
	public static final String ITEM_INTLEVEL6 = "Level6";

	/**
	 * IntPriorityの選択肢アイテム[Level-7]のID
	 */
	public static final String ITEM_INTLEVEL7 = "Level7";

	/**
	 * IntPriorityの選択肢アイテム[Level-8]のID
	 */
	public static final String ITEM_INTLEVEL8 = "Level8";

	/**
	 * IntPriorityの選択肢アイテム[Level-9]のID
	 */
	public static final String ITEM_INTLEVEL9 = "Level9";

	/**
	 * IntPriorityの選択肢アイテム[Level-10]のID
	 */
	public static final String ITEM_INTLEVEL10 = "Level10";

	/**
	 * IntPriorityの選択肢アイテム[Level-11]のID
	 */
	public static final String ITEM_INTLEVEL11 = "Level11";

	/**
	 * IntPriorityの選択肢アイテム[Level-12]のID
	 */
	public static final String ITEM_INTLEVEL12 = "Level12";

	/**
	 * IntPriorityの選択肢アイテム[Level-13]のID
	 */
	public static final String ITEM_INTLEVEL13 = "Level13";

	/**
	 * IntPriorityの選択肢アイテム[Level-14]のID
	 */
	public static final String ITEM_INTLEVEL14 = "Level14";

	/**
	 * IntPriorityの選択肢アイテム[Level-15]のID
	 */
	public static final String ITEM_INTLEVEL15 = "Level15";
	/**
	 * IPERI1ActualのアイテムID
	 */
	public static final String OPTION_IPERI1ACTUAL = "IPERI1Actual";

	/**
	 * プラグインID
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputintervaltimer";

	/**
	 * ChannelnusedのタグID
	 */
	public static final String TAGID_CHANNELNUSED = "Channelnused";

	/**
	 * TAUBのタグID
	 */
	public static final String TAGID_TAUBTAGINT = "taubtagint";

	/**
	 * TAUDのタグID
	 */
	public static final String TAGID_TAUDTAGINT = "taudtagint";

	/**
	 * TAUJのタグID
	 */
	public static final String TAGID_TAUJTAGINT = "taujtagint";

	/**
	 * TAUDbaudのアイテムID
	 */
	public static final String ITEM_TAUDBAUDVALUE = "TAUDbaud";

	/**
	 * TAUJbaudのアイテムID
	 */
	public static final String ITEM_TAUJBAUDVALUE = "TAUJbaud";

	/**
	 * CDRValueのアイテムID
	 */
	public static final String ITEM_CMCORVALUE = "CDRValue";

	/**
	 * TAUDCDRValueのアイテムID
	 */
	public static final String ITEM_TAUDCMCORVALUE = "TAUDCDRValue";

	/**
	 * TAUJCDRValueのアイテムID
	 */
	public static final String ITEM_TAUJCMCORVALUE = "TAUJCDRValue";

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM0 = 1;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM1 = 2;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM2 = 4;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM3 = 8;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM4 = 16;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM5 = 32;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM6 = 64;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM7 = 128;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM8 = 256;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM9 = 512;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM10 = 1024;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM11 = 2048;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM12 = 4096;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM13 = 8192;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM14 = 16384;

	/**
	 * 除数を設定
	 */
	public static final int DEVIDENUM15 = 32768;

	/**
	 * 数字を設定 256
	 */
	public static final int NUMBERMAX255 = 256;

	/**
	 * 数字を設定1
	 */
	public static final int NUMBERMIN1 = 1;

	/**
	 * MSの値を設定 1000
	 */
	public static final int MSNUM = 1000;

	/**
	 * USの値を設定 1000000
	 */
	public static final int USNUM = 1000000;

	/**
	 * NSの値を設定 1000000000
	 */
	public static final int NSNUM = 1000000000;

	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;
	/**
	 * TAUB08 and TAUB010 are kept as text, unlike the int constants around them, so comparisons
	 * must use string equality; 08 or a padded 8 would not be equal to TAUB08.
	 */
	public static final String TAUB08 = "8";
	public static final String TAUB010 = "10";

	/**
	 * コンストラクター
	 */
	private IP1Constants() {
		// Throwing here means that even reflective instantiation fails, so the class serves only
		// as a holder of static values.
		throw new IllegalAccessError("Utility class");
	}

}
