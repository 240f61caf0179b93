/*
 * Masks IRQ items in IrqSelect options according to the package pin count, read from the inherited
 * pinCount string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.rx26t;

import com.velrator.smc.tools.swcomponent.codegenerator.motor.rx66t.RX66T_MotorSensorHall;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX26T_MotorSensorHall extends RX66T_MotorSensorHall {
    protected void initializeOption(Option option)
    {
        // This is a substring match; any option whose id lacks IrqSelect is left untouched here.
        if (option.getId().contains("IrqSelect"))
        {
            // The three pin-count checks are exclusive. For example, "64" masks IRQ11, IRQ12,
            // IRQ13 and IRQ15, while a pin count other than 80, 64 or 48 masks nothing.
            if (pinCount.equals("80"))
            {
                option.getItem("IRQ11").setMasked(true);
                option.getItem("IRQ12").setMasked(true);
                option.getItem("IRQ13").setMasked(true);
            }

            if (pinCount.equals("64"))
            {
                option.getItem("IRQ11").setMasked(true);
                option.getItem("IRQ12").setMasked(true);
                option.getItem("IRQ13").setMasked(true);
                option.getItem("IRQ15").setMasked(true);
            }

            if (pinCount.equals("48"))
            {
                option.getItem("IRQ5").setMasked(true);
                option.getItem("IRQ10").setMasked(true);
                option.getItem("IRQ11").setMasked(true);
                option.getItem("IRQ12").setMasked(true);
                option.getItem("IRQ13").setMasked(true);
                option.getItem("IRQ15").setMasked(true);
            }
        }
    }
}
