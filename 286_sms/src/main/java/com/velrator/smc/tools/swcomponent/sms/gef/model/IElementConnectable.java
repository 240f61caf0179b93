package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignSource;
import com.velrator.smc.tools.swcomponent.sms.gef.model.refresh.IModelRefresher;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * The general diagram element interface.
 *  This interface contains general diagram element 
 *  data management methods.
 */
public interface IElementConnectable extends IBaseElement {
	
	/**
	 * Get the fill color of the element.
	 * 
	 * @return The fill color of the element.
	 */
	public String getFillColor();
	
	/**
	 * Get the element is selected or not.
	 * 
	 * @return Return true if the element is selected. Return false otherwise.
	 */
	public boolean getHighLight();
	
	/**
	 * Get the size of instructions. All of the instructions have the same size.
	 * 
	 * @return The size of instructions.
	 */
	public int getIntructionSize();
	
	/**
	 * Set the element input connection. The element should be a head element,
	 * there should not be input connection.
	 * 
	 * @param element The new connection which is defined as input.
	 */
	public void setInputElement(ConnectionLine element);
	
	/**
	 * Set the output element. This property can be set just when
	 * this element is a tail element.
	 * 
	 * @param element The new connection which is defined as output.
	 */
	public void setOutputElement(ConnectionLine element);
	
	/**
	 * Get the input elements. It could be more than one input.
	 * 
	 * @return The input elements list.
	 */
	public List<ConnectionLine> getInputElements();
	
	/**
	 * Get the output elements. It could be more than one output.
	 * 
	 * @return The output elements.
	 */
	public List<ConnectionLine> getOutputElements();
	
	/**
	 * Remove the input element.
	 * 
	 * @param element The element that be remove.
	 */
	public void removeInputElement(ConnectionLine element);
	
	/**
	 * Remove the output element.
	 * 
	 * @param element The element that should be remove.
	 */
	public void removeOutputElement(ConnectionLine element);

	/**
	 * This method will generate a setting dialog for Edit Mode.
	 */
	public void showDialog();
	
	/**
	 * Set the parent element of the connection element. If it 
	 * is at root level, set the value to null.
	 * 
	 * @param parent The new parent.
	 */
	public void setParent(IParentElement parent);

	/**
	 * Return -> data source exists <----> property dialog exists, both: diagram data changed.
	 * 
	 * @return True: normal settings, abnormal otherwise.
	 */
	public boolean hasSetting();
	
	/**
	 * Get the parent element.
	 * 
	 * @return The parent IGroupElement. Return null if there is not a parent.
	 */
	public IParentElement getParent();
	
	/**
	 * Get diagram reference of current element.
	 * 
	 * @return The diagram reference. Return null if not found.
	 */
	public Diagram getDiagram();
	
	/**
	 * When element save/validate/code generate will call this method to update data from source.
	 * Treat source data to current data.
	 * 
	 * @param diagramDataSource The diagram data.
	 */
	public void updateChildData(IDiagramDataSource diagramDataSource);
	
	/**
	 * When validate/code generate will call this method to update data and do preparation.
	 * Treat source data to current data need prepare. Note: back activity is treated after all of element be handled. 
	 * 
	 * @param diagramDataSource The diagram data.
	 */
	public void updateChildUsedData(IDiagramDataSource diagramDataSource);
	
	/**
	 * Get element setting error status.
	 * 
	 * @return True: Setting is OK. False: Setting is error.
	 */
    public boolean getSettingError();
    
    /**
     * Get element input setting valid status.
     * 
     * @return True: Setting is OK. False: Input setting is error.
     */
    public boolean getValid();

	/**
	 * Get the element issues. The issues are inner this method and can be add issues.
	 * 
	 * @param checkedUIIssues The issues collector.
	 */
	public void checkChildIssues(Set<IIssue> checkedUIIssues);
	
	/**
	 * Get the channel element assignment information.
	 * 
	 * @param source The assignment information source.
	 */
	public void collectElementReplacerItems(IAssignSource source);

    /**
     * Really do elements refreshers if the specified elements support it.
     * 
     * @param oldElement
     *            the old element in the files
     * @param newElement
     *            the new element in the files
     */
    public default void refreshElement(IElementConnectable oldElement, IElementConnectable newElement) {
        // Refreshing needs a diagram. An element not yet placed in one returns without doing
        // anything.
        Diagram diagram = getDiagram();
        if(diagram == null) {
            return;
        }
        // The refresher is looked up through the diagram's adapter. When the diagram offers none,
        // the call does nothing, so callers need not check for support first.
        IModelRefresher modelRefresher = diagram.getAdapter(IModelRefresher.class);
        if(modelRefresher != null) {
            // The old and new elements are passed on as given. This element is only used to find
            // the diagram.
            modelRefresher.refreshModels(oldElement, newElement);
        }
    }

    /**
     * Get current element's int mask code list if have.
     * <br>Note: Do not add int mask code for input flag, such as MAINCLR/READCON/SACORE/SArcon.
     * <b>You can add int mask code if it is necessary, do not forget add template file in folder resources.</b>
     * 
     * @return The int mask code list, key: Template file ID, value: Generator code. Return null if nothing.
     */
    public Map<String, String> getChildIntMaskCode();
}
