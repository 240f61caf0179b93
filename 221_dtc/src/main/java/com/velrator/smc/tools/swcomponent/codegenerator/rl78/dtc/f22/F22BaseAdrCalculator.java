/*
 * Sets the RL78F22 limits for the DTC base address by overriding two hooks of
 * BaseAddressCalculator that fill its inherited range fields. One hook sets a single allowed
 * range, and the other sets two ranges split by a gap.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2.BaseAddressCalculator;

public class F22BaseAdrCalculator extends BaseAddressCalculator{

    public F22BaseAdrCalculator() {
        super();
    }

    @Override
    protected void updateSingleInputRange() {

        // The first value given to min is replaced two lines later, so the single range runs from
        // 0xFCF00 to 0xFFD00. sMin and sMax hold these in decimal, 1036032 and 1047808, while
        // strOut shows the lower limit in hex.
        min           =             0;
        max           =      0xFFD00L;
        min           =       0xFCF00;

        strOut        =      "0xFCF00";

        sMax          =  String.valueOf(max);
        sMin          =  String.valueOf(min);
    }

    @Override
    protected void updateMultiInputRange() {
        min           =           0;
        max2          =    0xFFD00L;
        
        // Only group RL78F22 gets a split range; for any other group only min and max2 are reset
        // and the other fields keep their earlier values. The trace, plug-in and DMM flags choose
        // the gap: 0x300 bytes above 0xFD200, 0x200 above 0xFD400, or 0x400 above 0xFD200.
        if (this.group.equals("RL78F22")){
            if ("enable".equals(this.ckTrace) && "disable".equals(this.ckPlugin) && "disable".equals(this.ckDMM)) {
                min           =       0xFCF00;
                max           =      0xFD200L;

                min2          =      0xFD500L;
                max2          =      0xFFD00L;

                strOut        =        "0xFD200";
                strOutMin     =        "0xFCF00";
                strOutMin2    =        "0xFD500";
                strOutMax2    =        "0xFFD00";
            } else if ("disable".equals(this.ckTrace)&&("enable".equals(this.ckPlugin)||"enable".equals(this.ckDMM))){
                min           =       0xFCF00;
                max           =      0xFD400L;

                min2          =      0xFD600L;
                max2          =      0xFFD00L;

                strOut        =        "0xFD400";
                strOutMin     =        "0xFCF00";
                strOutMin2    =        "0xFD600";
                strOutMax2    =        "0xFFD00";
            } else {
                min           =       0xFCF00;
                max           =      0xFD200L;

                min2          =      0xFD600L;
                max2          =      0xFFD00L;

                strOut        =        "0xFD200";
                strOutMin     =        "0xFCF00";
                strOutMin2    =        "0xFD600";
                strOutMax2    =        "0xFFD00";
            }
        }

    }
}
