/*
 * Component definition for the U2C master variant. It supplies its panel source, a binding
 * identifier, three code templates, and its own option visibility and labels. Code setup adds the
 * header, body and user-editable templates after the inherited code. Option setup applies the
 * inherited options first, then masks the drive strength and NACK reception options, and finally
 * unmasks and renames the U2C-specific options and items.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.RIICPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.AbstractRiicMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c.ui.U2CCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * U2CRI3C class
 */
public class U2CRI3C extends AbstractRiicMaster {

	/**
	 * Each call creates a new composite source that receives this component.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2CCompositeSource(this);
	}

	/**
	 * The identifier differs from the U2B binding only in its package segment.
	 */
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.u2c.binding";
	}
	
	/**
	 * This method is invoked when the component is created. It creates code
	 * templates and adds them to the <b>codeSource</b>.
	 * 
	 * @param codeSource
	 *            the object to add the code into
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The inherited initialisation runs first, and the three templates are then added in
		// header, body and user order.
		super.initializeCode(codeSource);
		// Creates the untouchable code
		ICode code = new ConfigurationCHeadCode(this);
		code
				.setTempleate(RIICPlugin
						.getEntry("resource/template/RH850U2C/ri3c.h"));
		// Each code object is added as soon as its template is set, and the same variable is then
		// reused for the next one.
		codeSource.addCode(code);
		code = new ConfigurationCBodyCode(this);
		code
				.setTempleate(RIICPlugin
						.getEntry("resource/template/RH850U2C/ri3c.c"));
		codeSource.addCode(code);

		// Creates the initial user-editable code
		code = new ConfigurationCUserCode(this);
		code
				.setTempleate(RIICPlugin
						.getEntry("resource/template/RH850U2C/ri3c_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited options are configured first, so every masking call below overrides the
		// state left by super.
		super.initializeOptionSource(optionSource);
		// SCL Drive Strength, SDA Drive Strength: Masked
		Option optRIICnSCLDriveStrength = optionSource.getAnyOption("RIICnSCLDriveStrength");
		// Each drive strength option is masked only if it exists; an absent one is skipped.
		if (optRIICnSCLDriveStrength != null) {
			optRIICnSCLDriveStrength.setMasked(true);
		}
		Option optRIICnSDADriveStrength = optionSource.getAnyOption("RIICnSDADriveStrength");
		if (optRIICnSDADriveStrength != null) {
			optRIICnSDADriveStrength.setMasked(true);
		}
		// Unlike the drive strength options, this option is dereferenced without a null check, so
		// it must exist in the option source.
		optionSource.getAnyOption("NACKReceptionFun").setMasked(true);

		// reset option for U2C IP
		resetOptionForU2C(optionSource);
	}
	/**
	 * Unmasks the timeout, bus-free, timer and noise filter choices, then gives options and items
	 * display names from Messages. Every option and item here is dereferenced directly, so each
	 * one must exist or a NullPointerException follows. This method runs last in option setup, so
	 * its unmasking wins over any masking done by super.
	 */
	private void resetOptionForU2C(AllocatableOptionSource optionSource) {
		// BusFreeDetectTime is the option that BusFreeValueTag reads, so it must stay visible for
		// its value to be set.
		optionSource.getAnyOption("TimeoutDeteCondition").setMasked(false);
		optionSource.getAnyOption("BusFreeDetectTime").setMasked(false);
		// DetectionTime(8bit/6bit timer)
		optionSource.getAnyOption("DeteTime").getAnyItem("8bit-timer").setMasked(false);
		// Both timer items are unmasked here, while the names set below apply to the LongMode and
		// ShortMode items instead.
		optionSource.getAnyOption("DeteTime").getAnyItem("6bit-timer").setMasked(false);
		//NoiseFilterStage(5-StageFilter - 16-StageFilter)
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("5StageFilter").setMasked(false);
		// Together with the line above, twelve filter items from 5 to 16 stages are unmasked one
		// by one, so any item added to the range needs its own line here.
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("6StageFilter").setMasked(false);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("7StageFilter").setMasked(false);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("8StageFilter").setMasked(false);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("9StageFilter").setMasked(false);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("10StageFilter").setMasked(false);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("11StageFilter").setMasked(false);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("12StageFilter").setMasked(false);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("13StageFilter").setMasked(false);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("14StageFilter").setMasked(false);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("15StageFilter").setMasked(false);
		optionSource.getAnyOption("NoiseFilterStage").getAnyItem("16StageFilter").setMasked(false);
		// Detection time labels
		optionSource.getAnyOption("DeteTime").setName(Messages.lblDetectionTime);
		// Only names change in this step; masked state stays as set above.
		optionSource.getAnyOption("DeteTime").getAnyItem("LongMode").setName(Messages.lbl16bitTimer);
		optionSource.getAnyOption("DeteTime").getAnyItem("ShortMode").setName(Messages.lbl14bitTimer);
		// Interrupt setting
		optionSource.getAnyOption("TXIInter").setName(Messages.lblINTTX0);
		// The interrupt options keep their keys and values and only get new display names.
		optionSource.getAnyOption("TEIInter").setName(Messages.lblINTTEND);
		optionSource.getAnyOption("RXIInter").setName(Messages.lblINTRX0);
		optionSource.getAnyOption("TMOIEnable").setName(Messages.lblTMOIEnable);
		optionSource.getAnyOption("ALIEnable").setName(Messages.lblALIEnable);
		optionSource.getAnyOption("NAKIEnable").setName(Messages.lblNAKIEnable);

		// The group priority option is renamed last and is otherwise left unchanged.
		optionSource.getAnyOption("GrpBL1Priority").setName(Messages.lblGrpBL1Priority);

	}
}
