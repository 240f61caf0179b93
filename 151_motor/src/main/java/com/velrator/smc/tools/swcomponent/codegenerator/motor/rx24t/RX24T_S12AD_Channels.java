/*
 * Holds fixed, index-aligned tables that pair each analog input's display label with the tag name
 * used for that input. There are three pairs: a full list and two shorter ones. A caller must use
 * the label and tag arrays of one pair together, because position i in one names the same input as
 * position i in the other.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.Messages;

/**
 * All members are static constants read straight from the class. The full label list has 22
 * entries, from AN000 through AN211, matching the 22 tag names below.
 */
public class RX24T_S12AD_Channels
{

    /* AD name definition */
    public static final String nameAnPins[] = { Messages.ad_AN000, Messages.ad_AN001, Messages.ad_AN002,
            Messages.ad_AN003, Messages.ad_AN016, Messages.ad_AN100, Messages.ad_AN101, Messages.ad_AN102,
            Messages.ad_AN103, Messages.ad_AN116, Messages.ad_AN200, Messages.ad_AN201, Messages.ad_AN202,
            Messages.ad_AN203, Messages.ad_AN204, Messages.ad_AN205, Messages.ad_AN206, Messages.ad_AN207,
            Messages.ad_AN208, Messages.ad_AN209, Messages.ad_AN210, Messages.ad_AN211 };
    
    /**
     * Seventeen-entry subset of the full labels that leaves out AN200, AN201, AN203, AN204 and
     * AN205. Its order must stay identical to VALS_ANPINS_80.
     */
    public static final String nameAnPins_80[] = { Messages.ad_AN000, Messages.ad_AN001, Messages.ad_AN002,
            Messages.ad_AN003, Messages.ad_AN016, Messages.ad_AN100, Messages.ad_AN101, Messages.ad_AN102,
            Messages.ad_AN103, Messages.ad_AN116, Messages.ad_AN202,                            Messages.ad_AN206,
            Messages.ad_AN207, Messages.ad_AN208, Messages.ad_AN209, Messages.ad_AN210, Messages.ad_AN211 };
    
    /**
     * Twelve-entry subset that also drops AN003, AN016, AN103, AN202 and AN211, kept in the same
     * order as VALS_ANPINS_64.
     */
    public static final String nameAnPins_64[] = { Messages.ad_AN000, Messages.ad_AN001, Messages.ad_AN002,
            Messages.ad_AN100, Messages.ad_AN101, Messages.ad_AN102, 
            Messages.ad_AN116, 
            Messages.ad_AN206, 
            Messages.ad_AN207, Messages.ad_AN208, Messages.ad_AN209, Messages.ad_AN210 };

    /* AD para definition */
    public static final String VALS_ANPINS[] = { "_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED",
            "_0004_MTR_AD_AN002_USED", "_0008_MTR_AD_AN003_USED", "_0001_MTR_AD_AN016_USED",
            "_0001_MTR_AD_AN100_USED", "_0002_MTR_AD_AN101_USED", "_0004_MTR_AD_AN102_USED",
            "_0008_MTR_AD_AN103_USED", "_0001_MTR_AD_AN116_USED", "_0001_MTR_AD_AN200_USED",
            "_0002_MTR_AD_AN201_USED", "_0004_MTR_AD_AN202_USED", "_0008_MTR_AD_AN203_USED",
            "_0010_MTR_AD_AN204_USED", "_0020_MTR_AD_AN205_USED", "_0040_MTR_AD_AN206_USED",
            "_0080_MTR_AD_AN207_USED", "_0100_MTR_AD_AN208_USED", "_0200_MTR_AD_AN209_USED",
            "_0400_MTR_AD_AN210_USED", "_0800_MTR_AD_AN211_USED" };
    
    /**
     * The numeric prefix recurs across inputs: AN000, AN016, AN100 and AN116 all start with _0001.
     * Only the AN part tells the entries apart, so lookups must go by full name or index.
     */
    public static final String VALS_ANPINS_80[] = { "_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED",
            "_0004_MTR_AD_AN002_USED", "_0008_MTR_AD_AN003_USED", "_0001_MTR_AD_AN016_USED",
            "_0001_MTR_AD_AN100_USED", "_0002_MTR_AD_AN101_USED", "_0004_MTR_AD_AN102_USED",
            "_0008_MTR_AD_AN103_USED", "_0001_MTR_AD_AN116_USED", "_0004_MTR_AD_AN202_USED", 
            "_0040_MTR_AD_AN206_USED",
            "_0080_MTR_AD_AN207_USED", "_0100_MTR_AD_AN208_USED", "_0200_MTR_AD_AN209_USED",
            "_0400_MTR_AD_AN210_USED", "_0800_MTR_AD_AN211_USED" };
    
    /**
     * Tag names matching nameAnPins_64 one for one. Adding or removing an input means editing both
     * arrays at the same index, or every later pairing shifts.
     */
    public static final String VALS_ANPINS_64[] = {"_0001_MTR_AD_AN000_USED", "_0002_MTR_AD_AN001_USED",
                                                     "_0004_MTR_AD_AN002_USED",
                                                     "_0001_MTR_AD_AN100_USED", "_0002_MTR_AD_AN101_USED",
                                                     "_0004_MTR_AD_AN102_USED",
                                                     "_0001_MTR_AD_AN116_USED",                         
                                                     "_0040_MTR_AD_AN206_USED",
                                                     "_0080_MTR_AD_AN207_USED", "_0100_MTR_AD_AN208_USED",
                                                     "_0200_MTR_AD_AN209_USED","_0400_MTR_AD_AN210_USED"};

} // end of class
