/*
 * Integer calculator for a slave text item whose range follows a control item. The control item,
 * named by subclass ids, is registered as a trigger so that changes cause a recalculation. Each
 * input calculation sets the default range, then the actual range, and checks the input against
 * rangeMax and rangeMin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;

public abstract class AbstractSlaveTxtValueCalculator extends AbstractItemValueCalculator {

    /**
     * This stays null when either control id is null.
     */
    protected IItem ctrlItem;

    protected int rangeMaxDefault;
    protected int rangeMinDefault;

    protected int rangeMax;
    protected int rangeMin;

    @Override
    protected void registerCalculateTriggers() {

        super.registerCalculateTriggers();

        /* get option and item specified by option id */
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

        String ctrlOptId = getCtrlOptId();
        String ctrlItemId = getCtrlItemId();
        // A subclass can return null here to skip the control-item trigger entirely.
        if (ctrlOptId == null || ctrlItemId == null) {
            return;
        }

        ctrlItem = optionSource.getOption(ctrlOptId).getItem(ctrlItemId);

        /* register item as trigger */
        registerCalculateTrigger(ctrlItem);
    }

    @Override
    protected void calculateInput() {

        // The order matters: setRangeValue may derive rangeMax and rangeMin from the defaults set
        // just before it.
        setRangeDefaultValue();

        setRangeValue();

        calculateIntInput(getItem().getInput(), rangeMax, rangeMin);
    }

    @Override
    protected void calculateRegisterValue() {

        setRegisterValue((long) getInput());
    }

    @Override
    protected void calculateActualInput() {
        // no implementation for this calculator
    }

    protected abstract void setRangeDefaultValue();

    protected abstract void setRangeValue();

    protected abstract String getCtrlOptId();

    protected abstract String getCtrlItemId();
}
