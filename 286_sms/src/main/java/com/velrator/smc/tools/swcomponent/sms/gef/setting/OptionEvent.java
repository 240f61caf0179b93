package com.velrator.smc.tools.swcomponent.sms.gef.setting;

/**
 * Represents option event.
 *
 */
public class OptionEvent {

    /**
     * Option that this event is associated with.
     */
    private IOption option;

    /**
     * Constructor
     *
     * @param option option that this event is associated with.
     */
    public OptionEvent(IOption option) {
        // Shared by the name, editable and items-changed notifications. It carries only the
        // option.
        this.option = option;
    }

    /**
     * Gets option.
     *
     * @return option
     */
    public IOption getOption() {
        return this.option;
    }

}
