package com.velrator.smc.tools.swcomponent.codegenerator.elc.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.elc.Messages;

/**
 * IP1 constants
 */
public final class IP1Constants {

	/** Priority values */
	protected static final String[] VALS_PRI = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5",
			"Level6", "Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14",
			"Level15" };

	/** +/- character */
	protected static final String TITLE0 = "+/-";
	/** Column titles on ELC tab */
	protected static final String[] ELCTITLE = { Messages.textConfig, Messages.textResource,
			Messages.textEvent, Messages.textConfig, Messages.textResource, Messages.textOperate,
			Messages.textPriority };
	/** Column keys on ELC tab */
	protected static final String[] VALS_ELCTITLE = { "SrcCfg", "SrcRes", "SrcEvt", "DesCfg", "DesRes",
			"DesOp", "Priority" };

	/** Column titles on Port tab */
	protected static final String[] PORTTITLE = { Messages.textConfig, Messages.textResource,
			Messages.textEvent, Messages.textPortModule, Messages.textPin, Messages.textOperate,
			Messages.textBufOvr };
	/** Column keys on Port tab */
	protected static final String[] VALS_PORTTITLE = { "PortCfg", "PortRes", "PortEvt", "DesPort", "DesPin",
			"PortOp", "BufOvr" };

	/** Column index of DesRes */
	protected static final int DES_INDEX = 4;

	/** Port modules */
	protected static final String[] PORT_MODULES = { Messages.outputPortGroup + "1",
			Messages.outputPortGroup + "2", Messages.inputPortGroup + "1", Messages.inputPortGroup + "2",
			Messages.singlePort };
	/** Values of port types */
	protected static final String[] PORT_TYPES = { "PortGrpOut1", "PortGrpOut2", "PortGrpIn1", "PortGrpIn2",
			"PortPin" };
	/** Port in operations */
	protected static final String[] PORT_IN = { "PortGrpIn_00", "PortGrpIn_01", "PortGrpIn_02",
			"PortPinInRise", "PortPinInFall", "PortPinInBoth" };

	/**
	 * Private constructor
	 */
	private IP1Constants() {
		// Throwing here blocks instantiation even through reflection, so the class holds only
		// constants.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
