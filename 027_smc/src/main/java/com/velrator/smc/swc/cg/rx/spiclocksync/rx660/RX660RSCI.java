/*
 * Generates the RX660 RSCI configuration code. initializeCode first writes the bitrate register
 * tags, then registers the header, body and user code sources, each loaded from the template
 * folder. Subclasses change templateFolder in their constructors to reuse this flow with other
 * templates.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx660;

import com.velrator.smc.swc.cg.rx.spiclocksync.rsci.AbstractRSCI;
import com.velrator.smc.swc.cg.rx.spiclocksync.rsci.RSCIBitrateCalculator;
import com.velrator.smc.swc.cg.rx.spiclocksync.rsci.SCIRSCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.SpiClockSyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * RX660RSCI
 * 
 */
public class RX660RSCI extends AbstractRSCI {
	/**
	 * Used by initializeCode to build the template entry paths. It must end with a slash, since
	 * file names are appended directly.
	 */
	protected String templateFolder = "resource/template/RX660/";

	@Override
	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rsci.rx660";
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The BRR, CKS and BGDM tags are set before the code sources are added, so the templates
		// see the current bitrate values.
		this.updateBitrateValues();

		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder
				+ "rsci.h"));
		codeSource.addCode(code);

		code = new SCIRSCIConfigCBodyCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder
				+ "rsci.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(SpiClockSyncPlugin.getEntry(templateFolder
				+ "rsci_user.c"));
		codeSource.addCode(code);
	}

	protected void updateBitrateValues() {
		// Without a "Bitrate" option, no tags are touched and the templates keep whatever tag
		// values were already there.
		if (options.getOption("Bitrate") == null) {
			return;
		}
		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate")
				.getSelection();
		RSCIBitrateCalculator calculator = (RSCIBitrateCalculator) brrItem
				.getAdapter(IItemValueCalculator.class);

		TagBinding brrTag = tags.getTag("BRR");
		// BRR is written as eight uppercase hex digits, for example 26 becomes "0000001A".
		// Locale.ENGLISH keeps the digits independent of the user's locale.
		String strValue = String.format(Locale.ENGLISH, "%08X",
				calculator.getRegBRR());
		brrTag.setValue(strValue);

		TagBinding cksTag = tags.getTag("CKS");
		int cks = calculator.getRegCKS();
		// Each divider code from 0 to 3 maps to one clock-select tag value, for example 2 selects
		// PCLK/16. Any other value leaves the CKS tag unchanged.
		if (cks == 0) {
			cksTag.setValue("_00000000_RSCI_CLOCK_PCLK");
		} else if (cks == 1) {
			cksTag.setValue("_00100000_RSCI_CLOCK_PCLK_4");
		} else if (cks == 2) {
			cksTag.setValue("_00200000_RSCI_CLOCK_PCLK_16");
		} else if (cks == 3) {
			cksTag.setValue("_00300000_RSCI_CLOCK_PCLK_64");
		}

		TagBinding bgdmTag = tags.getTag("BGDM");
		int bgdm = calculator.getRegBGDM();
		// A BGDM value of 0 selects single baud-rate mode and 1 selects double. Any other value
		// leaves the tag unchanged.
		if (bgdm == 0) {
			bgdmTag.setValue("_00000000_RSCI_BAUDRATE_SINGLE");
		} else if (bgdm == 1) {
			bgdmTag.setValue("_00000010_RSCI_BAUDRATE_DOUBLE");
		}
	}

}
