/*
 * Holds the string IDs shared by the code generator in this package: binding and plugin IDs,
 * option IDs with their item values, combo element IDs, combo label arrays and input socket keys.
 * It also has four static helpers. hideOption hides options by attaching a relocate property
 * flagged hidden. disposeControls disposes SWT controls. getPinCount asks the platform service for
 * the project's pin count. createInputSocket builds an input socket from a key, default value and
 * value type.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.ValueType;
import com.velrator.smc.tools.swcomponent.codegenerator.lpc.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.relocate.OptionRelocateProperty;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Control;

/**
 * Only static members are declared, and the class is final, so none of them can be reached through
 * a subclass.
 */
public final class IP1Constants {
    /**
     * This literal matches the package declaration but is not derived from it, so a package rename
     * has to be repeated here by hand.
     */
    public static final String ip1LPC="com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1";
    /**
     * Binding IDs are built from the package name. For example, bindingId is ip1LPC plus ".rx64m",
     * giving "com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1.rx64m".
     */
    public static final String bindingId = ip1LPC + ".rx64m";
    /**
     * Unlike bindingId, these append "b" or "bind" straight onto the last package segment before
     * the suffix. So IP1B71M is "com.velrator.smc.tools.swcomponent.codegenerator.lpc.ip1b.rx71m"
     * and IP1BIND231 ends in "lpc.ip1bind.rx231".
     */
    public static final String IP1B71M = ip1LPC + "b" + ".rx71m";
    public static final String IP1BIND71M= ip1LPC + "bind" + ".rx71m";
    public static final String IP1B231 = ip1LPC + "b" + ".rx231";
    public static final String IP1BIND231= ip1LPC + "bind" + ".rx231";
    

	/**
	 * Drops the last dotted segment of ip1LPC, giving
	 * "com.velrator.smc.tools.swcomponent.codegenerator.lpc". Renaming the package changes this ID
	 * as well.
	 */
	public static final String PLUGIN_ID = ip1LPC.substring(0,ip1LPC.lastIndexOf("."));
	public final static String ERROR_PATH = "resource/icons/Icon_error.png";

	/**
	 * Many option-specific constants below hold these same "Enable" and "Disable" strings, so a
	 * value alone does not tell which option it belongs to.
	 */
	public final static String ITEMENABLE    = "Enable";
	public final static String ITEMDISABLE   = "Disable";	
	
	/**
	 * option_RTC_AEnable ("RTC_AEnable") and option_RtcAEnable ("RtcAEnable") further down are
	 * different strings, so they name different options.
	 */
	public static final String option_RTC_AEnable ="RTC_AEnable";
    public static final String item_RTC_AEnable    = "Enable";
    public static final String item_RTC_ADisable   = "Disable";   

	public static final String option_UseStatus ="UseStatus";
	public static final String value_Inuse ="Inuse";
	public static final String value_Unuse ="Unuse";
	
    
	/**
	 * These element IDs are full literals, not built from ip1LPC. They use the parent lpc package
	 * name joined to the widget part by an underscore.
	 */
	public static final String eID_cmbPC = "com.velrator.smc.tools.swcomponent.codegenerator.lpc_cmbPowerControl";
	public static final String eID_cmbRS = "com.velrator.smc.tools.swcomponent.codegenerator.lpc_cmbReleaseSleepMode";
    
	/**
	 * The item values are fixed literals, while the arrays below hold labels from Messages; no
	 * code here ties a label to an item value.
	 */
	public static final String option_PowerControlSelect ="PowerControl";
    public static final String ITM_HIGH   		= "High";
    public static final String item_Low1    	= "Low1";
    public static final String item_Low2   		= "Low2";
    
    public static final String ITM_MDL          = "Mdl";
    public static final String ITM_LOW          = "Low";
    
    /**
     * The suffix of each label set is its entry count: 1 holds High, 2 adds Low1, 3 adds Low2. The
     * order is kept, so a label has the same index in every set that contains it.
     */
    public static final String itemNamesPowerControlSelect1[]  = new String[]{
    	Messages.High
    };
    
    public static final String itemNamesPowerControlSelect2[]  = new String[]{
    	Messages.High,
    	Messages.Low1
    };
    
    public static final String itemNamesPowerControlSelect3[]  = new String[]{
    	Messages.High,
    	Messages.Low1,
    	Messages.Low2
    };
    
    /**
     * Protected in a final class, so only code in this package can reach it; it holds the High,
     * Mdl and Low labels in that order.
     */
    protected static final String[] itemNamesRX130PowerControl = new String[]{
    	Messages.High,
    	Messages.Mdl,
    	Messages.Low
    };
    
    /**
     * From here each option_ constant holds an option ID, and the item_ constants under it hold
     * the values that option can take.
     */
    public static final String option_OutputSelect ="Output";
    public static final String item_Retain    	= "Retain";
    public static final String item_Impedance   = "Impedance";
    
    public static final String option_PowerSelect ="PowerSelect";
    public static final String item_NoPower    	= "NoPower";
    public static final String item_Power   	= "Power";
    
    public static final String option_IoSelect ="Io";
    public static final String item_Simu    	= "Simu";
    public static final String item_Release   	= "Release";
    
    public static final String option_StopLVDEnable ="StopLVDEnable";
    public static final String item_StopLVDEnable    	= "Enable";
    public static final String item_StopLVDDisable   	= "Disable";
    
    public static final String option_ReleaseSleepModeSelect ="ReleaseSleepModeSelect";
    public static final String item_Disabled    	= "Disabled";
    /**
     * Unlike their literal neighbours, these two values come from Messages, so they carry whatever
     * text that class supplies.
     */
    public static final String item_HOCO    	= Messages.HOCO;
    public static final String ITM_LOCO    		= Messages.LOCO;
    public static final String item_Main    	= "Main";
    
    /**
     * Release-sleep-mode label sets: the first holds only Disabled, the second Disabled, HOCO and
     * Main in that order.
     */
    public static final String itemNamesReleaseSleepMode1[] = new String[]{
        	Messages.Disabled
    };
    public static final String itemNamesReleaseSleepMode2[] = new String[]{
        	Messages.Disabled,
        	Messages.HOCO,
        	Messages.Main
    };
    
    /**
     * Each source below follows one layout: an Enable option with "Enable"/"Disable" values, and
     * an EdgeSel option. The EdgeSel values are the source name plus EdgF or EdgR, for example
     * "IRQ0EdgF" and "IRQ0EdgR".
     */
    public static final String option_IRQ0Enable ="IRQ0Enable";
    public static final String item_IRQ0Enable    	= "Enable";
    public static final String item_IRQ0Disable   	= "Disable";
    public static final String option_IRQ0EdgeSel ="IRQ0EdgeSel";
    public static final String item_IRQ0EdgF    	= "IRQ0EdgF";
    public static final String item_IRQ0EdgR    	= "IRQ0EdgR";
    
    public static final String option_IRQ1Enable ="IRQ1Enable";
    public static final String item_IRQ1Enable    	= "Enable";
    public static final String item_IRQ1Disable   	= "Disable";
    public static final String option_IRQ1EdgeSel ="IRQ1EdgeSel";
    public static final String item_IRQ1EdgF    	= "IRQ1EdgF";
    public static final String item_IRQ1EdgR    	= "IRQ1EdgR";
    
    public static final String option_IRQ2Enable ="IRQ2Enable";
    public static final String item_IRQ2Enable    	= "Enable";
    public static final String item_IRQ2Disable   	= "Disable";
    public static final String option_IRQ2EdgeSel ="IRQ2EdgeSel";
    public static final String item_IRQ2EdgF    	= "IRQ2EdgF";
    public static final String item_IRQ2EdgR    	= "IRQ2EdgR";
    
    public static final String option_IRQ3Enable ="IRQ3Enable";
    public static final String item_IRQ3Enable    	= "Enable";
    public static final String item_IRQ3Disable   	= "Disable";
    public static final String option_IRQ3EdgeSel ="IRQ3EdgeSel";
    public static final String item_IRQ3EdgF    	= "IRQ3EdgF";
    public static final String item_IRQ3EdgR    	= "IRQ3EdgR";
    
    public static final String option_IRQ4Enable ="IRQ4Enable";
    public static final String item_IRQ4Enable    	= "Enable";
    public static final String item_IRQ4Disable    = "Disable";
    public static final String option_IRQ4EdgeSel ="IRQ4EdgeSel";
    public static final String item_IRQ4EdgF    	= "IRQ4EdgF";
    public static final String item_IRQ4EdgR    	= "IRQ4EdgR";
    
    public static final String option_IRQ5Enable ="IRQ5Enable";
    public static final String item_IRQ5Enable    	= "Enable";
    public static final String item_IRQ5Disable   	= "Disable";
    public static final String option_IRQ5EdgeSel ="IRQ5EdgeSel";
    public static final String item_IRQ5EdgF    	= "IRQ5EdgF";
    public static final String item_IRQ5EdgR    	= "IRQ5EdgR";
    
    public static final String option_IRQ6Enable ="IRQ6Enable";
    public static final String item_IRQ6Enable    	= "Enable";
    public static final String item_IRQ6Disable   	= "Disable";
    public static final String option_IRQ6EdgeSel ="IRQ6EdgeSel";
    public static final String item_IRQ6EdgF    	= "IRQ6EdgF";
    public static final String item_IRQ6EdgR    	= "IRQ6EdgR";
    
    public static final String option_IRQ7Enable ="IRQ7Enable";
    public static final String item_IRQ7Enable    	= "Enable";
    public static final String item_IRQ7Disable   	= "Disable";
    public static final String option_IRQ7EdgeSel ="IRQ7EdgeSel";
    public static final String item_IRQ7EdgF    	= "IRQ7EdgF";
    public static final String item_IRQ7EdgR    	= "IRQ7EdgR";
    
    public static final String option_IRQ8Enable ="IRQ8Enable";
    public static final String item_IRQ8Enable    	= "Enable";
    public static final String item_IRQ8Disable   	= "Disable";
    public static final String option_IRQ8EdgeSel ="IRQ8EdgeSel";
    public static final String item_IRQ8EdgF    	= "IRQ8EdgF";
    public static final String item_IRQ8EdgR    	= "IRQ8EdgR";
    
    public static final String option_IRQ9Enable ="IRQ9Enable";
    public static final String item_IRQ9Enable    	= "Enable";
    public static final String item_IRQ9Disable   	= "Disable";
    public static final String option_IRQ9EdgeSel ="IRQ9EdgeSel";
    public static final String item_IRQ9EdgF    	= "IRQ9EdgF";
    public static final String item_IRQ9EdgR    	= "IRQ9EdgR";
    
    public static final String option_IRQ10Enable ="IRQ10Enable";
    public static final String item_IRQ10Enable  	= "Enable";
    public static final String item_IRQ10Disable   = "Disable";
    public static final String option_IRQ10EdgeSel ="IRQ10EdgeSel";
    public static final String item_IRQ10EdgF    	= "IRQ10EdgF";
    public static final String item_IRQ10EdgR    	= "IRQ10EdgR";
    
    public static final String option_IRQ11Enable ="IRQ11Enable";
    public static final String item_IRQ11Enable  	= "Enable";
    public static final String item_IRQ11Disable   = "Disable";
    public static final String option_IRQ11EdgeSel ="IRQ11EdgeSel";
    public static final String item_IRQ11EdgF    	= "IRQ11EdgF";
    public static final String item_IRQ11EdgR    	= "IRQ11EdgR";
    
    public static final String option_IRQ12Enable ="IRQ12Enable";
    public static final String item_IRQ12Enable  	= "Enable";
    public static final String item_IRQ12Disable   = "Disable";
    public static final String option_IRQ12EdgeSel ="IRQ12EdgeSel";
    public static final String item_IRQ12EdgF    	= "IRQ12EdgF";
    public static final String item_IRQ12EdgR    	= "IRQ12EdgR";
    
    public static final String option_IRQ13Enable ="IRQ13Enable";
    public static final String item_IRQ13Enable  	= "Enable";
    public static final String item_IRQ13Disable   = "Disable";
    public static final String option_IRQ13EdgeSel ="IRQ13EdgeSel";
    public static final String item_IRQ13EdgF    	= "IRQ13EdgF";
    public static final String item_IRQ13EdgR    	= "IRQ13EdgR";
    
    public static final String option_IRQ14Enable ="IRQ14Enable";
    public static final String item_IRQ14Enable  	= "Enable";
    public static final String item_IRQ14Disable   = "Disable";
    public static final String option_IRQ14EdgeSel ="IRQ14EdgeSel";
    public static final String item_IRQ14EdgF    	= "IRQ14EdgF";
    public static final String item_IRQ14EdgR    	= "IRQ14EdgR";
    
    public static final String option_IRQ15Enable ="IRQ15Enable";
    public static final String item_IRQ15Enable  	= "Enable";
    public static final String item_IRQ15Disable   = "Disable";
    public static final String option_IRQ15EdgeSel ="IRQ15EdgeSel";
    public static final String item_IRQ15EdgF    	= "IRQ15EdgF";
    public static final String item_IRQ15EdgR    	= "IRQ15EdgR";
    
    /**
     * Nmi, Sda2, Scl2, Lvd1, Lvd2 and Crx1 repeat the same Enable plus EdgeSel layout as the IRQ
     * entries.
     */
    public static final String option_NmiEnable ="NmiEnable";
    public static final String item_NmiEnable  	= "Enable";
    public static final String item_NmiDisable   = "Disable";
    public static final String option_NmiEdgeSel ="NmiEdgeSel";
    public static final String item_NmiEdgF    	= "NmiEdgF";
    public static final String item_NmiEdgR    	= "NmiEdgR";
    
    public static final String option_Sda2Enable ="Sda2Enable";
    public static final String item_Sda2Enable  	= "Enable";
    public static final String item_Sda2Disable   = "Disable";
    public static final String option_Sda2EdgeSel ="Sda2EdgeSel";
    public static final String item_Sda2EdgF    	= "Sda2EdgF";
    public static final String item_Sda2EdgR    	= "Sda2EdgR";
    
    public static final String option_Scl2Enable ="Scl2Enable";
    public static final String item_Scl2Enable  	= "Enable";
    public static final String item_Scl2Disable   = "Disable";
    public static final String option_Scl2EdgeSel ="Scl2EdgeSel";
    public static final String item_Scl2EdgF    	= "Scl2EdgF";
    public static final String item_Scl2EdgR    	= "Scl2EdgR";
    
    public static final String option_Lvd1Enable ="Lvd1Enable";
    public static final String item_Lvd1Enable  	= "Enable";
    public static final String item_Lvd1Disable   = "Disable";
    public static final String option_Lvd1EdgeSel ="Lvd1EdgeSel";
    public static final String item_Lvd1EdgF    	= "Lvd1EdgF";
    public static final String item_Lvd1EdgR    	= "Lvd1EdgR";
    
    
    public static final String option_Lvd2Enable ="Lvd2Enable";
    public static final String item_Lvd2Enable  	= "Enable";
    public static final String item_Lvd2Disable   = "Disable";
    public static final String option_Lvd2EdgeSel ="Lvd2EdgeSel";
    public static final String item_Lvd2EdgF    	= "Lvd2EdgF";
    public static final String item_Lvd2EdgR    	= "Lvd2EdgR";
    
    
    public static final String option_Crx1Enable ="Crx1Enable";
    public static final String item_Crx1Enable  	= "Enable";
    public static final String item_Crx1Disable   = "Disable";
    public static final String option_Crx1EdgeSel ="Crx1EdgeSel";
    public static final String item_Crx1EdgF    	= "Crx1EdgF";
    public static final String item_Crx1EdgR    	= "Crx1EdgR";

    /**
     * From here the sources have an Enable option only, with no edge selection.
     */
    public static final String option_RtcPEnable 		= "RtcPEnable";
    public static final String item_RtcPEnable  	= "Enable";
    public static final String item_RtcPDisable   	= "Disable";

    public static final String option_RtcAEnable 	= "RtcAEnable";
    public static final String item_RtcAEnable  	= "Enable";
    public static final String item_RtcADisable   	= "Disable";

    public static final String option_UsbEnable 	  = "UsbEnable";
    public static final String item_UsbEnable  	  = "Enable";
    public static final String item_UsbDisable   	  = "Disable";

    /**
     * RemcEnable and VbatEnable are option IDs with no item constants of their own.
     */
    public static final String option_RemcEnable = "RemcEnable";
    public static final String option_VbatEnable = "VbatEnable";
    /**
     * This string differs from option_StopLVDEnable ("StopLVDEnable"), so the two are separate
     * options.
     */
    public static final String option_StopLvdAndEnable = "StopLvdAndEnable";
    public static final String item_StopLvdAndEnable  	= "Enable";
    public static final String item_StopLvdAndDisable = "Disable";

    /**
     * Attaches one OptionRelocateProperty, flagged hidden, to each option found under the given
     * IDs. An ID for which getOption returns null is skipped without error, and with no IDs
     * nothing is attached. The same property instance is passed to every registerAdapter call.
     */
    public static void hideOption(AllocatableOptionSource optionSource,
  		  String... optionIds) {
  	OptionRelocateProperty relocateProperty = new OptionRelocateProperty();
  	relocateProperty.setHiden(true);
  	for (String optId : optionIds) {
  		Option option = optionSource.getOption(optId);
  		if (option != null) {
  			option.registerAdapter(OptionRelocateProperty.class,
  					relocateProperty);
  		}
  	}
    }
    
    /**
     * Disposes each given control. Null entries and controls already disposed are skipped, so
     * calling it again on the same controls does nothing further.
     */
    public static void disposeControls(Control... controls) {
    	
    	for (Control control : controls) {
    		if ((control != null) && (!control.isDisposed())) {
    			control.dispose();
    		}
    	}
    }
    
    /**
     * Looks up the platform service entry for the project and returns the pin count of that
     * entry's platform.
     */
    public static int getPinCount(final ISMCProject project) {
        // ServiceReader is subclassed inline. Its operation hook gets the IPlatformService and
        // asks it for the project's entry; project is final so the anonymous class can capture it.
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {

            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                return service.getServiceEntry(project);
            }
        };
        IPlatformServiceEntry temEntry = getPlatforService.run();
        // The entry and its platform are dereferenced without a null check, so a missing entry or
        // platform ends in a NullPointerException.
        return temEntry.getPlatform().getPinCount();
    }
    
 // =================InputSocket=====================
	public static final String inputSocket_CountingClockIclk="CountingClockIclk";    			
	public static final String inputSocket_CountingClockFclk="CountingClockFclk";    			
	public static final String inputSocket_CountingClockPclka="CountingClockPclka";  	
	public static final String inputSocket_CountingClockPclkb="CountingClockPclkb";  	
	public static final String inputSocket_CountingClockPclkc="CountingClockPclkc";  	
	public static final String inputSocket_CountingClockPclkd="CountingClockPclkd";  	
	public static final String inputSocket_CountingClockBck="CountingClockBck";			
	public static final String inputSocket_CountingClockHoco="CountingClockHoco";			
	public static final String inputSocket_CountingClockPll="CountingClockPll";	
	public static final String inputSocket_CountingClockSubClock="CountingClockSubClock";	
	public static final String inputSocket_CountingClockSrc="CountingClockSrc";
	/**
	 * Of these four keys, only IN_PLLSRC's value keeps the CountingClock prefix used by the keys
	 * above.
	 */
	public static final String IN_PLLSRC  = "CountingClockPllSrc";
	public static final String IN_MAINCLK = "MainClock";  
	public static final String IN_HOCOCLK = "HocoClock";  
	public static final String IN_LOCOCLK = "LocoClock";
	public static final String inputSocket_VCCSel = "VCCSel";
	
	public static final String ICLK_VALUE = "tagICLKValue";
	public static final String BCLK_VALUE = "tagBCLKValue";
	
	public static final String WAIT_TIME_3US = "WAIT_TIME_3US";
	
	/**
	 * Builds a socket whose key and name are both the given key. For example,
	 * createInputSocket(IN_MAINCLK, 0.0, type) gives a socket with key and name "MainClock" and
	 * default 0.0.
	 */
	public static InputSocket createInputSocket(String key, Double defaultVal, ValueType valType){
		InputSocket temInsocket = new InputSocket();  
		temInsocket.setKey(key);
		temInsocket.setName(key);
		temInsocket.setDefaultValue(defaultVal);
		temInsocket.setValueType(valType); 
		return temInsocket;
	}
}
