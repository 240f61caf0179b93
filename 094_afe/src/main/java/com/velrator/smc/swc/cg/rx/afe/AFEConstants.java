/*
 * Gathers the AFE component's fixed identifiers (plugin, setting and binding ids, input socket
 * names, option and item ids) together with static helpers the rest of the component shares. The
 * helpers fetch a project's platform, pin, peripheral or component service entry through one-shot
 * ServiceReader subclasses, mask options and option items on an AllocatableOptionSource, and
 * dispose SWT controls. Each helper call builds a fresh reader, so no result is kept between
 * calls, and masking here only ever sets the flag to true.
 */
package com.velrator.smc.swc.cg.rx.afe;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;

import java.util.Arrays;

import org.eclipse.swt.widgets.Control;

public final class AFEConstants {

	/**
	 * Bundle id that PinInfoParser passes to Platform.getBundle to locate its pin XML files, so it
	 * has to match the bundle that actually holds them.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.afe"; //$NON-NLS-1$
	/**
	 * AFEIP1 and IP1AFEBINDING below are what AbstractAFE reports from getSettingId and
	 * getBindingId.
	 */
	public static final String AFEIP1 = "com.velrator.smc.swc.cg.rx.afe.ip1"; //$NON-NLS-1$
	public static final String IP1AFEBINDING = "com.velrator.smc.swc.cg.rx.afe.binding.ip1"; //$NON-NLS-1$

	// Socket
	public final static String INPUT_SOCKET_ICLK = "CountClockI"; //$NON-NLS-1$
	/**
	 * INPUT_SOCKET_ICLK above and PCLKB here name input sockets whose values the tag calculators
	 * read as Hz and divide by 1,000,000. PCLKB picks the clock enumerator and stretches the wait
	 * time, while the ICLK socket scales the wait register counts.
	 */
	public final static String INPUT_PCLK = "PCLKB"; //$NON-NLS-1$

	// Option
	public static final String OPT_ENVBIAS = "EnVBIAS"; //$NON-NLS-1$
	/**
	 * OPT_ENVBIAS above and OPT_ENIEXC here are the options the VBIAS and IEXC wait calculators
	 * look up.
	 */
	public static final String OPT_ENIEXC = "EnIEXC"; //$NON-NLS-1$
	public static final String OPT_ENLSW = "EnLSW"; //$NON-NLS-1$
	public static final String OPT_ENVDET = "EnVDET"; //$NON-NLS-1$
	public static final String OPT_ENAIN0 = "EnAIN0"; //$NON-NLS-1$
	public static final String OPT_ENAIN1 = "EnAIN1"; //$NON-NLS-1$
	public static final String OPT_ENAIN2 = "EnAIN2"; //$NON-NLS-1$
	public static final String OPT_ENAIN3 = "EnAIN3"; //$NON-NLS-1$
	public static final String OPT_ENAIN4 = "EnAIN4"; //$NON-NLS-1$
	public static final String OPT_ENAIN5 = "EnAIN5"; //$NON-NLS-1$
	public static final String OPT_ENAIN6 = "EnAIN6"; //$NON-NLS-1$
	public static final String OPT_ENAIN7 = "EnAIN7"; //$NON-NLS-1$
	public static final String OPT_ENAIN8 = "EnAIN8"; //$NON-NLS-1$
	public static final String OPT_ENAIN9 = "EnAIN9"; //$NON-NLS-1$
	public static final String OPT_ENAIN10 = "EnAIN10"; //$NON-NLS-1$
	public static final String OPT_ENAIN11 = "EnAIN11"; //$NON-NLS-1$

	public static final String OPT_OPTMODE = "OptMode"; //$NON-NLS-1$
		public static final String ITM_2CHAN = "2Chan"; //$NON-NLS-1$
		public static final String ITM_4CHAN = "4Chan"; //$NON-NLS-1$

	public static final String OPT_OPTCURRENT = "OptCurrent"; //$NON-NLS-1$
	public static final String OPT_OPTIEXC0 = "OptIEXC0"; //$NON-NLS-1$
	public static final String OPT_ENIEXC0DET = "EnIEXC0DET"; //$NON-NLS-1$
	public static final String OPT_OPTIEXC1 = "OptIEXC1"; //$NON-NLS-1$
	public static final String OPT_ENIEXC1DET = "EnIEXC1DET"; //$NON-NLS-1$
	public static final String OPT_OPTIEXC2 = "OptIEXC2"; //$NON-NLS-1$
	public static final String OPT_ENIEXC2DET = "EnIEXC2DET"; //$NON-NLS-1$
	public static final String OPT_OPTIEXC3 = "OptIEXC3"; //$NON-NLS-1$
	public static final String OPT_ENIEXC3DET = "EnIEXC3DET"; //$NON-NLS-1$

	public static final String OPT_ENLVDET0 = "EnLVDET0"; //$NON-NLS-1$
	public static final String OPT_OPTVOLLEV0 = "OptVolLev0"; //$NON-NLS-1$
	public static final String OPT_ENLVDET1 = "EnLVDET1"; //$NON-NLS-1$
	public static final String OPT_OPTVOLLEV1 = "OptVolLev1"; //$NON-NLS-1$

	// Item
	public static final String ITM_USE = "Use"; //$NON-NLS-1$
	public static final String ITM_UNUSE = "Unuse"; //$NON-NLS-1$
		
	public static final String ITM_291V = "2_91V"; //$NON-NLS-1$
	public static final String ITM_282V = "2_82V"; //$NON-NLS-1$
	public static final String ITM_380V = "3_80V"; //$NON-NLS-1$
	public static final String ITM_370V = "3_70V"; //$NON-NLS-1$

	/**
	 * These ids carry the AIN prefix that maskIEXCitemAIN tests, so they are the kind of values to
	 * pass as its itemIds.
	 */
	public static final String ITM_AIN2 = "AIN2"; //$NON-NLS-1$
	public static final String ITM_AIN3 = "AIN3"; //$NON-NLS-1$
	public static final String ITM_AIN8 = "AIN8"; //$NON-NLS-1$
	public static final String ITM_AIN9 = "AIN9"; //$NON-NLS-1$

	
	
	/*
	 *  Private Constructor
	 */
	private AFEConstants() {
		// Throwing, rather than only hiding the constructor, stops instantiation even through
		// reflection.
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}

	// Common Function
	public static IPlatform getPlatform(final ISMCProject project) {
		
		// Get Platform
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

			@Override
			protected IPlatform operation(IPlatformService service) {
				// Asks the platform service for this project's entry and returns that entry's
				// platform; the value reaches callers through run() below.
				return service.getServiceEntry(project).getPlatform();
			}

		};
		
		return getPlatform.run();
		
	}

	/**
	 * ALL <code>Option</code> of input array is masked
	 * @param optionSource
	 * @param optionIds
	 */
	public static void maskOptions(AllocatableOptionSource optionSource, String... optionIds) {
		// Unknown ids are skipped silently and an empty id list does nothing; options are only
		// masked here, never unmasked.
		for (String optId : optionIds) {
			Option opt = optionSource.getAnyOption(optId);
			if (opt != null) {
				opt.setMasked(true);
			}
		}
	}

	/**
	 *  Masked the specific items of the option
	 * @param optionSource
	 * @param optionId
	 * @param itemIds
	 */
	public static void maskItems(AllocatableOptionSource optionSource, String optionId, String... itemIds) {
		// If optionId is unknown no item is touched, and unknown item ids inside a known option
		// are skipped one by one.
		Option opt = optionSource.getAnyOption(optionId);
		if (opt != null) {
			for (String itemId : itemIds) {
				Item itm = opt.getAnyItem(itemId);
				if (itm != null) {
					itm.setMasked(true);
				}
			}
		}
	}

	
	/*
	 * For IEXC (option, item)
	 */
	public static void maskIEXCitemAIN(AllocatableOptionSource optSrc, String optId, String... itemIds) {
		// Masks every item of the option whose id starts with AIN unless it is both listed in
		// itemIds and has a function in the project's pin information; other items are left as
		// they are. Example: with itemIds AIN2 and AIN3, item AIN8 is masked outright, and AIN2 is
		// masked only if getFun returns null for it. optId must name an existing option, since opt
		// is used without a null check.
		Option opt = optSrc.getAnyOption(optId);				
		ISMCProject project = optSrc.getAllocatable().getProject();

		for (Item item : opt.getAnyItems()) {
			String itemId = item.getId();
			if (itemId.startsWith("AIN")) { //$NON-NLS-1$
				if (!Arrays.asList(itemIds).contains(itemId)
						|| getPinInfoEntry(project).getFun(itemId) == null) {
					item.setMasked(true);
				}
			}
		}
	}
	
	/**
	 *  Dispose of Controls
	 */
	public static void disposeControls(Control... controls) {
		// Null and already disposed controls are skipped, so callers can pass every field without
		// checking, and a repeated call has no effect.
		for (Control control : controls) {
			if (control != null && !control.isDisposed()) {
				control.dispose();
			}
		}
	}

	/**
	 * Same one-shot reader pattern as getPlatform; maskIEXCitemAIN calls it again for each listed
	 * AIN item it checks.
	 */
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		// Get service entry
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
				IPinInformationService.class) {

			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service) {
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}

	public static IPeripheralInformationServiceEntry getPeripheralInfoEntry(final ISMCProject project) {
		// Get service entry
		ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry> serviceReader = new ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry>(
				IPeripheralInformationService.class) {

			@Override
			protected IPeripheralInformationServiceEntry operation(IPeripheralInformationService service) {
				return service.getServiceEntry(project);
			}

		};
		return serviceReader.run();
	}


	public static IComponentServiceEntry getComponentEntry(final ISMCProject project) {
		ServiceReader<IComponentService, IComponentServiceEntry> getServiceEntry = new ServiceReader<IComponentService, IComponentServiceEntry>(
				IComponentService.class) {

			@Override
			protected IComponentServiceEntry operation(IComponentService service) {
				return service.getServiceEntry(project);
			}
		};
		return getServiceEntry.run();
	}


}
