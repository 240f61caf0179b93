/*
 * Port channel allocatable for RL78/G22. It holds the pins and the PMC and PM defaults handed over
 * by the parent port. It writes the defaults into the channel's tags, creates G22 port items and
 * G22 UI, and reports the channel binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g22.ui.G22PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;

/**
 * Port Occupation Allocatable
 */
public class G22PortChan extends PortChan {

	/**
	 * Constructor
	 * <p>
	 *
	 */
	public G22PortChan() {
	}

	/**
	 * Stores the given list and strings by reference; the list is not copied.
	 */
	public G22PortChan(List<PortPin> portnInfor, String pmcDefaultValue, String pmDefaultValue) {
		this.portninfor = portnInfor;
		this.pmcdefaultValue = pmcDefaultValue;
		this.pmdefaultValue = pmDefaultValue;
	}

	/**
	 * Initialize UI Component
	 * <p>
	 *
	 * @return AbstractCompositeSource Port_occupocation composite source
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G22PortChanCompositeSource(this);
	}

	/**
	 * Sets the PM and PMCA default value tags from characters 1 to 2 of the
	 * default values.
	 */
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		// A null or empty default leaves the tag unchanged. Otherwise the value needs at least
		// three characters, or substring throws.
		if (pmdefaultValue != null && !pmdefaultValue.isEmpty()) {
			TagBinding tag = tagSource.getTag("PMdefaultValue");
			// substring(1, 3) keeps the characters at index 1 and 2, so "ABCD" gives "BC".
			tag.setValue(pmdefaultValue.substring(1, 3));
		}
		if (pmcdefaultValue != null && !pmcdefaultValue.isEmpty()) {

			TagBinding tag = tagSource.getTag("PMCAdefaultValue");
			tag.setValue(pmcdefaultValue.substring(1, 3));
		}

	}

	/**
	 * Each pin item this channel creates is a G22PortItem.
	 */
	@Override
	protected PortItem addNewPortItem() {
		return new G22PortItem();
	}

	@Override
	protected String getBindingId() {
		return G22Constants.PORTCHAN_BINDINGID;

	}

}
