/*
 * A chip child of the CSIH master unit, identified by its level-1 channel. Its id and name are
 * both "TCSS" plus that index, while its type is the plain "TCSS". It supplies the shared
 * master-chip UI composite and its own binding id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.AbstractCsiChip;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.ip1.ui.MasterChipSource;

public class C1MCsiMasterChip extends AbstractCsiChip
{
	private static final String TCSS = "TCSS";
	
	/**
	 * The id depends on the level-1 channel set by the parent, so it is only meaningful after
	 * setChannel; Level1 "3" gives "TCSS3".
	 */
	public String getId() {
		return "TCSS"+getChannel(ChannelLevel.Level1); //$NON-NLS-1$
	}

	public String getName() {
		return "TCSS"+getChannel(ChannelLevel.Level1) ; //$NON-NLS-1$
	}

	/**
	 * Unlike the id, the type has no index, so all four chips share one type.
	 */
	public String getType() {
		return TCSS;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new MasterChipSource(this);
	}
	
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.c1m.masterchip"; //$NON-NLS-1$
	}
}
