/*
 * Computes an AD conversion count from the ADConvX and ADConvY selection options and exposes it
 * both as the numeric input and as its decimal string. How the two values are combined depends on
 * whether the AdConvNum option is in ImmValMode. registerCalculateTriggers fills the option fields
 * that the calculations read, so it must run first. calculateInput then stores the count in
 * adConvN, and calculateActualInput formats it afterwards.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.swc.cg.rx.ssmdsad.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ADConvNumCalculator extends AbstractItemValueCalculator {

    private IOption optY;

    private IOption optX;

    /** ADC0 option `AD converted number` */
    private IOption optADCOVNum;

    private int adConvN;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        this.optY = source.getOption("ADConvY");
        this.optX = source.getOption("ADConvX");
        this.optADCOVNum = source.getOption("AdConvNum");
        this.registerCalculateTrigger(this.optY);
        this.registerCalculateTrigger(this.optX);
        this.registerCalculateTrigger(this.optADCOVNum);
    }

    @Override
    protected void calculateInput() {
        int x = 0;
        int y = 0;
        x = Constants.parseIntValue(this.optX.getSelection().getId());
        y = Constants.parseIntValue(this.optY.getSelection().getId());

        // For x=2 and y=5, immediate mode gives 2*32+5 = 69, and the other mode gives
        // (32+5)*2^2-32 = 116.
        if (this.optADCOVNum.isActive("ImmValMode")) {
            this.adConvN = x * 32 + y;
        } else {
            this.adConvN = (int) ((32 + y) * Math.pow(2, x) - 32);
        }

        this.setInput(this.adConvN);

    }

    @Override
    protected void calculateActualInput() {
        this.setActualInput(Integer.toString(this.adConvN));
    }

    @Override
    protected void calculateRegisterValue() {
        // no action
    }
}
