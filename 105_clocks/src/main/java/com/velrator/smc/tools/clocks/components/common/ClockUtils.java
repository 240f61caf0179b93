/*
 * Debug switches for the clock tool, one per area such as loading, binding, updates and
 * calculation. Every switch here is false. They are static final boolean constants, so the
 * compiler can drop the code guarded by them, and turning one on requires recompiling the classes
 * that read it.
 */
package com.velrator.smc.tools.clocks.components.common;

public class ClockUtils {
    public static final boolean DEBUG = false;  
	    
    /*------Debug for performance starts------*/
    public static final boolean DEBUG_LOAD_PERFORMANCE = false;
    /*------Debug for performance ends------*/
    
    /*------Debug for binding starts------*/
    public static final boolean DEBUG_BIND = false;
    public static final boolean DEBUG_BIND_CALLBACK = false;
    /*------Debug for binding ends------*/
    
    /*------Debug for update starts------*/
    public static final boolean DEBUG_UPDATE_DEFAULT = false;
    /**
     * Each update switch covers a separate kind of update, so the switches can be turned on
     * independently of one another.
     */
    public static final boolean DEBUG_UPDATE_PARAMETERS = false;
    public static final boolean DEBUG_UPDATE_SETTING = false;
    public static final boolean DEBUG_UPDATE_MACRO = false;
    public static final boolean DEBUG_UPDATE_OUTPUT = false;
    /*------Debug for update ends------*/
    
    public static final boolean DEBUG_CALCULATION = false;
    public static final boolean DEBUG_LINE = false;
    public static final boolean DEBUG_FRAMEWORK_CALLBACK = false;
    
    public static final boolean DEBUG_INIT_STEP = false;
    public static final boolean DEBUG_JS = false;
    public static final boolean DEBUG_EVENT_CALLBACK = false;
    public static final boolean DEBUG_MOMENTO = false;
    
    public static final boolean DEBUG_LOADING_FXML = false;
}
