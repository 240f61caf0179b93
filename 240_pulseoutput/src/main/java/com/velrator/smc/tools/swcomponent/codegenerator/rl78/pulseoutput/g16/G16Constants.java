/*
 * Holds the G16 binding ids, the TAU04 and TAU06 allocator ids, and the slave-selection item
 * prefix as string constants. The class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16;

/**
 * Constants定数クラス
 *
 */
public class G16Constants {
    /** コンポーネントのbinding id */
    public static final String G16BINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.tau";
    
    /**
     * Binding id for the G16 one-shot slave.
     */
    public static final String G16ONESHOTBINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.slave.oneshot";

    /**
     * Binding id for the G16 two-channel slave.
     */
    public static final String G16TWOCHANBINDING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16.slave.twochan";

    /** アロケータbinding id */
    public static final String ALLOCATOR_TAU04 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.tau04";
    /**
     * The mode filter drops this allocator and TAU04 when two-channel mode is active.
     */
    public static final String ALLOCATOR_TAU06 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.tau06";
    
    /**
     * Prefix for the slave-selection item ids, which take the form "slavechannel" plus a number.
     */
    public static final String ITEM_SELECT_SLAVE = "slavechannel";

    /**
     * コンストラクタ
     */
    private G16Constants() {
        // Reflection that reaches the private constructor also fails.
        throw new IllegalAccessError("Utility class");
    }
}
