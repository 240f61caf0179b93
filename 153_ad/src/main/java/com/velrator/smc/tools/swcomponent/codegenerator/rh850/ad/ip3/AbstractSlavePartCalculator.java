/*
 * Integer calculator for a slave part item. Subclasses fetch default bounds when triggers are
 * registered and adjust minValue and maxValue through setChangedValue before each input
 * calculation. The register value equals the input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public abstract class AbstractSlavePartCalculator extends AbstractItemValueCalculator {

    protected int minValue;
    protected int maxValue;
    protected int minDefaultValue;
    protected int maxDefaultValue;

    /**
     * These are left for subclasses to resolve; nothing in this class assigns them.
     */
    protected IOption optMasterTxt;
    protected IDynamicItem itmMasterTxt;

    @Override
    protected void registerCalculateTriggers() {

        super.registerCalculateTriggers();

        // Default bounds are loaded once, during trigger registration, not on every calculation.
        getDefaultRange();
    }

    @Override
    protected void calculateInput() {

        // This must run first, because it sets the bounds used by the call below.
        setChangedValue();
        calculateIntInput(getItem().getInput(), maxValue, minValue);
    }

    @Override
    protected void calculateRegisterValue() {

        setRegisterValue((long) getInput());
    }

    protected abstract void setChangedValue();

    protected abstract void getDefaultRange();

    protected abstract String getOptMasterPartID(String tag);

    protected abstract String getItmMasterPartID(String tag);
}
