/*
 * Central string keys for the LVD code generator: setting and plug-in IDs, option IDs, item
 * values, tag IDs and channel numbers, which the editor and generator classes compare against
 * option, item and tag IDs. Two static helpers keep an SWT Combo in step with an IOption.
 * changeCmbOptionSelection copies the option's selection into the combo. getOptComboItems builds
 * the combo's item list from the values the option actually offers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lvd;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.List;

import org.eclipse.swt.widgets.Combo;

public final class LVDConstants {
    private LVDConstants() {
        // Throwing here, and not only making the constructor private, also blocks creating an
        // instance through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }


	/*
	 * LVD Plugin ID
	 */
	public static final String IP1LVD  = "com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1";
	public static final String IP1LVDB = "com.velrator.smc.tools.swcomponent.codegenerator.lvd.ip1b";
	public static final String IP2LVD  = "com.velrator.smc.swc.cg.rx.lvd.ip2";
	
    /**
     * Used as the plug-in ID on every Status that LVDPlugin.logException writes.
     */
    public static final String LVDPLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.lvd"; //$NON-NLS-1$
    public static final String ERROR_PATH = "resource/icons/icon_error.png";
    /**
     * Input socket names that AbstractLVD reads clock frequencies from; the values are divided by
     * 1,000,000 before use.
     */
    public static final String CLK_I = "IClock";
    public static final String CLK_LOCO = "LOCOClock";
    /**
     * Option IDs matched case-insensitively in AbstractLVD.setDynamicitem; the same literals also
     * appear in AbstractLVD.maskList0.
     */
    public static final String VAL_LVDWAIT = "LVDWaitTime";
    public static final String VAL_LOCOWAIT = "LOCOWaitTime";

    /**
     * Operation Setting
     */
    public static final String OPT_STARTMODE = "StartMode";

    public static final String ITEM_REGISTER = "Register";
    public static final String ITEM_AUTO = "Auto";

    /**
     * Voltage Detect Circuit Setting
     */
    public static final String OPT_CHKDIGFLT = "DigFilt";

    public static final String VAL_ENABLE = "Enable";
    public static final String VAL_DISABLE = "Disable";

    public static final String OPT_CMBCLK = "SmpClk";

    /**
     * refreshLOCOWaitTagValue maps these four items to divisors 2, 4, 8 and 16; any other SmpClk
     * selection counts as 1.
     */
    public static final String VAL_LOCO_2 = "LOCO2";
    public static final String VAL_LOCO_4 = "LOCO4";
    public static final String VAL_LOCO_8 = "LOCO8";
    public static final String VAL_LOCO_16 = "LOCO16";

    /**
     * Items of the VoltMode, VolNeg and IntCond options get their "#n" replaced by the channel
     * number in AbstractLVD.setOptChannel.
     */
    public static final String OPT_CMBVOLTLVL = "LVD_VoltLvl";
    public static final String OPT_CMBVOLTMODE = "VoltMode";

    /**
     * Cross together with NonMsk (IntType) makes AbstractLVDConfigCBodyCode add the NMI globals.
     */
    public static final String VAL_CROSS = "Cross";
    public static final String VAL_BELOW = "Below";
    public static final String VAL_MONIT = "Monitor";

    public static final String OPT_CMBVOLNEG = "VolNeg";

    public static final String VAL_RESETV = "ResetV";
    public static final String VAL_VCCBIG = "VccBig";

    public static final String OPT_RDOINTTYPE = "IntType";

    public static final String VAL_NONMSK = "NonMsk";
    public static final String VAL_MASK = "Msk";

    public static final String OPT_INTCOND = "IntCond";

    public static final String VAL_RISE = "Rise";
    public static final String VAL_DROP = "Drop";
    public static final String VAL_BOTH = "Both";

    /**
     * LVD0Start is the only entry in maskList1, so it is masked on every channel except "0".
     */
    public static final String OPT_LVD0START = "LVD0Start";

    public static final String VAL_RESETENABLE = "ResetEnable";
    public static final String VAL_RESETDISABLE = "ResetDisable";

    /**
     * Priority Setting
     */
    public static final String OPT_PRI = "Priority";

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

    /**
     * The two-hex-digit prefix follows the level index, so Level10 becomes "_0A" and Level15
     * becomes "_0F".
     */
    public static final String TAG_LEVEL0 = "_00_AD_PRIORITY_LEVEL0";
    public static final String TAG_LEVEL1 = "_01_AD_PRIORITY_LEVEL1";
    public static final String TAG_LEVEL2 = "_02_AD_PRIORITY_LEVEL2";
    public static final String TAG_LEVEL3 = "_03_AD_PRIORITY_LEVEL3";
    public static final String TAG_LEVEL4 = "_04_AD_PRIORITY_LEVEL4";
    public static final String TAG_LEVEL5 = "_05_AD_PRIORITY_LEVEL5";
    public static final String TAG_LEVEL6 = "_06_AD_PRIORITY_LEVEL6";
    public static final String TAG_LEVEL7 = "_07_AD_PRIORITY_LEVEL7";
    public static final String TAG_LEVEL8 = "_08_AD_PRIORITY_LEVEL8";
    public static final String TAG_LEVEL9 = "_09_AD_PRIORITY_LEVEL9";
    public static final String TAG_LEVEL10 = "_0A_AD_PRIORITY_LEVEL10";
    public static final String TAG_LEVEL11 = "_0B_AD_PRIORITY_LEVEL11";
    public static final String TAG_LEVEL12 = "_0C_AD_PRIORITY_LEVEL12";
    public static final String TAG_LEVEL13 = "_0D_AD_PRIORITY_LEVEL13";
    public static final String TAG_LEVEL14 = "_0E_AD_PRIORITY_LEVEL14";
    public static final String TAG_LEVEL15 = "_0F_AD_PRIORITY_LEVEL15";

    /**
     * Compared case-insensitively with binding IDs in AbstractLVD; the values written are four
     * upper-case hex digits.
     */
    public static final String TAG_LOCO_WAIT = "LVD_LOCO_WAIT_VALUE";
    public static final String TAG_STABLE_WAIT = "LVD_STABLE_WAIT_VALUE";

    public static final String VAL_DELAY = "LVD_DELAY_TIME";

    public static final String COMMON = "common";



    /**
     * Channel numbers are compared as strings; only CHANEL_0 ("0") selects the maskList0 branch in
     * AbstractLVD.
     */
    public static final String CHANEL_0 = "0";
    public static final String CHANEL_1 = "1";
    public static final String CHANEL_2 = "2";


    public static final String VAL_283 = "lvd_283";
    public static final String VAL_422 = "lvd_422";
    public static final String VAL_457 = "lvd_457";
    public static final String VAL_447 = "lvd_447";
    public static final String VAL_432 = "lvd_432";
    public static final String VAL_293 = "lvd_293";
    public static final String VAL_288 = "lvd_288";

 

    /**
     * Selects the combo entry whose text equals the name of the option's current selection. The
     * disposed check avoids an SWT exception when the widget is already gone. If the name is not
     * in the combo, indexOf gives -1, which Combo.select ignores, so the old selection stays.
     */
    public static void changeCmbOptionSelection(IOption opt, Combo cmb) {
        if (cmb.isDisposed()) {
            return;
        }

        String item = opt.getSelection().getName();
        cmb.select(cmb.indexOf(item));
    }

    public static void getOptComboItems(IOption opt, List<String> cmbItems, String[] optValues) {
        // The list is cleared first, so it holds only this call's result; entries follow the order
        // of optValues.
        cmbItems.clear();
        for (int i = 0; i < optValues.length; i++) {
            // Values the option does not offer are skipped silently. For example, optValues
            // {"Rise","Drop","Both"} where opt has no "Both" item yields only two names.
            if (opt.getItem(optValues[i]) != null) {
                cmbItems.add(opt.getItem(optValues[i]).getName());
            }
        }
    }
}
