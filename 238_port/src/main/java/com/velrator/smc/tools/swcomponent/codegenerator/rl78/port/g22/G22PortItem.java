package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui.G22PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * Port pin Allocatable for RL78/G22.
 */
public class G22PortItem extends PortItem {

	/** The platform. */
	protected IPlatform platform;

	/** The pin count. */
	protected int pinCount;

	/** The rom size. */
	protected int romSize;

	/**
	 * Initializes the item and reads pin count and ROM size from the platform.
	 *
	 * @param parent
	 *            parent Allocatable
	 * @param allocator
	 *            the allocator
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {

		// The base initialization runs first. The platform is looked up only if none is set yet,
		// but pin count and ROM size are read again on every call.
		super.initialize(parent, allocator);
		if (platform == null) {
			platform = PortUtility.getPlatform(this);
		}
		pinCount = platform.getPinCount();
		romSize = platform.getRomSize();

	}

	/**
	 * Initialize UI Component
	 * <p>
	 *
	 * @return compositeSource Port Occupation composite source
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22PortItemCompositeSource(this);
	}

	/**
	 * Selects the pull-up by default for P40 and P125.
	 *
	 * @param option
	 *            the option to initialize
	 */
	@Override
	protected void initializeOption(Option option) {
		// Only the Pullup option of P40 or P125 is changed. It is set before the base call so the
		// base sees PullupUse already selected.
		if (((pininfor.getPinName().equals("P40")) || (pininfor.getPinName().equals("P125")))
				&& option.getId().equals("Pullup")) {
			option.setDefaultSelection("PullupUse");
			option.setSelection("PullupUse");

		}
		super.initializeOption(option);

	}

	/**
	 * False here, matching setPinInfo, which always clears the max-current flag.
	 */
	@Override
	protected boolean hasOutputMaxCurrentSetting() {
		return false;
	}

	@Override
	protected String getBindingId() {
		return G22Constants.PORTITEM_BINDINGID;

	}

	@Override
	public void setPinInfo(PortPin pininfo) {
		// The given PortPin is stored and its flags are changed in place, so the caller's object
		// is modified; a null pin throws.
		this.pininfor = pininfo;
		this.pininfor.setOutputCurrent("false");
		this.pininfor.setOutputMaxCurrent("false");
		this.pininfor.setCCS15("false");
	}

}
