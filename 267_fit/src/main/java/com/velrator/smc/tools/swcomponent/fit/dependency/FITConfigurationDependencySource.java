/*
 * Collects the dependence-service capabilities and requirements of one FIT configuration. Callers
 * add a config-dependency requirement for each property whose options name dependencies, and a
 * constraint-variable requirement for each variable that already has a matching capability. Both
 * kinds sit in one map, and getRequirements returns its live values view. The isAddingComponent
 * flag is read by each FITConfigDepRequirement to decide whether RX projects also add the
 * components that selected options depend on.
 */
package com.velrator.smc.tools.swcomponent.fit.dependency;

import com.velrator.smc.service.dependence.ICapability;
import com.velrator.smc.service.dependence.IDependenceNameListener;
import com.velrator.smc.service.dependence.IDependenceServiceEntry;
import com.velrator.smc.service.dependence.IRequirement;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This entrance of all capability and requirement.
 * <p/>
 * 
 * @see FITConstraintVariableRequirement
 */
public class FITConfigurationDependencySource implements IConfigurationDependenceSource {

	private Set<ICapability> capabilities = new HashSet<ICapability>();
	/**
	 * Keys differ by kind: constraint-variable requirements use REQUIREMENT_ID plus the variable
	 * name, and config-dependency ones use the requirement's string form.
	 */
	private Map<String, IRequirement> requirements = new HashMap<String, IRequirement>();
	private IConfiguration configuration;
	private boolean isAddingComponent;
	
	public FITConfigurationDependencySource(IConfiguration configuration) {
		this.configuration = configuration;
		this.isAddingComponent = false;
	}

	@Override
	public String getId() {
		return "FIT";
	}

	@Override
	public String getDisplay() {
		return configuration.getName();
	}

	@Override
	public String getDescription() {
		return configuration.getName();
	}
		
	/**
	 * Stores the given set itself, not a copy, so the caller's later changes show through
	 * getCapabilities.
	 */
	public void setCapabilities(Set<ICapability> capabilies) {
		capabilities = capabilies;
	}

	public IConfiguration getConfiguration() {
		return configuration;
	}
	
	/**
	 *  When set, RX projects also add the components that the selected options depend on.
	 */
	public void setIsAddingComponent(boolean value) {
		isAddingComponent = value;
	}
	
	public boolean getIsAddingComponent(){
		return isAddingComponent;
	}
	
	@Override
	public Collection<ICapability> getCapabilities() {
		return capabilities;
	}

	@Override
	public Collection<IRequirement> getRequirements() {
		// A live view, so requirements added later appear in it.
		return requirements.values();
	}

	/**
	 * Name listeners are ignored; the display name comes straight from the configuration.
	 */
	@Override
	public void addNameListener(IDependenceNameListener listener) {

	}

	@Override
	public void removeNameListener(IDependenceNameListener listener) {

	}
	
	public void addConfigDepRequirement(Property property) {
		// Options with an empty dependency string are skipped, so a property whose options all
		// lack dependencies adds no requirement.
		List<String> dependencyList = new ArrayList<String>();
		for (Option option : property.getOptionList()) {
			if (!option.getDependency().isEmpty()) {
				dependencyList.add(option.getDependency());
			}
		}
		
		if (!dependencyList.isEmpty()) {
			FITConfigDepRequirement configDepReq = new FITConfigDepRequirement(configuration.getProject(), property,
					dependencyList, this);
			requirements.put(String.valueOf(configDepReq), configDepReq);
		}
	}
	
	public void addConstraintVariableRequirement(Property property, IDependenceServiceEntry serviceEntry) {
		// One requirement serves each variable across properties. For example, two properties
		// naming variable X share the entry keyed "FITConstraintVariableX", and the second one
		// only joins as a requester.
		for (String var : property.getConstraintVariables()) {
			String namespace = FITConstraintVariableRequirement.NAMESPACE_PREFIX + var;
			Collection<ICapability> targetCaps = serviceEntry.getCapabilities(namespace);
			// Variables with no capability in the namespace NAMESPACE_PREFIX plus the variable get
			// no requirement.
			if (!targetCaps.isEmpty()) { // if target capability exists
				if (requirements.containsKey(FITConstraintVariableRequirement.REQUIREMENT_ID + var)) {
					FITConstraintVariableRequirement req = (FITConstraintVariableRequirement) requirements
							.get(FITConstraintVariableRequirement.REQUIREMENT_ID + var);
					req.addRequester(property);
				} 
				else { // first entrance
					FITConstraintVariableRequirement req = new FITConstraintVariableRequirement(configuration, property, var);
					requirements.put(FITConstraintVariableRequirement.REQUIREMENT_ID + var, req);
				}
			}
		}
	}
}
