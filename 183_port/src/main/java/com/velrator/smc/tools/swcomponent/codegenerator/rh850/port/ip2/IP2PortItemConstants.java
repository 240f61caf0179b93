package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2;

/**
 * Option ids, option values and tag names for a single port pin item. Several constants share one
 * string: OPTIONITEMENABLE and ITEM_ENABLE are both "Enable". ITEM_DISABLE and ITEM_DISABLE_EDGE
 * differ only in case, so a case-insensitive comparison cannot tell them apart. The drive strength
 * values do not follow one pattern: VALUEDRIVE0 and VALUEDRIVE2 are "StrengthItem0" and
 * "StrengthItem2", while VALUEDRIVE1 and VALUEDRIVE3 are "lowerItem" and "highItem". Code that
 * builds these values from the index will therefore not find levels 1 and 3.
 */
public final class IP2PortItemConstants {
    
    private IP2PortItemConstants() {
    }
    /**
     * Setting id of the per-pin item, kept apart from IP2PORT and IP2PORTCHECK.
     */
    public static final String IP2PORTITEM = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portitem2";
    /** The option use status.*/
    public static final String OPTIONUSESTATUS = "UseStatus";
    /** The Value of option Unuse*/
    public static final String VALUEUNUSE = "Unuse";
    /** The Value of option Input*/
    public static final String VALUEIN = "In";
    /** The Value of option Output*/
    public static final String VALUEOUT = "Out";
    /** The option bidirectional or disable */
    public static final String OPTIONBIRECTIONAL = "bidirectional";
    /** The Value of option Bidirectionaluse*/
    public static final String VALUEBIRECTIONALUSE = "bidirectionalUse";
    /** The Value of option Bidirectionalunuse*/
    public static final String VALUEBIRECTIONALUNUSE = "bidirectionalUnuse";
    /** The option complementary output or disable */
    public static final String OPTIONOUTPUT1 = "Output1";
    /** The Value of option Output1Unuse*/
    public static final String VALUEOUTPUT1UNUSE = "Output1Unuse";
    /** The Value of option Output1Use*/
    public static final String VALUEOUTPUT1USE = "Output1Use";
    /** The Value of option Output1disable*/
    public static final String VALUEOUTPUT1DISABLE = "Output1disable";
    /** The option output inverted */
    public static final String OPTIONOUTPUTINVERT = "OutputInverted";
    /** The Value of option OutputinverttUnuse*/
    public static final String VALUEOUTPUTINVERTUNUSE = "OutputInvertUnuse";
    /** The Value of option OutputinvertUse*/
    public static final String VALUEOUTPUTINVERTUSE = "OutputInvertUse";
    /** The option security and extension function */
    public static final String OPTIONSAFETRIGGER = "Safetrigger";
    /** The Value of option Safetrigger*/
    public static final String VALUESAFETRIGGER = "triggerItem";
    /**
     * One value for each of the safe triggers 0 to 7. VALUESAFETRIGGER holds the base string
     * "triggerItem", which has no number in it.
     */
    public static final String VALUESAFETRIGGER0 = "trigger0Item";
    public static final String VALUESAFETRIGGER1 = "trigger1Item";
    public static final String VALUESAFETRIGGER2 = "trigger2Item";
    public static final String VALUESAFETRIGGER3 = "trigger3Item";
    public static final String VALUESAFETRIGGER4 = "trigger4Item";
    public static final String VALUESAFETRIGGER5 = "trigger5Item";
    public static final String VALUESAFETRIGGER6 = "trigger6Item";
    public static final String VALUESAFETRIGGER7 = "trigger7Item";
    /** The option resistor status */
    public static final String OPTIONRESISTORSTATUS = "resistorstatus";
    /** The Value of option ResistorUnuse*/
    public static final String VALUERESISTORUNUSE = "resistorUnuse";
    /** The Value of option ResistorPullup*/
    public static final String VALUEPULLUP = "resistorPullup";
    /** The Value of option ResistorPulldown*/
    public static final String VALUEPULLDOWN = "resistorPulldown";
    /** The tag inputbuffer shmt1 Use*/
    public static final String TAGINPUTBUFFERSHMT1USE = "inputbuffershmt1";
    /** The tag inputbuffer shmt4 Use*/
    public static final String TAGINPUTBUFFERSHMT4USE = "inputbuffershmt4";
    /** The tag inputbuffer ttl Use*/
    public static final String TAGINPUTBUFFERTTLUSE = "inputbufferttl";
    /** The tag inputbuffer shmt msc Use*/
    public static final String TAGINPUTBUFFERSHMTMSCUSE = "inputbuffershmtmsc";
    /** The tag resistor pull up Use*/
    public static final String TAGRESISTORPULLUPUSE = "resistorpullupuse";
    /** The tag resistor pull down Use*/
    public static final String TAGRESISTORPULLDOWNUSE = "resistorpulldownuse";
    /** The tag drive strength lower Use*/
    public static final String TAGLOWERUSE = "drivestrengthlower";
    /** The tag drive strength high Use*/
    public static final String TAGHIGHUSE = "drivestrengthhigh";
    /** The option input buffer */
    public static final String OPTIONINPUTBUFFER = "inputbuffer";
    /** The Value of option SHMT1*/
    public static final String VALUESHMT1 = "shmt1Item";
    /** The Value of option SHMT4*/
    public static final String VALUESHMT4 = "shmt4Item";
    /** The Value of option TTL*/
    public static final String VALUETTL = "ttlItem";
    /** The Value of option SHMTMSC*/
    public static final String VALUESHMTMSC = "shmtmscItem";
    /** The option drive strength*/
    public static final String OPTIONDRIVESTRENGTH = "drivestrength";
    /** The Value of option drive strength 0*/
    public static final String VALUEDRIVE0 = "StrengthItem0";
    /** The Value of option drive strength 1*/
    public static final String VALUEDRIVE1 = "lowerItem";
    /** The Value of option drive strength 2*/
    public static final String VALUEDRIVE2 = "StrengthItem2";
    /** The Value of option drive strength 3*/
    public static final String VALUEDRIVE3 = "highItem";
    /** The tag name of configration TAGNAMEPIS*/
    public static final String TAGNAMEPIS = "pisuse";
    /** The tag name of configration TAGNAMEUP*/
    public static final String TAGNAMEUP = "upfuncEnableflag";
    /** The tag name of configration TAGNAMEDOWN*/
    public static final String TAGNAMEDOWN = "downfuncEnableflag";
    /** The tag name of configration TAGNAMEBIDIRECTIONAL*/
    public static final String TAGNAMEBIDIRECTIONAL = "bidirectionalfuncEnableflag";
    /** The tag name of configration TAGNAMEOPENDRAIN*/
    public static final String TAGNAMEOPENDRAIN = "opendrainfuncEnableflag";
    /** The tag name of configration TAGNAMEOUTPUTINVERTED*/
    public static final String TAGNAMEOUTPUTINVERTED = "outputinvertedfuncEnableflag";
    /** The option open drain*/
    public static final String OPTIONOPENDRAIN = "Opendrain";
    /** The Value of option open drain unuse*/
    public static final String VALUEOPENDRAINUNUSE = "opendrainUnUse";
    /** The Value of option N-ch open drain use*/
    public static final String VALUENOPENDRAINUSE = "opendrainUse";
    /** The Value of option P-ch open drain use*/
    public static final String VALUEPOPENDRAINUSE = "PopendrainUse";
    /** The option InputBuffer*/
    public static final String TAGNAMEINPUTBUFFERSHMT = "inputbuffershmt";
    /** The option pinlevel*/
    public static final String OPTIONPINLEVEL = "pinlevel";
    /** The option enabledne*/
    public static final String OPTIONENABLEDNE = "enabledne";
    /** The option EdgeSelect*/
    public static final String OPTIONEDGESEL = "EdgeSelect";
    
    /** The option item Enable*/
    public static final String OPTIONITEMENABLE = "Enable";
    /** The option item pinlevel N-ch*/
    public static final String OPTIONITEMPINLEVEL_NCK = "pinlevel_nch";
    /** The option item pinlevel Hi-Z*/
    public static final String OPTIONITEMPINLEVEL_HIZ = "pinlevel_hiz";
    
    /** The string constants for OUTPUTINVERTED.*/
    public static final String ITEM_ENABLE = "Enable";
    /**
     * Upper-case "Disable" is for on/off options. The edge select option uses lower-case "disable"
     * below.
     */
    public static final String ITEM_DISABLE = "Disable";
    /** The option disable edge*/
    public static final String ITEM_DISABLE_EDGE = "disable";
    /** The option Rising*/
    public static final String ITEM_RISING_EDGE = "rising";
    /** The option Falling*/
    public static final String ITEM_FALLING_EDGE = "falling";
    /** The option Both*/
    public static final String ITEM_BOTH_EDGE = "both";
}
