/*
 * Adapts the shared watchdog component to the F22 device. After the base class builds the options,
 * it switches the clock input from fIL to fWDT, shows the 75 window-open item, narrows and
 * defaults the overflow-time choices, and relabels the interrupt option. Code generation goes
 * through F22WDTAllocatableCodeSource, loaded with three F22 templates. That class computes the
 * WDT option byte from the options as changed here. The settings page comes from
 * F22WDTCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.WDTUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f22.ui.F22WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * F22 RL78 WDT
 *
 */
public class F22WDT extends AbstractWDT {
	/**
	 * Overflow-time item IDs hidden on this device; each is looked up and masked only if it
	 * exists.
	 */
	private String[] overflowMaskedItems = { "7", "8", "9", "10", "12", "14",
			"15", "17" };
	/**
	 * The eight overflow-time IDs left visible; they match the switch cases
	 * F22WDTAllocatableCodeSource maps into option-byte bits 3..1.
	 */
	private String[] overflowUnMaskedItems = { "6fWDT", "7fWDT", "8fWDT",
			"9fWDT", "11fWDT", "13fWDT", "14fWDT", "16fWDT" };

	@Override
	protected ICompositeSource initializeComposite() {
		return new F22WDTCompositeSource(this);
	}

	protected String getBindingId() {
		return F22WDTConstants.BINGDING_ID;
	}

	/**
	 * Adds header, body and user templates, in that order, from the F22 folder of this plug-in's
	 * bundle, with this component as the owner of each.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {

		ICode code = null;

		// wdt.h
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(
				WDTUtility.getBundle().getEntry("resource/template/RL78F22/wdt.h"));
		codeSource.addCode(code);

		// wdt.c
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(
				WDTUtility.getBundle().getEntry("resource/template/RL78F22/wdt.c"));
		codeSource.addCode(code);

		// "wdt_user.c";

		code = new ConfigurationCUserCode(this);
		code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78F22/wdt_user.c"));
		codeSource.addCode(code);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.AbstractWDT#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base options must exist first, because each modifier below looks up items the base
		// created and skips any that are absent.
		super.initializeOptionSource(optionSource);

		modifyInputSocket(optionSource);
		modifyOptWindowOpenPeriod(optionSource);
		modifyOptOverflowTime(optionSource);
		modifyOptEnInt(optionSource);

	}

	/**
	 * Masks the fIL clock input and unmasks fWDT, so this device offers fWDT as the watchdog
	 * clock.
	 */
	private void modifyInputSocket(AllocatableOptionSource optionSource) {

		InputSocket fILInputSocket = optionSource.getAnyInputSocket("fIL");
		if (fILInputSocket != null) {
			fILInputSocket.setMasked(true);
		}
		
		InputSocket fWDTInputSocket = optionSource.getAnyInputSocket("fWDT");
		if (fWDTInputSocket != null) {
			fWDTInputSocket.setMasked(false);
		}

	}

	private void modifyOptWindowOpenPeriod(AllocatableOptionSource optionSource) {

		Option option = optionSource.getAnyOption("WinOpenPe");
		if (option == null) {
			return;
		}

		Item addedItem = option.getAnyItem("75");
		if (addedItem != null) {
			addedItem.setMasked(false);
		}

	}

	/**
	 * Both the default and the current selection become 16fWDT, which the code source maps to bits
	 * 3..1 all set (AND with 0xff).
	 */
	private void modifyOptOverflowTime(AllocatableOptionSource optionSource) {
		Option option = optionSource.getAnyOption("Overfltime");
		if (option == null) {
			return;
		}

		option.setDefaultSelection("16fWDT");
		option.setSelection("16fWDT");

		for (String maskItemId : overflowMaskedItems) {
			Item maskItem = option.getAnyItem(maskItemId);
			if (maskItem != null) {
				maskItem.setMasked(true);
			}
		}

		for (String unmaskItemId : overflowUnMaskedItems) {
			Item unmaskItem = option.getAnyItem(unmaskItemId);
			if (unmaskItem != null) {
				unmaskItem.setMasked(false);
			}
		}
	}

	private void modifyOptEnInt(AllocatableOptionSource optionSource) {
		Option anyOption = optionSource.getAnyOption("EnInt");

		if (anyOption == null) {
			return;
		}

		// The label is edited as text: "1/4" becomes "1/2" and "fIL" becomes "fWDT", and a name
		// with neither is kept unchanged.
		String name = ((IOption) anyOption).getName().replace("1/4", "1/2")
				.replace("fIL", "fWDT");

		((IOption) anyOption).setName(name);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.AbstractWDT#initializeCodes()
	 */
	@Override
	protected AllocatableCodeSource initializeCodes() {
		// The F22 code source is used so that getGlobal also emits the WDT option-byte entries.
		AllocatableCodeSource codeSource = new F22WDTAllocatableCodeSource(
				this);
		initializeCode(codeSource);
		
		return codeSource;
	}
}
