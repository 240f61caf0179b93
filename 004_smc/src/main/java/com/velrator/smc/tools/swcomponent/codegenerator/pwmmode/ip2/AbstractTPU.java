/*
 * Adapts the shared PWM setup to TPU channels. The counter-clock option gets one enabled item for
 * each clock id that is not masked, with "MTCLK" in its display name changed to "TCLK". Every
 * external noise filter entry is registered with an empty channel list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

public abstract class AbstractTPU extends AbstractPWM
{

    @Override
    protected void initCntClkOption(Option option)
    {
        for (int i = 0; i < VALS_CNTCLK.length; i++)
        {
            boolean masked = getClkItemMasked(VALS_CNTCLK[i]);
            if (!masked)
            {
                StaticItem value = new StaticItem();
                value.setEnabled(true);
                value.setId(VALS_CNTCLK[i]);
                // cntClkItems is read at the same index as VALS_CNTCLK, so it needs at least as
                // many entries, in matching order.
                value.setName(cntClkItems[i].replace("MTCLK", "TCLK"));
                option.addValue(value);
            }

        }
    }

    @Override
    protected void initExtNoiseChans()
    {
        extNoiseChans.put("ExtNoiseClk", new String[] {});
        extNoiseChans.put("ExtNoiseA", new String[] {});
        extNoiseChans.put("ExtNoiseB", new String[] {});
        extNoiseChans.put("ExtNoiseC", new String[] {});
        extNoiseChans.put("ExtNoiseD", new String[] {});
    }
}
