/*
 * Holds the string keys that the IIC and IICA master settings code uses to find options, items and
 * input sockets by name, along with the two setting identifiers and an icon path. The calculators
 * in this package fetch their peers with these strings, so changing a value changes which option
 * or socket a lookup returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1;

public final class IP1Constants {
    /**
     * The two setting identifiers differ only in their last segment, iicamaster versus iicmaster.
     */
    public static final String IICA_SETTING = "com.velrator.smc.tools.swcomponent." + "codegenerator.rl78.iicamaster.ip1";

    public static final String IIC_SETTING = "com.velrator.smc.tools.swcomponent." + "codegenerator.rl78.iicmaster.ip1";

    public static final String ERROR_PATH = "resource/icons/Icon_error.png";

    public static final String OPTION_FILTER_MODE = "FilterMode";
    /*
     * Option name
     */
    public static final String ITEM_MODE_IIC = "SimplifiedI2C";
    /**
     * Mode item names: SimplifiedI2C goes with the IIC setting and SingleI2C with the IICA
     * setting.
     */
    public static final String ITEM_MODE_IICA = "SingleI2C";

    /**
     * OPTION_OPERATION, OPTION_PRESCALER and INPUTSOCKET_CLOCK are the peers that both calculators
     * in this package register as triggers.
     */
    public static final String OPTION_OPERATION = "Operation";
    public static final String OPTION_PRESCALER = "Prescaler";
    public static final String CLOCKMODE = "clockMode";
    public static final String FCLK = "fclk";
    public static final String FCLK2 = "fclk2";

    public static final String ADDRESS = "address";

    public static final String INPUT = "input";

    public static final String OPERATIONMODE = "operationMode";
    public static final String STANDARD = "standard";
    public static final String FASTMODE = "fastmode";
    public static final String FASTPLUSMODE = "fastPlusmode";

    public static final String DIGITAL = "digital";
    public static final String ENABLE = "enable";
    public static final String DISABLE = "disable";

    public static final String TRANSFERCLOCK = "transferClock";
    public static final String TRANSFERRATE = "transferRate";
    public static final String SIGNALTIME = "setSignalTime";
    public static final String RISINGTIME = "timeRising";
    public static final String FALLINGTIME = "timeFalling";

    public static final String INTERRUPT = "Interrupt";

    public static final String TXCALLBACK = "txCallback";
    public static final String RXCALLBACK = "rxCallback";
    public static final String ERRORCALLBACK = "errorCallback";
    public static final String ENHANCECALLBACK = "enhanceCallback";

    public static final String SCL0nOUTPUT = "SCL0nOutput";
    /*
     * Input socket
     */
    public static final String INPUTSOCKET_CLOCK = "CountingClock";
    public static final String INPUTSOCKET_EVDD = "evddRange";
    public static final String INPUTSOCKET_VDDMODE = "vddRangeMode";
    public static final String INPUTSOCKET_CLOCK_MAX = "fCLK_MAX";

    private IP1Constants() {
        // Throwing here also stops construction through reflection, which bypasses the private
        // modifier.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
