package com.velrator.smc.tools.swcomponent.sms.gef.constaints;

/**
 * This enumeration describes different location types of the blocks in SMS
 * diagram.
 * 
 */
public enum ElementLocation {

    /**
     * Locate according to normal calculation which is driven by requests sent
     * to each element.
     */
    NORMAL,

    /**
     * The condition header block.
     */
    CONDITION_HEADER,

    /**
     * Help to layout the link between a normal block and condition
     * header/footer block.
     */
    HANGING_ANCHOR,

    /**
     * The element which is a part of the condition block, all elements locates
     * with this type should be a continuous storing action from the element
     * locates CONDITION_HEADER till the element locates with NO_END.
     */
    NO,

    /**
     * The element which is a part of the condition block, all elements locates
     * with this type should be a continuous storing action from the element
     * locates CONDITION_HEADER till the element locates with YES_END.
     */
    YES,

    /**
     * The element which locates on the end of the NO part of a condition,
     * normally, it will be NO block itself.
     */
    NO_END,

    /**
     * The element which locates on the end of the YES part of a condition,
     * normally, it will be YES block itself.
     */
    YES_END,

    /**
     * Special condition is layout associates loop structure of model, if two
     * block layout inside the loop condition, their constraint should be one of
     * followings.
     */
    LOOP_HEADER, DO, LOOP_CONDITION,

};
