/*
 * Marks one pin as effective only while the TabNum selection on the allocatable's grandparent is
 * "MagnetSensorAnaOut" and the pin is chosen as either the sin or the cos pin of the allocatable.
 * attachTo fetches those three options, registers them as condition triggers, listens for
 * selection changes on each and sets the first result; later selection changes recompute it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

public class MagnetADPinEnableCondition extends AbstractComplexCondition {

    private IOption sinPin;

    private IOption cosPin;

    private IOption sensorOption;

    private IAllocatableOptionSource options;

    private IAllocatableOptionSource sensorOptionSource;

    private String pinId;

    /**
     * The pin name can be replaced later through initialize.
     */
    public MagnetADPinEnableCondition(String pinId) {
        this.pinId = pinId;
    }

    public void attachTo(Allocatable allocatable) {
        this.options = allocatable
                .getAdapter(IAllocatableOptionSource.class);
        this.sensorOptionSource = allocatable.getParent().getParent()
                .getAdapter(IAllocatableOptionSource.class);

        this.sensorOption = this.sensorOptionSource.getOption("TabNum");
        // Without a TabNum option nothing is wired and no result is set, which leaves the pin
        // options null.
        if (this.sensorOption == null) {
            return;
        }

        this.registerConditionTrigger(this.sensorOption);
        this.sensorOption.addSelectionListener(this.optionSelectionListener);

        this.sinPin = this.options.getOption("SinPin");
        this.registerConditionTrigger(this.sinPin);
        this.sinPin.addSelectionListener(this.optionSelectionListener);

        this.cosPin = this.options.getOption("CosPin");
        this.registerConditionTrigger(this.cosPin);
        this.cosPin.addSelectionListener(this.optionSelectionListener);

        this.setEffective(this.calculateEffective());
    }

    /**
     * Pins are compared by selection name, not id, and a match with either SinPin or CosPin is
     * enough.
     */
    protected boolean calculateEffective() {
        if (!this.sensorOption.getSelection().getId().equals("MagnetSensorAnaOut")) {
            return false;
        }
        String sinSelect = this.sinPin.getSelection().getName();
        String cosSelect = this.cosPin.getSelection().getName();
        if (!this.pinId.equals(sinSelect) && !this.pinId.equals(cosSelect)) {
            return false;
        }

        return true;
    }

    /**
     * Shared by all three options; it is initialized during construction, so attachTo can register
     * it.
     */
    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        public void selectionChanged(final OptionSelectionEvent event) {
            MagnetADPinEnableCondition.this
                    .setEffective(MagnetADPinEnableCondition.this.calculateEffective());

        }
    };

    public void initialize(String parameter) {
        this.pinId = parameter;

    }
}
