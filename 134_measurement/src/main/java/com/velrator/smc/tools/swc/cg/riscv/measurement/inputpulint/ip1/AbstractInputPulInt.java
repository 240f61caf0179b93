package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Base allocatable for input pulse interval measurement. It reports the IP1 setting id and the TAU
 * type.
 */
public abstract class AbstractInputPulInt extends EditorGeneratedAllcatable {

    protected String getSettingId() {
        return IP1Constants.IP1_SETTING_ID;
    }

    public String getType() {
        return IP1Constants.TYPE_TAU;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Runs after the base initialization so the options are already in the source.
        maskInputSource(optionSource);
    }

    private void maskInputSource(AllocatableOptionSource optionSource) {
        IOption inputOption = optionSource.getOption(IP1Constants.OPTION_INPUT);
        // A source without the InputSrc option is left unchanged.
        if (inputOption == null) {
            return;
        }
    }

}
