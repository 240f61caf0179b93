package com.velrator.smc.tools.interrupt.rl78.model;

import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;

/**
 * This class represents one function under an interrupt/trap. One function item can only be 
 * shown in the trigger function view.
 */
public class FunctionItem {

    /** the current fun */
    private IInterruptFunction function;

    /** the parent item */
    private GroupInterruptItem parent;

    /**
     * The constructor.
     * 
     * @param function
     *            the function
     * @param parent
     *            the parent group
     */
    private FunctionItem(IInterruptFunction function, GroupInterruptItem parent) {
        // The constructor is private, so items are made only through create.
        this.function = function;
        this.parent = parent;
    }

    /**
     * Static create method to allow creation of a FunctionItem.
     * 
     * @param function
     *            The function
     * @param parent
     *            The GroupInterruptItem who own this fucntion.
     * @return The FunctionItem created.
     */
    public static FunctionItem create(IInterruptFunction function,
            GroupInterruptItem parent) {
        return new FunctionItem(function, parent);
    }
    /**
     * Getter of official id.
     * 
     * @return The function official id.
     */
    public String getFunctionId() {
        // The function must be non-null, because every getter reads it without a check.
        return function.getId();
    }

    /**
     * The getter method of Parent item.
     * 
     * @return The relative parent item
     */
    public GroupInterruptItem getParent() {
        return parent;
    }

    /**
     * The getter method of trigger description.
     * 
     * @return The trigger description.
     */
    public String getDiscription() {
        return InterruptModelAdapter.getTriggerDescription(function);
    }
    /**
     * The getter method of function periperal.
     * 
     * @return The peripheral of the function.
     */
    public String getPeripheral() {
        // The peripheral is the id prefix before the first underscore: "ABC_DEF_1" gives "ABC". An
        // id without an underscore gives "", and an id starting with "_" also gives "".
        if (function.getId().indexOf('_') > -1) {
            return function.getId().split("_")[0];
        } else {
            return "";
        }
    }

    /**
     * The getter method of function name.
     * 
     * @return The function name
     */
    public String getFunctionName() {
        return function.getName();
    }

}
