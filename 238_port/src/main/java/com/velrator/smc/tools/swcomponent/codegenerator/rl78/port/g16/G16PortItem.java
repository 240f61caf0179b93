package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui.G16PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * 
 * Model of G16PortItem.
 */
public class G16PortItem extends PortItem {

	/*
	 * the pin count of current chip in current package
	 */
	protected int pinCount;

	/*
	 * the rom size of the selected chip
	 */
	protected int romSize;

	/*
	 * the platform that current component is on.
	 */
	protected IPlatform platform;

	/**
	 * Default constructor that does nothing.
	 */
	public G16PortItem() {
	}

	/**
	 * Gets pin count and rom size.
	 *
	 * @param parent
	 *            The parent for this allocatable.
	 * @param allocator
	 *            The Allocator that parented this allocatable.
	 **/
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// The base initialization runs first, then the platform lookup receives this item.
		super.initialize(parent, allocator);
		// The platform is looked up only once and then reused. Pin count and ROM size are still
		// re-read on every initialize call.
		if (platform == null) {
			this.platform = PortUtility.getPlatform(this);
		}
		this.pinCount = platform.getPinCount();
		this.romSize = platform.getRomSize();
	}

	/**
	 * Creates and initializes a new G16PortItemCompositeSource.
	 * 
	 * @return the composite object.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G16PortItemCompositeSource(this);
	}

	/*
	 * initializing option source
	 */
	@Override
	protected void initializeOption(Option option) {
		// setPinInfo must run before this, or pininfor is null here.
		if ((this.pininfor.getPinName().equals("P40") || this.pininfor
				.getPinName().equals("P125"))
				&& option.getId().equals("Pullup")) {
			// P40 and P125 default to PullupUse. This is set before the base call so that the base
			// initialization sees the selection already made.
			option.setDefaultSelection("PullupUse");
			option.setSelection("PullupUse");
		}
		super.initializeOption(option);
	}

	/**
	 * Returns false to indicate if a port item has max current setting.
	 * 
	 * @return boolean true if has max current.
	 **/
	@Override
	protected boolean hasOutputMaxCurrentSetting() {
		// Always false, so no output max current setting is offered for G16 items.
		return false;
	}

	/**
	 * Get the binding id of G16PortItem.
	 *
	 * @return G16Constants.PORTITEM_BINDINGID
	 **/
	@Override
	protected String getBindingId() {
		return G16Constants.PORTITEM_BINDINGID;
	}

	/**
	 * Set the information of the port item
	 * 
	 * @param pininfo
	 *            the information of the port item
	 */
	@Override
	public void setPinInfo(PortPin pininfo) {
		// The given PortPin is modified in place. Input buffer, TTL buffer, output current, output
		// max current and CCS15 are all set to the string "false", for this item and any other
		// holder of that pin.
		this.pininfor = pininfo;
		this.pininfor.setInputBuffer("false");
		this.pininfor.setTTLbuffer("false");
		this.pininfor.setOutputCurrent("false");
		this.pininfor.setOutputMaxCurrent("false");
		this.pininfor.setCCS15("false");
	}
}
