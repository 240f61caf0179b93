/*
 * Holds the string keys of the PWMOPA settings. These are the setting id and component type
 * returned by AbstractPWMOPA, option ids (OPT_*), and the item ids (ITM_*) an option's selection
 * can carry. The UI bindings compare a selected item's getId() with these values by equals, so an
 * edited string here stops matching unless the settings data uses the same text. Item ids are
 * shared across options: checked and unchecked are tested on the TRDIOC0 input option,
 * comparator0Output, intp0Input and eventELC on cutoffSource, and lowLevel and highLevel on the
 * pin output options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1;

/**
 * The class constant definition of PWMOPA component
 */
public class IP1Constants
{
    /**
     * Private and empty so the class cannot be instantiated from other classes and serves only as
     * a holder of static constants.
     */
    private IP1Constants()
    {
    }

    // setting id
    public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa.ip1";

    // TYPE_PWMOPA
    public static final String TYPE_PWMOPA = "PWMOPA";

    // Option: cutoffSource
    public static final String OPT_CUTOFF_SOURCE = "cutoffSource";

    // Item:comparator0Output
    public static final String ITM_COMPARATOR0_OUTPUT = "comparator0Output";

    // Item:intp0Input
    public static final String ITM_INTP0_INPUT = "intp0Input";

    // Item: eventELC
    public static final String ITM_EVENT_ELC = "eventELC";

    // Option:edgeSelect
    public static final String OPT_EDGE_SELECT = "edgeSelect";

    // Option: cutoffReleaseMode
    public static final String OPT_CUTOFF_RELEASE_MODE = "cutoffReleaseMode";

    // Item: hardware
    public static final String ITM_HARDWARE = "hardware";

    // Item:software
    public static final String ITM_SOFTWARE = "software";

    // Option: softwareReleaseTiming
    public static final String OPT_SOFTWARE_RELEASE_TIMING = "softwareReleaseTiming";

    // Option:TRDIOC0Input
    public static final String OPT_TRDIOC0_INPUT = "TRDIOC0Input";

    // Item:unchecked
    public static final String ITM_UNCHECKED = "unchecked";

    // Item:checked
    public static final String ITM_CHECKED = "checked";

    // Option:cutoffReleaseEdge
    public static final String OPT_CUTOFF_RELEASE_EDGE = "cutoffReleaseEdge";

    // Option:cutoffHazard
    public static final String OPT_CUTOFF_HAZARD = "cutoffHazard";

    // Item:disable
    public static final String ITM_DISABLE = "disable";

    // Item:enable
    public static final String ITM_ENABLE = "enable";

    // Option:TRDIOA0Output
    public static final String OPT_TRDIOA0_OUTPUT = "TRDIOA0Output";

    // Option:TRDIOB0Output
    public static final String OPT_TRDIOB0_OUTPUT = "TRDIOB0Output";

    // Option:TRDIOC0Output
    public static final String OPT_TRDIOC0_OUTPUT = "TRDIOC0Output";

    // Option:TRDIOD0Output
    public static final String OPT_TRDIOD0_OUTPUT = "TRDIOD0Output";

    // Option:TRDIOA1Output
    public static final String OPT_TRDIOA1_OUTPUT = "TRDIOA1Output";

    // Option:TRDIOB1Output
    public static final String OPT_TRDIOB1_OUTPUT = "TRDIOB1Output";

    // Option:TRDIOC1Output
    public static final String OPT_TRDIOC1_OUTPUT = "TRDIOC1Output";

    // Option:TRDIOD1Output
    public static final String OPT_TRDIOD1_OUTPUT = "TRDIOD1Output";

    // Item: cutoffProhibited
    public static final String ITM_OUTPUT_DISABLE = "cutoffProhibited";

    // Item: highImpedance
    public static final String ITM_OUTPUT_HIGH_IMPEDANCE = "highImpedance";

    // Item: lowLevel
    public static final String ITM_OUTPUT_LOW_LEVEL = "lowLevel";

    // Item: highLevel
    public static final String ITM_OUTPUT_HIGH_LEVEL = "highLevel";
}
