package com.velrator.smc.tools.swcomponent.sms.gef.setting;

/**
 * Represents option enable event.
 *
 */
public class OptionEnableEvent {

    /**
     * Option that this event is associated with.
     */
    private IOption option;

    /**
     * Constructor
     *
     * @param option option that this event is associated with.
     */
    public OptionEnableEvent(IOption option) {
        // The option whose enabled state changed, passed to enable listeners.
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
