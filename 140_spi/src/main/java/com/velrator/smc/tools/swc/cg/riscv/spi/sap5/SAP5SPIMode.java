/*
 * Builds one CSI channel of the SAU as an allocatable. Its id and name both come from the Level2
 * channel number. The shared CSI base creates the options, which are then trimmed by the filter
 * mode, and the preset bit rates are tied to the SAP5 divider condition. The code source receives
 * header, body and user files from the SAPPORO5 templates. The settings page and the problem
 * checker come from the overridden initialize hooks.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.sap5;

import com.velrator.smc.tools.swc.cg.riscv.spi.SPIUtility;
import com.velrator.smc.tools.swc.cg.riscv.spi.ip1.AbstractCSIMode;
import com.velrator.smc.tools.swc.cg.riscv.spi.ip1.IP1Constants;
import com.velrator.smc.tools.swc.cg.riscv.spi.ip1.SPIAllocatableProblemChecker;
import com.velrator.smc.tools.swc.cg.riscv.spi.sap5.ui.SAP5SPIModeCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;

/**
 * A CSI channel of the serial array unit of R9A02G021 (CSI00, CSI01, CSI10, CSI20). Channel
 * levels: 0 the SAU unit, 1 the channel in the unit, 2 the CSI number.
 */
public class SAP5SPIMode extends AbstractCSIMode {

	private static final String BINDING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.spi.sap5";

	@Override
	protected String getBindingId() {
		return BINDING_ID;
	}

	@Override
	public String getId() {
		// Only Level2 is used. For example, Level2 "20" gives "CSI20", and getName returns the
		// same text.
		return "CSI" + getChannel(ChannelLevel.Level2);
	}

	@Override
	public String getName() {
		return "CSI" + getChannel(ChannelLevel.Level2);
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new SAP5SPIModeCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base runs first because it creates the options that are looked up and masked below.
		super.initializeOptionSource(optionSource);
		// A transmit-only channel has no reception end, a receive-only channel no transmission end.
		String mode = getFilterMode();
		// With ITEM_BOTH, or any mode that is neither transmit nor receive, both end options stay
		// unmasked.
		if (IP1Constants.ITEM_TX.equals(mode)) {
			optionSource.getOption(IP1Constants.OPT_RECEIVEEND).setMasked(true);
		} else if (IP1Constants.ITEM_RV.equals(mode)) {
			optionSource.getOption(IP1Constants.OPT_TRANSEND).setMasked(true);
		}
		// The preset bit rates are offered only where the divided clock reaches them.
		for (Item item : optionSource.getOption(IP1Constants.OPT_BITRATE).getAnyItems()) {
			// Only StaticItem entries, the preset rates, get the condition. Any other item of the
			// bit rate option keeps its own condition.
			if (item instanceof StaticItem) {
				// Each condition receives its item's id so it can check that preset against the
				// SDR range 0 to 127.
				item.setCondition(new SAP5SPIBaudItemCondition(item.getId()));
			}
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The base code entries are added before the three CSI files below.
		super.initializeCode(codeSource);
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SPIUtility.getBundle().getEntry("resource/template/SAPPORO5/csi.h"));
		codeSource.addCode(code);

		// The body uses SAP5SPIConfigCBodyCode instead of the plain body code so that its
		// getGlobal adds the unit's create entry.
		code = new SAP5SPIConfigCBodyCode(this);
		code.setTempleate(SPIUtility.getBundle().getEntry("resource/template/SAPPORO5/csi.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SPIUtility.getBundle().getEntry("resource/template/SAPPORO5/csi_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected AbstractAllocatableProblemChecker initializeProblemChecker() {
		return new SPIAllocatableProblemChecker(this);
	}
}
