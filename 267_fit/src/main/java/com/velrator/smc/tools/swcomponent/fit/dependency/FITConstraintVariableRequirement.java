/*
 * Ties a set of FIT properties to one constraint variable's capability and re-evaluates their
 * constraints when that capability's attributes change. Once the dependence service reports this
 * requirement as added, it registers a listener on the capability. Each attribute update re-runs
 * every requester's constraints, refreshes the requester's grid row when a GridComposite adapter
 * exists, and then runs the configuration's issue checker.
 */
package com.velrator.smc.tools.swcomponent.fit.dependency;

import com.velrator.smc.service.dependence.AbstractRequirement;
import com.velrator.smc.service.dependence.CapabilityAttributeEvent;
import com.velrator.smc.service.dependence.CapabilityDirectiveEvent;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.ICapabilityListener;
import com.velrator.smc.service.dependence.RequirementServiceEvent;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.NodeModel;
import com.velrator.smc.tools.swcomponent.fit.ui.panel.GridComposite;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;

import java.util.ArrayList;
import java.util.List;

/**
 * This requirement re-evaluates the constraints of its requesters when the matching
 * code generator capability is updated.
 * 
 * @see CapabilityServiceEvent
 * @see RequirementServiceEvent
 */
public class FITConstraintVariableRequirement extends AbstractRequirement{
	
	public final static String NAMESPACE_PREFIX = "com.velrator.smc.tools.swcomponent.codegenerator.io.";
	public final static String REQUIREMENT_ID = "FITConstraintVariable";
	private IConfiguration configuration;
	/**
	 * Grows through addRequester when further properties use the same variable; nothing removes
	 * entries.
	 */
	private List<NodeModel> requesterList = new ArrayList<NodeModel>();
	private String capabilityId;
	
	public FITConstraintVariableRequirement(IConfiguration configuration, NodeModel requester, String capabilityId) {
		
		this.configuration = configuration;
		this.capabilityId = capabilityId;
		this.requesterList.add(requester);
		
		// Namespace and id both end with the variable name, e.g. variable X in configuration C
		// gives id "CX".
		setNamespace(NAMESPACE_PREFIX + capabilityId);
		setId(configuration.getName() + capabilityId);
	}
	
	public void addRequester(NodeModel requester) {
		this.requesterList.add(requester);
	}
	
	@Override
	public void capabilityServiceEvent(CapabilityServiceEvent event) {
		
	}

	@Override
	public void requirementServiceEvent(RequirementServiceEvent event) {
		if(RequirementServiceEvent.EventType.Added.equals(event.getType())) {
			// Takes the first capability in the namespace; an empty collection would make next()
			// throw NoSuchElementException.
			ICapability cap = getServiceEntry().getCapabilities(NAMESPACE_PREFIX + capabilityId).iterator().next();
			cap.addCapabilityListener(new ICapabilityListener() {
				@Override
				public void capabilityUpdate(CapabilityAttributeEvent event) {
					for(NodeModel requester : requesterList) {
						requester.evaluateContraints(true);
						// The grid adapter may be null, in which case only the model is
						// re-evaluated.
						GridComposite compositeSource = configuration.getAdapter(GridComposite.class);
						if(compositeSource != null) {
							compositeSource.updateGridItem(requester);
						}
					}
					IConfigurationIssueChecker issueChecker = configuration.getAdapter(IConfigurationIssueChecker.class);
					issueChecker.check();
				}

				// Directive changes are ignored; only attribute updates trigger re-evaluation.
				@Override
				public void capabilityUpdate(CapabilityDirectiveEvent event) {
								
				}
			});
		}
	}

	@Override
	public <T> T getAdapter(Class<T> arg0) {
		return null;
	}

}
