/*
 * Decides whether a port channel's tag gets "Enable" or "Disable" by inspecting the PORT3 units
 * under the tag's allocatable. getValue stores that allocatable in a field that every helper
 * reads, so it must be set before any helper runs. Three conditions must all hold. The PORT3_Check
 * unit must be enabled, and at least one PortItem under PORT3_Chan must differ from its pin's
 * defaults or use output current. Finally, the channel named by the tag id's last four characters
 * must be marked unused. A missing unit, channel or option makes the matching check false, which
 * leads to "Disable".
 */
package com.velrator.smc.tools.swc.cg.riscv.port.sap5;

import com.velrator.smc.tools.swc.cg.riscv.port.ip1.PortItem;
import com.velrator.smc.tools.swc.cg.riscv.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PMRDefaultCalculator extends AbstractTagValueCalculator
{
    /**
     * Set afresh on each getValue call; the helpers read it and keep no other state.
     */
    private Allocatable portAllocatable;

    /**
     * PMRがTrue = Enable
     */
    @Override
    public String getValue()
    {
        portAllocatable = getTag().getPeers().getAllocatalbe();
        // Short-circuit evaluation skips all item scans when PORT3_Check is absent or disabled,
        // and skips the later scans once one of them returns true.
        if (checkPortUnitEnable("PORT3_Check")
                    && (checkPullupValueChanged("PORT3_Chan") || checkCMOSValueChanged("PORT3_Chan") || checkOut1ValueChanged("PORT3_Chan") || checkCurrentUsed("PORT3_Chan")))
        {
            String id = this.getTag().getId();
            // For example, an id "ABC1234" gives channel "1234"; an id shorter than four
            // characters throws StringIndexOutOfBoundsException.
            String substring = id.substring(id.length() - 4);
            if (checkUnUsed("PORT3_Chan", substring)) {
                return "Enable";
            }
        }
        return "Disable";
    }

    /**
     * Returns false when the unit is absent; otherwise the unit must expose a PortnEnable option,
     * and its Enable selection decides the result.
     */
    private boolean checkPortUnitEnable(String portName)
    {
        if (portAllocatable.getChild(portName) == null)
            return false;
        IAllocatableOptionSource portUnitOption = portAllocatable.getChild(portName).getAdapter(IAllocatableOptionSource.class);
        return portUnitOption.getOption("PortnEnable").isActive("Enable");
    }

    /**
     * Scans only the PortItem children of the unit and returns true at the first one whose Pullup
     * selection disagrees with its pin's pullup code: code "2" with PullupUnuse, or code "1" with
     * PullupUse. Items without the option, and pins with any other code, count as unchanged.
     */
    private boolean checkPullupValueChanged(String unitname)
    {
        if (portAllocatable.containsChild(unitname))
        {
            for (Allocatable allocatable : portAllocatable.getChild(unitname).getChildren())
            {
                if (allocatable instanceof PortItem)
                {
                    PortItem pitem = (PortItem)allocatable;
                    PortPin pin = pitem.getPin();
                    IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
                    IOption option = options.getOption("Pullup");
                    if (option != null)
                    {
                        String id = option.getSelection().getId();
                        if (pin.getPullup().equals("2") && id.equals("PullupUnuse"))
                        {
                            return true;
                        }
                        else if (pin.getPullup().equals("1") && id.equals("PullupUse"))
                        {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        else
            return false;
    }

    /**
     * Same scan as the pullup check, but over the Output1 option: pullup code "2" with
     * Output1Unuse, or "1" with Output1Use, counts as changed.
     */
    private boolean checkOut1ValueChanged(String unitname)
    {
        if (portAllocatable.containsChild(unitname))
        {
            for (Allocatable allocatable : portAllocatable.getChild(unitname).getChildren())
            {
                if (allocatable instanceof PortItem)
                {
                    PortItem pitem = (PortItem)allocatable;
                    PortPin pin = pitem.getPin();
                    IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
                    IOption option = options.getOption("Output1");
                    if (option != null)
                    {
                        String id = option.getSelection().getId();
                        if (pin.getPullup().equals("2") && id.equals("Output1Unuse"))
                        {
                            return true;
                        }
                        else if (pin.getPullup().equals("1") && id.equals("Output1Use"))
                        {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        else
            return false;
    }

    /**
     * The Output1 option only decides which items are examined; the compared selection is read
     * from the Nch option, where NchOpenDrain code "2" with CMOSOutput, or "1" with NMOSOutput,
     * counts as changed.
     */
    private boolean checkCMOSValueChanged(String unitname)
    {
        if (portAllocatable.containsChild(unitname))
        {
            for (Allocatable allocatable : portAllocatable.getChild(unitname).getChildren())
            {
                if (allocatable instanceof PortItem)
                {
                    PortItem pitem = (PortItem)allocatable;
                    PortPin pin = pitem.getPin();
                    IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
                    IOption option = options.getOption("Output1");
                    if (option != null)
                    {
                        String id = options.getOption("Nch").getSelection().getId();
                        if (pin.getNchOpenDrain().equals("2") && id.equals("CMOSOutput"))
                        {
                            return true;
                        }
                        else if (pin.getNchOpenDrain().equals("1") && id.equals("NMOSOutput"))
                        {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        else
            return false;
    }

    /**
     * True as soon as any PortItem in the unit has UseStatus set to OutputCurrent; items without a
     * UseStatus option are skipped.
     */
    private boolean checkCurrentUsed(String unitname)
    {

        if (portAllocatable.containsChild(unitname))
        {
            for (Allocatable allocatable : portAllocatable.getChild(unitname).getChildren())
            {
                if (allocatable instanceof PortItem)
                {
                    IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
                    IOption option = options.getOption("UseStatus");
                    if (option != null)
                    {
                        String id = options.getOption("UseStatus").getSelection().getId();
                        if (id.equals("OutputCurrent"))
                        {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        else
            return false;
    }

    /**
     * Looks at one named channel instead of scanning, and is true only when that channel exists
     * and its UseStatus selection is exactly "Unuse".
     */
    private boolean checkUnUsed(String unitname, String channelname)
    {
        if (portAllocatable.containsChild(unitname))
        {

            if (portAllocatable.getChild(unitname).containsChild(channelname))
            {
                IAllocatableOptionSource options =
                        portAllocatable.getChild(unitname).getChild(channelname).getAdapter(IAllocatableOptionSource.class);
                IOption option = options.getOption("UseStatus");
                if (option != null)
                {
                    if (option.getSelection().getId().equals("Unuse"))
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
