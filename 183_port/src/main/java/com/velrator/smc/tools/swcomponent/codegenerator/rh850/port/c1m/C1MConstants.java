package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m;

/**
 * The constants using in Port component.
 */
public final class C1MConstants
{
    private C1MConstants()
    {
        // The throw keeps this constants holder uninstantiable even through reflection; the child
        // binding IDs all extend PORT_BINDINGID with a suffix.
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Binding ID of PORT.
     */
    public static final String PORT_BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m";

    /**
     * Binding ID of PORT Channel.
     */
    public static final String PORTCHAN_BINDINGID = PORT_BINDINGID + ".portchan";

    /**
     * Parameter - PMnDefault.
     */
    public static final String TAG_PM_DEFAULT_VALUE = "PMdefaultValue";

    /**
     * Binding ID of PORT Checkbox.
     */
    public static final String PORTCHECK_BINDINGID = PORT_BINDINGID + ".portcheck";

    /**
     * Binding ID of PORT Item.
     */
    public static final String PORTITEM_BINDINGID = PORT_BINDINGID + ".portitem";

    /**
     * StaticItem of MIDDLE drive strength.
     */
    public static final String ITM_OUTPUT_STRENGTH_MIDDLE = "StrengthItem2";

    /**
     * ID of MIDDLE drive strength.
     */
    public static final String TAG_OUTPUT_STRENGTH_MIDDLE = "drivestrengthmiddle";
}
