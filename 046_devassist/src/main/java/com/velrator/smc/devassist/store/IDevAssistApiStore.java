package com.velrator.smc.devassist.store;

import java.util.Map;

/**
 * <p>
 * dev_assist_component_api.xml
 * </p>
 * IDevAssistApiStore defines API to read dev_assist_component_api.xml.
 */
public interface IDevAssistApiStore {

	/**
	 * IDevAssistAPIStoreListener defines listener when component api define is changed.
	 */
	public interface IDevAssistAPIStoreListener {

		/**
		 * Notify listener of changing content component api store.
		 * 
		 * @param event
		 *            IDevAssistApiStoreEvent, an object which identifies event.
		 */
		void storeChanged(IDevAssistApiStoreEvent event);
	}

	/**
	 * IDevAssistApiStoreEvent identify an event. This object is argument of storeChange() method.
	 */
	public interface IDevAssistApiStoreEvent {
		/**
		 * The store whose component api content changed, so one listener can serve several stores
		 * and tell them apart.
		 */
		IDevAssistApiStore getStore();
	}

	/**
	 * Return a map of component api descriptor group by its component type. The key of map is component id that is
	 * defined in dev_assist_component_api.xml.
	 * 
	 * @return eachComponentApiDescriptor in dev_assist_component_api.xml
	 */
	Map<String, IComponentApiDescriptor> getComponentApiDescriptors();
}
