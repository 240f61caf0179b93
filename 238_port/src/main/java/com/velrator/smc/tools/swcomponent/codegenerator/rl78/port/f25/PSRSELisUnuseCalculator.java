/*
 * Builds the tag value listing PSR symbols for a fixed set of pins. getValue starts from "Notuse"
 * and, for each port whose checkbox child is enabled, appends a " & " symbol suffix from a per-pin
 * helper. Each helper returns that suffix only when its pin is an output with SlowModeSet at
 * "Disable", and an empty string otherwise. If anything was appended, the leading "Notuse & " is
 * cut off, so the result is either "Notuse" or symbols joined by " & ".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PSRSELisUnuseCalculator extends AbstractTagValueCalculator
{

    @Override
    public String getValue()
    {
        Allocatable ownder = this.getTag().getPeers().getAllocatalbe();
        // "Notuse" is both the starting text and the marker that nothing has been appended.
        String strUnuse = "Notuse";

        // If the checkbox child is missing, that port is skipped entirely and no error is raised.
        Allocatable portCheckAllo = ownder.getChild("PORT14_Check");
        if (portCheckAllo != null)
        {
            IAllocatableOptionSource portCheckOpt =
                    portCheckAllo.getAdapter(IAllocatableOptionSource.class);
            // The pins of this port can contribute only while PortnEnable is in its Enable state.
            if (portCheckOpt.getOption("PortnEnable").isActive("Enable"))
            {
                strUnuse = strUnuse + getP140Value(ownder);
            }
        }

        // The P14 symbol is gated on the PORT1_Check child, the same checkbox that later gates P12
        // and P10.
        portCheckAllo = ownder.getChild("PORT1_Check");
        if (portCheckAllo != null)
        {
            IAllocatableOptionSource portCheckOpt =
                    portCheckAllo.getAdapter(IAllocatableOptionSource.class);
            if (portCheckOpt.getOption("PortnEnable").isActive("Enable"))
            {
                strUnuse = strUnuse + getP14Value(ownder);
            }
        }

        portCheckAllo = ownder.getChild("PORT12_Check");
        if (portCheckAllo != null)
        {
            IAllocatableOptionSource portCheckOpt =
                    portCheckAllo.getAdapter(IAllocatableOptionSource.class);
            if (portCheckOpt.getOption("PortnEnable").isActive("Enable"))
            {
                strUnuse = strUnuse + getP120Value(ownder);
            }
        }

        portCheckAllo = ownder.getChild("PORT3_Check");
        if (portCheckAllo != null)
        {
            IAllocatableOptionSource portCheckOpt =
                    portCheckAllo.getAdapter(IAllocatableOptionSource.class);
            if (portCheckOpt.getOption("PortnEnable").isActive("Enable"))
            {
                strUnuse = strUnuse + getP30Value(ownder);
            }
        }

        // PORT1_Check is read a second time; when it is enabled, P12 and then P10 are appended
        // after any earlier symbols.
        portCheckAllo = ownder.getChild("PORT1_Check");
        if (portCheckAllo != null)
        {
            IAllocatableOptionSource portCheckOpt =
                    portCheckAllo.getAdapter(IAllocatableOptionSource.class);
            if (portCheckOpt.getOption("PortnEnable").isActive("Enable"))
            {
                strUnuse = strUnuse + getP12Value(ownder);
                strUnuse = strUnuse + getP10Value(ownder);

            }
        }
        // For example, if only P140 matches, the text is "Notuse & _DF_PSR140_NORMAL", and cutting
        // nine characters leaves "_DF_PSR140_NORMAL". If P140 and P30 both match, the result is
        // "_DF_PSR140_NORMAL & _FB_PSR30_NORMAL".
        if (!"Notuse".equals(strUnuse))
            strUnuse = strUnuse.substring(9); // Remove "Notuse & "
        return strUnuse;
    }

    /**
     * Looks up P140 under the PORT14_Chan child. The channel child is used without a null check,
     * so it must exist whenever this helper runs.
     */
    private String getP140Value(Allocatable owner)
    {
        Allocatable parent = owner.getChild("PORT14_Chan");
        Allocatable child = parent.getChild("P140");
        // A channel without this pin contributes nothing.
        if (child == null)
            return "";
        IAllocatableOptionSource allocatable =
                child.getAdapter(IAllocatableOptionSource.class);

        // A pin without a SlowModeSet option contributes nothing. Only this helper checks for the
        // option; the other helpers expect it to be present.
        if (allocatable.getOption("SlowModeSet") == null)
            return "";
        // Both conditions must hold: the pin is an output, and its slow mode setting is Disable.
        if (allocatable.getOption("UseStatus").isActive("Out")
                && allocatable.getOption("SlowModeSet").isActive("Disable"))
        {
            return " & _DF_PSR140_NORMAL";
        }
        else
            return "";
    }

    /**
     * Applies the same test as for P140, but to P14 under PORT1_Chan, and yields " &
     * _EF_PSR14_NORMAL" on a match.
     */
    private String getP14Value(Allocatable owner)
    {
        Allocatable parent = owner.getChild("PORT1_Chan");
        Allocatable child = parent.getChild("P14");
        if (child == null)
            return "";
        IAllocatableOptionSource allocatable =
                child.getAdapter(IAllocatableOptionSource.class);

        if (allocatable.getOption("UseStatus").isActive("Out")
                && allocatable.getOption("SlowModeSet").isActive("Disable"))
        {
            return " & _EF_PSR14_NORMAL";
        }
        else
            return "";
    }

    /**
     * Tests P120 under PORT12_Chan and yields " & _F7_PSR120_NORMAL" when the pin is an output
     * with SlowModeSet at Disable.
     */
    private String getP120Value(Allocatable owner)
    {
        Allocatable parent = owner.getChild("PORT12_Chan");
        Allocatable child = parent.getChild("P120");
        if (child == null)
            return "";
        IAllocatableOptionSource allocatable =
                child.getAdapter(IAllocatableOptionSource.class);

        if (allocatable.getOption("UseStatus").isActive("Out")
                && allocatable.getOption("SlowModeSet").isActive("Disable"))
        {
            return " & _F7_PSR120_NORMAL";
        }
        else
            return "";
    }

    /**
     * Tests P30 under PORT3_Chan and yields " & _FB_PSR30_NORMAL" when the pin is an output with
     * SlowModeSet at Disable.
     */
    private String getP30Value(Allocatable owner)
    {
        Allocatable parent = owner.getChild("PORT3_Chan");
        Allocatable child = parent.getChild("P30");
        if (child == null)
            return "";
        IAllocatableOptionSource allocatable =
                child.getAdapter(IAllocatableOptionSource.class);

        if (allocatable.getOption("UseStatus").isActive("Out")
                && allocatable.getOption("SlowModeSet").isActive("Disable"))
        {
            return " & _FB_PSR30_NORMAL";
        }
        else
            return "";
    }

    /**
     * Tests P12 under PORT1_Chan and yields " & _FD_PSR12_NORMAL" when the pin is an output with
     * SlowModeSet at Disable.
     */
    private String getP12Value(Allocatable owner)
    {
        Allocatable parent = owner.getChild("PORT1_Chan");
        Allocatable child = parent.getChild("P12");
        if (child == null)
            return "";
        IAllocatableOptionSource allocatable =
                child.getAdapter(IAllocatableOptionSource.class);

        if (allocatable.getOption("UseStatus").isActive("Out")
                && allocatable.getOption("SlowModeSet").isActive("Disable"))
        {
            return " & _FD_PSR12_NORMAL";
        }
        else
            return "";
    }

    /**
     * Tests P10 under PORT1_Chan and yields " & _FE_PSR10_NORMAL" when the pin is an output with
     * SlowModeSet at Disable.
     */
    private String getP10Value(Allocatable owner)
    {
        Allocatable parent = owner.getChild("PORT1_Chan");
        Allocatable child = parent.getChild("P10");
        if (child == null)
            return "";
        IAllocatableOptionSource allocatable =
                child.getAdapter(IAllocatableOptionSource.class);

        if (allocatable.getOption("UseStatus").isActive("Out")
                && allocatable.getOption("SlowModeSet").isActive("Disable"))
        {
            return " & _FE_PSR10_NORMAL";
        }
        else
            return "";
    }
}
