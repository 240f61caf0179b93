package com.velrator.smc.tools.pins.eventhandler;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinIO;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorSource;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.utility.ComponentPinSourceInfoUtil;

import java.util.Collection;

/**
 * Class for handling the pin allocation. When a peripheral is enabled or disabled
 */
class BindingAllocator {
    /* Pin service */
    private final IPinServiceEntry pinServiceEntry;
    /* Pin allocator */
    private final IPinAllocator allocator;
    /* Listener for the IO register change on pin function */
    private PinIOChangeHandler iolistener;

    /**
     * Constructor
     * 
     * @param pinServiceEntry IPinServiceEntry
     * @param allocator IPinAllocator
     */
    BindingAllocator(IPinServiceEntry pinServiceEntry, IPinAllocator allocator) {
        this.pinServiceEntry = pinServiceEntry;
        this.allocator = allocator;
    }

    /**
     * Allocate the pin function from property of peripheral
     * 
     * @param pinBinding IPinBinding
     * @return true if any binding of the same function, other than the allocator's own, is effective
     */
    boolean allocatePin(IPinBinding pinBinding) {
        // This stays false when the function has no bindings, or only bindings from the allocator.
        boolean isEffective = false;
        Collection<IPinBinding> sameBindings = pinServiceEntry.getBindings(pinBinding.getFunctionId());

        for (IPinBinding binding : sameBindings) {
            // Skipping the allocator's own bindings keeps its state from feeding back into the
            // result.
            if (binding.getSource() instanceof PinAllocatorSource) {
                continue;
            }
            // pin choice effective
            if (binding.getEffective()) {
                isEffective = true;
            }
        }

        // set Enable or disable
        if(ComponentPinSourceInfoUtil.checkPinAllocatable(pinBinding, allocator.getProject(), allocator)){
            allocator.pinAllocation(pinBinding.getFunctionId(), isEffective);
        }
        // This uses this binding's own effective flag, not the combined result, to decide whether
        // a listener is registered.
        updateIOChangeHandler(pinBinding, pinBinding.getEffective());        
        allocator.pinVoltageUpdate(pinBinding.getFunctionId(), isEffective);
        // FunSettingBase bindings leave the software-use flag unchanged.
        if (!(pinBinding instanceof FunSettingBase)){
            allocator.setIsUsedBySoftware(pinBinding.getFunctionId(), isEffective);
        }
        return isEffective;
    }

    /**
     * Update the IO direction when adding the IO listener of pin function
     * 
     * @param pinBinding IPinBinding
     * @param bindingEffective whether a new IO listener is registered
     */
    public void updateIOChangeHandler(IPinBinding pinBinding, boolean bindingEffective) {
        IPinIO pinIO = pinBinding.getAdapter(IPinIO.class);
        // Without an IO adapter nothing changes, and any listener already held is kept.
        if (pinIO != null) {
            IPinIO.IODirection io = pinIO.getIO();
            // update pin direction
            allocator.updatePinIO(pinBinding.getFunctionId(), io);
            // replace the IO register change listener
            if (iolistener != null) {
                // Removing the previous listener first keeps at most one listener from this field
                // on this pin IO.
                pinIO.removeIOListener(iolistener);
            }
            // When the binding is not effective, the old listener is only removed and not
            // replaced.
            if (bindingEffective) {
                iolistener = new PinIOChangeHandler(allocator, pinBinding.getFunctionId());
                pinIO.addIOListener(iolistener);
            }
        }
    }
}
