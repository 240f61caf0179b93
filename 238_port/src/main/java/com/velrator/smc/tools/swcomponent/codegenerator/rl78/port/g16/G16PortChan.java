package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui.G16PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;

/**
 * 
 * Model of port channel.
 */
public class G16PortChan extends PortChan {
	/**
	 * Default constructor that does nothing.
	 */
	public G16PortChan() {
	}

	/**
	 * a Constructor with port information.
	 * 
	 */
	public G16PortChan(List<PortPin> portnInfor, String pmcDefaultValue,
			String pmDefaultValue) {
		// The pin list is stored by reference, not copied. Later changes to the caller's list show
		// up in this channel.
		this.portninfor = portnInfor;
		this.pmcdefaultValue = pmcDefaultValue;
		this.pmdefaultValue = pmDefaultValue;
	}

	/**
	 * Creates and initializes a new G16PortChanCompositeSource.
	 * 
	 * @return the composite object.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G16PortChanCompositeSource(this);
	}

	/*
	 * add PortChan tag on ui.
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// Only characters 1 and 2 of each default go into the tag. A non-empty value shorter than
		// three characters throws StringIndexOutOfBoundsException. Null or empty leaves the tag
		// unset.
		if (pmdefaultValue != null && !pmdefaultValue.isEmpty()) {
			TagBinding tag = tagSource.getTag("PMdefaultValue");
			tag.setValue(pmdefaultValue.substring(1, 3));
		}
		if (pmcdefaultValue != null && !pmcdefaultValue.isEmpty()) {
			TagBinding tag = tagSource.getTag("PMCdefaultValue");
			tag.setValue(pmcdefaultValue.substring(1, 3));
		}
	}

	/**
	 * Override the method to add a G16PortItem.
	 * 
	 * @return G16PortItem the new object.
	 **/
	@Override
	protected PortItem addNewPortItem() {
		// Every item in a G16 channel is a G16PortItem, so its pin overrides and pull-up defaults
		// apply.
		return new G16PortItem();
	}

	/**
	 * Get the binding id of G16PortChan.
	 *
	 * @return G16Constants.PORTCHAN_BINDINGID
	 **/
	@Override
	protected String getBindingId() {
		return G16Constants.PORTCHAN_BINDINGID;
	}

}
