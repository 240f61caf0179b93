/*
 * Customizes an RSCI channel. It supplies an RX261 settings composite and merges the TXI, RXI and
 * TEI priority settings into one visible option. It also registers header, body and user code
 * built from RX261 templates. Options come from the inherited setup first and are then renamed and
 * hidden here. The TEI priority renaming hook is emptied.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx261;

import com.velrator.smc.swc.cg.rx.i2cmastermode.rx261.ui.RX261RSCICompositeSource;
import com.velrator.smc.swc.cg.rx.i2cmastermode.rx26t.RX26TRSCI;
import com.velrator.smc.swc.cg.rx.i2cmastermode.rx660.RX660RSCIConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX261RSCI extends RX26TRSCI {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX261RSCICompositeSource(this);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();

		Option txieiopt = optionSource.getOption("IntTXIPriority");
		// Renames the TXI priority option to cover all three interrupts by replacing the #x
		// placeholder in the message with ", RXI, TEI".
		txieiopt.setName(Messages.SCI_TXIPRIORITY.replace("#x", ", RXI, TEI"));

		// The RXI and TEI priority options stay in the option source but are hidden, because the
		// TXI option now stands for them.
		hideOption(optionSource, "IntRXIPriority");
		hideOption(optionSource, "IntTEIPriority");

		return optionSource;
	}

	/**
	 * Hides an option by registering, as its adapter, a relocate property flagged as hidden. The
	 * option must exist under the given ID, because the lookup result is used directly.
	 */
	protected void hideOption(AllocatableOptionSource optionSource,
			String optionId) {
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		Option tmpopt = optionSource.getOption(optionId);
		tmpopt.registerAdapter(OptionRelocateProperty.class, relocateProperty);
	}

	@Override
	protected void modifyTEIPriOptName(AllocatableOptionSource optionSource) {
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// SDA delay tags are updated before the general tag refresh, and both run before any code
		// object is created.
		this.updateSDADelaytags();
		this.refreshTagValues();

		// Initialize rsci.h head file.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX261/rsci.h"));
		codeSource.addCode(code);

		// Initialize rsci.c body file.
		code = new RX660RSCIConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX261/rsci.c"));
		codeSource.addCode(code);

		// Initialize rsci_user.c user code file.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX261/rsci_user.c"));
		codeSource.addCode(code);
	}

}
