/*
 * Builds the RX66T smart card SCI model on top of RX71MSCI, supplying its own UI composite source.
 * It masks pin function and GSM mode items for certain channel and pin count pairs and leaves 48
 * pin SCK handling to IPConstants. It sets the regSS2_bit tag from the calculated ress value and
 * registers header, body and user code generated from RX66T templates. initializeCode assigns the
 * tags field before anything in it reads that field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx66t;

import com.velrator.smc.swc.cg.rx.scismartcard.rx651.RX651SCIConfigCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.SCIPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.ip1b.BitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx66t.ui.RX66TSCICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scismartcard.rx71m.RX71MSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX66TSCI extends RX71MSCI {
	
	/**
	 * Set by initializeOptionsRX66T, and true for channels 5, 9 or 12 on a 64 pin package.
	 */
	protected boolean is64pin;
	/**
	 * Set alongside is64pin, and true only for channel 12 on an 80 pin package.
	 */
	protected boolean is80pin;

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TSCICompositeSource(this);
	}

	/** Masking some items for RX66T SCI channels 5, 9, 12 (64 pin) and 12 (80 pin). **/
	protected String[] maskingArray = new String[] { "ClockOutput", "FixLow", "FixHigh" };
	/**
	 * Masks each clock output or fixed-level item that exists in the given option and ignores the
	 * absent ones.
	 */
	protected void maskingItems(Option disOption) {
		for (String item : maskingArray) {
			if (disOption.getItem(item) != null)
				disOption.getItem(item).setMasked(true);
		}
	}

	/**  @see RX71MSCI#initializeOptions  **/
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// RX66T masking runs on the fully built parent options, so it acts on options the parent
		// has already created.
		AllocatableOptionSource optionSource = super.initializeOptions();
		initializeOptionsRX66T(optionSource);
		return optionSource;
	}
	
	protected void initializeOptionsRX66T(AllocatableOptionSource optionSource) {
		Option disOption = optionSource.getOption("PinFunction");
		// Example: chanNo "9" with pinCount 64 gives true, while chanNo "9" with 80 gives false,
		// as does any channel on 100 pins.
		is64pin = ("5".equals(chanNo) || "9".equals(chanNo) || "12".equals(chanNo)) && 64 == pinCount;
		is80pin = "12".equals(chanNo) && 80 == pinCount;
		// Both flags lead to the same masking, and nothing is masked when the PinFunction option
		// is absent.
		if ((is64pin || is80pin) && disOption != null) {
			maskingItems(disOption);
			disOption = optionSource.getOption("GSM");
			disOption.getItem("GSMMode").setMasked(true);
		}
		// Runs for every channel and pin count but acts only when the package has 48 pins.
		mask48pin(optionSource);
	}
	
	/* Sets regSS2_bit from the calculated ress value:
	"1U" for 32, 64, 256, 372; "0U" for 93, 128, 186, 512; otherwise unchanged.
	*/
	@Override
	protected void updateress2BCPTag(BitrateValueCalculator calculator) {
		// Reads the tags field, which initializeCode assigns.
		TagBinding ress2BCPTag = (TagBinding) (Object) tags.getTag("regSS2_bit");
		int resS2 = calculator.getRessValue();
		// Example: a ress of 372 writes "1U", 186 writes "0U", and 100 leaves whatever value the
		// tag already had.
		if (resS2 == 32 || resS2 == 64 || resS2 == 256 || resS2 == 372){
			ress2BCPTag.setValue("1U");
		} else if(resS2 == 93 || resS2 == 128 || resS2 == 186 || resS2 == 512){
			ress2BCPTag.setValue("0U");
		}	
	}

	/** @see RX71MSCI#initializeCode(AllocatableCodeSource) */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The tag source is fetched before updateBitrateTags and code creation, so tag-writing
		// methods such as updateress2BCPTag use the current source.
		tags = getAdapter(IAllocatableTagSource.class);
		updateBitrateTags();
		// Code pieces are added in order (header, body, then user file), and each is paired with
		// its RX66T template.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX66T/scismartcard.h"));
		codeSource.addCode(code);
		// The body comes from createCBodyCode, so a subclass can change the body generator while
		// keeping this template path.
		code = createCBodyCode();
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX66T/scismartcard.c"));
		codeSource.addCode(code);
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIPlugin.getEntry("resource/template/RX66T/scismartcard_user.c"));
		codeSource.addCode(code);
	}
	
	protected ICode createCBodyCode() {
		// The RX651 body generator is reused and paired here with the RX66T template.
		return new RX651SCIConfigCBodyCode(this);
	}
	
	// 48 pin: SCK pin handling is delegated to IPConstants
	protected void mask48pin(AllocatableOptionSource optionSource) {
		// pinCount is read as an int, and other pin counts leave the SCK options as they are.
		if (pinCount.intValue() == 48) {
			IPConstants.handleSCKLost(optionSource, getProject(), chanNo);
		}
	}

}
