/*
 * Shared constants and static helpers for the low-power configuration. It holds option and item
 * ids, icon paths and clock input names. The helpers look up the platform and pin information for
 * a project, mask options or items, and bind SWT controls to options or dispose the controls when
 * the option is absent. initDSpinOptions combines these: it masks interrupt options whose pin
 * function the device lacks and writes the pin into the names of the rest.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Resource which using in LPC component
 */
public final class Constants {

	/**
	 * Throwing here also blocks creation through reflection; the class holds only static members.
	 */
	private Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.lpc"; //$NON-NLS-1$

	public static final String LPCID = "LPC";

	public static final String LPCIP2 = "com.velrator.smc.swc.cg.rx.lpc.ip2";
	public static final String LPCIP2RX261 = "com.velrator.smc.swc.cg.rx.lpc.ip2.rx261";
	public static final String LPCIP2BINDRX140 = "com.velrator.smc.swc.cg.rx.lpc.ip2.rx140";

	public static final String PIC_SNZCTRL = "resource/icons/SnoozeControl.png";
	public static final String PIC_SNZEXIT = "resource/icons/SnoozeRelease.png";

	public static final String OPT_POWERCTRL = "PowerControl";//Power setting item
	public static final String ITM_HIGH = "High";
	public static final String ITM_LOW = "Low";
	public static final String ITM_LOW1 = "Low1";
	public static final String ITM_LOW2 = "Low2";
	public static final String ITM_MDL = "Mdl";
	public static final String ITM_MDL2 = "Mdl2";

	//Select the main clock / high-speed on-chip oscillator 
	public static final String OPT_SLEEPRETURNCLK = "ReleaseSleepModeSelect";//Sleep setting item
	public static final String ITM_DIS = "Disabled";
	public static final String ITM_LOCO = "LOCO";
	public static final String ITM_HOCO = "HOCO";
	public static final String ITM_MAIN = "Main";

	public static final String OPT_SCISNZ = "SciSnz";
	public static final String OPT_LPTSNZ = "LptSnz";
	public static final String OPT_ADSNZ = "AdSnz";
	public static final String OPT_REMC = "Remc";
	public static final String OPT_ADSNZ2 = "AdSnz2";
	public static final String OPT_ADSNZ3 = "AdSnz3";
	public static final String OPT_CTSUSNZ = "CtsuSnz";
	public static final String OPT_DTCSNZ = "DtcSnz";

	public static final String OPT_RAMADR0 = "RamAdr0";
	public static final String OPT_RAMADR1 = "RamAdr1";
	public static final String OPT_RAMADR2 = "RamAdr2";
	public static final String OPT_RAMADR3 = "RamAdr3";

	public static final String ITM_ENABLE = "Enabled";
	
	/**
	 * Item id for a checkbox's enabled state, and also the suffix that initDSpinOptions appends to
	 * a map key to form an option id.
	 */
	public static final String ITEMENABLE = "Enable";
	public static final String ITEMDISABLE = "Disable";

	public static final String OPT_INTSCIER = "IntSCIER";
	public static final String OPT_INTSCIRX = "IntSCIRX";
	public static final String OPT_INTLPTCM1 = "IntLPTCM1";
	public static final String OPT_INTAD = "IntAD";
	public static final String OPT_INTCTSUFN = "IntCTSUFN";
	public static final String OPT_INTAD2 = "IntAD2";
	public static final String OPT_INTAD3 = "IntAD3";

	//LPC inputs used for binding with other components
	public static final String IN_MAINCLK = "MainClock";
	public static final String IN_HOCOCLK = "HocoClock";
	public static final String IN_LOCOCLK = "LocoClock";
	public static final String IN_CLKSRC = "ClockSource";

	public static final String IN_ICLK = "ICLK";
	public static final String IN_FCLK = "FCLK";
	public static final String IN_PCLKB = "PCLKB";
	public static final String IN_PCLKD = "PCLKD";

	/**
	 * Resolves the project's platform through the platform service and reads its pin count; the
	 * entry from run() is used without a null test, so it must exist.
	 */
	public static int getPinCount(ISMCProject project) {
		ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(IPlatformService.class) {
			@Override
			protected IPlatformServiceEntry operation(IPlatformService service) {
				return service.getServiceEntry(project);
			}
		};
		IPlatformServiceEntry entry = getPlatforService.run();
		return entry.getPlatform().getPinCount();
	}

	/**
	 * Unlike getPinCount this returns the service entry itself and leaves callers to query pin
	 * functions; a fresh service lookup runs on every call.
	 */
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}

	/**
	 * Each id must name an existing option, since the lookup result is dereferenced directly.
	 */
	public static void maskOptions(AllocatableOptionSource optionSource, String... optionIds) {
		for (String optId : optionIds) {
			optionSource.getAnyOption(optId).setMasked(true);
		}
	}

	/**
	 * Silently skips a missing option or missing items, so ids that a given device lacks can be
	 * passed without checks.
	 */
	public static void maskItems(AllocatableOptionSource optionSource, String optionId, String... itemIds) {

		Option opt = optionSource.getAnyOption(optionId);
		if (opt == null) {
			return;
		}
		for (String itemId : itemIds) {
			Item itm = opt.getAnyItem(itemId);
			if (itm != null) {
				itm.setMasked(true);
			}
		}
	}

	/**
	 * The checkbox binds to the option's Enable item rather than to the option itself; when the
	 * option is null the checkbox is removed from the panel.
	 */
	public static void checkboxBindingOrDispose(Button checkbox, IOption option) {
		if (option != null) {
			new CheckButtonBindingItem(checkbox, option.getItem(ITEMENABLE));
		} else {
			disposeControl(checkbox);
		}
	}

	/**
	 * Same pattern as the checkbox helper but bound to the whole option; the label variant below
	 * works the same way.
	 */
	public static void bindingComboOrDispose(Combo combo, IOption option) {
		if (option != null) {
			new ComboBindingOption(combo, option);
		} else {
			disposeControl(combo);
		}
	}

	public static void bindingLabelorDispose(Label label, IOption option) {
		if (option != null) {
			new LabelBindingOption(label, option);
		} else {
			disposeControl(label);
		}
	}

	/**
	 * A null or already disposed control is left alone, so the helpers above may be called on
	 * controls that were removed earlier.
	 */
	public static void disposeControl(Control ctrl) {
		if (ctrl != null && !ctrl.isDisposed()) {
			ctrl.dispose();
		}
	}

	/**
	 * Each map key is an interrupt prefix and each value a pin function name. If the project's pin
	 * information has no such function, the key+Enable and key+EdgeSel options are masked.
	 * Otherwise the first literal (P*) in the enable option's name is replaced with the value in
	 * parentheses: for example, key IRQ3 with value PX turns Enable IRQ3 (P*) into Enable IRQ3
	 * (PX).
	 */
	public static void initDSpinOptions(AllocatableOptionSource optionSource, Map<String, String> listDSpin) {
		for (Entry<String, String> entry : listDSpin.entrySet()) {
			// The Enable option must exist for every key, because both branches dereference it.
			Option option = optionSource.getAnyOption(entry.getKey() + ITEMENABLE);

			if (getPinInfoEntry(optionSource.getAllocatable().getProject()).getFun(entry.getValue()) == null) {

				option.setMasked(true);
				optionSource.getAnyOption(entry.getKey() + "EdgeSel").setMasked(true);
			} else {
				// The pattern escapes the parentheses and asterisk so that only the literal text
				// (P*) matches; a name without it is left unchanged.
				option.setName(option.getName().replaceFirst("\\(P\\*\\)", "(" + entry.getValue() + ")"));
				continue;
			}
		}

	}
}
