/*
 * Configures one G15 port pin. At initialization it reads the platform's pin count and ROM size.
 * It defaults pull-up on for pins P40 and P125, and clears the pin's buffer, output current and
 * CCS15 flags.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui.G15PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class G15PortItem extends PortItem{

	protected IPlatform platform;//the hardware of device
	protected int pinCount;
	protected int romSize;
	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// A platform already set is reused; otherwise it is looked up through PortUtility for this
		// node, after the base initialization has run.
		if(platform == null){
			platform = PortUtility.getPlatform(this);
		}
		pinCount = platform.getPinCount();
		romSize = platform.getRomSize();
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G15PortItemCompositeSource(this);
	}
	
	@Override
	protected void initializeOption(Option option) {
		// Only the Pullup option of these two pins changes. It is set before delegating, so the
		// base initialization sees PullupUse as both the default and the current selection.
		if ((pininfor.getPinName().equals("P40") || pininfor.getPinName().equals("P125"))
				&& option.getId().equals("Pullup")) {
			option.setDefaultSelection("PullupUse");
			option.setSelection("PullupUse");
		}
		super.initializeOption(option);
	}
	
	@Override
	protected boolean hasOutputMaxCurrentSetting(){
		// Always false, consistent with setPinInfo clearing the output max current flag.
		return false;
	}

	@Override
	protected String getBindingId() {
		return G15Constants.PORTITEM_BINDINGID;
	}
	
	@Override
	public void setPinInfo(PortPin pininfo) {
		// The base setPinInfo is not called. The pin is stored, and its five flags are forced to
		// "false" on every assignment.
		pininfor = pininfo;
		pininfor.setInputBuffer("false");
		pininfor.setTTLbuffer("false");
		pininfor.setOutputCurrent("false");
		pininfor.setOutputMaxCurrent("false");	
		pininfor.setCCS15("false");
	}

}
