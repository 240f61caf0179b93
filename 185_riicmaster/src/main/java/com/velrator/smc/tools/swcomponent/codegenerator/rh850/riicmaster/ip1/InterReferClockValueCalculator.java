/*
 * Repeats the bit-rate search used for the register values but keeps only the CKS divisor of the
 * best candidate. getCalculate reads the noise-filter options, the typed bit rate and the clock
 * value from the given option source. It then tries every divisor exponent together with every
 * ICBRH and ICBRL pair, and returns the divisor of the candidate nearest the target within 1 to
 * 400. The option fields are set on each call before getNFvalue reads them, and cksval carries
 * over between calls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * @brief   : The class calculates the clock divider (CKS) that best matches the target bit rate
 * 
 */
public class InterReferClockValueCalculator
{

    /**
     * Written only when a candidate qualifies; if none lies within the limits, the method returns
     * the previous call's divisor, or 0 for a new instance.
     */
    protected int cksval;

    private double minDiffrate = 1.0;
    
    private double maxDiffrate = 400.0;

    private double maxtftr = 1.3e-06; //SCL=100, 1.3us

    private double mintftr = 6e-07; //SCL=400, 0.6us

    private Option optStage = null;

    private Option optNoiseEnable = null;
    
    /**
     * @brief : the main function calculate the ValueInterReferCLock per target
     * to calculate actually Bit Rate
     * 
     * @param source ： sources to calculate the value
     * @return : ValueInterReferCLock	int
     */
    public int getCalculate(IAllocatableOptionSource source)
    {
        double minError = Double.MAX_VALUE;

        double icbrl = 0.0;

        double icbrh = 0.0;

        double fSCL = 0.0;

        double temp = 0.0;

        // Must be assigned before getNFvalue runs, since getNFvalue reads both option fields.
        optStage =
            (Option) source
                .getOption(IP1Constants.OPTION_NOISESTAGE);
        optNoiseEnable =
            (Option) source
                .getOption(IP1Constants.OPTION_NOISEENABLE);
        int nf = getNFvalue();

        IOption optBaudrateValue =
            source.getOption(IP1Constants.OPTION_BAUDRATEBVALUE0);

        // The typed text is parsed with Double.valueOf, so a non-numeric entry throws
        // NumberFormatException out of this method and no divisor is returned.
        IDynamicItem itemBaudrateValue =
            (IDynamicItem) optBaudrateValue
                .getItem(IP1Constants.ITEM_BAUDRATEBVALUE0);
        
        //+Get target
        double target = Double.valueOf(itemBaudrateValue.getInput());
        
        //+Get clock frequency
        double dPCLKVal = (double)source.getInputSocket(IP1Constants.INPUTSOCKET_CLOCK).getValue();

        for (int i = 0; i <= 7; i++)
        {
            for (icbrh = 0; icbrh < 32; icbrh++)
            {
                for (icbrl = 0; icbrl < 32; icbrl++)
                {

                    // Uses the same timing model as the register calculation: with nf 2 and both
                    // fields 0, temp is (3+2)+(3+2) = 10 at exponent 0 and (2+2+2+2)×4 = 32 at
                    // exponent 2.
                    if (i == 0)
                    {
                        //Temp = ( ICBRH + 3 + NF + ICBRL + 3 + NF ) x 2(CKS -1)
                        temp = (icbrh + 3 + nf + (icbrl + 3 + nf)) *
                            (Math.pow(2, i));
                        
                        if (target <= 100)
                            fSCL = (1 / ((temp/dPCLKVal + maxtftr) * 1000));
                        else
                            fSCL = (1 / ((temp/dPCLKVal + mintftr) * 1000));
                        
                    }
                    else
                    {
                        //Temp = (ICBRH + 2 + NF + ICBRL + 2 + NF) x 2(CKS -1)
                        temp = (icbrh + 2 + nf + (icbrl + 2 + nf)) *
                            (Math.pow(2, i));
                        
                        if (target <= 100)
                            fSCL = (1 / ((temp/dPCLKVal + maxtftr) * 1000));
                        else
                            fSCL = (1 / ((temp/dPCLKVal + mintftr) * 1000));                        
                    }

                    // The strict < keeps the first of equally close candidates, so the smallest
                    // divisor wins a tie.
                    double error = Math.abs(fSCL - target);

                    if (fSCL >= minDiffrate && fSCL <= maxDiffrate &&
                        error < minError)
                    {
                        cksval = (int) Math.pow(2, i);
                        minError = error;
                    }

                }
            }

        }

        return cksval;
    }

    /**
     * Noise-filter stage count: 0 unless enabled, 1 to 3 for the first three stage items and 4
     * otherwise, matching IDs case-insensitively.
     */
    private int getNFvalue()
    {
        int value = 0;

        if (IP1Constants.ITEM_ENABLE.equalsIgnoreCase(optNoiseEnable.getSelection()
            .getId()))
        {
            if (IP1Constants.ITEM_STAGE1.equalsIgnoreCase(optStage.getSelection()
                .getId()))
            {
                value = 1;
            }
            else if (IP1Constants.ITEM_STAGE2.equalsIgnoreCase(optStage.getSelection()
                .getId()))
            {
                value = 2;
            }
            else if (IP1Constants.ITEM_STAGE3.equalsIgnoreCase(optStage.getSelection()
                .getId()))
            {
                value = 3;
            }
            else
            {
                value = 4;
            }
        }

        return value;

    }
}
