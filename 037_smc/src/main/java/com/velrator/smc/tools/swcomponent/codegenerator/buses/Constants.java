/*
 * Holds the string identifiers used to look up bus configuration options, items and values, plus
 * static helpers that act on those options and on the SWT page that shows them. Callers pass an
 * AllocatableOptionSource to mask options or items or to hide options. Other helpers bind or
 * dispose a check button depending on whether an option exists, fetch the project's platform or
 * pin information entry through ServiceReader lookups, test for a BCLK pin function, and widen the
 * enclosing page and its ScrolledForm to fit a composite. The class keeps no state between calls,
 * and each helper works only on its arguments.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses;

import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class Constants {

	/**
	 * Throwing here, not just being private, also makes creation through reflection with
	 * setAccessible fail, because the constructor body always ends in this error.
	 */
	private Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	/**
	 * BSCIP1 and RX130BINDID hold the same string, so comparing either one against an identifier
	 * gives the same result.
	 */
	public static final String BSCIP1 = "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx130";
	public static final String BSCIP1_RX26T = "com.velrator.smc.swc.cg.rx.bsc.ip1.rx26t";

	
	public static final String RX130BINDID = "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.rx130";

	

	/**************************************************************************************
	 * 
	 * Option Categories
	 * 
	 **************************************************************************************/
	public static final String BSC_CS = "CS";
	
	public static final String BSC_SDCS = "SDCS";
	
	/**************************************************************************************
	 * 
	 * Option Name Macro
	 * 
	 **************************************************************************************/
	/*General setting ID*/
	public static final String OPT_ROM = "onchipRomSetting";		
	
	/**
	 * Generic enable and disable item values; none of the helpers in this class reads them.
	 */
	public static final String VAL_DISABLE = "disable";
	public static final String VAL_ENABLE = "enable";	

	/*CSn enable option ID*/

	public static final String VAL_CHECK   = "check";
	/**
	 * Together with VAL_CHECK above: checkboxBindingOrDispose binds a button to the item whose ID
	 * is VAL_CHECK, so an option meant for a check button must offer an item with that ID.
	 */
	public static final String VAL_UNCHECK = "uncheck";
	
	/**
	 * One option ID for each of CS0 through CS7, plus OPT_SDCS; any of them can be passed as
	 * varargs to maskOptions or hideOption.
	 */
	public static final String OPT_CS0 = "usecs0";
	public static final String OPT_CS1 = "usecs1";
	public static final String OPT_CS2 = "usecs2";
	public static final String OPT_CS3 = "usecs3";
	public static final String OPT_CS4 = "usecs4";
	public static final String OPT_CS5 = "usecs5";
	public static final String OPT_CS6 = "usecs6";
	public static final String OPT_CS7 = "usecs7";
	public static final String OPT_SDCS = "usesdcs";
	
	public static final String OPT_ALE = "AlePin";
	public static final String OPT_WAIT = "WaitPin";

	public static final String OPT_BCWR1 = "BcwrPin";

	public static final String OPT_WRBC1 = "WRBC1";
	public static final String OPT_WRBC23 = "WRBC23";
	public static final String OPT_BUSP1 = "BusP1";
	public static final String OPT_BUSP2 = "BusP2";
	public static final String OPT_BUSP3 = "BusP3";
	public static final String OPT_BUSP4 = "BusP4";
	public static final String OPT_BUSP5 = "BusP5";
	public static final String OPT_BUSP6 = "BusP6";
	public static final String OPT_BUSP7 = "BusP7";
	public static final String OPT_BUSEXP = "BusExp";
	
	public static final String VAL_FIX = "fix";
	public static final String VAL_TOG = "toggle";
	
	/**
	 * Separate-bus recovery option IDs, eight in all; the multiplexed set below follows the same
	 * pattern with a Mux prefix.
	 */
	public static final String OPT_SBUSRRSAME  = "ReadAccessAfterSame";
	public static final String OPT_SBUSRRDIFF  = "ReadAccessAfterDiff";
	public static final String OPT_SBUSWRSAME  = "WriteAccessAfterSame";
	public static final String OPT_SBUSWRDIFF  = "WriteAccessAfterDiff";
	public static final String OPT_SBUSRWSAME  = "ReadAccessAfterWriteSame";
	public static final String OPT_SBUSRWDIFF  = "ReadAccessAfterWriteDiff";
	public static final String OPT_SBUSWWSAME  = "WriteAccessAfterWriteSame";
	public static final String OPT_SBUSWWDIFF  = "WriteAccessAfterWriteDiff";

	/**
	 * Each of these eight IDs is the matching separate-bus ID above with Mux in front, so the two
	 * sets must be kept in step when one changes.
	 */
	public static final String OPT_MBUSRRSAME  = "MuxReadAccessAfterSame";
	public static final String OPT_MBUSRRDIFF  = "MuxReadAccessAfterDiff";
	public static final String OPT_MBUSWRSAME  = "MuxWriteAccessAfterSame";
	public static final String OPT_MBUSWRDIFF  = "MuxWriteAccessAfterDiff";
	public static final String OPT_MBUSRWSAME  = "MuxReadAccessAfterWriteSame";
	public static final String OPT_MBUSRWDIFF  = "MuxReadAccessAfterWriteDiff";
	public static final String OPT_MBUSWWSAME  = "MuxWriteAccessAfterWriteSame";
	public static final String OPT_MBUSWWDIFF  = "MuxWriteAccessAfterWriteDiff";

	/**
	 * Option IDs for the names A7 through A23, seventeen in all.
	 */
	public static final String OPT_A7  = "A7";
	public static final String OPT_A8  = "A8";
	public static final String OPT_A9  = "A9";
	public static final String OPT_A10 = "A10";
	public static final String OPT_A11 = "A11";
	public static final String OPT_A12 = "A12";
	public static final String OPT_A13 = "A13";
	public static final String OPT_A14 = "A14";
	public static final String OPT_A15 = "A15";
	public static final String OPT_A16 = "A16";
	public static final String OPT_A17 = "A17";
	public static final String OPT_A18 = "A18";
	public static final String OPT_A19 = "A19";
	public static final String OPT_A20 = "A20";
	public static final String OPT_A21 = "A21";
	public static final String OPT_A22 = "A22";
	public static final String OPT_A23 = "A23";
	
	public static final String OPT_ILLEGALADR = "DetectIllegalAddress";
	public static final String OPT_TIMEOUT = "DetectTimeout";
	public static final String OPT_BUSERR = "EnableBusError";
	public static final String OPT_PRI = "Priority";
	
	public static final String OPT_BUSWIDTH = "BusWidth";
	public static final String VAL_8BIT = "8bit";
	public static final String VAL_16BIT = "16bit";
	public static final String VAL_32BIT = "32bit";
	
	public static final String OPT_ENDIAN = "Endian";

	public static final String OPT_INTERFACE = "Interface";
	public static final String VAL_SBUS = "intefaceSeperatebus";
	public static final String VAL_MBUS = "intefaceMuxubs";

	public static final String OPT_WRITEMODE = "WriteAccessMode";
	public static final String VAL_BYTE = "bsm";
	public static final String VAL_SINGLE = "swsm";

	public static final String OPT_PAGEREAD = "PageReadAccess";
	public static final String OPT_PAGEWRITE = "PageWriteAccess";
	public static final String OPT_EXTWAIT = "ExternalWait";
	public static final String OPT_READREC = "ReadRecoveryCycle";
	public static final String OPT_WRITEREC = "WriteRecoveyCycle";
	public static final String OPT_PAGERWAIT = "PageReadCycle";
	public static final String OPT_PAGEWWAIT = "PageWriteCycle";

	public static final String OPT_NORMALRWAIT = "NormalReadCycle";
	public static final String OPT_NORMALWWAIT = "NormalWriteCycle";

	public static final String OPT_READCSEXT = "ReadaccessCsExtension";
	public static final String OPT_WRITECSEXT = "WriteaccessCsExtension";
	public static final String OPT_WDOUTEXT = "WriteDataOutputExtension";

	public static final String OPT_ADRWAIT = "AddressCycleWait";
	public static final String OPT_RDWAIT = "RdAssetWait";
	public static final String OPT_WRWAIT = "WrAssetWait";
	public static final String OPT_WDWAIT = "WriteDataOutput";
	public static final String OPT_CSWAIT = "CsAssetWait";

	/**
	 * INPUT_BCLK is the function name that hasExtBus asks the pin information entry for; this
	 * class does not read INPUT_BCLKPIN or INPUT_SDCLKPIN.
	 */
	public static final String INPUT_BCLK = "BCLK";
	public static final String  INPUT_BCLKPIN = "BCLKpin";
	public static final String OPT_CONTINUOUSACCESS = "ContinuousAccess";

	public static final String OPT_ADDRESSMULTIPLEX = "AddressMultiplex";
	public static final String OPT_MODEREGISTERVALUE = "ModeRegistervalue";
	public static final String OPT_INITIALIZATIONAUTOREFRESHCOUNT = "InitializationAutorefreshCount";
	public static final String OPT_AUTOREFRESHREQUESTINTERVAL = "AutorefreshRequestInterval";
	public static final String OPT_AUTOREFRESHCYCLESELFREFRESHCLEARING = "AutorefreshCycleselfrefreshClearing";
	public static final String OPT_INITIALIZATIONAUTOREFRESHINTERVAL = "InitializationAutorefreshInterval";
	public static final String OPT_INITIALIZATIONPRECHARGECYCLE = "InitializationPrechargeCycle";	
	public static final String OPT_SDRAMCCOLUMNLATENCY = "SdramcColumnLatency";	
	public static final String OPT_WRITERECOVERYINTERVAL = "WriteRecoveryInterval";
	public static final String OPT_ROWPRECHARGEINTERVAL = "RowprechargeInterval";
	public static final String OPT_ROWCOLUMNLATENCY = "RowColumnLatency";	
	public static final String OPT_ROWACTIVEINTERVAL = "RowActiveInterval";
	public static final String OPT_SDCLK = "sdclk";
	public static final String  INPUT_SDCLKPIN = "SDCLKpin";
	public static final String OPTRX = "RX";
	public static final String OPTDRIVECAP = "driveCap";

	/*****************
	* 
	* Check single check button to set options, and remove the CheckButton if 
	* there is no equivalent option exist.
	* 
	*****************/
	public static void checkboxBindingOrDispose(Button checkbox, IOption option) {
		// When an option is present, the button is bound to that option's VAL_CHECK item; the new
		// CheckButtonBindingItem is not kept in a variable here.
		if(option != null) {
			new CheckButtonBindingItem(checkbox, option.getItem(VAL_CHECK));
		} else {
			// Without an option, the button is removed from the UI; the null and isDisposed checks
			// let callers pass a missing or already disposed button.
			if(checkbox != null && ! checkbox.isDisposed()) {
				checkbox.dispose();
			}
		}
	}
	
	/**
	 * Marks each listed option as masked; IDs that getAnyOption does not find are skipped, and an
	 * empty ID list does nothing.
	 */
	public static void maskOptions(final AllocatableOptionSource optionSource, final String ...optionIds){
		for(String optId:optionIds){
			Option opt = optionSource.getAnyOption(optId);
			if(opt!=null)
				opt.setMasked(true);
		}
	}
	
	/**
	 * Masks the listed items of one option; if the option is absent nothing is masked, and item
	 * IDs that getAnyItem does not find are skipped.
	 */
	public static void maskItems(final AllocatableOptionSource optionSource, final String optionId, 
			final String ...itemIds){
		Option opt = optionSource.getAnyOption(optionId);
		if(opt!=null){
			for(String itemId:itemIds){
				Item itm = opt.getAnyItem(itemId);
				if(itm!=null)
					itm.setMasked(true);
			}
		}
	}
	/****************
	 * 
	 * Get platform handle and pin information entry handle
	 * 
	 ****************/
	public static IPlatform getPlatform(final ISMCProject project) {
		// The anonymous ServiceReader subclass supplies operation, which takes the
		// IPlatformService, gets the project's service entry and returns that entry's platform.
		ServiceReader<IPlatformService, IPlatform> getPlatform = 
			new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(project).getPlatform();
			}
		};
		// run() gives back the reader's result for this project; the entry from getServiceEntry
		// must be non-null for getPlatform to be reached.
		return getPlatform.run();
	}
	
	public static IPinInformationServiceEntry getPinInfoEntry(final ISMCProject project) {
		ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = 
			new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(IPinInformationService.class){
			@Override
			protected IPinInformationServiceEntry operation(IPinInformationService service){
				// Unlike getPlatform, this returns the service entry itself, which hasExtBus then
				// queries.
				return service.getServiceEntry(project);
			}
		};
		return getPinInfoService.run();
	}

	/****************
	 * 
	 * Has BCLK ?
	 * 
	 ****************/
	public static boolean hasExtBus(ISMCProject project) {
		// Returns true only when the entry reports a non-null function for INPUT_BCLK; the entry
		// from getPinInfoEntry must be non-null for this call.
		if(getPinInfoEntry(project).getFun( Constants.INPUT_BCLK) != null) {
			return true;
		}
		
		return false;
	}
	
	/****************
	 * 
	 * hide the option with the Option ID
	 * 
	 ****************/
	public static void hideOption(AllocatableOptionSource optionSource, String ...optionIds){
		// A single OptionRelocateProperty with the hidden flag set is shared by every option
		// registered in this call.
		OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
		relocateProperty.setHiden(true);
		for(String optId:optionIds){
			// Uses getOption rather than the getAnyOption lookup of the masking helpers; IDs that
			// are not found are skipped.
			Option option = optionSource.getOption(optId);
			if(option!=null)
				option.registerAdapter(OptionRelocateProperty.class, relocateProperty);
		}
	}
	
	/****************
	 * 
	 * resize the scroolbar
	 * 
	 ****************/
	public static void resizeParentAndScrollBar(final Composite composite) {
		// -1 is SWT.DEFAULT for both hints, so this is the composite's preferred size with no
		// width or height constraint.
		Point size = composite.computeSize(-1, -1);
		// Walks exactly five parents up to reach the page composite, so the composite must sit at
		// that depth below it in the widget tree.
		Composite pageComposite = composite.getParent().getParent().getParent().getParent().getParent();
		Point orgSize = pageComposite.getSize();

		// Only widens and never shrinks, and keeps the height: with a 400x300 page and a preferred
		// width of 520 the page becomes 520x300, while with a width of 350 it stays 400x300.
		if (orgSize.x < size.x) {
			pageComposite.setSize(size.x, orgSize.y);
		}
		// The scrolling steps run only when the page's parent is a ScrolledForm; otherwise only
		// the page size changes.
		Object scrollForm = pageComposite.getParent();

		if(scrollForm instanceof ScrolledForm) {
			// Raises the horizontal bar maximum to the preferred width when it is smaller, so the
			// widened content can be scrolled fully into view.
			if (((ScrolledForm) scrollForm).getHorizontalBar().getMaximum() < size.x) {
				((ScrolledForm) scrollForm).getHorizontalBar().setMaximum(size.x);
			}
			// The minimum width is raised the same way, and layout(true, true) then flushes caches
			// and lays out the whole form so both new sizes take effect.
			if (((ScrolledForm) scrollForm).getMinWidth() < size.x) {
				((ScrolledForm) scrollForm).setMinWidth(size.x);
			}
			((ScrolledForm) scrollForm).layout(true, true);
		}

	}
}
