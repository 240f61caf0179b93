/*
 * Defines the pin-level node of the C1M port tree. It keeps the port mode string given by its
 * parent channel, supplies its binding ID and UI composite source, and adjusts the inherited drive
 * strength option. When a "drivestrength" option exists, a middle strength entry is added to it
 * and its low entry is renamed. getDriverstrengthMastked reports a strength tag as masked only
 * while that option is absent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui.C1MPortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * Details of PORT item.
 */
public class C1MPortItem extends AbstractPortItem
{
    public C1MPortItem(String portmode)
    {
        this.portmode = portmode;
    }

    @Override
    protected ICompositeSource initializeComposite()
    {
        return new C1MPortItemCompositeSource(this);
    }

    @Override
    protected String getBindingId()
    {
        return C1MConstants.PORTITEM_BINDINGID;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        super.initializeOptionSource(optionSource);
        // When the option is absent, neither the middle entry nor the renaming is applied.
        Option optDriverStrength = optionSource.getOption("drivestrength");
        if (optDriverStrength != null)
        {
            StaticItem item = new StaticItem();
            item.setId(C1MConstants.ITM_OUTPUT_STRENGTH_MIDDLE);
            item.setName(Messages.MidDriveStrength);
            item.setEnabled(true);
            optDriverStrength.addValue(item);
            Item lowStrengthItem = optDriverStrength.getItem("lowerItem");
            lowStrengthItem.setName(Messages.LowDriveStrength);
        }
    }

    @Override
    protected Boolean getDriverstrengthMastked(TagBinding binding)
    {
        String tagId = binding.getId();
        // Returns true for a tag whose ID equals "drivestrengthlower" ignoring case, or contains
        // "drivestrengthhigh" or "drivestrengthmiddle", but only when no drivestrength option
        // exists. For example, "drivestrengthmiddle" gives false while the option is present.
        return ((tagId.equalsIgnoreCase("drivestrengthlower")
                || tagId.contains("drivestrengthhigh") || tagId.contains(C1MConstants.TAG_OUTPUT_STRENGTH_MIDDLE))
                && options.getOption("drivestrength") == null);
    }
}
