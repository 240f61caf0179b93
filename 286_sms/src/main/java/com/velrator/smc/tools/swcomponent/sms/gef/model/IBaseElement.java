package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.sms.gef.model.level.IModelLevel;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IOption;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.ITableData;

import org.eclipse.core.runtime.IAdaptable;
import org.w3c.dom.Element;

/**
 * 
 * General diagram element interface.
 *  This interface contains general diagram element 
 *  data management methods.
 */
public interface IBaseElement extends IAdaptable {

	/**
	 * Get the unique identification of the element.
	 * 
	 * @return the unique identification of the element.
	 */
	public String getId();
	
	/**
	 * Set the unique identification of the element.
	 * 
	 * @param id
	 *            The new unique identification.
	 */
	public void setId(String id);
	
    /**
     * Get the block file relative path to source\\code if this element is block
     * element.
     * Return null if it is not block element.
     * 
     * @return String, The unique key.
     */
    public String getBlockFileId();
    
    /**
     * Get the element name. Name are only used for system internal mark, user cannot 
     * modify this name.
     * 
     * @return The element name.
     */
    public String getName();
    
    /**
     * Set the new name of the element. Note that this method only includes system relative
     * operation. It will not do anything for channel element name.
     * 
     * @param name
     *            The new name.
     */
    public void setName(String name);
    
    /**
     * Get the element display name which will be shown on the diagram element
     * header. The display name can be set by user. If user does not input, it 
     * will use the default display name.
     * 
     * @return The element display name.
     */
    public String getElementDisplay();
    
    /**
     * Get current element's tool tip information.
     * 
     * @return The tool tip information.
     */
    public String getToolTipInfo();
    
    /**
     * Get the block element code template file path to resource folder.
     * Return null if it is not block element. Only used for block element.
     * 
     * @return String The template path.
     */
    public String getTemplate();
    
    /**
     * Get the block element int mask code template file path to resource/sms folder.
     * Return null if it is not block element or no need this code. Only used for block element.
     * 
     * @return The code template file id. Return null if no int mask needed.
     */
    public String getIntMaskTemplate();
    
    /**
     * Set the new model level providers.
     * 
     * @param parentLevel
     *            The new model level.
     */
    public void setLevel(IModelLevel parentLevel);
    
    /**
     * Get element's level provider. If your element does not require level services, 
     * this method could simply return null.
     * 
     * @return The element level provider or null.
     */
    public IModelLevel getLevel();

    /**
     * Set the element display name.
     * 
     * @param toolTipInfo
     *            The new element display name.
     */
    public void setElementDisplay(String toolTipInfo);
    
    /**
     * Initialize the connection element object information.
     * 
     * @param configElement The basic configuration data for the element.
     */
	public void initialize(Element configElement);
	
    /**
     * Clear the element data information for reuse.
     */
    public void uninitialize();
    
    /**
     * Set the connection for the element.
     * 
     * @param configuration The new configuration.
     */
    public void attachTo(IConfiguration configuration);
    
    /**
     * Remove the configuration link of current element.
     * 
     * @param configuration The configuration.
     */
    public void dettachFrom(IConfiguration configuration);
    
    /**
     * Get the configuration for current element.
     * 
     * @return The configuration.
     */
    public IConfiguration getConfiguration();
    
    /**
     * Get configuration data element for element.
     * <br>
     * Note: After getting element data, please do not add data in the configuration data element directly.
     * A new data element should be created and fed with some initial value by method <b>createNewTableData</b>, 
     * before you add a new table's data or you can use setElementData for the complete data element. 
     * 
     * @param configDataElementId The configuration data element id, should not be null
     * @return configuration data element or null if not found
     */
    public default Element getConfigDataElement(
            String configDataElementId) {
        // By default no element holds configuration data, so every id gives null. Callers must
        // handle null, and elements that hold data override this.
        return null;
    }
    
    /**
     * Create new table data element.
     *
     * @param element The element data set option.
     * @param configDataElement The element data for description.
     * @return The element data.
     */
    public default ITableData createNewTableData(IOption element, Element configDataElement) {
        // The default creates nothing and returns null, so callers must check the result before
        // they use it.
        return null;
    }

    /**
     * Remove table data from element.
     * 
     * @param tableId The optionId + columnId.
     * @param elementData The element data which have collected by DiagramData. If user has changed it,
     *                     the method should provide exactly same element(before been changed when it was collected to DiagramData)
     *                     to find and to remove it. In this time, after removed, it netter should be modified when removed
     *                     otherwise program will not be able to find it. 
     */
    public default void removeTableData(String tableId, ITableData elementData) { }

    /**
     * Add element display change event listener.
     * 
     * @param listener The listener whom you want add.
     */
    public void addElementDisplayListener(IElementDisplayChangeListener listener);
    
    /**
     * Remove element display change event listener.
     * 
     * @param listener The listener whom you want remove.
     */
    public void removeElementDisplayListener(IElementDisplayChangeListener listener);
}
