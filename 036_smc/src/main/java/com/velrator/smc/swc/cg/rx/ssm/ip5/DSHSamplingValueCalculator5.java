/*
 * Bounds the DSH sampling time to between 4 and 255 adclk cycles, each bound rounded to three
 * decimals.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip5;

import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.IntSampleValueCalculator;

public class DSHSamplingValueCalculator5 extends IntSampleValueCalculator {

    @Override
    protected void setRange() {
        min = Double.valueOf(df.format(4.0 / adclk));
        max = Double.valueOf(df.format(255.0 / adclk));
    }
}
