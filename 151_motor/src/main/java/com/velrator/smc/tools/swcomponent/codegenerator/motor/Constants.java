/*
 * Gathers the keys and values that the motor code-generator screens and tag bindings share: option
 * ids, tag keys, C macro names with their coded prefixes, register and pin names, UI labels and
 * numeric bounds. A handful of static helpers sit alongside them. These helpers parse user text in
 * decimal or "0x" hex and return -1 on failure, attach SWT Text and Button widgets to option items
 * through binding-item objects, and build or update TagBinding objects. No field can be
 * reassigned, and the private constructor throws, so the class is reached only through its static
 * members. Many values put a hex prefix before a macro name, as in "_09_MTR_MTU_INT_SKIP_COUNT_1";
 * both parts belong to the one string, so editing either changes the key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

/**
 * The String and int fields whose initialisers are literals or literal concatenations are
 * compile-time constants, which Java copies into each class that reads them. After changing such a
 * value, every user must be recompiled or it keeps the old text. The three arrays and the
 * replace-based irq_pri entries are not constants; they are built when this class initialises.
 * Building itemsPri then reads from Messages.
 */
public final class Constants {

    //---------------   BINDING   ------------------
    // Plugin Id
    public static final String PLUGIN_ID                        = "com.velrator.smc.tools.swcomponent.codegenerator.motor"; //$NON-NLS-1$
    /**
     * Each id is the full plugin id plus a dotted suffix, written out as its own literal rather
     * than built from PLUGIN_ID. Renaming the plugin id therefore leaves these strings unchanged.
     * The motor, setting, ad and sensor groups each pair a plain id with a ".binding." id. For
     * example, MOTORIP1 ends in ".ip1" and IP1MOTORBINDING ends in ".binding.ip1".
     */
    public static final String MOTORIP1                         = "com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1"; //$NON-NLS-1$
    public static final String MOTORIP2                         = "com.velrator.smc.tools.swcomponent.codegenerator.motor.ip2"; //$NON-NLS-1$
    public static final String MOTORIP3                         = "com.velrator.smc.tools.swcomponent.codegenerator.motor.ip3"; //$NON-NLS-1$
    public static final String MOTORIP4                         = "com.velrator.smc.tools.swcomponent.codegenerator.motor.ip4"; //$NON-NLS-1$
    public static final String IP1MOTORBINDING                  = "com.velrator.smc.tools.swcomponent.codegenerator.motor.binding.ip1"; //$NON-NLS-1$
    public static final String IP2MOTORBINDING                  = "com.velrator.smc.tools.swcomponent.codegenerator.motor.binding.ip2"; //$NON-NLS-1$
    public static final String IP3MOTORBINDING                  = "com.velrator.smc.tools.swcomponent.codegenerator.motor.binding.ip3"; //$NON-NLS-1$
    public static final String IP4MOTORBINDING                  = "com.velrator.smc.tools.swcomponent.codegenerator.motor.binding.ip4"; //$NON-NLS-1$
    /**
     * The setting ids put ".setting" after "motor" and then add ".ip1" to ".ip4". Their binding
     * counterparts insert ".binding" between ".setting" and the ip suffix, so the four plain and
     * four binding ids line up by their ip number.
     */
    public static final String MOTORSETTINGIP1                  = "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.ip1"; //$NON-NLS-1$
    public static final String MOTORSETTINGIP2                  = "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.ip2"; //$NON-NLS-1$
    public static final String MOTORSETTINGIP3                  = "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.ip3"; //$NON-NLS-1$
    public static final String MOTORSETTINGIP4                  = "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.ip4"; //$NON-NLS-1$
    public static final String IP1MOTORSETTINGBINDING           = "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.binding.ip1"; //$NON-NLS-1$
    public static final String IP2MOTORSETTINGBINDING           = "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.binding.ip2"; //$NON-NLS-1$
    public static final String IP3MOTORSETTINGBINDING           = "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.binding.ip3"; //$NON-NLS-1$
    public static final String IP4MOTORSETTINGBINDING           = "com.velrator.smc.tools.swcomponent.codegenerator.motor.setting.binding.ip4"; //$NON-NLS-1$
    /**
     * The ad and sensor groups have only an ip1 variant. IP1MOTORSENSORBINGDIN is the binding
     * partner of MOTORSENSORIP1, and lookups must use it under exactly that name.
     */
    public static final String MOTORADIP1                       = "com.velrator.smc.tools.swcomponent.codegenerator.motor.ad.ip1"; //$NON-NLS-1$
    public static final String IP1MOTORADBINDING                = "com.velrator.smc.tools.swcomponent.codegenerator.motor.ad.binding.ip1"; //$NON-NLS-1$
    public static final String MOTORSENSORIP1                   = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.ip1"; //$NON-NLS-1$
    public static final String IP1MOTORSENSORBINGDIN            = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.binding.ip1"; //$NON-NLS-1$
    /**
     * The hall id uses the ".sensor.irq" path, not a path with "hall" in it. MOTORHALLIP2 and
     * MOTORIRQBINDING2 below are the ip2 pair of this id and MOTORIRQBINDING.
     */
    public static final String MOTORHALLIP                      = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.irq.ip1"; //$NON-NLS-1$
    public static final String MOTORIRQBINDING                  = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.irq.binding.ip1"; //$NON-NLS-1$
    public static final String MOTORENCODER                     = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.encoder.ip1"; //$NON-NLS-1$
    public static final String MOTORENCODERBINDING              = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.encoder.binding.ip1"; //$NON-NLS-1$
    /**
     * Digital and analog magnet ids differ only in the "magnet" versus "anamagnet" segment, and
     * each has its own ".binding" counterpart. A lookup that matches on the substring "magnet"
     * alone would also match the analog ids.
     */
    public static final String MOTORMAGNET                      = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.magnet.ip1"; //$NON-NLS-1$
    public static final String MOTORANAMAGNET                   = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.anamagnet.ip1"; //$NON-NLS-1$
    public static final String MOTORMAGNETBINDING               = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.magnet.binding.ip1"; //$NON-NLS-1$
    public static final String MOTORANAMAGNETBINDING            = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.anamagnet.binding.ip1"; //$NON-NLS-1$
    public static final String MOTORHALLIP2                     = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.irq.ip2"; //$NON-NLS-1$
    public static final String MOTORIRQBINDING2                 = "com.velrator.smc.tools.swcomponent.codegenerator.motor.sensor.irq.binding.ip2"; //$NON-NLS-1$

    // String Constants
    public static final String COLUMNONE                        = "Enable negative input signal disconnection detection";
    public static final String VAL_USE                          = "Use";
    public static final String VAL_UNUSE                        = "Unuse";

    // variable
    public static final String GPT_DYNAMIC                      = "GPT_Dynamic";    // for 3 slave channel
    /**
     * The three slave ids are the literal strings "salvecombo1" to "salvecombo3". Any stored
     * setting or lookup has to match that exact spelling.
     */
    public static final String MASTER_COMBO                     = "mastercombo";
    public static final String SLAVE1_COMBO                     = "salvecombo1";
    public static final String SLAVE2_COMBO                     = "salvecombo2";
    public static final String SLAVE3_COMBO                     = "salvecombo3";
    /**
     * Holds four entries in a fixed order: index 0 is the master combo id and indexes 1 to 3 are
     * slaves 1 to 3. A loop over indexes 1..3 therefore visits only the slaves. The array
     * reference is final, but its elements can still be assigned, and such a write would be seen
     * by every user of the array.
     */
    public static final String GPT_CHANNEL[]                    = {MASTER_COMBO, SLAVE1_COMBO, SLAVE2_COMBO, SLAVE3_COMBO};

    // Motor type index
    public static final int    BLDC                             = 0;
    public static final int    STM_FAST                         = 1;
    public static final int    STM_SLOW                         = 2;
    // Priority Levels
    public static final String VAL_LEVEL0                       = "_00_BSC_PRIORITY_LEVEL0";
    public static final String VAL_LEVEL1                       = "_01_BSC_PRIORITY_LEVEL1";
    public static final String VAL_LEVEL2                       = "_02_BSC_PRIORITY_LEVEL2";
    public static final String VAL_LEVEL3                       = "_03_BSC_PRIORITY_LEVEL3";
    public static final String VAL_LEVEL4                       = "_04_BSC_PRIORITY_LEVEL4";
    public static final String VAL_LEVEL5                       = "_05_BSC_PRIORITY_LEVEL5";
    public static final String VAL_LEVEL6                       = "_06_BSC_PRIORITY_LEVEL6";
    public static final String VAL_LEVEL7                       = "_07_BSC_PRIORITY_LEVEL7";
    public static final String VAL_LEVEL8                       = "_08_BSC_PRIORITY_LEVEL8";
    public static final String VAL_LEVEL9                       = "_09_BSC_PRIORITY_LEVEL9";
    public static final String VAL_LEVEL10                      = "_0A_BSC_PRIORITY_LEVEL10";
    public static final String VAL_LEVEL11                      = "_0B_BSC_PRIORITY_LEVEL11";
    public static final String VAL_LEVEL12                      = "_0C_BSC_PRIORITY_LEVEL12";
    public static final String VAL_LEVEL13                      = "_0D_BSC_PRIORITY_LEVEL13";
    public static final String VAL_LEVEL14                      = "_0E_BSC_PRIORITY_LEVEL14";
    public static final String VAL_LEVEL15                      = "_0F_BSC_PRIORITY_LEVEL15";

    // MTU Skip Values
    public static final String VAL_SKIPDIS                      = "_00_MTR_MTU_INT_SKIP_DISABLE";
    public static final String VAL_SKIP1                        = "_09_MTR_MTU_INT_SKIP_COUNT_1";
    public static final String VAL_SKIP2                        = "_0A_MTR_MTU_INT_SKIP_COUNT_2";
    public static final String VAL_SKIP3                        = "_0B_MTR_MTU_INT_SKIP_COUNT_3";
    public static final String VAL_SKIP4                        = "_0C_MTR_MTU_INT_SKIP_COUNT_4";
    public static final String VAL_SKIP5                        = "_0D_MTR_MTU_INT_SKIP_COUNT_5";
    public static final String VAL_SKIP6                        = "_0E_MTR_MTU_INT_SKIP_COUNT_6";
    public static final String VAL_SKIP7                        = "_0F_MTR_MTU_INT_SKIP_COUNT_7";

    // GPT16 module Skip Value(16bit)
    public static final String VAL_GPT16_SKIPDIS                = "_0000_MTR_GPT_INT_SKIP_DISABLE";
    public static final String VAL_GPT16_SKIP1                  = "_0100_MTR_GPT_INT_SKIP_COUNT_1";
    public static final String VAL_GPT16_SKIP2                  = "_0200_MTR_GPT_INT_SKIP_COUNT_2";
    public static final String VAL_GPT16_SKIP3                  = "_0300_MTR_GPT_INT_SKIP_COUNT_3";
    public static final String VAL_GPT16_SKIP4                  = "_0400_MTR_GPT_INT_SKIP_COUNT_4";
    public static final String VAL_GPT16_SKIP5                  = "_0500_MTR_GPT_INT_SKIP_COUNT_5";
    public static final String VAL_GPT16_SKIP6                  = "_0600_MTR_GPT_INT_SKIP_COUNT_6";
    public static final String VAL_GPT16_SKIP7                  = "_0700_MTR_GPT_INT_SKIP_COUNT_7";

    // GPT module Skip Value (32bit)
    public static final String VAL_GPT_SKIPDIS                  = "_00000000_MTR_GPT_INT_SKIP_DISABLE";
    public static final String VAL_GPT_SKIP1                    = "_00000010_MTR_GPT_INT_SKIP_COUNT_1";
    public static final String VAL_GPT_SKIP2                    = "_00000020_MTR_GPT_INT_SKIP_COUNT_2";
    public static final String VAL_GPT_SKIP3                    = "_00000030_MTR_GPT_INT_SKIP_COUNT_3";
    public static final String VAL_GPT_SKIP4                    = "_00000040_MTR_GPT_INT_SKIP_COUNT_4";
    public static final String VAL_GPT_SKIP5                    = "_00000050_MTR_GPT_INT_SKIP_COUNT_5";
    public static final String VAL_GPT_SKIP6                    = "_00000060_MTR_GPT_INT_SKIP_COUNT_6";
    public static final String VAL_GPT_SKIP7                    = "_00000070_MTR_GPT_INT_SKIP_COUNT_7";
    public static final String VAL_GPT_SKIP8                    = "_00000080_MTR_GPT_INT_SKIP_COUNT_8";
    public static final String VAL_GPT_SKIP9                    = "_00000090_MTR_GPT_INT_SKIP_COUNT_9";
    public static final String VAL_GPT_SKIP10                   = "_000000A0_MTR_GPT_INT_SKIP_COUNT_10";
    public static final String VAL_GPT_SKIP11                   = "_000000B0_MTR_GPT_INT_SKIP_COUNT_11";
    public static final String VAL_GPT_SKIP12                   = "_000000C0_MTR_GPT_INT_SKIP_COUNT_12";
    public static final String VAL_GPT_SKIP13                   = "_000000D0_MTR_GPT_INT_SKIP_COUNT_13";
    public static final String VAL_GPT_SKIP14                   = "_000000E0_MTR_GPT_INT_SKIP_COUNT_14";
    public static final String VAL_GPT_SKIP15                   = "_000000F0_MTR_GPT_INT_SKIP_COUNT_15";

    // AD SKIP Sync
    public static final String VAL_ADSKIPSYNC_DIS               = "_0000_MTR_MTU_ADSYNCH_DISABLE";                  // Synch with crest count skip register
    public static final String VAL_ADSKIPSYNC_CRE               = "_0008_MTR_MTU_ADSYNCH_ITAAE_ENABLE";             // Synch with creat event
    public static final String VAL_ADSKIPSYNC_TRO               = "_0004_MTR_MTU_ADSYNCH_ITAVE_ENABLE";             // Synch with through event

    //  GPT Crest Interrupt Skip
    public static final String VAL_GTCIV_SKIP_UP_DIS            = "_00000000_MTR_NO_INT_SKIP_COUNT";
    public static final String VAL_GTCIV_SKIP_UP_EN             = "_05000000_MTR_EXT1_NOT_SKIP_COUNT";

    // AD TRA Event Start
    public static final String VAL_ADSKIP_UP_EN                 = "_00020000_MTR_ADTRA_DOWNCOUNTING_ENABLE";
    public static final String VAL_GPT16_ADSKIP_UP_EN           = "_2000_MTR_ADTRA_DOWNCOUNTING_ENABLE";
    public static final String VAL_ADSKIP_SRC_DIS               = "_00000000_MTR_ADCM2_SKIP_DISABLE";
    /**
     * VAL_ADSKIP_SRC_EN and VAL_EXT2_SRC_EN share the prefix "_00000006_" but have different macro
     * names. Only the whole string, not the prefix, distinguishes them.
     */
    public static final String VAL_ADSKIP_SRC_EN                = "_00000006_MTR_ADCMSAL_COUNT2_NOTSCNT";
    public static final String VAL_EXT2_SRC_EN                  = "_00000006_MTR_EXT2_NOT_SKIP_COUNT";
    /**
     * The 16-bit request-skip pair uses four-digit prefixes, "_1000_" to enable and "_0000_" to
     * disable.
     */
    public static final String VAL_ADSKIP_GPT16_EN              = "_1000_MTR_ADTRA_REQ_SKIP_ENABLE";
    public static final String VAL_ADSKIP_GPT16_DIS             = "_0000_MTR_ADTRA_REQ_SKIP_DISABLE";

    // Setting page titles
    public static final String MOTOR_SETTING                    = "Timer Setting";
    public static final String AD_SETTING                       = "AD Converter Settings";
    public static final String SENSOR                           = "Sensor Settings";

    // Output Enable Options
    public static final String OPT_Up                           = "Up";
    public static final String OPT_Un                           = "Un";
    public static final String OPT_Vp                           = "Vp";
    public static final String OPT_Vn                           = "Vn";
    public static final String OPT_Wp                           = "Wp";
    public static final String OPT_Wn                           = "Wn";
    public static final String OPT_Aph                          = "Aph";
    public static final String OPT_Apl                          = "Apl";
    public static final String OPT_Amh                          = "Amh";
    public static final String OPT_Aml                          = "Aml";
    public static final String OPT_Bph                          = "Bph";
    public static final String OPT_Bpl                          = "Bpl";
    public static final String OPT_Bmh                          = "Bmh";
    public static final String OPT_Bml                          = "Bml";

    // Output Enable Logic
    public static final String COMBOBOXLENGTH                   = "L active, Initial:H, Cout-up:L, Count-down:H";

    // Timer Settings
    public static final String OPT_UPOUTPUT                     = "UpOutput";
    public static final String OPT_UNOUTPUT                     = "UnOutput";
    public static final String OPT_VPOUTPUT                     = "VpOutput";
    public static final String OPT_VNOUTPUT                     = "VnOutput";
    public static final String OPT_WPOUTPUT                     = "WpOutput";
    public static final String OPT_WNOUTPUT                     = "WnOutput";
    public static final String OPT_APHOUTPUT                    = "AphOutput";
    public static final String OPT_APLOUTPUT                    = "AplOutput";
    public static final String OPT_AMHOUTPUT                    = "AmhOutput";
    public static final String OPT_AMLOUTPUT                    = "AmlOutput";
    public static final String OPT_BPHOUTPUT                    = "BphOutput";
    public static final String OPT_BPLOUTPUT                    = "BplOutput";
    public static final String OPT_BMHOUTPUT                    = "BmhOutput";
    public static final String OPT_BMLOUTPUT                    = "BmlOutput";
    /**
     * Four values cover both active levels combined with both orders: "LActiveLH", "LActiveHL",
     * "HActiveLH" and "HActiveHL".
     */
    public static final String VAL_LACTIVELH                    = "LActiveLH";
    public static final String VAL_LACTIVEHL                    = "LActiveHL";
    public static final String VAL_HACTIVELH                    = "HActiveLH";
    public static final String VAL_HACTIVEHL                    = "HActiveHL";

    // Timer Channel Name
    public static final String MTU                              = "MTU";
    public static final String MTU_SUB1                         =  MTU + "sub1";
    public static final String MTU_SUB2                         =  MTU + "sub2";
    public static final String MTU_SUB3                         =  MTU + "sub3";
    public static final String GPT                              = "GPT";
    public static final String GPT_SUB1                         = GPT + "sub1";
    public static final String GPT_SUB2                         = GPT + "sub2";
    public static final String GPT_SUB3                         = GPT + "sub3";
    public static final String GPT_SUB4                         = GPT + "sub4";
    public static final String GPT_SUB5                         = GPT + "sub5";

    // Motor Type Id
    public static final String OPT_MOTORTYPE                    = "MotorType";
    public static final String FILITEM_BLDC3PH                  = "FilterItemBldc3ph";
    public static final String FILITEM_STM_FAST                 = "FilterItemStmFast";
    public static final String FILITEM_STM_SLOW                 = "FilterItemStmSlow";

    // PWMValue_MIN/MAX
    public static final int    ICNTMIN                          = 10;
    public static final int    ICNTMAX                          = 131068;
    public static final int    ICNTMINGPT                       = 10;
    /**
     * ICNTMAXGPT is exactly DTMAXGPT minus one. The minimum bounds are the same for MTU and GPT,
     * 10 for the count and 1 for the dead time.
     */
    public static final long   ICNTMAXGPT                       = 4294967294L;
    public static final int    DTMIN                            = 1;
    public static final int    DTMAX                            = 65535;
    public static final int    DTMINGPT                         = 1;
    public static final long   DTMAXGPT                         = 4294967295L;

    // Advanced Settings
    public static final String OPT_CLKDIVRATE                   = "ClockDivRate";
    /**
     * The two tag keys differ only by the trailing "2".
     */
    public static final String TAG_CNTCLK                       = "CNT_CLK";
    public static final String TAG_CNTCLK2                      = "CNT_CLK2";
    public static final String VAL_DIV1                         = "_00_MTR_MTU_PCLK_1";
    public static final String VAL_DIV2                         = "_01_MTR_MTU_PCLK_2";
    public static final String VAL_DIV4                         = "_01_MTR_MTU_PCLK_4";
    public static final String VAL_DIV8                         = "_02_MTR_MTU_PCLK_8";
    public static final String VAL_DIV16                        = "_02_MTR_MTU_PCLK_16";
    public static final String VAL_DIV32                        = "_03_MTR_MTU_PCLK_32";
    public static final String VAL_DIV64                        = "_03_MTR_MTU_PCLK_64";
    public static final String VAL_DIV256                       = "_04_MTR_MTU_PCLK_256";
    public static final String VAL_DIV1024                      = "_05_MTR_MTU_PCLK_1024";
    // GPT16 module Clock Division
    // PCLK division rate for GPTn.GTPR register.
    public static final String VAL_GPT16_DIV1                   = "_00_MTR_GPT_PCLK";
    public static final String VAL_GPT16_DIV2                   = "_01_MTR_GPT_PCLK_2";
    public static final String VAL_GPT16_DIV4                   = "_02_MTR_GPT_PCLK_4";
    public static final String VAL_GPT16_DIV8                   = "_03_MTR_GPT_PCLK_8";
    public static final String VAL_GPT16_DIV16                  = "_04_MTR_GPT_PCLK_16";
    public static final String VAL_GPT16_DIV32                  = "_05_MTR_GPT_PCLK_32";
    public static final String VAL_GPT16_DIV64                  = "_06_MTR_GPT_PCLK_64";
    public static final String VAL_GPT16_DIV256                 = "_07_MTR_GPT_PCLK_256";
    public static final String VAL_GPT16_DIV1024                = "_08_MTR_GPT_PCLK_1024";
    // GPT module Clock Division
    public static final String VAL_GPT_DIV1                     = "_00000000_MTR_GPT_PCLK";
    public static final String VAL_GPT_DIV2                     = "_00800000_MTR_GPT_PCLK_2";
    public static final String VAL_GPT_DIV4                     = "_01000000_MTR_GPT_PCLK_4";
    public static final String VAL_GPT_DIV8                     = "_01800000_MTR_GPT_PCLK_8";
    public static final String VAL_GPT_DIV16                    = "_02000000_MTR_GPT_PCLK_16";
    public static final String VAL_GPT_DIV32                    = "_02800000_MTR_GPT_PCLK_32";
    public static final String VAL_GPT_DIV64                    = "_03000000_MTR_GPT_PCLK_64";
    public static final String VAL_GPT_DIV128                   = "_03800000_MTR_GPT_PCLK_128";
    public static final String VAL_GPT_DIV256                   = "_04000000_MTR_GPT_PCLK_256";
    public static final String VAL_GPT_DIV512                   = "_04800000_MTR_GPT_PCLK_512";
    public static final String VAL_GPT_DIV1024                  = "_05000000_MTR_GPT_PCLK_1024";

    // Clock Edge Select
    public static final String OPT_CLKEDG                       = "ClkEdg";
    public static final String VAL_RISE                         = "Rise";
    public static final String VAL_FALL                         = "Fall";
    public static final String VAL_BOTH                         = "Both";

    // Dead Time Settings (Unit)
    public static final String OPT_UNIT                         = "Unit";
    public static final String OPT_DTUNIT                       = "Unit1";
    public static final String VAL_KHZ                          = "kHz";
    public static final String VAL_MS                           = "ms";
    public static final String VAL_US                           = "us";
    public static final String VAL_NS                           = "ns";
    public static final String VAL_CNT                          = "cnt";
    public static final String VAL_COUNT                        = "count";

    // Advance setting module frequency
    public static final String MTU_PCLK                         = "MTU_PCLK";
    public static final String GPT_PCLK                         = "GPT_PCLK";
    public static final String ENCODER_PCLK                     = "countClockValue";

    // Motor Setting condition
    public static final String MACRO_NAME                       = "MacroName";              // For BLDC _PWM_VALUE
    public static final String MACRO_ENABLE                     = "MacroEnable";            // For BLDC _PWM_VALUE_DUTY
    public static final String IN_ADCLK                         = "CountingClockAD";        // For BLDCs
    public static final String IN_ADCLK_1                       = "CountingClockAD1";       // For BLDCs
    public static final String ADCLK_MACRO                      = "ADFreqMacro";            // For BLDCs
    public static final String ADCLK_MACRO_1                    = "ADFreqMacro1";           // For BLDCs
    public static final String MTU_PCLK_MACRO                   = "TimerFreqValueMacro";    // For AC/STM

    // PWM Settings
    public static final String OPT_DDTM                         = "DdTm";
    public static final String VALUE_PERIOD                     = "PeriodValue";
    public static final String VALUE_PERIOD_MACRO               = "PeriodValueMacro";
    public static final String VALUE_DTPERIOD                   = "DdTmValue";
    public static final String VALUE_DTPERIOD_MACRO             = "DdTmValueMacro";
    public static final String VALUE_TGRA                       = "TGRAValue";
    public static final String VALUE_TGRA4                      = "TGRA4Value";
    public static final String VALUE_TGRB                       = "TGRBValue";
    public static final String VALUE_TGRB4                      = "TGRB4Value";
    public static final String VALUE_ISR_SKIP_MACRO             = "IsrSkipCntMacro";

    // A/D settings
    public static final String VAL_ENABLE                       = "Enable";
    public static final String VAL_DISABLE                      = "Disable";
    /**
     * The three unit names are lower-case "s12ad0" to "s12ad2". They differ in case and suffix
     * from the register prefixes "S12AD", "S12AD1" and "S12AD2" used below.
     */
    public static final String OPT_PRIAB36                      = "PrioAB36";
    public static final String VAL_S12AD0                       = "s12ad0";
    public static final String VAL_S12AD1                       = "s12ad1";
    public static final String VAL_S12AD2                       = "s12ad2";
    /**
     * The same eleven signal names (Iu, Iv, Iw, Ia, Ib, Vdc, Vu, Vv, Vw, Va, Vb) appear in three
     * parallel families: "AdEna"+name, "AdPin"+name and "ADIN_"+name in upper case. For example,
     * Vdc gives "AdEnaVdc", "AdPinVdc" and "ADIN_VDC". A new signal needs an entry in all three
     * families.
     */
    public static final String OPT_ADENAIU                      = "AdEnaIu";
    public static final String OPT_ADENAIV                      = "AdEnaIv";
    public static final String OPT_ADENAIW                      = "AdEnaIw";
    public static final String OPT_ADENAIA                      = "AdEnaIa";
    public static final String OPT_ADENAIB                      = "AdEnaIb";
    public static final String OPT_ADENAVDC                     = "AdEnaVdc";
    public static final String OPT_ADENAVU                      = "AdEnaVu";
    public static final String OPT_ADENAVV                      = "AdEnaVv";
    public static final String OPT_ADENAVW                      = "AdEnaVw";
    public static final String OPT_ADENAVA                      = "AdEnaVa";
    public static final String OPT_ADENAVB                      = "AdEnaVb";
    public static final String OPT_ADPINIU                      = "AdPinIu";
    public static final String OPT_ADPINIV                      = "AdPinIv";
    public static final String OPT_ADPINIW                      = "AdPinIw";
    public static final String OPT_ADPINIA                      = "AdPinIa";
    public static final String OPT_ADPINIB                      = "AdPinIb";
    public static final String OPT_ADPINVDC                     = "AdPinVdc";
    public static final String OPT_ADPINVU                      = "AdPinVu";
    public static final String OPT_ADPINVV                      = "AdPinVv";
    public static final String OPT_ADPINVW                      = "AdPinVw";
    public static final String OPT_ADPINVA                      = "AdPinVa";
    public static final String OPT_ADPINVB                      = "AdPinVb";
    public static final String TAG_ADENAIU                      = "ADIN_IU";
    public static final String TAG_ADENAIV                      = "ADIN_IV";
    public static final String TAG_ADENAIW                      = "ADIN_IW";
    public static final String TAG_ADENAIA                      = "ADIN_IA";
    public static final String TAG_ADENAIB                      = "ADIN_IB";
    public static final String TAG_ADENAVDC                     = "ADIN_VDC";
    public static final String TAG_ADENAVU                      = "ADIN_VU";
    public static final String TAG_ADENAVV                      = "ADIN_VV";
    public static final String TAG_ADENAVW                      = "ADIN_VW";
    public static final String TAG_ADENAVA                      = "ADIN_VA";
    public static final String TAG_ADENAVB                      = "ADIN_VB";
    /**
     * There are seven phase-channel ids, U, V and W followed by Ap, Am, Bp and Bm, each written
     * "opt"+phase+"PhaseChan".
     */
    public static final String OPT_UPHASECHAN                   = "optUPhaseChan";
    public static final String OPT_VPHASECHAN                   = "optVPhaseChan";
    public static final String OPT_WPHASECHAN                   = "optWPhaseChan";
    public static final String OPT_APPHASECHAN                  = "optApPhaseChan";
    public static final String OPT_AMPHASECHAN                  = "optAmPhaseChan";
    public static final String OPT_BPPHASECHAN                  = "optBpPhaseChan";
    public static final String OPT_BMPHASECHAN                  = "optBmPhaseChan";
    /**
     * These are option ids for priority, skip, crest-interrupt and interval settings.
     * OPT_UseCrestInt and OPT_Use120DegreeAPI keep mixed case in both name and value.
     */
    public static final String OPT_PRIAD                        = "PrioAd";
    public static final String OPT_AD_SKIP                      = "AdSkip";
    public static final String OPT_CRE_SKIP                     = "CreIntSkip";
    public static final String OPT_UseCrestInt                  = "UseCrestInt";
    public static final String OPT_Use120DegreeAPI              = "Use120DegreeAPI";
    public static final String OPT_ADINTERVAL                   = "AdConversionInterval";
    public static final String OPT_CREINTERVAL                  = "CrestInterruptInterval";

    // A/D Enable Channel
    // AN000 <= AN007
    public static final String VAL_AN000                        = "_0001_MTR_AD_AN000_USED";
    public static final String VAL_AN001                        = "_0002_MTR_AD_AN001_USED";
    public static final String VAL_AN002                        = "_0004_MTR_AD_AN002_USED";
    public static final String VAL_AN003                        = "_0008_MTR_AD_AN003_USED";
    public static final String VAL_AN004                        = "_0010_MTR_AD_AN004_USED";
    public static final String VAL_AN005                        = "_0020_MTR_AD_AN005_USED";
    public static final String VAL_AN006                        = "_0040_MTR_AD_AN006_USED";
    public static final String VAL_AN007                        = "_0080_MTR_AD_AN007_USED";
    // AN016, AN017
    public static final String VAL_AN016                        = "_0001_MTR_AD_AN016_USED";
    public static final String VAL_AN017                        = "_0002_MTR_AD_AN017_USED";

    // AN100 <= AN115
    public static final String VAL_AN100                        = "_0001_MTR_AD_AN100_USED";
    public static final String VAL_AN101                        = "_0002_MTR_AD_AN101_USED";
    public static final String VAL_AN102                        = "_0004_MTR_AD_AN102_USED";
    public static final String VAL_AN103                        = "_0008_MTR_AD_AN103_USED";
    public static final String VAL_AN104                        = "_0010_MTR_AD_AN104_USED";
    public static final String VAL_AN105                        = "_0020_MTR_AD_AN105_USED";
    public static final String VAL_AN106                        = "_0040_MTR_AD_AN106_USED";
    public static final String VAL_AN107                        = "_0080_MTR_AD_AN107_USED";
    public static final String VAL_AN108                        = "_0100_MTR_AD_AN108_USED";
    public static final String VAL_AN109                        = "_0200_MTR_AD_AN109_USED";
    public static final String VAL_AN110                        = "_0400_MTR_AD_AN110_USED";
    public static final String VAL_AN111                        = "_0800_MTR_AD_AN111_USED";
    public static final String VAL_AN112                        = "_1000_MTR_AD_AN112_USED";
    public static final String VAL_AN113                        = "_2000_MTR_AD_AN113_USED";
    public static final String VAL_AN114                        = "_4000_MTR_AD_AN114_USED";
    public static final String VAL_AN115                        = "_8000_MTR_AD_AN115_USED";
    // AN116 <= AN120
    public static final String VAL_AN116                        = "_0001_MTR_AD_AN116_USED";
    public static final String VAL_AN117                        = "_0002_MTR_AD_AN117_USED";
    public static final String VAL_AN118                        = "_0004_MTR_AD_AN118_USED";
    public static final String VAL_AN119                        = "_0008_MTR_AD_AN119_USED";
    public static final String VAL_AN120                        = "_0010_MTR_AD_AN120_USED";

    // AN200 <= AN211
    public static final String VAL_AN200                        = "_0001_MTR_AD_AN200_USED";
    public static final String VAL_AN201                        = "_0002_MTR_AD_AN201_USED";
    public static final String VAL_AN202                        = "_0004_MTR_AD_AN202_USED";
    public static final String VAL_AN203                        = "_0008_MTR_AD_AN203_USED";
    public static final String VAL_AN204                        = "_0010_MTR_AD_AN204_USED";
    public static final String VAL_AN205                        = "_0020_MTR_AD_AN205_USED";
    public static final String VAL_AN206                        = "_0040_MTR_AD_AN206_USED";
    public static final String VAL_AN207                        = "_0080_MTR_AD_AN207_USED";
    public static final String VAL_AN208                        = "_0100_MTR_AD_AN208_USED";
    public static final String VAL_AN209                        = "_0200_MTR_AD_AN209_USED";
    public static final String VAL_AN210                        = "_0400_MTR_AD_AN210_USED";
    public static final String VAL_AN211                        = "_0800_MTR_AD_AN211_USED";

    // AN216, AN217
    public static final String VAL_AN216                        = "_0001_MTR_AD_AN216_USED";
    public static final String VAL_AN217                        = "_0002_MTR_AD_AN217_USED";

    // AD Register
    // AN000 <= AN007
    public static final String VAL_ADDR_AN000                   = "S12AD.ADDR0";
    public static final String VAL_ADDR_AN001                   = "S12AD.ADDR1";
    public static final String VAL_ADDR_AN002                   = "S12AD.ADDR2";
    public static final String VAL_ADDR_AN003                   = "S12AD.ADDR3";
    public static final String VAL_ADDR_AN004                   = "S12AD.ADDR4";
    public static final String VAL_ADDR_AN005                   = "S12AD.ADDR5";
    public static final String VAL_ADDR_AN006                   = "S12AD.ADDR6";
    public static final String VAL_ADDR_AN007                   = "S12AD.ADDR7";
    // AN016, AN017
    public static final String VAL_ADDR_AN016                   = "S12AD.ADDR16";
    public static final String VAL_ADDR_AN017                   = "S12AD.ADDR17";

    // AN100 <= AN115
    public static final String VAL_ADDR_AN100                   = "S12AD1.ADDR0";
    public static final String VAL_ADDR_AN101                   = "S12AD1.ADDR1";
    public static final String VAL_ADDR_AN102                   = "S12AD1.ADDR2";
    public static final String VAL_ADDR_AN103                   = "S12AD1.ADDR3";
    public static final String VAL_ADDR_AN104                   = "S12AD1.ADDR4";
    public static final String VAL_ADDR_AN105                   = "S12AD1.ADDR5";
    public static final String VAL_ADDR_AN106                   = "S12AD1.ADDR6";
    public static final String VAL_ADDR_AN107                   = "S12AD1.ADDR7";
    public static final String VAL_ADDR_AN108                   = "S12AD1.ADDR8";
    public static final String VAL_ADDR_AN109                   = "S12AD1.ADDR9";
    public static final String VAL_ADDR_AN110                   = "S12AD1.ADDR10";
    public static final String VAL_ADDR_AN111                   = "S12AD1.ADDR11";
    public static final String VAL_ADDR_AN112                   = "S12AD1.ADDR12";
    public static final String VAL_ADDR_AN113                   = "S12AD1.ADDR13";
    public static final String VAL_ADDR_AN114                   = "S12AD1.ADDR14";
    public static final String VAL_ADDR_AN115                   = "S12AD1.ADDR15";

    // AN116 <= AN120
    public static final String VAL_ADDR_AN116                   = "S12AD1.ADDR16";
    public static final String VAL_ADDR_AN117                   = "S12AD1.ADDR17";
    public static final String VAL_ADDR_AN118                   = "S12AD1.ADDR18";
    public static final String VAL_ADDR_AN119                   = "S12AD1.ADDR19";
    public static final String VAL_ADDR_AN120                   = "S12AD1.ADDR20";

    // AN200 <= AN211
    public static final String VAL_ADDR_AN200                   = "S12AD2.ADDR0";
    public static final String VAL_ADDR_AN201                   = "S12AD2.ADDR1";
    public static final String VAL_ADDR_AN202                   = "S12AD2.ADDR2";
    public static final String VAL_ADDR_AN203                   = "S12AD2.ADDR3";
    public static final String VAL_ADDR_AN204                   = "S12AD2.ADDR4";
    public static final String VAL_ADDR_AN205                   = "S12AD2.ADDR5";
    public static final String VAL_ADDR_AN206                   = "S12AD2.ADDR6";
    public static final String VAL_ADDR_AN207                   = "S12AD2.ADDR7";
    public static final String VAL_ADDR_AN208                   = "S12AD2.ADDR8";
    public static final String VAL_ADDR_AN209                   = "S12AD2.ADDR9";
    public static final String VAL_ADDR_AN210                   = "S12AD2.ADDR10";
    public static final String VAL_ADDR_AN211                   = "S12AD2.ADDR11";

    // AN216, AN217
    public static final String VAL_ADDR_AN216                   = "S12AD2.ADDR16";
    public static final String VAL_ADDR_AN217                   = "S12AD2.ADDR17";


    // digital pin assign
    public static final String AN0PIN_SEARCH_TXT               = "_AD_AN0";
    public static final String AN1PIN_SEARCH_TXT               = "_AD_AN1";
    public static final String AN2PIN_SEARCH_TXT               = "_AD_AN2";

    // Unused Macro
    public static final String VAL_NOTUSED                      = "NotUsed";

    // Binding
    public static final String VAL_S12ADI                       = "S12ADI";
    public static final String VAL_S12ADI1                      = "S12ADI1";
    public static final String VAL_S12ADI2                      = "S12ADI2";

    // Double Sample Hold
    // AN000 <= AN002
    public static final String VAL_SHAN000                      = "_01_MTR_AD_DSH_AN000_SELECT";
    public static final String VAL_SHAN001                      = "_02_MTR_AD_DSH_AN001_SELECT";
    public static final String VAL_SHAN002                      = "_04_MTR_AD_DSH_AN002_SELECT";
    // AN100 <= AN102
    public static final String VAL_SHAN100                      = "_01_MTR_AD_DSH_AN100_SELECT";
    public static final String VAL_SHAN101                      = "_02_MTR_AD_DSH_AN101_SELECT";
    public static final String VAL_SHAN102                      = "_04_MTR_AD_DSH_AN102_SELECT";

    // Use AD interrupt
    public static final String OPT_FUNCENA_AD                   = "optEnaIntFuncAd";
    public static final String OPT_FUNNAME_AD                   = "optFuncNameAd";
    public static final String TAG_FUNNAME_AD                   = "tagFuncNameAd";
    public static final String VAL_FUNNAME_AD                   = "AdFunction";
    public static final String TAG_DEVICE                       = "tagDevice";

    // Use Crest Interrupt
    public static final String OPT_FUNCENA_CRE                  = "optEnaIntFuncCre";
    public static final String OPT_FUNNAME_CRE                  = "optFuncNameCre";
    public static final String TAG_FUNNAME_CRE                  = "tagFuncNameCre";
    public static final String VAL_FUNNAME_CRE                  = "valCreFunction";

    // MTU output pins
    public static final String TAG_MTIOC3B_COMMENT              = "Use_MTIOC3B_COMMENT";
    public static final String TAG_MTIOC3D_COMMENT              = "Use_MTIOC3D_COMMENT";
    public static final String TAG_MTIOC4A_COMMENT              = "Use_MTIOC4A_COMMENT";
    public static final String TAG_MTIOC4C_COMMENT              = "Use_MTIOC4C_COMMENT";
    public static final String TAG_MTIOC4B_COMMENT              = "Use_MTIOC4B_COMMENT";
    public static final String TAG_MTIOC4D_COMMENT              = "Use_MTIOC4D_COMMENT";
    public static final String TAG_MTIOC6B_COMMENT              = "Use_MTIOC6B_COMMENT";
    public static final String TAG_MTIOC6D_COMMENT              = "Use_MTIOC6D_COMMENT";
    public static final String TAG_MTIOC7A_COMMENT              = "Use_MTIOC7A_COMMENT";
    public static final String TAG_MTIOC7C_COMMENT              = "Use_MTIOC7C_COMMENT";
    public static final String TAG_MTIOC7B_COMMENT              = "Use_MTIOC7B_COMMENT";
    public static final String TAG_MTIOC7D_COMMENT              = "Use_MTIOC7D_COMMENT";
    public static final String TAG_MTIOC3B                      = "Use_MTIOC3B";
    public static final String TAG_MTIOC3D                      = "Use_MTIOC3D";
    public static final String TAG_MTIOC4A                      = "Use_MTIOC4A";
    public static final String TAG_MTIOC4C                      = "Use_MTIOC4C";
    public static final String TAG_MTIOC4B                      = "Use_MTIOC4B";
    public static final String TAG_MTIOC4D                      = "Use_MTIOC4D";
    public static final String TAG_MTIOC6B                      = "Use_MTIOC6B";
    public static final String TAG_MTIOC6D                      = "Use_MTIOC6D";
    public static final String TAG_MTIOC7A                      = "Use_MTIOC7A";
    public static final String TAG_MTIOC7C                      = "Use_MTIOC7C";
    public static final String TAG_MTIOC7B                      = "Use_MTIOC7B";
    public static final String TAG_MTIOC7D                      = "Use_MTIOC7D";

    // GPT output pins
    public static final String TAG_GTIOC0A_COMMENT              = "Use_GTIOC0A_COMMENT";
    public static final String TAG_GTIOC0B_COMMENT              = "Use_GTIOC0B_COMMENT";
    public static final String TAG_GTIOC1A_COMMENT              = "Use_GTIOC1A_COMMENT";
    public static final String TAG_GTIOC1B_COMMENT              = "Use_GTIOC1B_COMMENT";
    public static final String TAG_GTIOC2A_COMMENT              = "Use_GTIOC2A_COMMENT";
    public static final String TAG_GTIOC2B_COMMENT              = "Use_GTIOC2B_COMMENT";
    public static final String TAG_GTIOC3A_COMMENT              = "Use_GTIOC3A_COMMENT";
    public static final String TAG_GTIOC3B_COMMENT              = "Use_GTIOC3B_COMMENT";
    public static final String TAG_GTIOC4A_COMMENT              = "Use_GTIOC4A_COMMENT";
    public static final String TAG_GTIOC4B_COMMENT              = "Use_GTIOC4B_COMMENT";
    public static final String TAG_GTIOC5A_COMMENT              = "Use_GTIOC5A_COMMENT";
    public static final String TAG_GTIOC5B_COMMENT              = "Use_GTIOC5B_COMMENT";
    public static final String TAG_GTIOC6A_COMMENT              = "Use_GTIOC6A_COMMENT";
    public static final String TAG_GTIOC6B_COMMENT              = "Use_GTIOC6B_COMMENT";
    public static final String TAG_GTIOC7A_COMMENT              = "Use_GTIOC7A_COMMENT";
    public static final String TAG_GTIOC7B_COMMENT              = "Use_GTIOC7B_COMMENT";
    public static final String TAG_GTIOC8A_COMMENT              = "Use_GTIOC8A_COMMENT";
    public static final String TAG_GTIOC8B_COMMENT              = "Use_GTIOC8B_COMMENT";
    public static final String TAG_GTIOC9A_COMMENT              = "Use_GTIOC9A_COMMENT";
    public static final String TAG_GTIOC9B_COMMENT              = "Use_GTIOC9B_COMMENT";
    public static final String TAG_GTIOC0A                      = "Use_GTIOC0A";
    public static final String TAG_GTIOC0B                      = "Use_GTIOC0B";
    public static final String TAG_GTIOC1A                      = "Use_GTIOC1A";
    public static final String TAG_GTIOC1B                      = "Use_GTIOC1B";
    public static final String TAG_GTIOC2A                      = "Use_GTIOC2A";
    public static final String TAG_GTIOC2B                      = "Use_GTIOC2B";
    public static final String TAG_GTIOC3A                      = "Use_GTIOC3A";
    public static final String TAG_GTIOC3B                      = "Use_GTIOC3B";
    public static final String TAG_GTIOC4A                      = "Use_GTIOC4A";
    public static final String TAG_GTIOC4B                      = "Use_GTIOC4B";
    public static final String TAG_GTIOC5A                      = "Use_GTIOC5A";
    public static final String TAG_GTIOC5B                      = "Use_GTIOC5B";
    public static final String TAG_GTIOC6A                      = "Use_GTIOC6A";
    public static final String TAG_GTIOC6B                      = "Use_GTIOC6B";
    public static final String TAG_GTIOC7A                      = "Use_GTIOC7A";
    public static final String TAG_GTIOC7B                      = "Use_GTIOC7B";
    public static final String TAG_GTIOC8A                      = "Use_GTIOC8A";
    public static final String TAG_GTIOC8B                      = "Use_GTIOC8B";
    public static final String TAG_GTIOC9A                      = "Use_GTIOC9A";
    public static final String TAG_GTIOC9B                      = "Use_GTIOC9B";


    // Output Enable
    public static final String TAG_3BOUTLACTIVELH               = "tag3BOutLActiveLH";
    public static final String TAG_3BOUTHACTIVEHL               = "tag3BOutHActiveHL";
    public static final String TAG_3DOUTLACTIVEHL               = "tag3DOutLActiveHL";
    public static final String TAG_3DOUTHACTIVELH               = "tag3DOutHActiveLH";
    public static final String TAG_4AOUTLACTIVELH               = "tag4AOutLActiveLH";
    public static final String TAG_4AOUTHACTIVEHL               = "tag4AOutHActiveHL";
    public static final String TAG_4COUTLACTIVEHL               = "tag4COutLActiveHL";
    public static final String TAG_4COUTHACTIVELH               = "tag4COutHActiveLH";
    public static final String TAG_4BOUTLACTIVELH               = "tag4BOutLActiveLH";
    public static final String TAG_4BOUTHACTIVEHL               = "tag4BOutHActiveHL";
    public static final String TAG_4DOUTLACTIVEHL               = "tag4DOutLActiveHL";
    public static final String TAG_4DOUTHACTIVELH               = "tag4DOutHActiveLH";
    public static final String TAG_6BOUTLACTIVELH               = "tag6BOutLActiveLH";
    public static final String TAG_6BOUTHACTIVEHL               = "tag6BOutHActiveHL";
    public static final String TAG_6DOUTLACTIVEHL               = "tag6DOutLActiveHL";
    public static final String TAG_6DOUTHACTIVELH               = "tag6DOutHActiveLH";
    public static final String TAG_7AOUTLACTIVELH               = "tag7AOutLActiveLH";
    public static final String TAG_7AOUTHACTIVEHL               = "tag7AOutHActiveHL";
    public static final String TAG_7COUTLACTIVEHL               = "tag7COutLActiveHL";
    public static final String TAG_7COUTHACTIVELH               = "tag7COutHActiveLH";
    public static final String TAG_7BOUTLACTIVELH               = "tag7BOutLActiveLH";
    public static final String TAG_7BOUTHACTIVEHL               = "tag7BOutHActiveHL";
    public static final String TAG_7DOUTLACTIVEHL               = "tag7DOutLActiveHL";
    public static final String TAG_7DOUTHACTIVELH               = "tag7DOutHActiveLH";

    // GPTW Output Enable
    public static final String TAG_GTIOC0AOUTLACTIVELH          = "tag0AOutLActiveLH";
    public static final String TAG_GTIOC0AOUTHACTIVEHL          = "tag0AOutHActiveHL";
    public static final String TAG_GTIOC0BOUTLACTIVEHL          = "tag0BOutLActiveHL";
    public static final String TAG_GTIOC0BOUTHACTIVELH          = "tag0BOutHActiveLH";
    public static final String TAG_GTIOC1AOUTLACTIVELH          = "tag1AOutLActiveLH";
    public static final String TAG_GTIOC1AOUTHACTIVEHL          = "tag1AOutHActiveHL";
    public static final String TAG_GTIOC1BOUTLACTIVEHL          = "tag1BOutLActiveHL";
    public static final String TAG_GTIOC1BOUTHACTIVELH          = "tag1BOutHActiveLH";
    public static final String TAG_GTIOC2AOUTLACTIVELH          = "tag2AOutLActiveLH";
    public static final String TAG_GTIOC2AOUTHACTIVEHL          = "tag2AOutHActiveHL";
    public static final String TAG_GTIOC2BOUTLACTIVEHL          = "tag2BOutLActiveHL";
    public static final String TAG_GTIOC2BOUTHACTIVELH          = "tag2BOutHActiveLH";
    public static final String TAG_GTIOC3AOUTLACTIVELH          = "tag3AOutLActiveLH";
    public static final String TAG_GTIOC3AOUTHACTIVEHL          = "tag3AOutHActiveHL";
    public static final String TAG_GTIOC3BOUTLACTIVEHL          = "tag3BOutLActiveHL";
    public static final String TAG_GTIOC3BOUTHACTIVELH          = "tag3BOutHActiveLH";
    public static final String TAG_GTIOC4AOUTLACTIVELH          = "tag4AOutLActiveLH";
    public static final String TAG_GTIOC4AOUTHACTIVEHL          = "tag4AOutHActiveHL";
    public static final String TAG_GTIOC4BOUTLACTIVEHL          = "tag4BOutLActiveHL";
    public static final String TAG_GTIOC4BOUTHACTIVELH          = "tag4BOutHActiveLH";
    public static final String TAG_GTIOC5AOUTLACTIVELH          = "tag5AOutLActiveLH";
    public static final String TAG_GTIOC5AOUTHACTIVEHL          = "tag5AOutHActiveHL";
    public static final String TAG_GTIOC5BOUTLACTIVEHL          = "tag5BOutLActiveHL";
    public static final String TAG_GTIOC5BOUTHACTIVELH          = "tag5BOutHActiveLH";
    public static final String TAG_GTIOC6AOUTLACTIVELH          = "tag6AOutLActiveLH";
    public static final String TAG_GTIOC6AOUTHACTIVEHL          = "tag6AOutHActiveHL";
    public static final String TAG_GTIOC6BOUTLACTIVEHL          = "tag6BOutLActiveHL";
    public static final String TAG_GTIOC6BOUTHACTIVELH          = "tag6BOutHActiveLH";
    public static final String TAG_GTIOC7AOUTLACTIVELH          = "tag7AOutLActiveLH";
    public static final String TAG_GTIOC7AOUTHACTIVEHL          = "tag7AOutHActiveHL";
    public static final String TAG_GTIOC7BOUTLACTIVEHL          = "tag7BOutLActiveHL";
    public static final String TAG_GTIOC7BOUTHACTIVELH          = "tag7BOutHActiveLH";
    public static final String TAG_GTIOC8AOUTLACTIVELH          = "tag8AOutLActiveLH";
    public static final String TAG_GTIOC8AOUTHACTIVEHL          = "tag8AOutHActiveHL";
    public static final String TAG_GTIOC8BOUTLACTIVEHL          = "tag8BOutLActiveHL";
    public static final String TAG_GTIOC8BOUTHACTIVELH          = "tag8BOutHActiveLH";
    public static final String TAG_GTIOC9AOUTLACTIVELH          = "tag9AOutLActiveLH";
    public static final String TAG_GTIOC9AOUTHACTIVEHL          = "tag9AOutHActiveHL";
    public static final String TAG_GTIOC9BOUTLACTIVEHL          = "tag9BOutLActiveHL";
    public static final String TAG_GTIOC9BOUTHACTIVELH          = "tag9BOutHActiveLH";

    // LEVEL AB36
    public static final String TAG_LEVEL_AB36                   = "LevelTgiab36";

    // INT Skip count
    public static final String TAG_INT_AD_SYNC                  = "IntSkipAdSynch";                 // Crest interrupt skip count synch with external line.
    public static final String TAG_INTSKP_COUNT_TGIA36          = "IntSkipCountA36";                // Crest Count
    public static final String TAG_INTSKP_COUNT_TCIV47          = "IntSkipCountV47";                // Underflow Interrupt Count
    public static final String TAG_EXT_INTSKP_COUNT_GTCIV04     = "ExtCrestCntSrc";                 // External Crest Count Select
    public static final String TAG_EXT_INTSKP_AT_GTCIV04        = "ExtCrestSkAt";
    public static final String TAG_EXT_ADSKP_COUNT              = "AdSkipCntSrc";
    public static final String TAG_EXT_ADSKP_AT                 = "AdSkAt";
    public static final String TAG_EXT_ADSKP_INIT               = "AdSkInit";
    public static final String TAG_EXT2_ADSKP_SRC               = "Ext2CntSrc";                     // EXT2 Count Select

    /**
     * Seven duty-register tags, one per phase name used in the AD and output lists, plus two
     * reference tags for 4d and 7d.
     */
    public static final String TAG_DUTY_REG_U                   = "tagDutyReg_U";
    public static final String TAG_DUTY_REG_V                   = "tagDutyReg_V";
    public static final String TAG_DUTY_REG_W                   = "tagDutyReg_W";
    public static final String TAG_DUTY_REG_Ap                  = "tagDutyReg_Ap";
    public static final String TAG_DUTY_REG_Am                  = "tagDutyReg_Am";
    public static final String TAG_DUTY_REG_Bp                  = "tagDutyReg_Bp";
    public static final String TAG_DUTY_REG_Bm                  = "tagDutyReg_Bm";
    public static final String TAG_DUTY_REF_REG_4D              = "tagDutyRefReg_4d";
    public static final String TAG_DUTY_REF_REG_7D              = "tagDutyRefReg_7d";

    // MTU Duty Buffer Register
    public static final String VAL_DUTY_BUF_REG_3B              = "MTU3.TGRD";
    public static final String VAL_DUTY_BUF_REG_4A              = "MTU4.TGRC";
    public static final String VAL_DUTY_BUF_REG_4B              = "MTU4.TGRD";
    public static final String VAL_DUTY_BUF_REG_6B              = "MTU6.TGRD";
    public static final String VAL_DUTY_BUF_REG_7A              = "MTU7.TGRC";
    public static final String VAL_DUTY_BUF_REG_7B              = "MTU7.TGRD";

    // GPT16 module Duty Buffer Register
    // Bind to GPTW0 <= GPTW3
    public static final String VAL_DUTY_GPT16_GPT0              = "GPT0";
    public static final String VAL_DUTY_GPT16_GPT1              = "GPT1";
    public static final String VAL_DUTY_GPT16_GPT2              = "GPT2";
    public static final String VAL_DUTY_GPT16_GPT3              = "GPT3";

    // GPT module Duty Buffer Register
    public static final String VAL_DUTY_GPT0                    = "GPTW0";
    public static final String VAL_DUTY_GPT1                    = "GPTW1";
    public static final String VAL_DUTY_GPT2                    = "GPTW2";
    public static final String VAL_DUTY_GPT3                    = "GPTW3";
    public static final String VAL_DUTY_GPT4                    = "GPTW4";
    public static final String VAL_DUTY_GPT5                    = "GPTW5";
    public static final String VAL_DUTY_GPT6                    = "GPTW6";
    public static final String VAL_DUTY_GPT7                    = "GPTW7";
    public static final String VAL_DUTY_GPT8                    = "GPTW8";
    public static final String VAL_DUTY_GPT9                    = "GPTW9";

    // BINDING
    public static final String BIN_INT_TGIA3                    = "Tgia36";
    public static final String BIN_INT_GTCIV0                   = "Gtciv0";
    public static final String BIN_INT_GTCIV1                   = "Gtciv1";
    public static final String BIN_INT_GTCIV2                   = "Gtciv2";
    public static final String BIN_INT_GTCIV3                   = "Gtciv3";
    public static final String BIN_INT_GTCIV4                   = "Gtciv4";
    public static final String BIN_INT_GTCIV5                   = "Gtciv5";
    public static final String BIN_INT_GTCIV6                   = "Gtciv6";
    public static final String BIN_INT_GTCIV7                   = "Gtciv7";
    public static final String BIN_INT_GTCIV8                   = "Gtciv8";
    public static final String BIN_INT_GTCIV9                   = "Gtciv9";

    // Tag
    public static final String TAG_TGIA36_SELVECNO              = "TGIA36_SELVECNO";
    public static final String TAG_TGIA36_SRCNO                 = "TGIA36_SRCNO";
    public static final String TAG_GTCIV_SELVECNO               = "GTCIV_SELVECNO";
    public static final String TAG_GTCIV_SRCNO                  = "GTCIV_SRCNO";
    public static final String TAG_ADI_SELVECNO                 = "ADI_SELVECNO";
    public static final String TAG_ADI1_SELVECNO                = "ADI1_SELVECNO";
    public static final String TAG_ADI_SRCNO                    = "ADI_SRCNO";
    public static final String TAG_ADI1_SRCNO                   = "ADI1_SRCNO";

    // Motor Type Value
    public static final String TAG_MOTOR_TYPE_BLDC              = "MOTOR_TYPE_BLDC";
    public static final String TAG_MOTOR_TYPE_STMFAST           = "MOTOR_TYPE_STMFAST";
    public static final String TAG_MOTOR_TYPE_STMSLOW           = "MOTOR_TYPE_STMSLOW";

    // GPT
    // count value
    public static final String TAG_GPT0_COUNT                   = "_00000001_GPT0_COUNT";
    public static final String TAG_GPT1_COUNT                   = "_00000002_GPT1_COUNT";
    public static final String TAG_GPT2_COUNT                   = "_00000004_GPT2_COUNT";
    public static final String TAG_GPT3_COUNT                   = "_00000008_GPT3_COUNT";
    public static final String TAG_GPT4_COUNT                   = "_00000010_GPT4_COUNT";
    public static final String TAG_GPT5_COUNT                   = "_00000020_GPT5_COUNT";
    public static final String TAG_GPT6_COUNT                   = "_00000040_GPT6_COUNT";
    public static final String TAG_GPT7_COUNT                   = "_00000080_GPT7_COUNT";
    public static final String TAG_GPT8_COUNT                   = "_00000100_GPT8_COUNT";
    public static final String TAG_GPT9_COUNT                   = "_00000200_GPT9_COUNT";

    // GPTB value
    // add for GPTB(16bit)
    public static final String TAG_GPTB_GPT0_COUNT              = "_0001_GPT0_COUNT";
    public static final String TAG_GPTB_GPT1_COUNT              = "_0002_GPT1_COUNT";
    public static final String TAG_GPTB_GPT2_COUNT              = "_0004_GPT2_COUNT";
    public static final String TAG_GPTB_GPT3_COUNT              = "_0008_GPT3_COUNT";

    // Trigger Source
    // MTU3
    public static final String RX72M_AD_TRIGGER_SRC             = "_1900_AD_TRSA_ELCTRGX01N";
    public static final String RX66T_AD_TRIGGER_SRC             = "_3A00_AD_TRSA_ELCTRGX01N";
    // GPT Direct Trigger
    public static final String RX26T_AD_TRIGGER_SRC_GPT0        = "_4000_AD_TRSA_GTADTRA0N";
    public static final String RX26T_AD_TRIGGER_SRC_GPT1        = "_4200_AD_TRSA_GTADTRA1N";
    public static final String RX26T_AD_TRIGGER_SRC_GPT2        = "_4400_AD_TRSA_GTADTRA2N";
    public static final String RX26T_AD_TRIGGER_SRC_GPT3        = "_4600_AD_TRSA_GTADTRA3N";
    public static final String RX26T_AD_TRIGGER_SRC_GPT4        = "_4C00_AD_TRSA_GTADTRA4N";
    public static final String RX26T_AD_TRIGGER_SRC_GPT5        = "_4E00_AD_TRSA_GTADTRA5N";
    public static final String RX26T_AD_TRIGGER_SRC_GPT6        = "_5000_AD_TRSA_GTADTRA6N";
    public static final String RX26T_AD_TRIGGER_SRC_GPT7        = "_5200_AD_TRSA_GTADTRA7N";
    // GPTB TBTRA
    public static final String RX24U_AD_TRIGGER_SRC_GPT0        = "_3200_AD_TRSA_GTADTRA0N";
    public static final String RX24U_AD_TRIGGER_SRC_GPT1        = "_3400_AD_TRSA_GTADTRA1N";
    public static final String RX24U_AD_TRIGGER_SRC_GPT2        = "_3600_AD_TRSA_GTADTRA2N";
    public static final String RX24U_AD_TRIGGER_SRC_GPT3        = "_3800_AD_TRSA_GTADTRA3N";

    // ELC Trigger Source
    // GPT Type
    public static final String RX72M_ELC_TRIGGER_SRC_GPT0       = "_C6_ELC_EVENT_SIG_GPT0_ADSTRA";
    public static final String RX72M_ELC_TRIGGER_SRC_GPT1       = "_C8_ELC_EVENT_SIG_GPT1_ADSTRA";
    public static final String RX72M_ELC_TRIGGER_SRC_GPT2       = "_CA_ELC_EVENT_SIG_GPT2_ADSTRA";
    public static final String RX72M_ELC_TRIGGER_SRC_GPT3       = "_CC_ELC_EVENT_SIG_GPT3_ADSTRA";

    /**
     * This ten-channel group steps by 0x0A per channel, from "_50_" for GPT0 to "_AA_" for GPT9,
     * since 0x50 + 9 × 0x0A is 0xAA.
     */
    public static final String RX66T_ELC_TRIGGER_SRC_GPT0      = "_50_ELC_EVENT_SIG_GPT0_ADSTRA";
    public static final String RX66T_ELC_TRIGGER_SRC_GPT1      = "_5A_ELC_EVENT_SIG_GPT1_ADSTRA";
    public static final String RX66T_ELC_TRIGGER_SRC_GPT2      = "_64_ELC_EVENT_SIG_GPT2_ADSTRA";
    public static final String RX66T_ELC_TRIGGER_SRC_GPT3      = "_6E_ELC_EVENT_SIG_GPT3_ADSTRA";
    public static final String RX66T_ELC_TRIGGER_SRC_GPT4      = "_78_ELC_EVENT_SIG_GPT4_ADSTRA";
    public static final String RX66T_ELC_TRIGGER_SRC_GPT5      = "_82_ELC_EVENT_SIG_GPT5_ADSTRA";
    public static final String RX66T_ELC_TRIGGER_SRC_GPT6      = "_8C_ELC_EVENT_SIG_GPT6_ADSTRA";
    public static final String RX66T_ELC_TRIGGER_SRC_GPT7      = "_96_ELC_EVENT_SIG_GPT7_ADSTRA";
    public static final String RX66T_ELC_TRIGGER_SRC_GPT8      = "_A0_ELC_EVENT_SIG_GPT8_ADSTRA";
    public static final String RX66T_ELC_TRIGGER_SRC_GPT9      = "_AA_ELC_EVENT_SIG_GPT9_ADSTRA";


    // Pin mode and output data tags
    public static final String TAG_UP_PMR                       = "UP_PMR";
    public static final String TAG_UN_PMR                       = "UN_PMR";
    public static final String TAG_VP_PMR                       = "VP_PMR";
    public static final String TAG_VN_PMR                       = "VN_PMR";
    public static final String TAG_WP_PMR                       = "WP_PMR";
    public static final String TAG_WN_PMR                       = "WN_PMR";

    public static final String TAG_UP_PODR                      = "UP_PODR";
    public static final String TAG_UN_PODR                      = "UN_PODR";
    public static final String TAG_VP_PODR                      = "VP_PODR";
    public static final String TAG_VN_PODR                      = "VN_PODR";
    public static final String TAG_WP_PODR                      = "WP_PODR";
    public static final String TAG_WN_PODR                      = "WN_PODR";

    public static final String TAG_UP_ENABLE                    = "UP_ENABLE";
    public static final String TAG_UN_ENABLE                    = "UN_ENABLE";
    public static final String TAG_VP_ENABLE                    = "VP_ENABLE";
    public static final String TAG_VN_ENABLE                    = "VN_ENABLE";
    public static final String TAG_WP_ENABLE                    = "WP_ENABLE";
    public static final String TAG_WN_ENABLE                    = "WN_ENABLE";

    /**
     * These are register names "PMR" and "PODR", the pin role keys "pinP" and "pinN", and labels
     * for each MTU pin pair such as "MTU4 A-C".
     */
    public static final String PMR_REG                          = "PMR";
    public static final String PODR_REG                         = "PODR";
    public static final String PIN_P                            = "pinP";
    public static final String PIN_N                            = "pinN";
    public static final String MTU3_BD_PINS                     = "MTU3 B-D";
    public static final String MTU4_AC_PINS                     = "MTU4 A-C";
    public static final String MTU4_BD_PINS                     = "MTU4 B-D";
    public static final String MTU6_BD_PINS                     = "MTU6 B-D";
    public static final String MTU7_AC_PINS                     = "MTU7 A-C";
    public static final String MTU7_BD_PINS                     = "MTU7 B-D";
    /**
     * Bare pin names. Each one equals the matching TAG_MTIOC... value with its "Use_" prefix
     * removed, so "Use_"+MTIOC4A_PIN gives TAG_MTIOC4A.
     */
    public static final String MTIOC3B_PIN                      = "MTIOC3B";
    public static final String MTIOC3D_PIN                      = "MTIOC3D";
    public static final String MTIOC4A_PIN                      = "MTIOC4A";
    public static final String MTIOC4C_PIN                      = "MTIOC4C";
    public static final String MTIOC4B_PIN                      = "MTIOC4B";
    public static final String MTIOC4D_PIN                      = "MTIOC4D";
    public static final String MTIOC6B_PIN                      = "MTIOC6B";
    public static final String MTIOC6D_PIN                      = "MTIOC6D";
    public static final String MTIOC7A_PIN                      = "MTIOC7A";
    public static final String MTIOC7C_PIN                      = "MTIOC7C";
    public static final String MTIOC7B_PIN                      = "MTIOC7B";
    public static final String MTIOC7D_PIN                      = "MTIOC7D";

    public static final String EMPTY_STRING                     = "";

    // TabName
    public static final String TABNUM                           = "TabNum";

    // text_box
    public static final String TEXTBOX                          = "12.123456";

    // Sensors
    public static final String NO_SENSOR                        = "NoSensor";
    public static final String HALL_SENSOR                      = "HallSensor";
    public static final String ENCODER_Hall                     = "EncoderAndHall";
    // motor types
    public static final String HALL                             = "Hall";
    public static final String ENCODER_STRING                   = "Encoder";
    public static final String MAGNET_STRING                    = "Magnet";
    public static final String MAGNET_DIGI                      = "MagnetSensorDigiOut";
    public static final String MAGNET_ANA                       = "MagnetSensorAnaOut";

    // irq settings
    public static final String OPT_IRQTYPE                      = "IrqType";
    public static final String OPT_IRQFLT                       = "IrqFlt";
    public static final String OPT_IRQFLTCLK                    = "IrqFltClk";
    public static final String OPT_IRQPRI                       = "IrqPriority";
    public static final String PCLK_IRQFLT                      = "IrqFilterClock";
    public static final String OPTIONIRQ                        = "IrqSelect";

    // encoder digital filter options value
    public static final String VALUEIRQFLT_NOFLT                = "NoFlt";
    public static final String VALUEECDFLT_DIV1                 = "Div1";
    public static final String VALUEECDFLT_DIV2                 = "Div2";
    public static final String VALUEECDFLT_DIV4                 = "Div4";
    public static final String VALUEECDFLT_DIV8                 = "Div8";
    public static final String VALUEECDFLT_DIV16                = "Div16";
    public static final String VALUEECDFLT_DIV32                = "Div32";
    public static final String VALUEECDFLT_DIV64                = "Div64";
    public static final String VALUEECDFLT_DIV256               = "Div256";
    public static final String VALUEECDFLT_DIV1024              = "Div1024";

    // IRQ tab
    public static final String TAGIRQPRI                        = "IRQ_PRIORITY";
    public static final String USEIRQ                           = "Use_IRQ";
    public static final String IRQPRI                           = "HallPri";

    // irq option values.
    public static final String PCLK                             = "_0000_MTR_IRQ_FILTER_PCLK";
    public static final String PCLK8                            = "_0001_MTR_IRQ_FILTER_PCLK_8";
    public static final String PCLK32                           = "_0002_MTR_IRQ_FILTER_PCLK_32";
    public static final String PCLK64                           = "_0003_MTR_IRQ_FILTER_PCLK_64";

    // Hall digital filter Macros
    public static final String CLOCK                            = "HallClock";
    public static final String HALLU                            = "HallU";
    public static final String HALLV                            = "HallV";
    public static final String HALLW                            = "HallW";
    public static final String DISABLEHALLFILTER                = "Hallfilter";
    public static final String ENABLEHALLFILTER                 = "enableHallFilter";
    public static final String CLOCKINI                         = "ICU.IRQFLTC0.BIT.FCLKSEL#n =";

    // home page Macros
    public static final String NORMALMODETIMER                  = "NormalModeTimer";
    public static final String IRQ                              = "IRQ";

    // encoder
    public static final String ENCODER                          = "MotorEncoder";
    public static final String MAGNET                           = "MotorMagnet";
    public static final String ANAMAGNET                        = "AnalogMagnet";
    public static final String PHASECOUNTER                     = "PhaseCounter";
    public static final String PHASECOUNTERPIN                  = "PhaseCounterPin";
    public static final String PHASECOUNTERSELECT1              = "MTU0-MTU1";
    public static final String PHASECOUNTERSELECT2              = "MTU9-MTU2";

    public static final String OPT_CNTCLOCK                     = "CntClk";
    public static final String NORMALMODEINTPRI                 = "NMTintPri";
    public static final String NORMALMODEINT                    = "NMTint";
    public static final String SENSORENABLETAG                  = "SensorEnableTag";
    public static final String ENCODERENABLETAG                 = "EncoderEnableTag";
    public static final String NORMALMODETIMERTAG               = "NormalModeTimerTag";

    /**
     * INTVALUE holds "TGIB", and TGIB_SRCNO forms a source-number tag from the same name.
     */
    public static final String ENCODERTYPE                      = "EncoderType";
    public static final String INTVALUE                         = "TGIB";
    public static final String TGIB_SRCNO                       = "TGIB_SRCNO";

    public static final String PHASECOUNTTAG                    = "PhaseCountingTag";
    public static final String EDGESELECTOPT                    = "EdgeSelection";
    public static final String PHASECOUNTMODEOPT                = "PhaseCountingMode";
    public static final String NMPRITAG                         = "NormalmodePri";
    public static final String EDGESELECTIONTAG                 = "edgeTag";
    public static final String COUNTERCLOCKTAG                  = "clockTag";
    public static final String DIVTAG                           = "clockDiveTag";
    /**
     * Edge macros carry the prefixes "_00_" for rise, "_08_" for fall and "_10_" for both.
     */
    public static final String RISINGVALUE                      = "_00_MTR_MTU_CKEG_RISE";
    public static final String FALLINGVALUE                     = "_08_MTR_MTU_CKEG_FALL";
    public static final String BOTHVALUE                        = "_10_MTR_MTU_CKEG_BOTH";
    public static final String ENCODER_PCLK_INPUT               = "EncoderClk";
    public static final String CLOCKVALUE                       = "clockValueTag";
    public static final String PHASECOUNTINGMODETAG             = "phaseCountModeTag";
    /**
     * The label "Mode1" and two mode macros, "_04_" for COT1 and "_07_" for COT4.
     */
    public static final String PHASECOUNTINGMODE1               = "Mode1";
    public static final String PHASECOUNTINGMODE1VALUE          = "_04_MTR_MTU_COT1";
    public static final String PHASECOUNTINGMODE4VALUE          = "_07_MTR_MTU_COT4";

    /**
     * There is one signal tag per Hall phase, U, V and W.
     */
    public static final String USIGNALTAG                       = "uSignalTag";
    public static final String VSIGNALTAG                       = "vSignalTag";
    public static final String WSIGNALTAG                       = "wSignalTag";

    /**
     * Three detection labels are defined here. The four edge macros below carry prefixes 00, 04,
     * 08 and 0C for low level, falling, rising and both, so "both" has a macro but no label.
     */
    public static final String DETECTIONLOW                     = "Low";
    public static final String DETECTIONFALLING                 = "Falling";
    public static final String DETECTIONRISING                  = "Rising";
    public static final String DETECTIONTYPE                    = "DetectionType";

    public static final String LOWLEVEL                         = "_00_MTR_IRQ_EDGE_LOW_LEVEL";
    public static final String FALLINGTYPE                      = "_04_MTR_IRQ_EDGE_FALLING";
    public static final String RISINGTYPE                       = "_08_MTR_IRQ_EDGE_RISING";
    public static final String BOTHEDGETYPE                     = "_0C_MTR_IRQ_EDGE_BOTH";

    /**
     * "#n" marks where an IRQ number goes. With "#n" set to 3, this reads "IRQ3FILTER".
     */
    public static final String IRQ_FILTER                       = "IRQ#nFILTER";
    public static final String FILTER_MACRO                     = "#define _#HEX_MTR_IRQ#n_FILTER_ENABLE"
                                                                + "  (0x#HEXU) /* IRQ#n digital filter is enabled */";
    // for template insertion
    public static final String HEXSTRING                        = "#HEX";

    // user inputs
    public static final String UPHASE                           = "U";
    public static final String VPHASE                           = "V";
    public static final String WPHASE                           = "W";
    public static final String ZERO                             = "0";
    public static final String ONE                              = "1";
    public static final String TWO                              = "2";
    public static final String THREE                            = "3";
    public static final String FOUR                             = "4";
    public static final String FIVE                             = "5";
    public static final String SIX                              = "6";
    public static final String SEVEN                            = "7";
    public static final String NINE                             = "9";
    public static final String TEN                              = "10";
    public static final String ELEVEN                           = "11";
    public static final String TWELVE                           = "12";
    public static final String THIRTEEN                         = "13";
    public static final String FOURTEEN                         = "14";
    public static final String FIFTEEN                          = "15";
    public static final String INT_SRC_48                       = "30";
    public static final String INT_SRC_02                       = "02";

    // search string inside the HWD file
    public static final String REPLACEN                         = "#n";
    public static final String TOTAL_IRQ_NUMBER                 = "totalIrq";
    public static final String LEVEL                            = "Level";

    // External Clock Source.
    public static final String EXTCLOCKAB                       = "ExtAB";
    public static final String EXTCLOCKCD                       = "ExtCD";

    // icons
    public static final String PIC_PATH                         = "resource/icons/";
    public static final String VAL_PH1                          = "PhaseCount1";
    public static final String VAL_PH4                          = "PhaseCount4";
    public static final String PIC_EN                           = "_en.jpg";
    public static final String PIC_JP                           = "_jp.jpg";
    public static final String JAPAN_CHECK                      = "ja";
    public static final String INTENABLETAG                     = "intEnable";

    // intEnable
    public static final String INTENABLEVALUE                   = "_02_MTR_MTU_TGIEB_ENABLE";
    public static final String INTDISABLEVALUE                  = "_00_MTR_MTU_TGIEB_DISABLE";

    // for normal mode timer
    public static final String PHCKSEL                          = "PHCKSEL";                  // phase count.

    // RTOS SECTION.
    public static final String TYPECHECK                        = "typeCheck";
    public static final String IRQSET1                          = "irqSet1";
    public static final String IRQSET2                          = "irqSet2";
    public static final String USET                             = "USET";
    public static final String VSET                             = "VSET";
    public static final String WSET                             = "WSET";

    // Counter Clock
    public static final String OPTSIN                            = "SinPin";
    public static final String OPTCOS                            = "CosPin";
    public static final String VALUE_SAMPLING                    = "SamplingValue";
    /**
     * Holds the same string as IN_ADCLK above, so both names address one key, and changing one
     * value without the other splits them apart.
     */
    public static final String IN_CLKAD                          = "CountingClockAD";        // For AC

    public static final String IN_CLKAB                          = "CountingClockB";
    /**
     * Analog magnet keys, including the short forms "Ana" and "AnPin".
     */
    public static final String ANAENABLE                         = "AnaMagEnable";
    public static final String ANALOG                            = "Ana";
    public static final String ANPIN                             = "AnPin";

    /**
     * Sin and cos AD channel keys. The pin-number keys below follow the same sin/cos pairing.
     */
    public static final String SINCHAN_NUM                       = "sinAd";
    public static final String COSCHAN_NUM                       = "cosAd";

    public static final String SINPIN_NUM                        = "sinPinNum";
    public static final String COSPIN_NUM                        = "cosPinNum";

    // template
    public static final String ADSSTR                            = "ADSSTR";

    // motortype
    public static final String BLDCTYPE                          = "bldc";

    // Dependent Clock
    public static final String CLOCK_PCLKD                       = "PCLKD";
    /**
     * Two strings: a textual condition, ">=1", and a message key for an invalid clock source.
     * Neither is a number this class evaluates.
     */
    public static final String CLOCK_CONDITION                   = ">=1";
    public static final String MESSAGE_VALIDCLOCK                = "textE_ValidClockSource";

    // list of values to scale an image depending on DPI value.
    public static final int DPI_100_SCALING                      = 96;
    public static final int DPI_125_SCALING                      = 120;
    public static final int DPI_150_SCALING                      = 144;
    public static final int DPI_175_SCALING                      = 84;

    // hex height adjustment
    public static final int DPI_ADJ_FOR_100                      = 320;
    public static final int DPI_ADJ_FOR_125                      = 300;
    public static final int DPI_ADJ_FOR_150                      = 270;
    public static final int DPI_ADJ_FOR_175                      = 330;

    /**
     * Sixteen display labels from Messages, in the same order and count as irq_pri, so one index
     * selects a matching label and macro. Level7 at index 7 pairs with "_07_MTR_PRIORITY_LEVEL7".
     */
    public static final String[] itemsPri = {Messages.Level0, Messages.Level1, Messages.Level2, Messages.Level3, Messages.Level4,
            Messages.Level5, Messages.Level6, Messages.Level7, Messages.Level8, Messages.Level9, Messages.Level10, Messages.Level11,
            Messages.Level12, Messages.Level13, Messages.Level14, Messages.Level15};

    // Priority Level
    public static final String irq_pri[] = {VAL_LEVEL0.replace("BSC", "MTR"), VAL_LEVEL1.replace("BSC", "MTR"),
            VAL_LEVEL2.replace("BSC", "MTR"), VAL_LEVEL3.replace("BSC", "MTR"), VAL_LEVEL4.replace("BSC", "MTR"),
            VAL_LEVEL5.replace("BSC", "MTR"), VAL_LEVEL6.replace("BSC", "MTR"), VAL_LEVEL7.replace("BSC", "MTR"),
            VAL_LEVEL8.replace("BSC", "MTR"), VAL_LEVEL9.replace("BSC", "MTR"), VAL_LEVEL10.replace("BSC", "MTR"),
            VAL_LEVEL11.replace("BSC", "MTR"), VAL_LEVEL12.replace("BSC", "MTR"), VAL_LEVEL13.replace("BSC", "MTR"),
            VAL_LEVEL14.replace("BSC", "MTR"), VAL_LEVEL15.replace("BSC", "MTR")};

    // prevents instantiation of this constants holder
    private Constants() {
        // IllegalAccessError is an Error, not an Exception, so a catch (Exception) does not stop
        // it. A reflective Constructor.newInstance call receives it wrapped in an
        // InvocationTargetException.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * Converting different string variations of double into primitive double
     * @param input string input to be converted
     * @return double value
     */
    public static double parseDoubleValue(String input) {
        // Accepts either a "0x"-prefixed hex integer or any text Double.parseDouble takes. It
        // returns -1 when parsing fails, which callers cannot tell apart from a real input of
        // "-1". A null input throws NullPointerException from startsWith, and that exception is
        // not caught.
        double doubleInput;
        try {
            // Only the lower-case prefix is tested. "0X1F" goes to Double.parseDouble, which
            // rejects a hex literal without a binary exponent, so the result is -1.
            if (input.startsWith("0x")) {
                // The hex digits are read as a signed int, so "0xFF" gives 255.0. "0x7FFFFFFF" is
                // the largest accepted value, while "0x80000000", a fractional hex value and a
                // bare "0x" all throw and become -1.
                doubleInput = Integer.parseInt(input.substring(2), 16);
            } else {
                // Decimal parsing accepts "12.5", "1e3" (1000.0), surrounding whitespace, a
                // trailing "d" or "f" suffix, and "NaN" or "Infinity". An empty string throws and
                // becomes -1.
                doubleInput = Double.parseDouble(input);
            }
        } catch (NumberFormatException e) {
            // -1 is the only failure signal. A range check that treats negative values as invalid
            // also catches unparseable text.
            doubleInput = -1;
        }
        return doubleInput;
    }

    /**
     * Converting different string variations of integer into primitive integer
     * @param input string input to be converted
     * @return integer value
     */
    public static int parseIntValue(String input) {
        // Same flow as parseDoubleValue but with int results. Decimal text must be a whole number:
        // "131068" gives 131068, while "12.5", " 5" (Integer.parseInt does not trim) and
        // "4294967294" (overflow) all give -1.
        int intInput;
        try {
            if (input.startsWith("0x")) {
                // As in parseDoubleValue, "0x1F" gives 31 and "0xFFFFFFFF" exceeds a signed int
                // and gives -1.
                intInput = Integer.parseInt(input.substring(2), 16);
            } else {
                intInput = Integer.parseInt(input);
            }
        } catch (NumberFormatException e) {
            // -1 is returned for every NumberFormatException, so a parsed value of -1 is
            // ambiguous.
            intInput = -1;
        }
        return intInput;
    }

    /**
     * A long counterpart of parseIntValue that reaches the GPT bounds: "4294967295" and
     * "0xFFFFFFFF" both give 4294967295, where parseIntValue returns -1. Hex input up to
     * "0x7FFFFFFFFFFFFFFF" is accepted, and null again throws NullPointerException.
     */
    public static long parseLongValue(String input) {
        long intInput;
        try {
            if (input.startsWith("0x")) {
                // Long.parseLong with radix 16 handles the eight-digit GPT values that overflow
                // Integer.parseInt.
                intInput = Long.parseLong(input.substring(2), 16);
            } else {
                intInput = Long.parseLong(input);
            }
        } catch (NumberFormatException e) {
            // The same -1 failure value as the int and double parsers.
            intInput = -1;
        }
        return intInput;
    }

    public static void textBindingItem(Text text, IOption option, String itemId) {
        // Unlike the check and radio helpers below, this one has no null guard. A null option
        // throws NullPointerException, and an item of another type throws ClassCastException at
        // the cast. A null item passes the cast and is handed to the TextBindingItem constructor.
        // The new object is not kept, so any effect comes from the constructor itself.
        new TextBindingItem(text, (IDynamicItem) option.getItem(itemId));
    }

    //-------------------------------------------------------------------------
    //--- CHECK BOX FIELD - Reusable Binding Items
    //-------------------------------------------------------------------------

    public static void checkButtonBindingItem(Button button, IOption option, String itemId) {

        // A null option or a missing item makes the call return without creating anything and
        // without reporting it. The button then stays unbound.
        if (option != null) {
            if (option.getItem(itemId) != null) {
                // getItem is called a second time for the same id, and that second result is the
                // one passed to the binding item.
                new CheckButtonBindingItem(button, option.getItem(itemId));
            }
        }
    }

    //-------------------------------------------------------------------------
    //--- RADIO BUTTON FIELD - Reusable Binding Items
    //-------------------------------------------------------------------------

    public static void radioButtonBindingItem(Button button, IOption option, String itemId) {

        // Same guards as the check-button helper. When the option or item is absent, the radio
        // button is silently left unbound.
        if (option != null) {
            if (option.getItem(itemId) != null) {
                new RadioButtonBindingItem(button, option.getItem(itemId));
            }
        }
    }

    /**
     *
     * Create Tags and set with the given parameters
     *
     */
    public static TagBinding createTag(String key, String value, ICondition condition) {
        // Builds a new tag only; it is not added to any tag source here, so the caller must
        // register it.
        TagBinding tag = new TagBinding();
        // Id and key are both set from key, so the one string serves as both identifier and key.
        tag.setId(key);
        tag.setKey(key);
        tag.setValue(value);
        tag.setCondition(condition);
        return tag;
    }

    public static void setTagbinding(IAllocatableTagSource tags, String id, String tagValue) {
        // The result of getTag is cast to TagBinding, so a tag source returning another tag type
        // throws ClassCastException.
        TagBinding tag = (TagBinding) tags.getTag(id);
        // An unknown id leaves the tags untouched and reports nothing.
        if (tag != null) {
            // The tag is enabled before its value is considered. A null tagValue therefore still
            // enables the tag and keeps its previous value.
            tag.setEnable(true);
            if (tagValue != null) {
                tag.setValue(tagValue);
            }
        }
    }

}
