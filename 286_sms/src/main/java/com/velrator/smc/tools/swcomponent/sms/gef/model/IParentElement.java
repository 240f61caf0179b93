package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.tools.swcomponent.sms.SMSPlugin;
import com.velrator.smc.tools.swcomponent.sms.assignment.IAssignSource;
import com.velrator.smc.tools.swcomponent.sms.dependence.IElementDependenceSource;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ElementLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IElementGroupSource;
import com.velrator.smc.tools.swcomponent.sms.iosocket.IInputSocket;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * The Whole SubChart and Condition Branch container interface.
 *  This interface contains methods for child element contain services.
 */
public interface IParentElement extends IBaseElement {

	/**
	 * Get the header of the container. It should be unique 
	 * in a container.
	 * 
	 * @return The header element.
	 */
	public IElementConnectable getHeader();
	
	/**
	 * Get the special model of the container.
	 * 
	 * @return The special model. Return null by default.
	 */
	public default IElementConnectable getSpecModel() {
		// By default a container has no special model.
		return null;
	}
	
	/**
	 * Get the tail of the container. There can be more than one tail.
	 * This is a view list. No modification of the list is supported.
	 * For the modification, use {@link #addElement(IElementConnectable, ConnectionType, IElementConnectable) addElement} 
	 * and {@link #removeElement(IElementConnectable) removeElement}.
	 * 
	 * @return The tail elements list.
	 */
	public List<IElementConnectable> getTails();
	

	/**
	 * Add a new element to the container. It also can be a branch container.
	 *  Position gives the information about position relationship with previous element.
	 * 
	 * @param element The element that will be added.
	 * @param type The position type.
	 * @param base The current previous element.
	 */
	public void addElement(IElementConnectable element, 
							ConnectionType type, IElementConnectable base);
	
	/**
	 * Replace the given end element with the new end element.
	 * Note: The connection item of old out point also will be removed whatever the element is exist or not.
	 * Element from element group, such as channel element or condition element need use this interface to ensure
	 * old link is removed. 
	 * 
	 * @param endElementOld
	 *            The old end element which need effect
	 * @param endElementNew
	 *            The new end element for replaced.
	 */
	public default void replaceElement(IElementConnectable endElementOld, 
			                           IElementConnectable endElementNew) {
		// Only execute when element operation is needed.
		// If not need, provide no operation.
	}

	/**
	 * Remove the element from the container. The element to be removed can be
	 * a branch container.
	 * 
	 * @param element The element to be removed. 
	 */
	public void removeElement(IElementConnectable element);
	
	/**
	 * Get the child element which has given id. This method only include one
	 * element container.
	 * 
	 * @param childId The child unique key.
	 * @return The child element. If not exists, return null.
	 */
	public IElementConnectable getChild(String childId);
	
	/**
	 * Get the direct child elements. It contains the sub container because
	 * the sub container is an IElementConnectable element.
	 * 
	 * @return The direct child elements list.
	 */
	public List<IElementConnectable> getChildren();
	
	/**
	 * Get the location of the element in the container.
	 * 
	 * @param element The child element.
	 * @return The direct child elements location. 
	 * 		   Return null if the element is not a direct child.
	 */
	public ElementLocation getElementLocation(IElementConnectable element);

	/**
	 * Get the branch elements. Here, just return the real elements.
	 * The HangingAnchor will not include.
	 * 
	 * @param branchLocation The destination branch.
	 * @return The elements inside the branch. 
	 *         Return null if it is not a branch location or there is no child in the branch.
	 */
	public default List<IElementConnectable> getBranchElements(ElementLocation branchLocation) {
		 // If subclasses need return correct value, please rewrite this method.
		return null;
	}
	
	/**
	 * Collect block file id for current element and it's children(include children of children).
	 * E.g. if current element is channel, this method will only collect relative block code file id of current element(channel).
	 *      If current element is sub chart, this method will collect sub chart all block code file id(include all children),
	 *      remove duplicate ones.
	 * 
	 * @return Collected all block code file id for current parent element.
	 */
	public default Set<String> collectElementsBlockFileId() {
		// A set is used, so a block file id shared by several children is kept only once.
		Set<String> elementsIdSet = new HashSet<String>();
		
		for(IElementConnectable child : getChildren()) {
			// Nested containers are searched recursively. The getBlockFileId of a container itself
			// is never consulted, only those of its leaf children.
			if(child instanceof IParentElement) {
				IParentElement parentElement = (IParentElement) child;
				
				elementsIdSet.addAll(parentElement.collectElementsBlockFileId());
			} else {
				String id = child.getBlockFileId();
				
				// Children that are not block elements return null and are skipped.
				if(id == null) {
					continue;
				}

				elementsIdSet.add(id);
			}
		}
		
		return elementsIdSet;
	}
	
	/**
	 * Collect all assignment information. This method only gets items through children's method.
	 *  So, the method is independent with the diagram.
	 * 
	 * @param source The assignment source service.
	 */
	public default void collectReplacerItems(IAssignSource source) {
		// Containers delegate to their own children, so only leaf elements report replacer items.
		for(IElementConnectable child : getChildren()) {
			if(child instanceof IParentElement) {
				IParentElement parentElement = (IParentElement) child;
				parentElement.collectReplacerItems(source);
			} else {
				child.collectElementReplacerItems(source);
			}
		}
	}
	
	/**
	 * Check the issues for children element. Different element has different mechanism for issues.  
	 * 
	 * @param checkedUIIssues The Issues UI container.
	 */
	public default void checkChildrenIssues(Set<IIssue> checkedUIIssues) {
		
		// Any exception stops the walk and is logged, not rethrown. The collector keeps the issues
		// added before the failure.
		try {
			
			for(IElementConnectable child : getChildren()) {
				if(child instanceof IParentElement) {
					IParentElement parentElement = (IParentElement) child;
					parentElement.checkChildrenIssues(checkedUIIssues);
				} else {
					child.checkChildIssues(checkedUIIssues);
				}
			}
			
		} catch (Exception e) {
			SMSPlugin.logException(e);			
		}		 
	}
	
	/**
	 * This method will update all data from diagram data source.
	 * 
	 * @param diagramDataSource
	 *            The DiagramData collected from diagram which include all data of the diagram.
	 */
	public default void updateChildrenData(IDiagramDataSource diagramDataSource) {
	    // A null data source makes the whole update do nothing, including for nested containers.
	    if(diagramDataSource == null) {
	        return;
	    }
	    
		for(IElementConnectable child : getChildren()) {
			if(child instanceof IParentElement) {
				IParentElement parentElement = (IParentElement) child;
				parentElement.updateChildrenData(diagramDataSource);
			} else {
				child.updateChildData(diagramDataSource);
			}
		}
	}
	
	/**
	 * This method will do activity for data which used only. 
	 * 
	 * @param diagramDataSource
	 *            The DiagramData collected from diagram which include all data of the diagram.
	 */
	public default void updateChildrenUsedData(IDiagramDataSource diagramDataSource) {
	    // The same null rule as the full update applies here.
	    if(diagramDataSource == null) {
            return;
        }
	    
		for(IElementConnectable child : getChildren()) {
			if(child instanceof IParentElement) {
				IParentElement parentElement = (IParentElement) child;
				parentElement.updateChildrenUsedData(diagramDataSource);
			} else {
				child.updateChildUsedData(diagramDataSource);
			}
		}
	}
	
	/**
	 * Get all children's capabilities source for current element.
	 * 
	 * @param capabilities The container to add the sources.
	 */
	public default void collectChildrenCapabilities(Collection<ICapability> capabilities) {
		for(IElementConnectable child : getChildren()) {
			if(child instanceof IParentElement) {
				IParentElement parentElement = (IParentElement) child;
				parentElement.collectChildrenCapabilities(capabilities);
			} else {
				// A child without a dependence source adapter contributes no capabilities.
				IElementDependenceSource depSource = child.getAdapter(IElementDependenceSource.class);
				if(depSource != null) {
					capabilities.addAll(depSource.getCapabilities());
				}
			}
		}
	}

	/**
	 * Get all children's requirement items source for current element.
	 * 
	 * @param requirements The container to add the requirement items.
	 */
	public default void collectChildrenRequirements(Collection<IRequirement> requirements) {
		for(IElementConnectable child : getChildren()) {
			if(child instanceof IParentElement) {
				IParentElement parentElement = (IParentElement) child;
				parentElement.collectChildrenRequirements(requirements);
			} else {
				// A child without a dependence source adapter contributes no requirements.
				IElementDependenceSource depSource = child.getAdapter(IElementDependenceSource.class);
				if(depSource != null) {
					requirements.addAll(depSource.getRequirements());
				}
			}
		}
	}

	/**
	 * Refresh the level info for children element of current element.
	 */
	public default void refreshLevelInfo() {
		for(IElementConnectable child : getChildren()) {
			// Every direct child gets this container's level before recursing. A nested container
			// then hands its own getLevel() down to its children.
			child.setLevel(this.getLevel());
			
			if(child instanceof IParentElement) {
				IParentElement parentElement = (IParentElement) child;
				parentElement.refreshLevelInfo();
			}
		}
	}

	/**
	 * Check whether the element uses the special input socket.
	 * 
	 * @param name The socket key.
	 * 
	 * @return True: exist. False: not exist.
	 */
	public default boolean containsInputSocket(String name) {
		for(IElementConnectable child : getChildren()) {
			if(child instanceof IParentElement) {
				IParentElement parentElement = (IParentElement) child;
				
				// The search returns at the first enabled socket found at any depth.
				if(parentElement.containsInputSocket(name)) {
					return true;
				}
			} else {
				// A child without a group source adapter cannot own sockets and is skipped.
				IElementGroupSource source = child.getAdapter(IElementGroupSource.class);
				if(source == null) {
					continue;
				}
				
				IInputSocket socket = source.getInputSocket(name);
				// A socket that exists but is disabled does not count.
				if(socket != null && socket.getEnabled()) {
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Get the int mask code for each element.
	 * <br>Input sockets: Not include int mask setting, please only manage code for special element.
     * 
     * @return The elements id and corresponding code map. Return empty map if nothing, do not return null.
     */
	public default Map<String, String> getChildrenIntMaskCode() {
		
		// A LinkedHashMap keeps the codes in child order. When two children give the same template
		// ID, the later child's code replaces the earlier one.
		Map<String, String> intMaskCodeMap = new LinkedHashMap<String, String>();
		
		for(IElementConnectable child : this.getChildren()) {
			if(child instanceof IParentElement) {
				IParentElement childParentElement = (IParentElement) child;
				
				Map<String, String> childMaskCodeMap = childParentElement.getChildrenIntMaskCode();
				
				intMaskCodeMap.putAll(childMaskCodeMap);
				
			} else {
				// putAll requires a non-null map from each leaf child.
				Map<String, String> childMaskCodeMap = child.getChildIntMaskCode();
				
				intMaskCodeMap.putAll(childMaskCodeMap);
			}
		}
		
		return intMaskCodeMap;
	}
}
