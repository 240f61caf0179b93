package com.velrator.smc.swc.cg.rx.ssm.rx660;

import com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.InputSamplingValueCalculator4;

public class TempSamplingValueCalculatorRX660 extends InputSamplingValueCalculator4{
    protected double minSamplingCycle;
    protected double minSamplingTime;

    /**
     * @fn uptMinSampTime
     *
     * @brief update the minimum sampling cycle and time.
     */
    protected void uptMinSampTime(){
        // Twelve adclk cycles are converted to time. For example, adclk 60 gives 12 / 60 = 0.2
        // before df formatting.
        minSamplingCycle= Double.parseDouble(df.format(12.0 / adclk));
        minSamplingTime = 3;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.InputSamplingValueCalculator4#setRange()
     */
    @Override
    protected void setRange() {
        uptMinSampTime();
        // min is the larger of the cycle limit and 3. With adclk 60 that is 3, and max is 252 / 60
        // = 4.2.
        if(minSamplingCycle > minSamplingTime){
            min = Double.valueOf(df.format(minSamplingCycle));
        }else{
            min = Double.valueOf(df.format(minSamplingTime));
        }

           max = Double.valueOf(df.format(252.0 / adclk));
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.ssm.ip4.InputSamplingValueCalculator4#calculateRegisterValue()
     */
    @Override
    protected void calculateRegisterValue() {
        double dinput = getInput();
        long calc = Math.round(dinput * adclk);
        // round to the nearest multiple of 3
        calc = (int) ((calc + 1) / 3) * 3;
        // step up by 3 if the result is below the minimum sampling time
        if (calc / adclk >= this.minSamplingTime) {
            setRegisterValue(calc);
        }
        else {
            calc = calc + 3;
            setRegisterValue(calc);
        }

    }
}
