/*
 * Root object of the RX FreeRTOS configuration. It builds its UI composite, hands out a
 * deserializer and a heap usage estimator through getAdapter, and adds tab children for each
 * object kind. The deserializer relies on addChildTab to rebuild missing tabs.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.AbastractObject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.FreeRTOSUsageHeapSizeEstimation;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.IUsageHeapSizeEstimation;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.rx.ui.RXFreeRTOSCompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.serialize.IDeserializer;

public class RXObjectFreeRTOS extends AbastractObject {
	/**
	 * Null until initializeComposite runs; getCompositeSource returns the instance created last.
	 */
	private RXFreeRTOSCompositeSource compositeSource;
	private IUsageHeapSizeEstimation usageHeapSizeEstimation;
	@Override
	public RXFreeRTOSCompositeSource getCompositeSource() {
		return compositeSource;
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		compositeSource = new RXFreeRTOSCompositeSource(this);
		return compositeSource;
	}
	
	@Override
	public <T> T getAdapter(Class<T> adapterClass) {
		// A new deserializer is created on every request. The heap estimator is built on the first
		// request and reused after that, so all callers share one instance.
		if(adapterClass == IDeserializer.class) {
			return (T) new RXFreeRTOSDeserializer();
		}else if(adapterClass == IUsageHeapSizeEstimation.class) {
	    	   if(usageHeapSizeEstimation == null) {
	    		   usageHeapSizeEstimation = new FreeRTOSUsageHeapSizeEstimation(this);
	    	   }
	    	   return  (T) usageHeapSizeEstimation;
		}
		// Any other adapter type is resolved by the base class.
		return super.getAdapter(adapterClass);
	}
	
	
	
	/**
	 * Used by the deserializer for keys without OBJECTLINK. It adds a tab of the given type and
	 * sets no id here.
	 */
	public static void addChildTab(AbstractAllocatable parent, TabType tabType) {
        RXFreeRTOSTab tabLink = new RXFreeRTOSTab();
        tabLink.setTabType(tabType);
        parent.addChild(tabLink);
    }
}
