/*
 * Abstract editor node for the top-level DTC allocatable. It keeps an ordered list of
 * activation-source ids and supplies the editor composite, the setting id and a fixed id, type and
 * name. It also finds the project's platform through a platform-service lookup. getAdapter creates
 * one tag-customize object on first request and reuses it. calculateVectAddressArea calls
 * setRam2StartAddress first, then parses the base address tag as hex and writes "RAM2" or "RAM"
 * into the vector-area tag. Subclasses supply child management per channel and interrupt vector
 * numbers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.DTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.dtc.ip1.ui.DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDTC extends EditorGeneratedAllcatable {

	/**
	 * Created on the first IConfiguraitonTagCustomize request and returned unchanged on every
	 * later request.
	 */
	private DTCConfiguraitonTagCustomize customTagCollection;
	/**
	 * Activation-source ids in insertion order. addItemToSource does not reject duplicates, so
	 * contains and indexOf see the first match.
	 */
	private List<String> actSourceList = new ArrayList<String>();
	/**
	 * Reset by setRam2StartAddress at the start of each calculateVectAddressArea call before it is
	 * compared with the base address.
	 */
	protected long ram2StartAddress;

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapterType) {
	    if (adapterType == IConfiguraitonTagCustomize.class) {
	        if (this.customTagCollection == null) {
	            this.customTagCollection = new DTCConfiguraitonTagCustomize(this);
	        }
	        return (T) this.customTagCollection;
	    }
		return super.getAdapter(adapterType);
	}

	public List<String> getActSourceList() {
		// Hands out a copy, so callers can change the result without touching the internal list;
		// additions go through addItemToSource.
		List<String> temp = new ArrayList<String>();
		temp.addAll(actSourceList) ;
		return temp;
	}

	public boolean containSourceItem(String key)
	{
		return actSourceList.contains(key);
	}

	public void addItemToSource(String item)
	{
		actSourceList.add(item);
	}

	public String getActSourceByIndex(int index)
	{
		// An index at or past the end returns null instead of throwing: with two items, index 2
		// gives null.
		if(index < actSourceList.size())
			return actSourceList.get(index);
		else
			return null;
	}

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new DTCCompositeSource(this);
	}

	protected String getSettingId()
	{
		return IP1DTCConstants.IP1DTC;
	}

	protected String parseChannel(String string)
    {
        // Replaces every occurrence of the level-0 channel placeholder with this node's own
        // level-0 channel.
        return string.replace(ChannelLevel.Level0.subSequence(), getChannel(ChannelLevel.Level0));
    }

	public Integer getActSourceIndexById(String itemId)
	{
		// Yields -1, boxed, when the id is not in the list.
		return actSourceList.indexOf(itemId);
	}

	public String getId() {
		return IP1DTCConstants.TABBASENAME;
	}

	public String getType() {
		return IP1DTCConstants.TABBASENAME;
	}

	public String getName() {
		return IP1DTCConstants.TABBASENAME;
	}

	protected IPlatform getPlatform()
	{
		ISMCProject smcProject = getAllocator().getContext().getProject();
		// The anonymous reader's operation asks IPlatformService for the entry of this project;
		// run() performs the lookup and the entry's platform is returned.
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService =
                new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {

            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(smcProject);
            }
        };
        return getPlatforService.run().getPlatform();
	}

	/**
	 * Child nodes are added, tested and removed by channel number.
	 */
	public abstract void addOneChild(int channel);
	public abstract boolean containsChild(int channel);
	public abstract void removeOneChild(int channel);
	// -1 means the device has no RAM2 area
	protected void setRam2StartAddress()
	{
		this.ram2StartAddress = -1;
	}
	public abstract String getVectNumberOfInterrupt(String interruptName);

	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		IP1DTCConstants.hideOption(optionSource, "currentIndex", IP1DTCConstants.OPTIONACTUALINTNUMBER,
				IP1DTCConstants.OPTIONDTCCHAINLENGTH);
	}

	protected void calculateVectAddressArea()
	{
		// Must run first so the boundary reflects the current device before the comparison below.
		setRam2StartAddress();
		IAllocatableTagSource tags = this.getAdapter(IAllocatableTagSource.class);
		TagBinding baseAddressTag = (TagBinding)tags.getTag(IP1DTCConstants.DTCBASEADDRESS);

		try
		{
			String hexValue = null;
			// A value without a 0x or 0X prefix gets "0x" prepended so Long.decode reads it as
			// hex: "FF800" becomes "0xFF800".
			if(!baseAddressTag.getValue().startsWith(IP1DTCConstants.PREFIX0X) &&
					!baseAddressTag.getValue().startsWith("0X"))
			{
				hexValue = IP1DTCConstants.PREFIX0X + baseAddressTag.getValue();
			}
			else
			{
				hexValue = baseAddressTag.getValue();
			}

			long address = Long.decode(hexValue);
			TagBinding vectAreaTag = (TagBinding)tags.getTag(IP1DTCConstants.DTCVECTADDRESSAREA);
			// A boundary of -1 or 0 disables RAM2, so every address falls in RAM. With a boundary
			// of 0x40000, address 0x50000 gives RAM2 and address 0x1000 gives RAM.
			if(address >= this.ram2StartAddress &&
					ram2StartAddress > 0)
			{
				vectAreaTag.setValue("RAM2");
			}
			else
				vectAreaTag.setValue("RAM");
		}
		catch(Exception e)
		{
			// A parse failure or any other exception is logged, and the vector-area tag keeps its
			// earlier value.
			DTCPlugin.logException(e);
		}

	}


}
