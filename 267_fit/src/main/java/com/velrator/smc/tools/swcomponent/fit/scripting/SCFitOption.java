/*
 * Wraps one Property as a scripting option. Its items are the ids of the property's options, the
 * selection is read through the property's selected index, and writes go to the property's current
 * value.
 */
package com.velrator.smc.tools.swcomponent.fit.scripting;

import com.velrator.smc.configuration.scripting.api.ISCOption;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BaseNodeModel;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;

import java.util.List;

public class SCFitOption implements ISCOption {
    private final Property fProperty;

    public SCFitOption(Property property) {
        fProperty = property;
    }

    @Override
    public String getId() {
        return fProperty.getId();
    }

    @Override
    public String[] getItems() {
        return fProperty.getOptionList().stream()
                .map(BaseNodeModel::getId)
                .toArray(String[]::new);
    }

    @Override
    public String getSelectedItem() {
        List<Option> optionList = fProperty.getOptionList();
        if (!optionList.isEmpty()) {
            // The property's selected index picks the option; for example, index 1 of options A
            // and B returns B's id.
            int index = fProperty.getCurrentSelectedIndex();
            return optionList.get(index).getId();
        } else {
            return null;
        }
    }

    @Override
    public void setSelectedItem(String id) {
        // Selecting writes the matched option's value, not its id, as the current value. An
        // unknown id changes nothing, and with duplicate ids the first option wins.
        fProperty.getOptionList().stream()
                .filter(option -> option.getId().equals(id))
                .findFirst()
                .map(Option::getValue)
                .ifPresent(this::setValue);
    }

    @Override
    public String getValue() {
        return fProperty.getCurrentValue();
    }

    @Override
    public void setValue(String value) {
        fProperty.setCurrentValue(value);
    }
}
