/*
 * Prepares an RSCI channel for code generation by turning the current option selections and the
 * bitrate calculator's results into text values on the inherited tags source. It then registers
 * header, body and user code units, each built from a template under templateFolder. The settings
 * UI comes from an RSCICompositeSource bound to this object.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx660;

import com.velrator.smc.swc.cg.rx.sciasync.rsci.AbstractRSCI;
import com.velrator.smc.swc.cg.rx.sciasync.rsci.SCIRSCIConfigCBodyCode;
import com.velrator.smc.swc.cg.rx.sciasync.rsci.ui.RSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.SCIAsyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

/**
 * this class is used for setting RX660 baudrate and so on
 * 
 */
public class RX660RSCI extends AbstractRSCI {

	/**
	 * Path prefix joined with each template file name in initializeCode and resolved through
	 * SCIAsyncPlugin.getEntry, so changing it redirects all three templates at once.
	 */
	protected String templateFolder = "resource/template/RX660/";

	protected String getBindingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rsci.rx660";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RSCICompositeSource(this);
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Every tag value is written before any code unit is added, and each of these updates
		// writes tags with distinct ids.
		this.updateIDDataTag("MultiID");
		this.updateIDDataTag("CmpData");
		this.updateBitrateTags();
		this.setPriorityTag("TXIPriority");
		this.setPriorityTag("RXIPriority");
		this.updateRtsTag(this.tags);

		// Add header code
		ICode code = new ConfigurationCHeadCode(this);
		// Header, body and user code are added to codeSource in this order, each paired with its
		// own template file.
		code.setTempleate(SCIAsyncPlugin.getEntry(templateFolder + "rsci.h"));
		codeSource.addCode(code);

		// Add body code
		code = new SCIRSCIConfigCBodyCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry(templateFolder + "rsci.c"));
		codeSource.addCode(code);

		// Add user code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry(templateFolder + "rsci_user.c"));
		codeSource.addCode(code);
	}

	protected void setPriorityTag(String tagOptId) {
		TagBinding tag = tags.getTag(tagOptId);
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		IOption option = options.getOption(tagOptId);
		// When either the option or the tag is absent nothing is written, and the tag keeps its
		// previous value.
		if (option != null && tag != null) {
			String strID = option.getSelection().getId();
			// The selection id must hold a decimal number from index 5 onward. That number becomes
			// two-digit hex while the same substring is appended as it stands, e.g. a suffix of 12
			// gives _0C_RSCI_PRIORITY_LEVEL12.
			int level = Integer.parseInt((strID.substring(5)));
			String levelVal = "_" + String.format(Locale.ENGLISH, "%02X", level) + "_RSCI_PRIORITY_LEVEL"
					+ (strID.substring(5));
			tag.setValue(levelVal);
		}
	}

	/**
	 * Writes the selected dynamic item's value as eight-digit uppercase hex, e.g. 255 becomes
	 * 000000FF. When the option is absent the tag is left unchanged.
	 */
	protected void updateIDDataTag(String optTagID) {
		TagBinding tag = tags.getTag(optTagID);
		if (this.options.getOption(optTagID) != null) {
			IDynamicItem val = (IDynamicItem) this.options.getOption(optTagID).getSelection();
			tag.setValue((String.format(Locale.ENGLISH, "%08X", val.getValue())));
		}
	}

	/**
	 * Reads the BitrateValueCalculator attached to the Bitrate option's FreeValue item and writes
	 * its results to six tags. BRR and MDDR are written as hex, and the others as fixed strings
	 * chosen by value.
	 */
	protected void updateBitrateTags() {
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		DynamicItem brrItem = (DynamicItem) options.getOption("Bitrate").getItem("FreeValue");
		BitrateValueCalculator calculator = (BitrateValueCalculator) brrItem.getAdapter(IItemValueCalculator.class);

		TagBinding brrTag = this.tags.getTag("BrrValue");
		// A BRR of 25, for example, gives 00000019.
		String strValue = String.format("%08X", calculator.getBRRValue());
		brrTag.setValue(strValue);
		this.updatemddrTag(calculator);
		TagBinding cksTag = this.tags.getTag("CKSValue");
		int cks = calculator.getCKSValue();
		// CKS values 0 to 3 each select one of four fixed strings, and any other value leaves
		// CKSValue as it was.
		if (0 == cks) {
			cksTag.setValue("_00000000_RSCI_CLOCK_PCLK");
		} else if (1 == cks) {
			cksTag.setValue("_00100000_RSCI_CLOCK_PCLK_4");
		} else if (2 == cks) {
			cksTag.setValue("_00200000_RSCI_CLOCK_PCLK_16");
		} else if (3 == cks) {
			cksTag.setValue("_00300000_RSCI_CLOCK_PCLK_64");
		}

		TagBinding abcsTag = this.tags.getTag("ABCSINTERValue");
		int abcs = calculator.getABCSValue();
		// ABCS and ABCSE each map 0 or 1 to a fixed string and leave their tag unchanged for any
		// other value.
		if (0 == abcs) {
			abcsTag.setValue("_00000000_RSCI_16_BASE_CLOCK");
		} else if (1 == abcs) {
			abcsTag.setValue("_00000020_RSCI_8_BASE_CLOCK");
		}

		TagBinding abcseTag = this.tags.getTag("ABCSEValue");
		int abcse = calculator.getABCSEValue();
		if (0 == abcse) {
			abcseTag.setValue("_00000000_RSCI_DEPEND_BGDM_ABCS");
		} else if (1 == abcse) {
			abcseTag.setValue("_00000040_RSCI_6_BASE_CLOCK");
		}

		this.updatebgdmTag(calculator);
	}

	/**
	 * Writes the calculator's MDDR result into MddrValue as eight-digit uppercase hex, e.g. 128
	 * gives 00000080.
	 */
	protected void updatemddrTag(BitrateValueCalculator calculator) {
		TagBinding mddrTag = this.tags.getTag("MddrValue");
		String strValue = String.format("%08X", calculator.getMDDRValue());
		mddrTag.setValue(strValue);

	}

	/**
	 * BGDM 0 or 1 selects one of two fixed strings, and other values leave BGDMValue unchanged.
	 */
	protected void updatebgdmTag(BitrateValueCalculator calculator) {
		TagBinding bgdmTag = this.tags.getTag("BGDMValue");
		int bgdm = calculator.getBGDMValue();
		if (0 == bgdm) {
			bgdmTag.setValue("_00000000_RSCI_BAUDRATE_SINGLE");
		} else if (1 == bgdm) {
			bgdmTag.setValue("_00000010_RSCI_BAUDRATE_DOUBLE");
		}
	}

	/**
	 * Acts only when the inherited noDedicatedPin flag is set. RTS flow control with CRSEP enabled
	 * selects the CTS string. Otherwise the RTS string is written for None or RTS, and any other
	 * selection leaves CTSE_RTS untouched.
	 */
	protected void updateRtsTag(IAllocatableTagSource tags) {
		IOption optFlowControl = this.options.getOption("FlowControl");
		IOption optCRSEP = this.options.getOption("CRSEP");
		TagBinding tagCtseRts = (TagBinding) tags.getTag("CTSE_RTS");
		if (noDedicatedPin) {
			if (optFlowControl.isActive("RTS") && optCRSEP.isActive("Enable")) {
				tagCtseRts.setValue("_00000001_RSCI_CTS_ENABLE");
			} else {
				if (optFlowControl.isActive("None") || optFlowControl.isActive("RTS")) {
					tagCtseRts.setValue("_00000000_RSCI_RTS_ENABLE");
				}
			}
		}
	}
}
