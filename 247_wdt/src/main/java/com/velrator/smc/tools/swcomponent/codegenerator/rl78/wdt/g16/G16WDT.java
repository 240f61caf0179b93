/*
 * Adapts the shared RL78 watchdog timer component to the G16 device. It reuses the ip1 setting ID,
 * and in initializeOptionSource it masks the window-open-period option and renames two options. It
 * also switches the visible clock input from fIL to fWDT and limits overflow-time choices to the
 * IDs with an "s" suffix, defaulting to "16s". Code generation goes through
 * G16WDTAllocateableCodeSource, which gets header, body and user templates from the RL78G16
 * resource folder, and the panel comes from G16WDTCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.WDTUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16.ui.G16WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class G16WDT extends AbstractWDT {
	/**
	 * Overflow-time item IDs hidden for this device; modifyOptOverflowTime masks these before
	 * unmasking the G16 list.
	 */
	private String[] overflowMaskedItems = { "7", "8", "9", "10", "12", "14", "15", "17" };
	/**
	 * Overflow-time item IDs left selectable for this device; G16WDTAllocateableCodeSource,
	 * OverflowTimeCalculator and TextBindingToItem each switch on these same IDs, so a change here
	 * needs matching cases there.
	 */
	private String[] overflowMaskedItemsG16 = { "6s", "7s", "8s", "9s", "11s", "13s", "14s", "16s", };

	@Override
	protected ICompositeSource initializeComposite() {
		return new G16WDTCompositeSource(this);
	}

	protected String getBindingId() {
		return G16WDTConstants.G16BINGDING;
	}

	@Override
	protected String getSettingId() {
		// Uses the ip1 setting ID rather than a G16 one; the G16 changes to those settings are
		// made afterwards in initializeOptionSource.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1";
	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		super.initializeTag(tagSource, binding);
	}

	/**
	 * Registers three code units in order: configuration header, configuration body and user code,
	 * each given its template from the component bundle's RL78G16 folder.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78G16/wdt.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78G16/wdt.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78G16/wdt_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected AllocatableCodeSource initializeCodes() {
		// The G16 code source is used so that its getGlobal adds the WDT option-byte entries; the
		// templates are attached before it is returned.
		AllocatableCodeSource codeSource = new G16WDTAllocateableCodeSource(this);
		initializeCode(codeSource);
		return codeSource;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// Runs the shared setup first; the changes below act on options that setup is expected to
		// have added.
		super.initializeOptionSource(optionSource);
		optionSource.getOption("WinOpenPe").setMasked(true);
		optionSource.getOption("EnInt").setName(Messages.enableinterval75);
		optionSource.getOption("OperationHSSmdset").setName(Messages.operationinHSmodesetting);
		modifyInputSocket(optionSource);
		modifyOptOverflowTime(optionSource);
	}

	private void modifyInputSocket(AllocatableOptionSource optionSource) {

		// A missing socket is skipped; fIL is hidden and fWDT shown, matching the fWDT socket that
		// OverflowTimeCalculator reads for its clock value.
		InputSocket fILInputSocket = optionSource.getAnyInputSocket("fIL");
		if (fILInputSocket != null) {
			fILInputSocket.setMasked(true);
		}
		InputSocket fWDTInputSocket = optionSource.getAnyInputSocket("fWDT");
		if (fWDTInputSocket != null) {
			fWDTInputSocket.setMasked(false);
		}
	}

	private void modifyOptOverflowTime(AllocatableOptionSource optionSource) {
		// Returns without any change if the overflow-time option is absent.
		Option option = optionSource.getAnyOption("Overfltime");
		if (option == null) {
			return;
		}
		// Default and current selection are both "16s", the longest interval, so a fresh
		// configuration starts on an item the loops below leave visible.
		option.setDefaultSelection("16s");
		option.setSelection("16s");

		// Masking runs before unmasking, so an ID listed in both arrays would end up visible; IDs
		// not found in the option are skipped.
		for (String itemId : overflowMaskedItems) {
			Item item = option.getAnyItem(itemId);
			if (item != null) {
				item.setMasked(true);
			}
		}
		for (String itemId : overflowMaskedItemsG16) {
			Item item = option.getAnyItem(itemId);
			if (item != null) {
				item.setMasked(false);
			}
		}

	}

}
