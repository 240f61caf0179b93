package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1;

/**
 * IP1 类名常量
 */
public class IP1Constants {

    /**
     * DTM 输入来源IP
     */
    public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.ip1";

    /**
     * DTM channel 输入来源IP
     */
    public static final String IP1CHANNELINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtmchannel.ip1";

    /**
     * OP Channel
     */
    public static final String OPCHANNEL = "Channel";

    /**
     * OP Channel 0
     */
    public static final String OPCHANNEL0 = "Channel0";

    /**
     * OP Channel 1
     */
    public static final String OPCHANNEL1 = "Channel1";

    /**
     * OP Channel 2
     */
    public static final String OPCHANNEL2 = "Channel2";

    /**
     * OP Channel 3
     */
    public static final String OPCHANNEL3 = "Channel3";

    /**
     * OP Clock Source
     */
    public static final String OPCSS = "opcss";

    /**
     * Set value in system
     */
    public static final String INTESYS = "itemsys";

    /**
     * Cmuc0 value
     */
    public static final String ITEMCMUC0 = "itemcmuc0";

    /**
     * Cmuc1 value
     */
    public static final String ITEMCMUC1 = "itemcmuc1";

    /**
     * Cmuc2 value
     */
    public static final String ITEMCMUC2 = "itemcmuc2";

    /**
     * Uash
     */
    public static final String OPESRU = "opesru";

    /**
     * Software matching update
     */
    public static final String OPUPDATEM = "opupdatem";

    /**
     * Counter value update about all channel
     */
    public static final String ITEMAUPDATE = "itemaupdate";

    /**
     * Hardware synchronous GSO (forced shutdown) source = DTM[1] (ADGOM[1])
     */
    public static final String ITEMSHUTOFF1 = "itemshutoff1";

    /**
     * External FSO signal source = DTM[1] (ADGOM[1])
     */
    public static final String ITEMSHUTOFFE = "itemshutoffe";

    /**
     * Hardware synchronous FSO (forced shutdown) source = DTM[1] (ADGOM[1])
     */
    public static final String ITEMLSHTOFF1S = "itemlshutoff1s";

    /**
     * Software versus signal - Signal 0
     */
    public static final String ITEMSIGNAL0 = "itemsignal0";

    /**
     * Signal 1
     */
    public static final String ITEMSIGNAL1 = "itemsignal1";

    /**
     * Signal 2
     */
    public static final String ITEMSIGNAL2 = "itemsignal2";

    /**
     * Signal 3
     */
    public static final String ITEMSIGNAL3 = "itemsignal3";

    /**
     * Hardware synchronization update
     */
    public static final String OPSDUPDATE = "opsdupdate";

    /**
     * Hardware synchronization update trigger [bit 1] - The signal FIS [1] ADGIS [1]
     */
    public static final String ITEMSFI = "itemsfi";

    /**
     * Hardware synchronization update trigger [bit 0] - The signal RIS [1] ADGIS [0]
     */
    public static final String ITEMSRI = "itemsri";

    /**
     * Hardware sync cycle updated in trigger signal - DTM [9] (OP Channel1) (Fall) ADGIS [1]
     */
    public static final String ITEMFALLINGI = "itemfallingi";

    /**
     * Hardware sync cycle updated in trigger signal - DTM [8] (OP Channel0) (rising) ADGIS [0]
     */
    public static final String ITEMERISINGI = "itemrisingi";

    /**
     * Blank time setting.
     */
    public static final String OPBLANK = "opblank";

    /**
     * Pulse width measurement input setting
     */
    public static final String OPPSUIS = "oppsuis";

    /**
     * Signal selection
     */
    public static final String ITEMTIMCHO1 = "itemtimch01";

    /**
     * Self-cancellation inhibition function setting
     */
    public static final String ITEMDTMZUXIN = "itemdtmzuxin";

    /**
     * Set input signal of n channel
     */
    public static final String OPTIMIS = "optimis";

    /**
     * Input to TDR0 register.
     */
    public static final String ITEMTIM0 = "itemtim0";

    /**
     * Input to TDR1 register.
     */
    public static final String ITEMTIM1 = "itemtim1";

    /**
     * Input signal setting for each channel.
     */
    public static final String OPINPUTSII = "opinpusii";

    /**
     * Signal input setting.
     */
    public static final String OPSHIFTS = "opshifts";

    /**
     * Signal input setting.
     */
    public static final String ITEMTBUCH1 = "itemtbuch1";

    /**
     * Signal input setting.
     */
    public static final String ITEMTBUCH2 = "itemtbuch2";

    /**
     * Signal input setting.
     */
    public static final String ITEMTBUCH3 = "itemtbuch3";

    /**
     * Signal input setting.
     */
    public static final String ITEMTBUCH0 = "itemtbuch0";

    /**
     * Interrupt signal input 1 settings
     */
    public static final String OPINPUT1SELECT = "opinput1select";

    /**
     * Open a New Interactive item line.
     */
    public static final String ITEMSIGNALSHIFT3 = "itemsignalshift3";

    /**
     * Open a New Interactive item line.
     */
    public static final String ITEMSIGNALOUT2 = "itemsignalout2";

    /**
     * Input to Data Output setting.
     */
    public static final String OPINPUTSCLP = "opinputsclp";

    /**
     * 输入
     */
    public static final String ITEMDTMINN = "itemdtminn";

    /**
     * 输入类型
     */
    public static final String ITEMDTMINNT = "itemdtminnt";

    /**
     * Input to Data Output setting.
     */
    public static final String OPINPUTSFDT = "opinputsfdt";

    /**
     * 输入
     */
    public static final String ITEMDTMIN3 = "itemdtmin3";

    /**
     * 输入类型
     */
    public static final String ITEMDTMIN3T = "itemdtmin3t";

    /**
     * Data Input setting (rising edge).
     */
    public static final String OPDEADTPS0 = "opdeadtps0";

    /**
     * 0 Data Input setting (rising edge).
     */
    public static final String OPDEADTPS1 = "opdeadtps1";

    /**
     * Input signal filter setting Filter Setting
     */
    public static final String ITEMFTF0 = "itemftf0";

    /**
     *
     * Dead-time setting
     */
    public static final String ITEMDEADTP = "itemdeadtp";

    /**
     * 00 Constant output setting
     */
    public static final String OPCONSTANTOD0 = "opconstantod0";

    /**
     * 0 Constant output setting - Level
     */
    public static final String OPSIGNALLS0 = "opsignalls0";

    /**
     * 0 Constant output setting - Level
     */
    public static final String ITEMLEVEL0 = "itemlevel0";

    /**
     * Level
     */
    public static final String ITEMLEVEL1 = "itemlevel1";

    /**
     * Output setting to DTMOUT0
     */
    public static final String OPOUTPUTSI0 = "opoutputsi0";

    /**
     * Input signal filter setting Filter Setting.
     */
    public static final String ITEMFTF1 = "itemftf1";

    /**
     * Output setting to DTMOUT0
     */
    public static final String OPOUTPUT1S = "opoutput1s";

    /**
     * Reverse Dead-Time Setting
     */
    public static final String ITEMINVERSEDTS = "iteminversedts";

    /**
     * Special Input / Output Configuration
     */
    public static final String ITEMSPECIALFOO1 = "itemspecialfoo1";

    /**
     * Special Input / Output Configuration
     */
    public static final String OPPUTPUT1FS = "opputput1fs";

    /**
     * Special Input / Output Configuration - Output Setting - Edge Toggle Signal
     */
    public static final String ITEMSEDGET = "itemsedget";

    /**
     * Special Input / Output Configuration - Output Setting - PMW Output
     */
    public static final String ITEMXOR = "itemxor";

    /**
     * Special Input / Output Configuration - Output Setting - PMW Output
     */
    public static final String ITEMAND = "itemand";

    /**
     * Special Input / Output Configuration - Output Setting
     */
    public static final String OPSAPOPTPUT = "opsapoptput";

    /**
     * Combined with another DTM channel.
     */
    public static final String OPCOMBIS = "opcombis";

    /**
     * Special Input / Output Configuration
     */
    public static final String ITEMINTERNALSET = "iteminternalset";

    /**
     * Input
     */
    public static final String OPINPUTSS = "opinputss";

    /**
     * Same-phase signals from another channel.
     */
    public static final String OPINVERINPUT = "opinvertinput";

    /**
     * Enables the dead time mechanism for cross-talk.
     */
    public static final String OPCROOSSDT = "opcroossdt";

    /**
     * Signal for output setting dead period.
     */
    public static final String OPFALLINGEDTV = "opfallingedtv";

    /**
     * Signal for output setting dead period.
     */
    public static final String OPRISINGEDTV = "oprisingedtv";

    /**
     * End of dead time
     */
    public static final String OPECOD = "opecod";

    /**
     * Toggle signal for DTM [1] (ADGOM [1]).
     */
    public static final String OPSIGNALLS1 = "opsignalls1";

    /**
     * Signal output settings.
     */
    public static final String OPOUTPUTSI1 = "opoutputsi1";

    /**
     * Enable
     */
    public static final String ITEMENABLE = "Enable";

    /**
     * Disable
     */
    public static final String ITEMDISABLE = "Disable";

    /**
     * Output.
     */
    public static final String COUT3 = "3";

    /**
     * Output.
     */
    public static final String COUT = "/OUT";

    /**
     * Data Trigger Matrix
     */
    public static final String CDTM = "CDTM";

    /**
     * Data Trigger Matrix Chanel
     */
    public static final String CDTMCH = "_";

    /**
     * Input Number
     */
    public static final String OPINPUTCA = "inputscalculator";

    /**
     * DTM Channel signal out
     */
    public static final String I1SEL = "_DTM_CH#n_SIGNAL_OUT#y";

    /**
     * Disable
     */
    public static final String XDTDISABLE = "_DTM_CH#n_AND_CH#y_CROSS_DISABLED";

    /**
     * Enable
     */
    public static final String XDTENABLE = "_DTM_CH#n_AND_CH#y_CROSS_ENABLED";

    /**
     * 1
     */
    public static final int NUM1 = 1;

    /**
     * 3
     */
    public static final String STRING3 = "3";

    /**
     * 5
     */
    public static final String STRING5 = "5";

    /**
     * Utility class should have a private constructor
     */
    private IP1Constants() {
        // Throws as well as being private, so even reflective construction fails; the class only
        // holds static constants.
        throw new IllegalAccessError("Utility class");
    }
}
