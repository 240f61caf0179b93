package com.velrator.smc.tools.swc.cg.riscv.comp.ip1;

/**
 * Ids shared by the ip1 comparator code. They are matched by string equality against option, item
 * and tag ids, so renaming one breaks the lookup. ITEM_ENABLE, ITEM_ENABLE_VCOUNT and
 * ITEM_ENABLE_COMINT all hold "Enable". This is allowed because item ids are looked up within
 * their own option.
 */
public class IP1Constants {

    /**
     * Same string as AbstractCOMP.getSettingId().
     */
    public static final String IP1COMP = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.comparator.ip1";

    // input socket id of PCLKB
    public final static String OPTION_PCLKB = "PCLKB";
    // option id of Speed
    public final static String OPTION_SPEED = "Speed";
    // item id of the Speed option
    public final static String ITEM_LOW = "LowSpeed";
    // item id of the Speed option
    public final static String ITEM_HIGH = "HighSpeed";
    // option id of the Edge Select - EdgeSelect
    public final static String OPTION_EDGE = "EdgeSelect";
    // item id of the EdgeSelect option
    public final static String ITEM_RISING = "Rising";
    // item id of the EdgeSelect option
    public final static String ITEM_FALLING = "Falling";
    // item id of the EdgeSelect option
    public final static String ITEM_BOTH = "Both";
    // option id of Reference Voltage - RefVoltage
    public final static String OPTION_REF_VOLT = "RefVoltage";
    // item id of the RefVoltage option
    public final static String ITEM_IVREF = "IVREF";
    // item id of the RefVoltage option
    public final static String ITEM_DA_OUTPUT = "DA_Ouput";
    // item id of the RefVoltage option
    public final static String ITEM_INTERNAL_REF = "InternalRef";
    // option id of Voltage Range - VoltageRange
    public final static String OPTION_VOLT_RANGE = "VoltageRange";
    // item id of the VoltageRange option
    public final static String ITEM_INTERNAL_REF_AD = "internalReferenceVoltage";
    // item id of the VoltageRange option
    public final static String ITEM_0TOVCC = "0_To_VCC";
    // item id of the VoltageRange option
    public final static String ITEM_14TOVCC = "14_To_VCC";
    // option id of Enable Digital Filter - DigitalFilter
    public final static String OPTION_ENABLE_FILTER = "DigitalFilter";
    // item id of the DigitalFilter option
    public final static String ITEM_ENABLE = "Enable";
    // item id of the DigitalFilter option
    public final static String ITEM_DISABLE = "Disable";
    // option id of Sampling Clock Frequency - SampleClock
    public final static String OPTION_FILTER_PCLK = "SampleClock";
    // item id of the SampleClock option
    public final static String ITEM_PCLKB1 = "PCLKB1";
    // item id of the SampleClock option
    public final static String ITEM_PCLKB8 = "PCLKB8";
    // item id of the SampleClock option
    public final static String ITEM_PCLKB32 = "PCLKB32";
    // option id of Enable VCOUT - VCOutEnable
    public final static String OPTION_ENABLE_VCOUT = "VCOutEnable";
    // item id of the VCOut option
    public final static String ITEM_ENABLE_VCOUNT = "Enable";
    // option id of Polarity -Polarity
    public final static String OPTION_POLARITY = "Polarity";
    // item id of Polarity option
    public final static String ITEM_NOT_INVERTED = "Normal";
    // item id of Polarity option
    public final static String ITEM_INVERTED = "Inverted";
    // option id of  Comparator Output Interrupt - COMPInt
    public final static String OPTION_COMPINT = "COMPInt";
    // item id of COMPInt option.
    public final static String ITEM_ENABLE_COMINT = "Enable";
    // option id of Priority - Priority
    public final static String OPTION_PRIORITY = "Priority";

    // Tag Name definitions
    // tag id of filter sample clock
    public final static String TAG_FILTERPCLKB = "FilterClock";
    // tag id of filter sample clock pclk/8
    public final static String TAG_FILTERPCLKB8 = "FilterClock8";
    // tag id of filter sample clock pclkb/32
    public final static String TAG_FILTERPCLKB32 = "FilterClock32";
    // tag id of Rising Edge Select
    public final static String TAG_RISING = "EdgeRising";
    // tag id of Falling Edge Select
    public final static String TAG_FALLING = "EdgeFalling";
    // tag id of Both Edge Select
    public final static String TAG_BOTH_EDGE = "BothEdge";
    // tag id of output enable
    public final static String TAG_OUTPUT_ENABLE = "OutputEnable";
    // tag id of output normal
    public final static String TAG_NORMAL = "OutputNormal";
    // tag id of output inverted
    public final static String TAG_INVERTED = "OutputInverted";
    // tag id of comparator B interrupt
    public final static String TAG_INTERRUPT = "CMPBInt";
    // tag id of 1/4 vcc to vcc
    public final static String TAG_14TOVCC = "14TOVCC";
    // tag id of internal reference voltage
    public final static String TAG_REFVOLT = "InternalRefVolt";
    // tag id of wait time for internal reference voltage
    public final static String TAG_WAITTIME = "WaitTime";
    
    /**
     * The private constructor stops instantiation, since the class only holds constants.
     */
    private IP1Constants() {}
}
