/*
 * Abstract editor node for one DTC item, identified by its level-1 channel. It supplies the item
 * composite and a fixed setting id. Its id and name are built from the channel: channel "3" gives
 * id "DTC_Item3" and name "DTC3". When options are set up, it hides the transferCount1 and
 * transferBlockSize1 options.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui.DTCItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public abstract class AbstractDTCItem extends EditorGeneratedAllcatable {


    protected AbstractCompositeSource initializeComposite()
    {
      return new DTCItemCompositeSource(this);
    }

    protected String getSettingId()
    {
      // Same string as IP1DTCitemConstants.IP1ITEMID.
      return "com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.item";
    }

    public String getId() {
        return "DTC_Item" + getChannel(ChannelLevel.Level1);
    }
    public String getName() {
        return "DTC" + getChannel(ChannelLevel.Level1);
    }

    public String getType() {
        return "DTC_Item";
    }

	protected String parseChannel(String string)
    {
        // Substitutes the level-1 placeholder, unlike the parent node, which uses level 0.
        return string.replace(ChannelLevel.Level1.subSequence(), getChannel(ChannelLevel.Level1));
    }

	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// Attaches a hidden relocate property to both options; either option is skipped if the
		// source lacks it.
		IP1DTCitemConstants.hideOption(optionSource, IP1DTCitemConstants.OPTCOUNTACTUAL,
				IP1DTCitemConstants.OPTBLOCKSIZEACTUAL);
	}
}
