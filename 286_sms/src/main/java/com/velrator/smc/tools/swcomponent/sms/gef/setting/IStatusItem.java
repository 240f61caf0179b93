/*
 * Item holding a long value with a default and adjustable minimum and maximum bounds, reporting
 * value changes to IItemValueListener.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

public interface IStatusItem extends IItem {

    long getValue();

    void setValue(long value);

    long getDefaultValue();

    long getMinValue();

    long getMaxValue();

    void setMinValue(long minValue);

    void setMaxValue(long maxValue);

    void addValueListener(IItemValueListener listener);

    void removeValueListener(IItemValueListener listener);
}
