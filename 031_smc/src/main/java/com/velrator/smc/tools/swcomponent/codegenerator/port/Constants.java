/*
 * Shared option ids, option values and tag keys for port code generation, plus static helpers used
 * by the port classes. One helper turns the effective state of each "PC<i>" pin into a bitmask.
 * Others dispose SWT controls or bind a checkbox to an option's enable item, build tag bindings,
 * and map a pin id to its allocated pin name or number. Each service helper creates a one-off
 * ServiceReader whose operation fetches the given project's entry from one service, and returns
 * what run() yields. Every lookup is repeated on each call; nothing is cached.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port;

import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationService;
import com.velrator.smc.service.device.peripheralinformation.IPeripheralInformationServiceEntry;
import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.service.device.pininformation.IPinInformationService;
import com.velrator.smc.service.device.pininformation.IPinInformationServiceEntry;
import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.IAllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Control;

public final class Constants {
	
	public static final String PDRC_DYNDEFAULT = "PDRC_DYNDEFAULT";
	
    /**
     * The option item value for an enabled port; the condition classes test it, and
     * checkBoxBindingorDispose binds to the item with this value.
     */
    public static final String VALUEPORTENABLE = "Enable";

    public static final String OPT_OUTHOLD = "PortnOutHold";

    public static final String OPT_UNUSEOUT = "UnuseOutput";

    /**
     * Option values for the pin output chosen for unused pins: leave unchanged, drive 0, or drive
     * 1.
     */
    public static final String VAL_NOCHANGE = "NoChange";
    public static final String VAL_OUT0 = "Out0";
    public static final String VAL_OUT1 = "Out1";

    public static final String TAG_UNUSEOUT = "UnusedPinsCode";

    public static final String OUT_PORTINFO = "PORTINFO";

    public static final String CHAN = "_Chan"; //$NON-NLS-1$

    /**
     * Prevent instantiate
     */
    private Constants() {

    }
    
    /**
	 * @return pinCount
	 */
	public static int getPinCount(final ISMCProject project) {

		// The reader's operation goes from the project's platform service entry to its platform;
		// run() returns that platform.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(
				IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {

				return service.getServiceEntry(project).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();

		return platform.getPinCount();
	}
	
	/**
	 * Builds a bitmask in which bit i is set when pin "PC"+i is effective under portChan. Example:
	 * pinNum 3 with PC0 and PC2 effective gives 1 + 4 = 5. A pinNum of zero or less returns 0.
	 * Bits past 30 do not fit an int: the double-to-int cast clamps the sum at Integer.MAX_VALUE.
	 */
	public static int getPCnUseValue(Allocatable portChan, int pinNum){
		int value = 0;
		String portPin;
		for (int i = 0;i < pinNum;++i){
			portPin = "PC" + i;
			if (checkPinEnable(portChan, portPin)){
				value = (int) (value + Math.pow(2, i));
			}
		}
		return value;
	}
	
	/**
	 * Returns the effective state of the given pin from the first child
	 * that provides it, or false if no child does.
	 * 
	 * @param portChan
	 * @param portPin
	 * @return
	 */
	private static boolean checkPinEnable(Allocatable portChan,String portPin)
	{
		// Children are searched in order, and the first child whose pin source knows the pin
		// decides the result; later children are not consulted.
		for (Allocatable child: portChan.getChildren()) {
			
			// The cast requires every child's pin-source adapter to be an AllocatablePinSource,
			// not merely an IAllocatablePinSource.
			AllocatablePinSource pinSrc = (AllocatablePinSource) child.getAdapter(IAllocatablePinSource.class);
			if(pinSrc.getPin(portPin) != null){
				return pinSrc.getPin(portPin).getEffective();
			}
		}
		return false;
	}
	
	public static void disposeControls(Control... controls) {
		// Null and already-disposed controls are skipped, so passing the same control twice, or
		// calling this again, disposes nothing extra.
		for (Control control : controls) {
			if (control != null && !control.isDisposed()) {
				control.dispose();
			}
		}
	}

	public static void checkBoxBindingorDispose(Button chk, IOption opt) {
		// With an option, the checkbox is tied to the option's "Enable" item through a new
		// CheckButtonBindingItem, which is not kept here. Without an option, the checkbox is
		// disposed instead.
		if (opt != null) {
			@SuppressWarnings("unused")
			CheckButtonBindingItem bindingItem = new CheckButtonBindingItem(chk, opt.getItem(VALUEPORTENABLE));
		} else {
			disposeControls(chk);
		}
	}
	
	/**
	 * Fills a new TagBinding with the given id, key, value and condition, and returns it.
	 */
	public static TagBinding createTag(String id, String key, String value, ICondition condition) {
		TagBinding tag = new TagBinding();
		tag.setId(id);
		tag.setKey(key);
		tag.setValue(value);
		tag.setCondition(condition);
		return tag;
	}
	
	public static String getAllocatedPinNum(final String pinID, final ISMCProject project) {
        // Walks the pin's effective bindings in order. A binding whose function the pin
        // information entry does not know is skipped.
        for (IPinBinding binding : getPinEntry(project).getEffectiveBindings(pinID)) {
        	if(!(getPinInfoEntry(project).containsFun(binding.getFunctionId()))){
        		continue;
        	}
        	IPinFunction function = getPinInfoEntry(project).getFun(binding.getFunctionId());
            IPinInformation pinInformation = function.getAllocate();
            // The first known function that has an allocated pin decides the result: the name of
            // its port function if there is one, otherwise the pin's number. Null is returned when
            // no binding qualifies.
            if (pinInformation != null) {
            	IPinFunction portFunction = pinInformation.getPortFunction();
            	if(portFunction != null){
            		return portFunction.getName();		
            	}else{
            		return pinInformation.getNumber();
            	}	
            }
        }
        return null;
	}
	
	/**
     * get IPinInformationServiceEntry object
     * 
     * @param project
     * @return IPinInformationServiceEntry
     */
    public static IPinInformationServiceEntry getPinInfoEntry(
            final ISMCProject project) {

        // Fetches the pin information entry for the project through a new reader on each call.
        ServiceReader<IPinInformationService, IPinInformationServiceEntry> getPinInfoService = new ServiceReader<IPinInformationService, IPinInformationServiceEntry>(
                IPinInformationService.class) {
            @Override
            protected IPinInformationServiceEntry operation(
                    IPinInformationService service) {

                return service.getServiceEntry(project);
            }
        };
        return getPinInfoService.run();

    }
    
    /**
     * get IPinServiceEntry object
     * 
     * @param project
     * @return IPinServiceEntry
     */
    public static IPinServiceEntry getPinEntry(final ISMCProject project) {

        // Fetches the pin service entry for the project; getAllocatedPinNum uses its effective
        // bindings.
        ServiceReader<IPinService, IPinServiceEntry> getPinService = new ServiceReader<IPinService, IPinServiceEntry>(
                IPinService.class) {
            @Override
            protected IPinServiceEntry operation(IPinService service) {

                return service.getServiceEntry(project);
            }
        };
        return getPinService.run();
    }
    
    /**
	 * Get peripheral infomation entry
	 * 
	 * @param project
	 * @return IPeripheralInformationServiceEntry
	 */
	public static IPeripheralInformationServiceEntry getPeripheralInfoEntry(
			final ISMCProject project) {

		// Fetches the peripheral information entry for the project in the same way as the other
		// service helpers.
		ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry> serviceReader = new ServiceReader<IPeripheralInformationService, IPeripheralInformationServiceEntry>(
				IPeripheralInformationService.class) {
			@Override
			protected IPeripheralInformationServiceEntry operation(
					IPeripheralInformationService service) {

				return service.getServiceEntry(project);
			}
		};

		return serviceReader.run();
	}
}
