/*
 * Models one pin of a U2A port and keeps its channel's port mode. During option setup it renames
 * the drivestrength option's highItem for four Level1/Level2 pairs: 2/0, 2/5, 22/0 and 22/4.
 * During tag setup it rewrites the useunuse tag for pair 6/10. Both steps run after the base-class
 * setup they adjust.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip2.AbstractPortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.u2a.ui.U2APortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class U2APortItem extends AbstractPortItem {
    /**
     * Constructor.
     *
     * @param portmode
     *            portmode
     */
    public U2APortItem(String portmode) {
        // The mode comes from the owning U2APortChan, which creates one item per pin.
        super.portmode = portmode;
    }

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new U2APortItemCompositeSource(this);
    }

    protected String getBindingId() {
        return IP2Constants.PORTITEM_BINDINGID;
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // The base options are built first, so the drivestrength option exists to be adjusted
        // afterwards.
        super.initializeOptionSource(optionSource);
        // Change drive
        Option option = optionSource.getOption("drivestrength");
        if ("2".equals(this.getChannel(ChannelLevel.Level1))
                && ("0".equals(this.getChannel(ChannelLevel.Level2)) || "5"
                        .equals(this.getChannel(ChannelLevel.Level2)))) {
            changeDriveDisplay(option);
        }
        if ("22".equals(this.getChannel(ChannelLevel.Level1))
                && ("0".equals(this.getChannel(ChannelLevel.Level2)) || "4"
                        .equals(this.getChannel(ChannelLevel.Level2)))) {
            changeDriveDisplay(option);
        }
    }

    /**
     * Change drive display.
     *
     * @param option
     *            option
     */
    private void changeDriveDisplay(Option option) {
        // A missing option or a missing highItem leaves the display name unchanged.
        if (option == null) {
            return;
        }
        Item item = option.getItem("highItem");
        if (item != null) {
            // Every '2' in the display name becomes '1', not only the first.
            item.setName(item.getName().replace("2", "1"));
        }
    }
    
    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        super.initializeTagSource(tagSource);
        if("6".equals(this.getChannel(ChannelLevel.Level1)) && "10".equals(this.getChannel(ChannelLevel.Level2)))
        {
        	TagBinding tag = tagSource.getTag("useunuse");
        	// replaceAll treats "MODE" as a regular expression, but it has no special characters,
        	// so every literal "MODE" becomes "ALTERNATIVE_MODE".
        	tag.setValue(tag.getValue().replaceAll("MODE", "ALTERNATIVE_MODE"));
        }
    }
    
}
