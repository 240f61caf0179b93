/*
 * Represents one G23 port channel. It holds the pin list and the PMC and PM default values that
 * G23Port.addNewPortChan passes in. It creates G23PortItem children, uses the G23 channel
 * composite for its UI and reports the G23 channel binding ID.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g23.ui.G23PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;

import java.util.List;

/**
 * This class is the implementation of PortChan (Channel) to represent channel
 * in Port in SMC.
 */
public class G23PortChan extends PortChan {

	public G23PortChan() {
	}

	/**
	 * Stores the three arguments in inherited fields; the no-argument constructor sets none of
	 * them.
	 */
	public G23PortChan(List<PortPin> portnInfor, String pmcDefaultValue,
			String pmDefaultValue) {
		this.portninfor = portnInfor;
		this.pmcdefaultValue = pmcDefaultValue;
		this.pmdefaultValue = pmDefaultValue;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G23PortChanCompositeSource( this );
	}

	@Override
	protected PortItem addNewPortItem() {
		return new G23PortItem( );
	}

	@Override
	protected String getBindingId() {
		return G23Constants.PORTCHAN_BINDINGID;
	}
}
