/*
 * Exposes an IOption to scripting as a plain value option, with the id, getValue and setValue
 * passed through to the wrapped option.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.scripting;

import com.velrator.smc.configuration.scripting.api.ISCOption;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.setting.IOption;

public class SCRtosOption implements ISCOption {

    private final IOption fOption;

    public SCRtosOption(IOption option) {
        fOption = option;
    }

    @Override
    public String getId() {
        return fOption.getId();
    }

    @Override
    public String[] getItems() {
        // Item selection is not backed by the option: there are no items, no selected item, and
        // setSelectedItem ignores its argument.
        return new String[] {};
    }

    @Override
    public String getSelectedItem() {
        return null;
    }

    @Override
    public void setSelectedItem(String id) {
        // nothing to do
    }

    @Override
    public String getValue() {
        return fOption.getValue();
    }

    @Override
    public void setValue(String value) {
        fOption.setValue(value);
    }
}
