package com.velrator.smc.tools.pins.util;

/**
 * The Class PinConst.
 */
public class PinConst {

    /** The Constant EMPTY_STRING. */
    public static final String EMPTY_STRING                  = "";

    /** The Constant SPACE. */
    public static final String SPACE                         = " ";

    /** The Constant TRUE. */
    public static final String TRUE                          = "true";

    /** The Constant FALSE. */
    public static final String FALSE                         = "false";

    /** The Constant NOT_ASSIGNED. */
    public static final String NOT_ASSIGNED                  = "NotAssigned";

    /** The Constant CORE List */
    public static final String CORE_LIST                     = "CORE_LIST";

    /**
     * A fixed English literal rather than a Messages entry, so it reads the same under every
     * locale. Any text compared against it must match exactly, including case and the space.
     */
    public static final String ALL_CORE                      = "All Core";

    /** Linux BSP */
    public static final String LINUX_BSP                     = "Linux BSP";

    /** The Constant PIN_LIST. */
    public static final String PIN_LIST                      = "PIN_LIST";

    /** The Constant FUN_LIST. */
    public static final String FUN_LIST                      = "FUNCTION_LIST";

    /** The Constant SMC Project ID */
    public static final String SMC_PROJECT                   = "SmcProject";

    /** The Constant PROJECT_ID */
    public static final String PROJECT_ID                    = "ProjectId";

    /** The Constant ALLOCATOR_ID */
    public static final String ALLOCATOR_ID                  = "Pin Allocator";

    /** The Constant ALLOCATOR_DESC */
    public static final String ALLOCATOR_DESC                = "Provide different features for pin allocation";

    /** The Constant ID. */
    public static final String ID                            = "id";

    /** The Constant NAME. */
    public static final String NAME                          = "name";

    /** The Constant Device type of the tool. */
    public static final String DEVICE_TYPE                   = "com.velrator.smc.tools.pin.allocator.device";

    /** The Pin allocator element name. */
    public static final String ELEMENT_NAME                  = "tool";

    /** The Pin Allocator element id. */
    public static final String ELEMENT_ID                    = "Pins";

    /** The Fsp info element name. */
    public static final String CHILD_ELEMENT_FSPINFO_ITEM    = "fspInfo";

    /** The pin function element name. */
    public static final String CHILD_ELEMENT_PINFUNC_ITEM    = "pinItem";

    /** The alternative Function element name */
    public static final String CHILD_ELEMENT_ALTFUNC_ITEM    = "extendedItem";

    /** The pin number comment element name. */
    public static final String CHILD_ELEMENT_COMMENT         = "pinnumItem";

    /** The voltage element name. */
    public static final String CHILD_ELEMENT_VOLTAGE         = "voltageItem";

    /** The version attribute name. */
    public static final String VERSION_ATTRIBUTE             = "version";

    /** The version ID. */
    public static final String VERSION_ID                    = "1.0.1.0";

    /** Symbolic Name */
    public static final String SYMBOLICNAME_ATTRIBUTE        = "symbolicname";

    /** Pin allocation */
    public static final String ALLOCATION_ATTRIBUTE          = "allocation";

    /** The pin bar element name. */
    public static final String CHILD_ELEMENT_PINBAR_ITEM     = "pinBarItem";

    /** PIOR. */
    public static final String PIOR                          = "PIOR";

    /**
     * Like PIOR above, the value equals the constant's own name. Changing the literal changes
     * every comparison made through this constant, so keep such values in step with what they are
     * matched against.
     */
    public static final String PFC                           = "PFC";

    /** Tree Form. */
    public static final String TREE_FORM_HARDWARE            = "pin.tree.hardware.resource";

    /**
     * Software counterpart of TREE_FORM_HARDWARE. The two keys share the "pin.tree." prefix and
     * differ only in the middle segment, so they must stay distinct for anything keyed on them to
     * tell the two tree forms apart.
     */
    public static final String TREE_FORM_SOFTWARE            = "pin.tree.software.resource";

    /** Resource type. */
    public static final String RES_TYPE                      = "RESOURCE_TYPE";

    /** Resource Name. */
    public static final String RES_NAME                      = "RESOURCE_NAME";

    /** Pin highlight key name. */
    public static final String PIN_HIGHLIGHT_KEY             = "key.highlighted";

    /** All. */
    public static final String RES_ALL                       = "All";

    /** Resource Peripheral. */
    public static final String RES_PERIPHERAL                = "RESOURCE_PERIPHERAL";

    /** Resource Channel. */
    public static final String RES_CHANNEL                   = "RESOURCE_CHANNEL";

    /** Resource Module. */
    public static final String RES_MODULE                    = "RESOURCE_MODULE";

    /** Resource Function. */
    public static final String RES_FUNCTION                  = "RESOURCE_FUNCTION";

    /**
     * Instantiates a new constants.
     */
    private PinConst() {

    }
}
