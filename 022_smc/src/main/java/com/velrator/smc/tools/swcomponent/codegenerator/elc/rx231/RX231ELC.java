/*
 * Configures the ELC component for RX231-class devices on top of the RX651 implementation. It
 * selects the template folder and binding id, supplies RX231 panels and a deserializer, and adds
 * an ELSR8 interrupt option with its PriIntL priority. Child link allocatables are created through
 * one static helper that both the deserializer and the panel call. updateElcTags maps the two port
 * group flags to EN or DIS tag values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231.ui.RX231ELCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.elc.rx651.RX651ELC;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX231ELC extends RX651ELC
{
	protected static final String IP1_BIND = "com.velrator.smc.tools.swcomponent.codegenerator.elc.rx231";
	
	public RX231ELC()
	{
		templateFolder="resource/template/RX231/";
	}
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX231ELCCompositeSource(this);
	}
	
	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		if (adapter == IAllocatableDeserializer.class) {
			// Returns a new deserializer on each call, bound to this allocatable, so saved links
			// are rebuilt as RX231ELCLink children.
			return (T) new RX231ELCDeserializer(this);
		}
		return super.getAdapter(adapter);
	}

	@Override
	protected String getBindingId()
	{
		return IP1_BIND; 
	}

	/**
	 * Creates a link child for a channel number and tab type and attaches it to the parent. It is
	 * used both when loading saved data and when the panel adds a link.
	 */
	public static void addChildLink(Allocatable parentAllocatable,
			String childChannel, String tabType)
	{
		RX231ELCLink link = new RX231ELCLink();
		link.setTabType(tabType);
		link.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(link);

	}
	
	protected AllocatableOptionSource initializeOptions()
	{
		// The parent's options must exist first, because PriIntL copies its items from the
		// inherited PriInt1 option.
		AllocatableOptionSource optionSource = super.initializeOptions();

		//ELSR8
		Option optInt = new Option();
		optInt.setId("ELSR8");
		optInt.setName("ELSR8");
		optInt.setDefaultSelection("Disable");
		optInt.setSelection("Disable");
		optInt.setEnabled(true);	
		addOptItem(optInt, "Disable", "Disable");
		addOptItem(optInt, "Enable", "Enable");

		optionSource.addOption(optInt);

		Option optPri = new Option();
		optPri.setId("PriIntL");
		optPri.setName("PriIntL");
		optPri.setDefaultSelection("Level15");
		optPri.setSelection("Level15");
		optPri.setEnabled(true);
		// PriIntL offers the same levels as PriInt1, copied by id and name.
		IOption optPri1 = optionSource.getOption("PriInt1");
		for (IItem item : optPri1.getItems())
			addOptItem(optPri, item.getId(), item.getName());
		optionSource.addOption(optPri);
		
		Constants.hideOption(optionSource, "ELSR8", "PriIntL");
		return optionSource;
	}

	protected AllocatableTagSource initializeTags()
	{
		tagSource = super.initializeTags();
			
		// Adds the INTL_PRI tag, tied to the ELSR8 enable option and the PriIntL priority option.
		addPriTags("INTL_PRI", "ELSR8", "PriIntL");
		return tagSource;
	}
	
	protected void updateElcTags()
	{
		// Each port group tag gets EN when its flag is set and DIS otherwise; both tags are
		// expected to exist in tagSource.
		TagBinding tag = tagSource.getTag("PORT_GRP1");
		if (enPortGrp1)
			tag.setValue("EN");
		else
			tag.setValue("DIS");
		
		tag = tagSource.getTag("PORT_GRP2");
		if (enPortGrp2)
			tag.setValue("EN");
		else
			tag.setValue("DIS");
		
	}
}
