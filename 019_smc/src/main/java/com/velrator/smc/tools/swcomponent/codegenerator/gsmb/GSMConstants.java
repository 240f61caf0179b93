/*
 * Holds the string keys, option values, binding IDs and trigger tag texts used by the GSMB code
 * generator, plus two helpers that turn typed text into numbers. Every field is a public static
 * final String set from a literal, so it is a compile-time constant that the Java compiler copies
 * into each class that reads it; after a value changes, every class that uses it must be rebuilt
 * or it keeps the old text. Many constants line up with others: some keys equal another constant
 * plus a suffix or a fixed word, and the three trigger tag families repeat one two-digit code in
 * different positions. The class cannot be instantiated, and the parse helpers use only local
 * variables, so they hold no shared state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsmb;

/**
 * This is a constants holder class for GSMB.
 */
public final class GSMConstants {
    
    /**
     * IDs are dotted text in two namespaces, one under tools.swcomponent.codegenerator.gsm and one
     * under swc.cg.rx.gsm; neither follows this class's own gsmb package, so moving or renaming
     * this class changes no ID.
     */
    public static final String   SSMIP4        =   "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4";
    
    public static final String   GSMIP5        =   "com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip5";
    public static final String   GSMIP6        =   "com.velrator.smc.swc.cg.rx.gsm.ip6";
    public static final String   GSMIP7        =   "com.velrator.smc.swc.cg.rx.gsm.ip7";
    /**
     * This value sits under the ip4 path in the swc.cg.rx.gsm namespace with an rx26t tail, the
     * same shape as RX660SETTING_ID below.
     */
    public static final String   GSMRX26T      =   "com.velrator.smc.swc.cg.rx.gsm.ip4.rx26t";
    
    /**
     * Each binding ID ends in a device segment, but field names and values do not always match, as
     * with RX72MTBINDING_ID whose value ends in rx72m, so trace an ID by its literal text rather
     * than its field name.
     */
    public static final String   RX66TBINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx66t";
    public static final String   RX23TBINDING_ID = "com.velrator.smc.swc.cg.rx.gsm.rx23t";
    public static final String   RX24UBINDING_ID = "com.velrator.smc.swc.cg.rx.gsm.rx24u"; 
    public static final String   RX72MTBINDING_ID = "com.velrator.smc.swc.cg.rx.gsm.rx72m";//rx72mt
    public static final String   RX660SETTING_ID = "com.velrator.smc.swc.cg.rx.gsm.ip4.rx660";//for rx660
    public static final String   RX660BINDING_ID = "com.velrator.smc.swc.cg.rx.gsm.rx660";//for rx660
    public static final String   RX26TBINDING_ID = "com.velrator.smc.swc.cg.rx.gsm.rx26t"; //for rx26t
    /*
    *   Input Clock String
    */
    public static final String   IN_CLKA   =   "CountingClockA";
    /**
     * All five clock names are the word CountingClock with a short tail (A, B, C, AD, I), so a
     * prefix test on CountingClock matches every one of them.
     */
    public static final String   IN_CLKB   =   "CountingClockB";
    public static final String   IN_CLKC   =   "CountingClockC";
    public static final String   IN_ADCLK  =   "CountingClockAD";
    public static final String   IN_CLKI   =   "CountingClockI";
    
    /**
     * These are bare base words; DSH plus SUFIX_SAMPLING gives "DSH_Sampling", exactly the value
     * of OPT_DSHSAMPLE further down.
     */
    public static final String   S12AD     =   "S12AD";
    public static final String   DSH       =   "DSH";
    
    /*
    *   Suffix
    */
    public static final String SUFIX_ADD         =   "_Add";
    /**
     * Each suffix starts with an underscore, so appending one to a base word gives an
     * underscore-joined key: VAL_TEMP plus SUFIX_CMPA is "Temperature_CMPA", equal to
     * OPT_TEMPCMPA, and VAL_INTERNAL plus SUFIX_CMPA equals OPT_INTCMPA.
     */
    public static final String SUFIX_CMPA        =   "_CMPA";
    public static final String SUFIX_CMPB        =   "_CMPB";
    public static final String SUFIX_CMPALEVEL   =   "_CMPALEVEL";
    public static final String SUFIX_SAMPLING    =   "_Sampling";
    public static final String SUFIX_TAG         =   "_Tag";
    /**
     * This ID does not follow the underscore-suffix pattern of the block around it; it is a
     * standalone text beginning with textE_.
     */
    public static final String TEXT_CLOCKRANGE_ID="textE_ValidClockSource";
    /*
    *   Option value
    */
    public static final String VAL_ENABLE             =   "Enable";
    /**
     * Values come as opposite pairs, Enable/Disable and Use/Unuse, plus three group names;
     * VAL_UNUSED further down is "Unused", a different text from "Unuse", so the two cannot stand
     * in for each other.
     */
    public static final String VAL_DISABLE            =   "Disable";
    public static final String VAL_USE                =   "Use";   
    public static final String VAL_UNUSE              =   "Unuse";
    public static final String VAL_GROUPA             =   "GroupA";
    public static final String VAL_GROUPB             =   "GroupB";
    public static final String VAL_GROUPC             =   "GroupC";
    /*
    *   Extendmode
    */
    public static final String OPT_EXTENDMODE   =   "Extendmode";
    /*
    *   Double trigger mode and group scan
    */
    public static final String OPT_DBTMODE      =   "DoubleTriggermode";
    public static final String OPT_GRPSCANSELECT  =   "GroupScanSelect";
    public static final String VAL_TWOGROUP       =   "Twogroup";   //group[A,B]
    public static final String VAL_THREEGROUP     =   "Threegroup";  //group[A,B,C]
    /*
    *   Precharge or discharge
    */
    public static final String OPT_DDCHARGE        =   "DDcharge";
    public static final String VAL_PRECHARGE       =   "Precharge";  //precharge
    public static final String VAL_DISCHARGE       =   "Discharge";  //discharge
    /*
    *   Interrupt Sets
    */
    public static final String OPT_S12ADICHK     =   "S12ADIinterruptcheck";
    /**
     * Interrupt keys are an interrupt name plus a fixed word: INT_S12ADI plus "interruptcheck"
     * gives OPT_S12ADICHK, and INT_S12ADI plus "priority" gives OPT_S12ADIPRIORITY; S12GBADI and
     * S12GCADI follow the same rule, giving three check/priority pairs in all.
     */
    public static final String OPT_S12ADIPRIORITY     =   "S12ADIpriority";
    public static final String OPT_S12GBADICHK     =   "S12GBADIinterruptcheck";
    public static final String OPT_S12GBADIPRIORITY     =   "S12GBADIpriority";
    public static final String OPT_S12GCADICHK     =   "S12GCADIinterruptcheck";
    public static final String OPT_S12GCADIPRIORITY     =   "S12GCADIpriority";
    /*
    *   Wave-form Integration Mode
    */
    public static final String OPT_SDFMODE     =   "SDFmode";  
    /**
     * VAL_VREFHALF is VAL_VREF with "_Half" added, so a prefix test on "Refvol" matches both
     * values and only an exact comparison tells them apart.
     */
    public static final String OPT_SDFVOLT     =   "SDFvoltage"; 
    public static final String VAL_VREFHALF    =   "Refvol_Half";
    public static final String VAL_VREF        =   "Refvol";
    public static final String VAL_UNUSED        =   "Unused";  
    /*
    *   Precharge OR Discharge with period
    */
    public static final String OPT_DDPERIOD   =   "DDperiod";
    /**
     * These items are readable text with spaces and " x 1/2", a full and a half form for each of
     * AVCC0 to AVCC2; unlike the single-word keys, their exact spacing is part of the value.
     */
    public static final String ITEM_AVCC0_HALF        =   "AVCC0 x 1/2"; 
    public static final String ITEM_AVCC0             =   "AVCC0";  
    public static final String ITEM_AVCC1_HALF        =   "AVCC1 x 1/2";
    public static final String ITEM_AVCC1             =   "AVCC1";  
    public static final String ITEM_AVCC2_HALF        =   "AVCC2 x 1/2";
    public static final String ITEM_AVCC2             =   "AVCC2";  
    /*
    *   Data placement and auto clear
    */
    public static final String OPT_DATAPLACE   =    "Dataplacement";
    public static final String VAL_RIGHT       =    "Right";
    public static final String VAL_LEFT        =    "Left";
    public static final String OPT_AUTOCLEAN   =    "Autoclean";
    public static final String OPT_AUTOSET     =    "Autoset"; 
    /**
     * This value is VAL_DISABLE followed by OPT_AUTOCLEAN: "Disable" plus "Autoclean" gives
     * "DisableAutoclean".
     */
    public static final String VAL_AUTOCLEANDIS=    "DisableAutoclean";
    /*
    *   Adding and Averaging
    */
    public static final String OPT_COUNTMODE   =    "Countmode";
    public static final String VAL_ADDITION    =    "Addition";
    public static final String VAL_AVERAGE     =    "Average";
    /*
    *   Resolution and ValueCount
    */
    public static final String OPT_RESOLUTION  =    "Resolution";
    public static final String OPT_VALUECOUNT  =    "Valuecount";
    /*
    *  ANalogueInput 
    */
    public static final String VAL_TEMP        =  "Temperature";
    public static final String VAL_INTERNAL    =  "Internal";
    public static final String VAL_ANLARGER    =  "ANLarger";
    /**
     * The 21 channel values run ANx00 to ANx20, each "ANx" followed by a zero-padded two-digit
     * index, so index 7 matches "ANx" plus String.format("%02d", 7), which is "ANx07".
     */
    public static final String VAL_ANX00      =  "ANx00";
    public static final String VAL_ANX01      =  "ANx01";
    public static final String VAL_ANX02      =  "ANx02";
    public static final String VAL_ANX03      =  "ANx03";
    public static final String VAL_ANX04      =  "ANx04";
    public static final String VAL_ANX05      =  "ANx05";
    public static final String VAL_ANX06      =  "ANx06";
    public static final String VAL_ANX07      =  "ANx07";
    public static final String VAL_ANX08      =  "ANx08";
    public static final String VAL_ANX09      =  "ANx09";
    public static final String VAL_ANX10      =  "ANx10";
    public static final String VAL_ANX11      =  "ANx11";
    public static final String VAL_ANX12      =  "ANx12";
    public static final String VAL_ANX13      =  "ANx13";
    public static final String VAL_ANX14      =  "ANx14";
    public static final String VAL_ANX15      =  "ANx15";
    public static final String VAL_ANX16      =  "ANx16";
    public static final String VAL_ANX17      =  "ANx17";
    public static final String VAL_ANX18      =  "ANx18";
    public static final String VAL_ANX19      =  "ANx19";
    public static final String VAL_ANX20      =  "ANx20";
    /*
    *  DSH
    */
    public static final String OPT_ANX00DSH  =  "AN000DSHcheck";
    /**
     * The three DSH check keys spell AN000, AN001 and AN002 rather than ANx00 to ANx02, so they
     * cannot be built by appending to the VAL_ANX values; only channels 0 to 2 have one.
     */
    public static final String OPT_ANX01DSH  =  "AN001DSHcheck";
    public static final String OPT_ANX02DSH  =  "AN002DSHcheck";
    /*
    *   Priority and Action of group and reset channel
    */
    public static final String OPT_GROUPPRI  =   "GRPPriority";
    /**
     * The group keys share the GRP prefix; VAL_GRPB_NOACTION is the single named value for them
     * here.
     */
    public static final String OPT_GROUPACT  =   "GRPAction";
    public static final String OPT_RESTARTCHAN = "GRPRestartSet";
    public static final String VAL_GRPB_NOACTION=   "NoAction";
    /*
    *   AmpPass group and AmpEn group
    */
    public static final String OPT_AMPEN0      =    "AmpEn0";
    /**
     * Amplifier enable and pass keys are numbered 0 to 2, the same three indexes as the DSH and
     * gain check keys for channels ANx00 to ANx02.
     */
    public static final String OPT_AMPEN1      =    "AmpEn1";
    public static final String OPT_AMPEN2      =    "AmpEn2";
    public static final String OPT_AMPPASS0    =    "AmpPass0";
    public static final String OPT_AMPPASS1    =    "AmpPass1";
    public static final String OPT_AMPPASS2    =    "AmpPass2";
    /*
    *  Enable to get value checkbox
    */
    public static final String OPT_ANX00GAIN      =    "ANx00Ampchk";
    /**
     * Each gain check key is a channel value plus "Ampchk": VAL_ANX01 plus "Ampchk" gives
     * "ANx01Ampchk".
     */
    public static final String OPT_ANX01GAIN      =    "ANx01Ampchk";
    public static final String OPT_ANX02GAIN      =    "ANx02Ampchk";
    
    public static final String OPT_AMPGAIN0    =    "AmpGain0";
    /**
     * The numbered gain and path keys are the unnumbered stems below plus one digit: OPT_AMPGAIN
     * plus "0" gives OPT_AMPGAIN0, and OPT_AMPPATH plus "2" gives OPT_AMPPATH2.
     */
    public static final String OPT_AMPGAIN1    =    "AmpGain1";
    public static final String OPT_AMPGAIN2    =    "AmpGain2";
    public static final String OPT_AMPPATH0    =    "AmpPath0";
    public static final String OPT_AMPPATH1    =    "AmpPath1";
    public static final String OPT_AMPPATH2    =    "AmpPath2";
    public static final String OPT_AMPGAIN     =    "AmpGain";
    public static final String OPT_AMPPATH     =    "AmpPath";
    public static final String OPT_AMPINPUT    =    "AmpInput";
    
    /**
     * These two items are all lower case, unlike the capitalized option values elsewhere, so a
     * case-sensitive comparison must use them exactly.
     */
    public static final String ITEM_SINGLE     =    "single";
    public static final String ITEM_PSEUDO     =    "pseudo";
    
    
    
    /*
    *    Trigger events of group A B C
    */
    public static final String OPT_TRIGGERA    =    "StartTriggerA";
    /**
     * One start trigger key per group A, B and C; the same trigger value names below serve all
     * three keys, while the tag texts differ per group.
     */
    public static final String OPT_TRIGGERB    =    "StartTriggerB";
    public static final String OPT_TRIGGERC    =    "StartTriggerC";
    
    public static final String VAL_SOFTWARE       =  "Software";
    public static final String VAL_ADTRG       =  "ADTRG";
    
    /**
     * Each value is its field name without VAL_, but the combined triggers write their joining
     * word as "or" in TRG4ANorTRG4BN and TRG7ANorTRG7BN and as "OR" in TRGA0NORTRG0N and the rest,
     * so copy the literal case exactly.
     */
    public static final String VAL_TRGA0N            =  "TRGA0N";
    public static final String VAL_TRGA1N            =  "TRGA1N";
    public static final String VAL_TRGA2N            =  "TRGA2N";
    public static final String VAL_TRGA3N            =  "TRGA3N";
    public static final String VAL_TRGA4N            =  "TRGA4N";
    public static final String VAL_TRGA6N            =  "TRGA6N";
    public static final String VAL_TRGA7N            =  "TRGA7N";
    public static final String VAL_TRG0N             =  "TRG0N";
    public static final String VAL_TRG4AN            =  "TRG4AN";
    public static final String VAL_TRG4BN            =  "TRG4BN";
    public static final String VAL_TRG4ANORTRG4BN    =  "TRG4ANorTRG4BN";
    public static final String VAL_TRG4ABN           =  "TRG4ABN";
    public static final String VAL_TRG7AN            =  "TRG7AN";
    public static final String VAL_TRG7BN            =  "TRG7BN";
    public static final String VAL_TRG7ANORTRG7BN    =  "TRG7ANorTRG7BN";
    public static final String VAL_TRG7ABN           =  "TRG7ABN";
    public static final String VAL_TMTRG0AN_0        =  "TMTRG0AN_0";
    public static final String VAL_TMTRG0AN_1        =  "TMTRG0AN_1";
    public static final String VAL_TRGA9N            =  "TRGA9N";
    public static final String VAL_TRG9N             =  "TRG9N";
    public static final String VAL_TRGA0NORTRG0N     =  "TRGA0NORTRG0N";
    public static final String VAL_TRGA9NORTRG9N     =  "TRGA9NORTRG9N";
    public static final String VAL_TRGA0NORTRGA9N    =  "TRGA0NORTRGA9N";
    public static final String VAL_TRG0NORTRG9N      =  "TRG0NORTRG9N";
    public static final String VAL_TRG9AEN           =  "TRG9AEN";
    public static final String VAL_TRG0AEN           =  "TRG0AEN";
    public static final String VAL_TRG09N            =  "TRG09N";
    public static final String VAL_TRGA09N           =  "TRGA09N";
    public static final String VAL_TMTRG0AN_2        =  "TMTRG0AN_2";
    public static final String VAL_TMTRG0AN_3        =  "TMTRG0AN_3";
    public static final String VAL_ELCTRGX0N          =  "ELCTRGX0N";
    public static final String VAL_ELCTRGX1N          =  "ELCTRGX1N";
    public static final String VAL_ELCTRGX01N          =  "ELCTRGX01N";

    public static final String VAL_TRIGDESELECTED    =  "TRIGDESELECTED";
    /**
     * The three deselected tags are hex literal text ending in U rather than underscore names;
     * their 3F digits sit where each family puts its two-digit code: 0x3F00U for A, 0x003FU for B
     * and 0x3FU for C.
     */
    public static final String TAG_TRIGDESELECTED    =  "0x3F00U";
    
    /**
     * Group A tags follow "_" + code + "00_AD_TRSA_" + trigger name, and a combined trigger joins
     * its two names with an underscore; TRGA0N with code 01 gives "_0100_AD_TRSA_TRGA0N", and the
     * same 01 appears as "_0001_AD_TRSB_" and "_01_AD_TRSC_" in groups B and C, so a new trigger
     * needs matching codes in all three families.
     */
    public static final String TAG_TRGA0N            =  "_0100_AD_TRSA_TRGA0N";
    public static final String TAG_TRGA1N            =  "_0200_AD_TRSA_TRGA1N";
    public static final String TAG_TRGA2N            =  "_0300_AD_TRSA_TRGA2N";
    public static final String TAG_TRGA3N            =  "_0400_AD_TRSA_TRGA3N";
    public static final String TAG_TRGA4N            =  "_0500_AD_TRSA_TRGA4N";
    public static final String TAG_TRGA6N            =  "_0600_AD_TRSA_TRGA6N";
    public static final String TAG_TRGA7N            =  "_0700_AD_TRSA_TRGA7N";
    public static final String TAG_TRG0N             =  "_0800_AD_TRSA_TRG0N";
    public static final String TAG_TRG4AN            =  "_0900_AD_TRSA_TRG4AN";
    public static final String TAG_TRG4BN            =  "_0A00_AD_TRSA_TRG4BN";
    public static final String TAG_TRG4ANORTRG4BN    =  "_0B00_AD_TRSA_TRG4AN_TRG4BN";
    public static final String TAG_TRG4ABN           =  "_0C00_AD_TRSA_TRG4ABN";
    public static final String TAG_TRG7AN            =  "_0D00_AD_TRSA_TRG7AN";
    public static final String TAG_TRG7BN            =  "_0E00_AD_TRSA_TRG7BN";
    public static final String TAG_TRG7ANORTRG7BN    =  "_0F00_AD_TRSA_TRG7AN_TRG7BN";
    public static final String TAG_TRG7ABN           =  "_1000_AD_TRSA_TRG7ABN";
    public static final String TAG_TRGA9N            =  "_1300_AD_TRSA_TRGA9N";
    public static final String TAG_TRG9N             =  "_1400_AD_TRSA_TRG9N";
    public static final String TAG_TRGA0NORTRG0N     =  "_1900_AD_TRSA_TRGA0N_TRG0N";
    public static final String TAG_TRGA9NORTRG9N     =  "_1A00_AD_TRSA_TRGA9N_TRG9N";
    public static final String TAG_TRGA0NORTRGA9N    =  "_1B00_AD_TRSA_TRGA0N_TRGA9N";
    public static final String TAG_TRG0NORTRG9N      =  "_1C00_AD_TRSA_TRG0N_TRG9N";
    public static final String TAG_TRG9AEN           =  "_2100_AD_TRSA_TRG9AEN";
    public static final String TAG_TRG0AEN           =  "_2200_AD_TRSA_TRG0AEN";
    public static final String TAG_TRGA09N           =  "_2300_AD_TRSA_TRGA09N";
    public static final String TAG_TRG09N            =  "_2400_AD_TRSA_TRG09N";

    
    /**
     * Timer trigger tags continue the same pattern with codes 1D, 1E, 1F and 20 for TMTRG0AN_0 to
     * TMTRG0AN_3.
     */
    public static final String TAG_TMTRG0AN_0        =  "_1D00_AD_TRSA_TMTRG0AN_0";
    public static final String TAG_TMTRG0AN_1        =  "_1E00_AD_TRSA_TMTRG0AN_1";
    public static final String TAG_TMTRG0AN_2         =  "_1F00_AD_TRSA_TMTRG0AN_2";
    public static final String TAG_TMTRG0AN_3         =  "_2000_AD_TRSA_TMTRG0AN_3";
    public static final String TAG_ELCTRGX0N          =  "_3200_AD_TRSA_ELCTRGX0N";
    public static final String TAG_ELCTRGX1N          =  "_3300_AD_TRSA_ELCTRGX1N";
    public static final String TAG_ELCTRGX01N         =  "_3A00_AD_TRSA_ELCTRGX01N";
    /**
     * GTADTR tags run A0, B0, A1, B1 up to B3 with codes 32 to 39, then the combined pairs take 3A
     * to 3D; codes 32, 33 and 3A also appear in the ELCTRGX tags, so the code alone does not
     * identify a tag and the trailing name does.
     */
    public static final String TAG_GTADTRA0N          =  "_3200_AD_TRSA_GTADTRA0N";
    public static final String TAG_GTADTRB0N          =  "_3300_AD_TRSA_GTADTRB0N";
    public static final String TAG_GTADTRA1N          =  "_3400_AD_TRSA_GTADTRA1N";
    public static final String TAG_GTADTRB1N          =  "_3500_AD_TRSA_GTADTRB1N";
    public static final String TAG_GTADTRA2N          =  "_3600_AD_TRSA_GTADTRA2N";
    public static final String TAG_GTADTRB2N          =  "_3700_AD_TRSA_GTADTRB2N";
    public static final String TAG_GTADTRA3N          =  "_3800_AD_TRSA_GTADTRA3N";
    public static final String TAG_GTADTRB3N          =  "_3900_AD_TRSA_GTADTRB3N";
    public static final String TAG_GTADTRA0NORGTADTRB0N          =  "_3A00_AD_TRSA_GTADTRA0N_GTADTRB0N";
    public static final String TAG_GTADTRA1NORGTADTRB1N          =  "_3B00_AD_TRSA_GTADTRA1N_GTADTRB1N";
    public static final String TAG_GTADTRA2NORGTADTRB2N          =  "_3C00_AD_TRSA_GTADTRA2N_GTADTRB2N";
    public static final String TAG_GTADTRA3NORGTADTRB3N          =  "_3D00_AD_TRSA_GTADTRA3N_GTADTRB3N";
    
    
    
    public static final String TAGB_TRIGDESELECTED    =  "0x003FU";
    
    /**
     * Group B tags follow "_00" + code + "_AD_TRSB_" + trigger name; TRG9N gives
     * "_0014_AD_TRSB_TRG9N", using the same 14 as the group A tag "_1400_AD_TRSA_TRG9N".
     */
    public static final String TAGB_TRGA0N            =  "_0001_AD_TRSB_TRGA0N";
    public static final String TAGB_TRGA1N            =  "_0002_AD_TRSB_TRGA1N";
    public static final String TAGB_TRGA2N            =  "_0003_AD_TRSB_TRGA2N";
    public static final String TAGB_TRGA3N            =  "_0004_AD_TRSB_TRGA3N";
    public static final String TAGB_TRGA4N            =  "_0005_AD_TRSB_TRGA4N";
    public static final String TAGB_TRGA6N            =  "_0006_AD_TRSB_TRGA6N";
    public static final String TAGB_TRGA7N            =  "_0007_AD_TRSB_TRGA7N";
    public static final String TAGB_TRG0N             =  "_0008_AD_TRSB_TRG0N";
    public static final String TAGB_TRG4AN            =  "_0009_AD_TRSB_TRG4AN";
    public static final String TAGB_TRG4BN            =  "_000A_AD_TRSB_TRG4BN";
    public static final String TAGB_TRG4ANORTRG4BN    =  "_000B_AD_TRSB_TRG4AN_TRG4BN";
    public static final String TAGB_TRG4ABN           =  "_000C_AD_TRSB_TRG4ABN";
    public static final String TAGB_TRG7AN            =  "_000D_AD_TRSB_TRG7AN";
    public static final String TAGB_TRG7BN            =  "_000E_AD_TRSB_TRG7BN";
    public static final String TAGB_TRG7ANORTRG7BN    =  "_000F_AD_TRSB_TRG7AN_TRG7BN";
    public static final String TAGB_TRG7ABN           =  "_0010_AD_TRSB_TRG7ABN";
    public static final String TAGB_TRGA9N            =  "_0013_AD_TRSB_TRGA9N";
    public static final String TAGB_TRG9N             =  "_0014_AD_TRSB_TRG9N";
    public static final String TAGB_TRGA0NORTRG0N     =  "_0019_AD_TRSB_TRGA0N_TRG0N";
    public static final String TAGB_TRGA9NORTRG9N     =  "_001A_AD_TRSB_TRGA9N_TRG9N";
    public static final String TAGB_TRGA0NORTRGA9N    =  "_001B_AD_TRSB_TRGA0N_TRGA9N";
    public static final String TAGB_TRG0NORTRG9N      =  "_001C_AD_TRSB_TRG0N_TRG9N";
    public static final String TAGB_TRG9AEN           =  "_0021_AD_TRSB_TRG9AEN";
    public static final String TAGB_TRG0AEN           =  "_0022_AD_TRSB_TRG0AEN";
    public static final String TAGB_TRGA09N           =  "_0023_AD_TRSB_TRGA09N";
    public static final String TAGB_TRG09N            =  "_0024_AD_TRSB_TRG09N";
    public static final String TAGB_TMTRG0AN_0        =  "_001D_AD_TRSB_TMTRG0AN_0";
    public static final String TAGB_TMTRG0AN_1        =  "_001E_AD_TRSB_TMTRG0AN_1";
    public static final String TAGB_TMTRG0AN_2        =  "_001F_AD_TRSB_TMTRG0AN_2";
    public static final String TAGB_TMTRG0AN_3        =  "_0020_AD_TRSB_TMTRG0AN_3";
    public static final String TAGB_ELCTRGX0N          =  "_0032_AD_TRSB_ELCTRGX0N";
    public static final String TAGB_ELCTRGX1N          =  "_0033_AD_TRSB_ELCTRGX1N";
    public static final String TAGB_ELCTRGX01N         =  "_003A_AD_TRSB_ELCTRGX01N";
    public static final String TAGB_GTADTRA0N          =  "_0032_AD_TRSB_GTADTRA0N";
    public static final String TAGB_GTADTRB0N          =  "_0033_AD_TRSB_GTADTRB0N";
    public static final String TAGB_GTADTRA1N          =  "_0034_AD_TRSB_GTADTRA1N";
    public static final String TAGB_GTADTRB1N          =  "_0035_AD_TRSB_GTADTRB1N";
    public static final String TAGB_GTADTRA2N          =  "_0036_AD_TRSB_GTADTRA2N";
    public static final String TAGB_GTADTRB2N          =  "_0037_AD_TRSB_GTADTRB2N";
    public static final String TAGB_GTADTRA3N          =  "_0038_AD_TRSB_GTADTRA3N";
    public static final String TAGB_GTADTRB3N          =  "_0039_AD_TRSB_GTADTRB3N";
    public static final String TAGB_GTADTRA0NORGTADTRB0N          =  "_003A_AD_TRSB_GTADTRA0N_GTADTRB0N";
    public static final String TAGB_GTADTRA1NORGTADTRB1N          =  "_003B_AD_TRSB_GTADTRA1N_GTADTRB1N";
    public static final String TAGB_GTADTRA2NORGTADTRB2N          =  "_003C_AD_TRSB_GTADTRA2N_GTADTRB2N";
    public static final String TAGB_GTADTRA3NORGTADTRB3N          =  "_003D_AD_TRSB_GTADTRA3N_GTADTRB3N";
    
    public static final String TAGC_TRIGDESELECTED    =  "0x3FU";
    
    /**
     * Group C tags drop the padding and follow "_" + code + "_AD_TRSC_" + trigger name, as in
     * "_14_AD_TRSC_TRG9N" for TRG9N.
     */
    public static final String TAGC_TRGA0N            =  "_01_AD_TRSC_TRGA0N";
    public static final String TAGC_TRGA1N            =  "_02_AD_TRSC_TRGA1N";
    public static final String TAGC_TRGA2N            =  "_03_AD_TRSC_TRGA2N";
    public static final String TAGC_TRGA3N            =  "_04_AD_TRSC_TRGA3N";
    public static final String TAGC_TRGA4N            =  "_05_AD_TRSC_TRGA4N";
    public static final String TAGC_TRGA6N            =  "_06_AD_TRSC_TRGA6N";
    public static final String TAGC_TRGA7N            =  "_07_AD_TRSC_TRGA7N";
    public static final String TAGC_TRG0N             =  "_08_AD_TRSC_TRG0N";
    public static final String TAGC_TRG4AN            =  "_09_AD_TRSC_TRG4AN";
    public static final String TAGC_TRG4BN            =  "_0A_AD_TRSC_TRG4BN";
    public static final String TAGC_TRG4ANORTRG4BN    =  "_0B_AD_TRSC_TRG4AN_TRG4BN";
    public static final String TAGC_TRG4ABN           =  "_0C_AD_TRSC_TRG4ABN";
    public static final String TAGC_TRG7AN            =  "_0D_AD_TRSC_TRG7AN";
    public static final String TAGC_TRG7BN            =  "_0E_AD_TRSC_TRG7BN";
    public static final String TAGC_TRG7ANORTRG7BN    =  "_0F_AD_TRSC_TRG7AN_TRG7BN";
    public static final String TAGC_TRG7ABN           =  "_10_AD_TRSC_TRG7ABN";
    public static final String TAGC_TRGA9N            =  "_13_AD_TRSC_TRGA9N";
    public static final String TAGC_TRG9N             =  "_14_AD_TRSC_TRG9N";
    public static final String TAGC_TRGA0NORTRG0N     =  "_19_AD_TRSC_TRGA0N_TRG0N";
    public static final String TAGC_TRGA9NORTRG9N     =  "_1A_AD_TRSC_TRGA9N_TRG9N";
    public static final String TAGC_TRGA0NORTRGA9N    =  "_1B_AD_TRSC_TRGA0N_TRGA9N";
    public static final String TAGC_TRG0NORTRG9N      =  "_1C_AD_TRSC_TRG0N_TRG9N";
    public static final String TAGC_TRG9AEN           =  "_21_AD_TRSC_TRG9AEN";
    public static final String TAGC_TRG0AEN           =  "_22_AD_TRSC_TRG0AEN";
    public static final String TAGC_TRGA09N           =  "_23_AD_TRSC_TRGA09N";
    public static final String TAGC_TRG09N            =  "_24_AD_TRSC_TRG09N";
    public static final String TAGC_TMTRG0AN_0        =  "_1D_AD_TRSC_TMTRG0AN_0";
    public static final String TAGC_TMTRG0AN_1        =  "_1E_AD_TRSC_TMTRG0AN_1";
    public static final String TAGC_TMTRG0AN_2        =  "_1F_AD_TRSC_TMTRG0AN_2";
    public static final String TAGC_TMTRG0AN_3        =  "_20_AD_TRSC_TMTRG0AN_3";
    public static final String TAGC_ELCTRGX0N          =  "_32_AD_TRSC_ELCTRGX0N";
    public static final String TAGC_ELCTRGX1N          =  "_33_AD_TRSC_ELCTRGX1N";
    public static final String TAGC_ELCTRGX01N          =  "_3A_AD_TRSC_ELCTRGX01N";
    public static final String TAGC_GTADTRA0N          =  "_32_AD_TRSC_GTADTRA0N";
    public static final String TAGC_GTADTRB0N          =  "_33_AD_TRSC_GTADTRB0N";
    public static final String TAGC_GTADTRA1N          =  "_34_AD_TRSC_GTADTRA1N";
    public static final String TAGC_GTADTRB1N          =  "_35_AD_TRSC_GTADTRB1N";
    public static final String TAGC_GTADTRA2N          =  "_36_AD_TRSC_GTADTRA2N";
    public static final String TAGC_GTADTRB2N          =  "_37_AD_TRSC_GTADTRB2N";
    public static final String TAGC_GTADTRA3N          =  "_38_AD_TRSC_GTADTRA3N";
    public static final String TAGC_GTADTRB3N          =  "_39_AD_TRSC_GTADTRB3N";
    public static final String TAGC_GTADTRA0NORGTADTRB0N          =  "_3A_AD_TRSC_GTADTRA0N_GTADTRB0N";
    public static final String TAGC_GTADTRA1NORGTADTRB1N          =  "_3B_AD_TRSC_GTADTRA1N_GTADTRB1N";
    public static final String TAGC_GTADTRA2NORGTADTRB2N          =  "_3C_AD_TRSC_GTADTRA2N_GTADTRB2N";
    public static final String TAGC_GTADTRA3NORGTADTRB3N          =  "_3D_AD_TRSC_GTADTRA3N_GTADTRB3N";

    /*
    *   Windowfunction
    */
    public static final String OPT_WNDFUN   =  "Windowfunction";
    /**
     * Both values are "WDF" followed by VAL_USE or VAL_UNUSE, giving "WDFUse" and "WDFUnuse".
     */
    public static final String VAL_WDFUSE      =  "WDFUse";
    public static final String VAL_WDFUNUSE      =  "WDFUnuse";
    /*
    *   WindowfunctionA and WindowfunctionB
    */
    public static final String OPT_WDFA   =  "WindowfunctionA";
    /**
     * The A and B keys are OPT_WNDFUN plus one letter: "Windowfunction" plus "A" gives
     * "WindowfunctionA".
     */
    public static final String OPT_WDFB   =  "WindowfunctionB";
    /*
    *   Compare functionA and functionB
    */
    public static final String OPT_CMPABCOMPLEX =  "WindowABcomplex";
    public static final String OPT_TEMPCMPA     =  "Temperature_CMPA";
    public static final String OPT_INTCMPA      =  "Internal_CMPA";
    /*
    *   Compare refA and refB
    */
    public static final String OPT_REF0A  =  "CompareData0A";
    /**
     * In these keys the digit picks reference 0 or 1 and the final letter picks comparison A or B,
     * so there are four keys in total.
     */
    public static final String OPT_REF1A  =  "CompareData1A";
    public static final String OPT_REF0B  =  "CompareData0B";
    public static final String OPT_REF1B  =   "CompareData1B";
    /*
    *   ID for compare mode of B
    */
    public static final String OPT_CMPBCHAN =  "ComparisionBchannel";  
    /**
     * Both comparison B keys spell "Comparision" in their literal text, and a lookup must use that
     * exact spelling.
     */
    public static final String OPT_CMBLEVEL    =  "ComparisionBLevel";
    
    public static final String VAL_CMPLEVEL00   =  "Ref0Larger";  //higher<--Refdata0
    public static final String VAL_CMPLEVEL01   =  "Ref0Smaller";  //higher-->Refdata0
    public static final String VAL_CMPLEVEL10   =  "OutofRef0Ref1";  //Add<Refdata0||Refdata1<=ADD
    public static final String VAL_CMPLEVEL11   =  "BetweenRef0Ref1";  // Refdata0<ADD && ADD<=Refdata1
    
    public static final String INT_S12ADI    =  "S12ADI";
    public static final String INT_S12GBADI   = "S12GBADI";
    public static final String INT_S12GCADI   =   "S12GCADI";
    /**
     * The compare interrupt values omit the AD that appears in the field names: INT_S12ADCMPAI
     * holds "S12CMPAI".
     */
    public static final String INT_S12ADCMPAI   =  "S12CMPAI";
    public static final String INT_S12ADCMPBI   =  "S12CMPBI";
    public static final String OPT_GBL1PRITY   =  "GBL1priority";
    
    /**
     * These keys are the compare interrupt names plus "interruptcheck": INT_S12ADCMPAI plus
     * "interruptcheck" gives "S12CMPAIinterruptcheck".
     */
    public static final String OPT_S12CMPAI =   "S12CMPAIinterruptcheck";
    public static final String OPT_S12CMPBI =   "S12CMPBIinterruptcheck";
    
    public static final String OPT_DSHSAMPLE=   "DSH_Sampling";
    
    
    public static final String OPT_ELCCONTROL         = "ELCCondition";
    
    public static final String OPT_ADSTPIN         = "ADSTpin";
 
    public static final String OPT_REFVOL            = "RefVolSelect";
    /**
     * Each reference voltage value names a high/low pair joined by an underscore.
     */
    public static final String VAL_AVCC        =  "AVCC_AVSS";
    public static final String VAL_VREFHL        =  "VREFH_VREFL";
    
 private GSMConstants() {
        
        // The private constructor already blocks new from other classes; throwing here also stops
        // an instance from being made through reflection or from inside this class.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
 
 
 /**
  * Parse interger value either hex or decimal
  * @param input
  * @return Integer value for converted string
  */
 public static int parseIntegerValue(String input) {
     // Surrounding whitespace is removed first, so " 0x1F " parses to 31; a null input throws
     // NullPointerException here, outside the try, so it is not turned into -1.
     input = input.trim();
     // The fallback -1 is also a value that parses normally, since "-1" returns -1 too, so a
     // caller cannot tell bad text from a real -1 by the result alone.
     int intInput = -1;//*if the the user input string is not a valid decimal, it return -1   
     try {
         // Only a leading 0x or 0X selects hex; any other form, such as a trailing h, goes to the
         // decimal branch and fails there.
         if (input.startsWith("0x") || input.startsWith("0X")) {//use big or small letter.
             // The text after the prefix is read in base 16: "0X1f" gives 31 and "0x-10" gives
             // -16, because parseInt accepts a sign; "0x" alone leaves empty text and "0x80000000"
             // exceeds int, and both throw, leaving -1.
             intInput = Integer.parseInt(input.substring(2), 16);
         } else {
             // Decimal parsing accepts a sign, so "+12" gives 12, but "12.5" or "2147483648"
             // throws and the result stays -1.
             intInput = Integer.parseInt(input);//integer
         }
     } catch (NumberFormatException e) {
         // Do nothing. 
     }
     // Only NumberFormatException is caught, so every parse failure from either branch ends here
     // as the -1 set before the try.
     return intInput;
 }
 
 /**
  * Parse double value either hex or decimal
  * @param input
  * @return Double value for converted string
  */
 public static double parseDoubleValue(String input) {
     // Trimming behaves as in parseIntegerValue: surrounding spaces are dropped, and a null input
     // throws before the try, so it never becomes -1.
     input = input.trim();
     // As with the integer helper, "-1" parses to -1.0, the same value that marks text which could
     // not be parsed.
     double doubleInput = -1;//*if the the user input string is not a valid decimal, it return -1  
     try {
         if (input.startsWith("0x") || input.startsWith("0X")) {//use big or small letter.
             // The hex branch reuses Integer.parseInt, so hex input must be a whole number within
             // int range and is then widened: "0xFF" gives 255.0, while "0x1.8" or "0x1p3" throws
             // and yields -1 even though Double.parseDouble would accept such hex floating text.
             doubleInput = Integer.parseInt(input.substring(2), 16);
         } else {
             // Double.parseDouble accepts decimals and exponents, so "1e3" gives 1000.0, and also
             // a trailing d or f as in "2.5f", and "NaN" or "Infinity", which come back as those
             // special values.
             doubleInput = Double.parseDouble(input);
         }
     } catch (NumberFormatException e) {
    // Do nothing. 
     }
     // Any NumberFormatException from either branch ends here as -1.0; no other exception is
     // caught.
     return doubleInput;
 }
}
