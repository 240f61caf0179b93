package com.velrator.smc.tools.swcomponent.codegenerator.rx130.code;

/**
 * This class contains the component ID constants of the RX130 code generator.
 */
public class ComponentIDConstants
{
    /**
     * Private so the class cannot be instantiated. It only holds constants.
     */
    private ComponentIDConstants() {
    }

    /**
     * These are compile-time constants, so classes that reference them embed the string values,
     * and changing a value needs those classes recompiled. Every ID uses the same prefix as
     * RX130.PLUGIN_ID without its last segment.
     */
    public static final String LPCID               = "com.velrator.smc.tools.swcomponent.codegenerator.lpc";
    
    // ICU component
    public static final String ICUID               = "com.velrator.smc.tools.swcomponent.codegenerator.icu";

    ///RTC component
    public static final String RTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rtc";

    // Single Scan Mode Component
    public static final String SINGLESCANID = "com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode";

    // Continuous Scan Mode Component
    public static final String CONSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode";

    // Group Scan Mode Component
    public static final String GRPSCANID = "com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode";

    // Normal Mode Component
    public static final String NORMALMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.normalmode";

    // PWM  Mode Component
    public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.pwmmode";

    // Phase Counting Mode Component
    public static final String PHASECNTID = "com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode";

    // Reset Synchronized PWM Mode Component
    public static final String RESETPWMID = "com.velrator.smc.tools.swcomponent.codegenerator.respwmmode";

    // Complementary PWM Mode Component
    public static final String CMPPWMMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode";

    // SPI mode
    public static final String SPIMODEID = "com.velrator.smc.tools.swcomponent.codegenerator.spimode";
    /**
     * The clock-synchronous SPI component has its own ID, separate from SPIMODEID.
     */
    public static final String SPICLKSYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync";

    //I2C mode
    public static final String I2CMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode";
    /**
     * I2C master and slave are separate components, each with its own ID.
     */
    public static final String I2CSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.i2cslavemode";

    // Smart Card
    public static final String SMTCARDID = "com.velrator.smc.tools.swcomponent.codegenerator.scismartcard";

    // bus Component
public static final String BUSID  = "com.velrator.smc.tools.swcomponent.codegenerator.buses";
//DTC
public static final String DTCID  = "com.velrator.smc.tools.swcomponent.codegenerator.dtc";
//DOC
public static final String DOCID  = "com.velrator.smc.tools.swcomponent.codegenerator.doc";
//CRC
public static final String CRCID  = "com.velrator.smc.tools.swcomponent.codegenerator.crc";
//DA
public static final String DAID  = "com.velrator.smc.tools.swcomponent.codegenerator.da";
//CMTW
public static final String CMTWID = "com.velrator.smc.tools.swcomponent.codegenerator.cmtw";
//COMPARATOR
public static final String COMPARATORID = "com.velrator.smc.tools.swcomponent.codegenerator.comparator";
//ELC                                                       
public static final String ELCID  = "com.velrator.smc.tools.swcomponent.codegenerator.elc";
//PORT 
public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.port";
//LVD
public static final String LVDID = "com.velrator.smc.tools.swcomponent.codegenerator.lvd";
//CAC
public static final String CACID = "com.velrator.smc.tools.swcomponent.codegenerator.cac";
//REMC
public static final String REMCID = "com.velrator.smc.tools.swcomponent.codegenerator.remc";
//Dead Time Compensation Counter
public static final String DTCMPID = "com.velrator.smc.tools.swcomponent.codegenerator.dtcompcounter";
//LPT
public static final String LPTID = "com.velrator.smc.tools.swcomponent.codegenerator.lpt";
//POE
public static final String POEID = "com.velrator.smc.tools.swcomponent.codegenerator.poe";
//WDT_IWDT
public static final String WDTIWDTID = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt";
//TMR
public static final String TMRID = "com.velrator.smc.tools.swcomponent.codegenerator.tmr";
// SCI Asynchronous Mode
public static final String SCIASYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.sciasyncmode";
// SCI Synchronous Mode
public static final String SCISYNCID = "com.velrator.smc.tools.swcomponent.codegenerator.scisynchronousmode";

}
