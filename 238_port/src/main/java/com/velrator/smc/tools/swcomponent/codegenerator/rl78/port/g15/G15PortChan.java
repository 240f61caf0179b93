/*
 * Represents one G15 port channel. It holds the port's pin list and its PMC and PM default
 * strings, publishes two characters of each default as tags, and creates a G15PortItem for each
 * pin.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g15.ui.G15PortChanCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortChan;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.List;

public class G15PortChan extends PortChan{

	/**
	 * The no-argument form leaves the pin list and defaults unset, so both tags are skipped.
	 */
	public G15PortChan() {
	}

	public G15PortChan(List<PortPin> portnInfor, String pmcDefaultValue, String pmDefaultValue) {
		portninfor = portnInfor;
		pmcdefaultValue = pmcDefaultValue;
		pmdefaultValue = pmDefaultValue;
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new G15PortChanCompositeSource(this);
	}

	@Override
	protected void initializeTagSource(
			AllocatableTagSource tagSource) {
		TagBinding tag =null;
		// Characters at index 1 and 2 are kept, so "abcde" becomes "bc". A non-empty value shorter
		// than three characters throws StringIndexOutOfBoundsException. A null or empty value
		// leaves its tag untouched.
		if(pmdefaultValue!=null && !pmdefaultValue.isEmpty()){
			tag = tagSource.getTag("PMdefaultValue");
			tag.setValue(pmdefaultValue.substring(1, 3));
		}
		if(pmcdefaultValue!=null && !pmcdefaultValue.isEmpty()){
			tag = tagSource.getTag("PMCdefaultValue");
			tag.setValue(pmcdefaultValue.substring(1, 3));
		}
		
	}

	@Override
	protected PortItem addNewPortItem() {
		return new G15PortItem();
	}

	@Override
	protected String getBindingId() {
		return G15Constants.PORTCHAN_BINDINGID;
	}
}
