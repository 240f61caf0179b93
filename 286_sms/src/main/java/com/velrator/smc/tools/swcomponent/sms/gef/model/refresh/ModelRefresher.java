package com.velrator.smc.tools.swcomponent.sms.gef.model.refresh;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.dependence.IElementDependenceSource;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDiagramDataSource;
import com.velrator.smc.tools.swcomponent.sms.message.IMessageInfoManager;
import com.velrator.smc.tools.swcomponent.sms.order.IBlockOrderManager;
import com.velrator.smc.tools.swcomponent.sms.order.IMemberOrderManager;
import com.velrator.smc.tools.swcomponent.sms.trigger.ITriggerRequesterManager;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 *          ModelRefresher<br>
 *          The ModelRefresher enable updating of element model.<br>
 *          Backgrounds:<br>
 *           Some data of diagram model depend on other element or attributes
 *           of diagram. These data will be updated when these data depended
 *           element or diagram is changed. the relation of refresher:<br>
 *           Element model--->diagram
 */
public final class ModelRefresher implements IModelRefresher {
	/**
	 * The diagram which will be updated data links.
	 */
	private Diagram diagram;

	/**
	 * Create a new ModelRefresher.
	 * @param diagram The diagram which will be refreshed.
	 */
	public ModelRefresher(Diagram diagram) {
		this.diagram = diagram;
	}

	/**
	 * Refresh all model data and resources. Diagram model is the topest level,
	 * element models and option models are the lowest levels.
	 */
	@Override
	public void refreshModels(Object oldObject, Object newObject) {
		
		// 1.Update the setting data relation between
		// diagram<---->element(connectable element)<--->child element.
		updateSetting(newObject);

		// 2.Update the dependence data.
		updateDependenceEntry(oldObject, newObject);
		
		//3.Update the diagram resorces.
		diagram.refreshGeneralInfo();
		// The diagram refreshes run on every call, whatever kind of object changed.
		diagram.refreshLevelInfo();

		//4.Update block order info
		updateBlockOrderInfos(oldObject, newObject);
		
		//5.Update member order info
		updateMemeberOrderInfos(oldObject, newObject);
		
		//6.Update trigger requester info
		updateTriggerRequester(oldObject, newObject);
		
		//7.Update message info
		updateMessageInfo(oldObject, newObject);
		
		//8.Update configuration integrity issue
		updateConfigIssue();
		
	}
	
	/**
	 * Update the setting data relation(recursive call children's setting data).
	 * @param elementObj The changed object which need update.
	 */
	private void updateSetting(Object elementObj) {
		// Only the new object is passed here, so the old object plays no part in the setting data.
		// Null and non-connectable objects are ignored.
		if (elementObj == null) {
			return;
		}
		
		//Update the root element setting data.
		if (elementObj instanceof IElementConnectable) {
			IElementConnectable element = (IElementConnectable) elementObj;
			// The data source comes from the element's own diagram, not from the diagram this
			// refresher was created with.
			IDiagramDataSource diagramDataSource = element.getDiagram().getAdapter(IDiagramDataSource.class);
			// Parent elements refresh their children's data; any other connectable element goes
			// through updateChildData.
			if(elementObj instanceof IParentElement) {
				//Update the sub setting data.
				IParentElement parentElement = (IParentElement)elementObj ;
				parentElement.updateChildrenData(diagramDataSource);
			}else {
				element.updateChildData(diagramDataSource);
			}
		}
	}

	/**
	 * Update dependence entry.
	 * 
	 * @param oldObject The old object which is changed.
	 * @param newObject The new object which is changed.
	 */
	private void updateDependenceEntry(Object oldObject, Object newObject) {
		// Null and any object that is not an IElementConnectable both become null here, and the
		// remove and add steps skip a null side.
		IElementConnectable elementOld = (oldObject != null && oldObject instanceof IElementConnectable)
				? (IElementConnectable) oldObject : null;
		IElementConnectable elementNew = (newObject != null && newObject instanceof IElementConnectable)
				? (IElementConnectable) newObject : null;

		if ((elementOld == null && elementNew == null)) {
			return;
		}

		// Old entries are removed before new ones are added. In the reverse order, entries shared
		// by both sides could be removed right after being added.
		removeDependences(elementOld);

		addDependences(elementNew);
	}

	/**
	 * Remove the dependence with the dependence root.
	 * 
	 * @param element The element which had added to dependence root.
	 */
	private void removeDependences(IElementConnectable element) {
		if (element == null) {
			return;
		}
		// The entry is looked up by the element's own project, so old and new elements in
		// different projects update different entries.
		IDependenceServiceEntry dependenceServiceEntry = SMSUtility
				.getDependenceServiceEntry(element.getConfiguration().getProject());
		dependenceServiceEntry.removeRequirementes(getRequirements(element));
		dependenceServiceEntry.removeCapabilities(getCapabilities(element));

	}

	/**
	 * Add the dependence with the dependence root.
	 * 
	 * @param element The element which will be added to dependence root.
	 */
	private void addDependences(IElementConnectable element) {
		if (element == null) {
			return;
		}
		IDependenceServiceEntry dependenceServiceEntry = SMSUtility
				.getDependenceServiceEntry(element.getConfiguration().getProject());
		dependenceServiceEntry.addRequirementes(getRequirements(element));
		dependenceServiceEntry.addCapabilities(getCapabilities(element));
	}

	/**
	 * get requirements from parentElement and the children's.
	 * 
	 * @param element The element which get requirements.
	 * @return requirements
	 */
	private Collection<IRequirement> getRequirements(IElementConnectable element) {
		// A parent element contributes only what its children collect; its own adapter is not
		// queried. An element without an IElementDependenceSource adapter yields an empty
		// collection, which is still passed to the service.
		Collection<IRequirement> requirements = new LinkedList<>();
		if (element instanceof IParentElement) {
			IParentElement parentElement = (IParentElement) element;
			parentElement.collectChildrenRequirements(requirements);
		} else {
			IElementDependenceSource dependenceSource = element
					.getAdapter(IElementDependenceSource.class);
			if (dependenceSource != null) {
				requirements.addAll(dependenceSource.getRequirements());
			}
		}
		return requirements;
	}

	/**
	 * get capabilities from parentElement and children's.
	 * 
	 * @param element The element which get capabilities.
	 * @return capabilities
	 */
	private Collection<ICapability> getCapabilities(IElementConnectable element) {
		// This uses the same split as for requirements: children for parent elements, the adapter
		// for others, and an empty collection when the adapter is missing.
		Collection<ICapability> capabilities = new LinkedList<>();
		if (element instanceof IParentElement) {
			IParentElement parentElement = (IParentElement) element;
			parentElement.collectChildrenCapabilities(capabilities);
		} else {
			IElementDependenceSource dependenceSource = element
					.getAdapter(IElementDependenceSource.class);
			if (dependenceSource != null) {
				capabilities.addAll(dependenceSource.getCapabilities());
			}
		}
		return capabilities;
	}

	/**
	 * Update the order infos of all blocks.  
	 * @param oldObject The old model object which need compare with new object to get the information which will be deleted.
	 * @param newObject The new model object which need compare with old object to get the information which will be added.
	 */
	private void updateBlockOrderInfos(Object oldObject, Object newObject) {
		IBlockOrderManager orderManager = diagram.getAdapter(IBlockOrderManager.class);
		// Null and non-connectable objects are passed as null, so that side gives the order
		// manager nothing to delete or add.
		IElementConnectable elementOld = (oldObject != null && oldObject instanceof IElementConnectable)
				? (IElementConnectable) oldObject : null;
		IElementConnectable elementNew = (newObject != null && newObject instanceof IElementConnectable)
				? (IElementConnectable) newObject : null;
		
		orderManager.updateOrderInfo(elementOld, elementNew);
	}
	
	/**
	 * Update the order infos of all members.  
	 * @param oldObject The old model object which need compare with new object to get the information which will be deleted.
	 * @param newObject The new model object which need compare with old object to get the information which will be added.
	 */
	private void updateMemeberOrderInfos(Object oldObject, Object newObject) {
		IMemberOrderManager orderManager = diagram.getAdapter(IMemberOrderManager.class);
		IElementConnectable oldElement = (oldObject != null && oldObject instanceof IElementConnectable)
				? (IElementConnectable) oldObject : null;
		IElementConnectable newElement = (newObject != null && newObject instanceof IElementConnectable)
				? (IElementConnectable) newObject : null;
		
		orderManager.updateOrderInfo(oldElement, newElement);
	}
	
	/**
	 * Update configuration integrity issue.
	 */
	private void updateConfigIssue() {
		// This is called last in refreshModels, after every manager has been updated. The check is
		// skipped if the configuration does not adapt to IConfigurationIssueChecker.
		IConfigurationIssueChecker issueChecker = diagram.getConfiguration().getAdapter(IConfigurationIssueChecker.class);
		if(issueChecker != null) {
			 issueChecker.check();
		}
	}
	
	/**
	 * Update trigger requester information of the element.
	 * @param oldObject The old model object which need compare with new object to get the information which will be deleted.
	 * @param newObject The new model object which need compare with old object to get the information which will be added.
	 */
	private void updateTriggerRequester(Object oldObject, Object newObject) {
		
		ITriggerRequesterManager triggerRequesterManager = diagram.getAdapter(ITriggerRequesterManager.class);
		IElementConnectable elementOld = (oldObject != null && oldObject instanceof IElementConnectable) ? (IElementConnectable) oldObject : null;
		IElementConnectable elementNew = (newObject != null && newObject instanceof IElementConnectable) ? (IElementConnectable) newObject : null;
		triggerRequesterManager.updateTriggerRequester(elementOld, elementNew);
	}
	
	
	/**
	 * Update message info of the element.
	 * @param oldObject The old model object which need compare with new object to get the information which will be deleted.
	 * @param newObject The new model object which need compare with old object to get the information which will be added.
	 */
	private void updateMessageInfo(Object oldObject, Object newObject) {
		
		// Like the other managers here, it gets null for any side that is not an
		// IElementConnectable.
		IMessageInfoManager messageInfoManager = diagram.getAdapter(IMessageInfoManager.class);
		
		IElementConnectable elementOld = (oldObject != null && oldObject instanceof IElementConnectable) ? (IElementConnectable) oldObject : null;
		IElementConnectable elementNew = (newObject != null && newObject instanceof IElementConnectable) ? (IElementConnectable) newObject : null;
		
		messageInfoManager.updateMessageInfo(elementOld, elementNew);
	}
	
}
