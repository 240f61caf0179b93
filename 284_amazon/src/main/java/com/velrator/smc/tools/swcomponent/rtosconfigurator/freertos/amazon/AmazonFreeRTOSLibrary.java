/*
 * An allocatable entry whose editor panel comes from a composite source built around this object.
 * Its setting id, binding id, id and name are all returned as null.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatableeditor.EditorGeneratedAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.ui.AmazonFreeRTOSLibraryCompositeSource;

public class AmazonFreeRTOSLibrary extends EditorGeneratedAllocatable {
	
	/**
	 * Hands this instance to the new source, so that source serves this entry.
	 */
	protected ICompositeSource initializeComposite() {
		return new AmazonFreeRTOSLibraryCompositeSource(this);
	}
	protected String getSettingId() {
		return null;
	}
	
	protected String getBindingId() {
		return null;
	}
	
	public String getId() {
		return null;
	}
	
	public String getName() {
		return null;
	}
}
