/*
 * Re-applies a project's existing pin bindings to its pin allocator after a platform change, using
 * the software-used map that the load handler left on the serializer. For each function the
 * allocator knows, each binding either restores software-used data, triggers allocation, or is
 * left as is, depending on its effective state and type. Each binding then gets an
 * effective-change listener and an IO change update from its own BindingAllocator. Finally the
 * serializer's two load maps are cleared and an update event is sent.
 */
package com.velrator.smc.tools.pins.eventhandler;

import com.velrator.smc.service.pin.IPinBinding;
import com.velrator.smc.service.pin.IPinService;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.pins.PAPlugin;
import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.PinAllocatorService;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.model.setting.LockedFunSetting;
import com.velrator.smc.tools.pins.util.PinSerializer;
import com.velrator.smc.tools.pins.utility.ComponentPinSourceInfoUtil;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

public class SynPlatformChangedEventHandler {

    
    public static void handleEvent(ISMCProject project, Memento rootMemento)  {
       
        if(project==null){
            return;
        }

        try {
            IPinAllocator allocator = PinAllocatorService.getAllocator(project);
            
            IPinService pinService = PAPlugin.getDefault().getService(IPinService.class);
            IPinServiceEntry pinServiceEntry = pinService.getServiceEntry(project);
            
            // With no pin service entry for the project, the sync stops before any allocation or
            // serializer change.
            if(pinServiceEntry==null){
                return;
            }
            
            PinSerializer pinSerializer = allocator.getPinSerializer();
            
            Map<String, Memento> functionUsedBySoftwareMemento = pinSerializer.getFunUsedBySoftwareMemento();
  
            for (FunInfoBase funInfo : allocator.getPinInfoCollection()) {

                Collection<IPinBinding> bindList = pinServiceEntry.getBindings(funInfo.getId());
                for (IPinBinding pinBinding : bindList) {

                    // A fresh BindingAllocator is made for each binding and is shared only by that
                    // binding's listener and IO update below.
                    BindingAllocator bindingAllocator = new BindingAllocator(pinServiceEntry, allocator);
                    if (pinBinding.getEffective()) {       
                        // An effective binding with saved software-used data restores that data
                        // and marks the function used by software, unless the binding is itself a
                        // FunSettingBase. Otherwise the function is allocated, unless it is a
                        // mutually exclusive pin function for this project.
                        if (functionUsedBySoftwareMemento.get(pinBinding.getFunctionId()) != null 
                        		&& !(pinBinding instanceof FunSettingBase)) {
                        	pinSerializer.portingFunUsedBySoftware(functionUsedBySoftwareMemento
                        			.get(pinBinding.getFunctionId()));
                        	allocator.setIsUsedBySoftware(pinBinding.getFunctionId(), true);
                        } else {
                        	if (!ComponentPinSourceInfoUtil.isMutualExclusivePinFunction(pinBinding, project)) {
                        		allocator.pinAllocation(pinBinding.getFunctionId(), true);
                        	}
                        }
                    } else {
                    	// An ineffective binding restores software-used data only when it is the
                    	// sole binding of its function and is a LockedFunSetting.
                    	if (bindList.size()==1 && functionUsedBySoftwareMemento.get(pinBinding.getFunctionId())!=null
                    			&& pinBinding instanceof LockedFunSetting) {
                        	pinSerializer.portingFunUsedBySoftware(functionUsedBySoftwareMemento
                        			.get(pinBinding.getFunctionId()));
                    	}
                    }
                    // listen function effective change
                    PinBindingEffectiveChangeHandler listener =
                        new PinBindingEffectiveChangeHandler(allocator, bindingAllocator);
                    pinBinding.addEffectiveChangedListener(listener);
                    
                    
                    // The IO change handler receives the binding's effective state as it is now,
                    // and later changes reach the listener added above.
                    bindingAllocator.updateIOChangeHandler(pinBinding,pinBinding.getEffective());

                }
            }
            
            
            // Both load maps are cleared so that a later sync does not reapply data from this
            // load.
            pinSerializer.setFunUsedBySoftwareMemento(null);
            pinSerializer.setPinNumItemMemento(null);
            
            pinSerializer.sendUpdateEvent();
            
        } catch (IOException e) {
            PAPlugin.logException(e);
        }

    }    
    
}
