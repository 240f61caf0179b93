/*
 * Configures the F25 variant of the watchdog timer component on top of AbstractWDT by supplying
 * its own settings panel source, binding id and code source, and by adjusting the option set the
 * base class builds. initializeOptionSource lets the superclass create the options first, then
 * edits them in place. It marks the fIL socket masked and fWDT unmasked, unmasks the 75
 * window-open item, swaps the overflow-time item set and selects 16fWDT, and rewrites the EnInt
 * label. initializeCodes creates an F25WDTAllocatableCodeSource, which reads these same options to
 * build the option byte, and attaches the header, body and user-code templates to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f25;

import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.WDTUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.f25.ui.F25WDTCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1.AbstractWDT;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F25WDT extends AbstractWDT {
	/**
	 * Overflow-time item ids to mask; each id is looked up in Overfltime and masked if present,
	 * and ids that are absent are skipped.
	 */
	private String[] overflowMaskedItems = { "7", "8", "9", "10", "12", "14", "15", "17" };
	/**
	 * Overflow-time item ids to unmask; they are exactly the ids F25WDTAllocatableCodeSource maps
	 * to option-byte masks, so the selectable items and the encoded items match.
	 */
	private String[] overflowUnMaskedItems = { "6fWDT", "7fWDT", "8fWDT", "9fWDT", "11fWDT", "13fWDT", "14fWDT", "16fWDT" };

	@Override
	protected ICompositeSource initializeComposite() {
		return new F25WDTCompositeSource(this);
	}

	protected String getBindingId() {
		return F25WDTConstants.BINGDING_ID;
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {

		// Configuration.H
		ICode code = new ConfigurationCHeadCode(this);
		// Each template is read from the RL78F25 folder of the WDT utility bundle, and the codes
		// are added in the order header, body, user code.
		code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78F25/wdt.h"));
		codeSource.addCode(code);
		// Configuration.C
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78F25/wdt.c"));
		codeSource.addCode(code);
		// Configuration user code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(WDTUtility.getBundle().getEntry("resource/template/RL78F25/wdt_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The superclass must build the options first, because each step below only edits options,
		// items and sockets that already exist and skips any it cannot find.
		super.initializeOptionSource(optionSource);

		modifyInputSocket(optionSource);
		modifyOptWindowOpenPeriod(optionSource);
		modifyOptOverflowTime(optionSource);
		modifyOptEnInt(optionSource);
	}

	private void modifyInputSocket(AllocatableOptionSource optionSource) {
		InputSocket fILInputSocket = optionSource.getAnyInputSocket("fIL");
		if (fILInputSocket != null) {
			// The two sockets are handled independently, so a missing fIL socket does not stop
			// fWDT from being unmasked.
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

		// Only the 75 item is unmasked; the other window-open items keep whatever mask state the
		// superclass gave them.
		Item addedItem = option.getAnyItem("75");
		if (addedItem != null) {
			addedItem.setMasked(false);
		}
	}

	private void modifyOptOverflowTime(AllocatableOptionSource optionSource) {
		Option option = optionSource.getAnyOption("Overfltime");
		if (option == null) {
			return;
		}
		// The default and the current selection are both set to 16fWDT, which is one of the ids
		// unmasked below.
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
		String name = ((IOption) anyOption).getName();
		// This is plain text substitution: every 1/4 becomes 1/2 and every fIL becomes fWDT, and a
		// label containing neither is set back unchanged.
		name = name.replace("1/4", "1/2");
		name = name.replace("fIL", "fWDT");
		((IOption) anyOption).setName(name);
	}

	@Override
	protected AllocatableCodeSource initializeCodes() {
		// The F25 code source is used so that getGlobal also emits the WDT option byte;
		// initializeCode then attaches the templates to it.
		AllocatableCodeSource codeSource = new F25WDTAllocatableCodeSource(this);
		initializeCode(codeSource);
		return codeSource;
	}

}
