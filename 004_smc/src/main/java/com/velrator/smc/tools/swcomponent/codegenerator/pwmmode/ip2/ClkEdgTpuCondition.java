/*
 * Decides whether a clock-edge setting applies to a TPU channel. Once the base condition holds, it
 * reads the "CntClk" and "ClkEdg" options. It rejects the Div1 clock and any clock whose id starts
 * with "Cas", then checks the condition parameter against the active edge and the kind of clock
 * source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ClkEdgTpuCondition extends AbstractPWMCondition
{
    /** Clock */
    private String idClk = "CntClk";

    private IOption optClk;

    /** Edge */
    private String idEdg = "ClkEdg";

    private IOption optEdg;

    public ClkEdgTpuCondition()
    {
        optIds.add(idClk);
        optIds.add(idEdg);
    }

    @Override
    public boolean getEffective()
    {
        if (!super.getEffective())
        {
            return false;
        }
        // Both options are fetched again on every evaluation and kept in fields that
        // getTpuEdgCondition reads, so that method is only valid after these assignments.
        optClk = options.get(idClk);
        optEdg = options.get(idEdg);
        if (optClk.isActive("Div1") || optClk.getSelection().getId().startsWith("Cas")
                || !getTpuEdgCondition())
        {
            return false;
        }
        return true;
    }

    private boolean getTpuEdgCondition()
    {
        String edge = getEdgeId();
        boolean cond = optEdg.isActive(edge);

        // "IC" is tested before "EC" and both use contains. For example, "RiseIC" needs edge
        // "Rise" active and a clock id starting "Div", "FallEC" needs "Fall" and an "Ext" clock,
        // and exactly "Both" accepts any clock once the edge matches.
        if (param.contains("IC"))
        {
            if (cond && optClk.getSelection().getId().startsWith("Div"))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (param.contains("EC"))
        {
            if (cond && optClk.getSelection().getId().startsWith("Ext"))
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        else if (param.equals("Both"))
        {
            return cond;
        }
        else
        {
            return false;
        }
    }

    private String getEdgeId()
    {
        String edge;
        // Any param not starting with "Rise" or "Fall", including "Both", maps to the "Both" edge
        // item.
        if (param.startsWith("Rise"))
        {
            edge = "Rise";
        }
        else if (param.startsWith("Fall"))
        {
            edge = "Fall";
        }
        else
        {
            edge = "Both";
        }
        return edge;
    }

    public void setParent(ICondition parent)
    {
    }

}
