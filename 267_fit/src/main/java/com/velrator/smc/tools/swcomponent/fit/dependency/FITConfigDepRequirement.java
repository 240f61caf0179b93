package com.velrator.smc.tools.swcomponent.fit.dependency;

import com.velrator.smc.service.dependence.AbstractRequirement;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.RequirementServiceEvent;
import com.velrator.smc.service.problem.IProblemService;
import com.velrator.smc.service.problem.IProblemServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.Activator;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Constraint;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.packs.DepInfo;
import com.velrator.smc.tools.swcomponent.fit.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.fit.setting.IOption;
import com.velrator.smc.tools.swcomponent.fit.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.fit.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.fit.setting.Item;
import com.velrator.smc.tools.swcomponent.fit.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.fit.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.fit.setting.SettingOption;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.VersionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This requirement is to match FIT modules by its dependency of each property option.
 * 
 * @see CapabilityServiceEvent
 * @see RequirementServiceEvent
 */
public class FITConfigDepRequirement extends AbstractRequirement {
	/**
	 * Constant definition
	 */
	public final static String NAMESPACE = "com.velrator.smc.tools.swcomponent.fit.dependency.configuration";

	/** The Attribute name of response value */
	public final static String RESPONSE_VALUE_ATTR = "ResponseValue";
	
	/**
	 * Requirement ids are this prefix plus the property id, e.g. property "X" gives "ConfigDep_X".
	 */
	private final static String CONFIG_DEP_PREFIX = "ConfigDep_";
	
	/**
	 * Property instance which holds the options to have dependencies.
	 */
	private Property property;
	
	/** The project that property applies to */
	private ISMCProject project;
	
	private List<String> dependencies;
	
	private Consumer<Object> consumer;
	
	private IComponentService compService;
	
	private FITConfigurationDependencySource dependencySource;
	
	public FITConfigDepRequirement(ISMCProject project, Property property, List<String> dependencies, FITConfigurationDependencySource depSource) {
		this.project = project;
		this.property = property;
		// Copied so later changes to the caller's list do not alter the values attached to the
		// option.
		this.dependencies = new ArrayList<String>(dependencies);
		this.compService = SmcServiceUtil.getComponentService(project);
		this.dependencySource = depSource;
		
		setId(getIdByPropertyId(property.getId()));
		setNamespace(NAMESPACE);
		
		// Handed out through getAdapter(Consumer.class); only an AllocatableOptionSource gets a
		// new option named after this requirement, any other object is ignored.
		consumer = new Consumer<Object>() {
			@Override
			public void accept(Object object) {
				if (object instanceof AllocatableOptionSource) {
					SettingOption option = new SettingOption();
					
					option.setId(getId());
					option.setName(getId());
					
					AllocatableOptionSource os = (AllocatableOptionSource) object;
					os.addOption(option);
					attachTo(option);
				}
			}
		};
	}
	
	/**
	 * Convert the property id to dependency requirement id
	 * @param id - property id
	 * @return requirement id
	 */
	public static String getIdByPropertyId(String id) {
		return CONFIG_DEP_PREFIX + id;
	}
	
	public static String getDefaultPrefix() {
		return CONFIG_DEP_PREFIX;
	}
	
	/**
	 * Attach to capable option.
	 * 
	 * @param option capable option which has dependencies
	 */
	private void attachTo(SettingOption option) {
		
		// Empty dependency strings are skipped so no blank Item is added to the option.
		for (String dependency : dependencies) {
			
			if(dependency.isEmpty()) {
				continue;
			}
			//Add the dependency infos to the option
			Item optionHasDependency = new Item();
			optionHasDependency.setId(dependency);
			option.addValue(optionHasDependency);
		}
		
		/** Set the requirement state bases on the option's availability */
		option.addEnableListener(new IOptionEnableListener() {
			@Override
			public void enableChanged(OptionEnableEvent event) {
				// The requirement is effective only while the option is enabled; the problem check
				// reruns so dependence issues follow the change.
				setEffective(option.getEnabled());
				
				activateProblemChecker();
			}
		});

		/** Update the response value based on the option's selection */
		option.addSelectionListener(new IOptionSelectionListener() {

			@Override
			public void selectionChanged(OptionSelectionEvent event) {
				// Selection changes on a disabled option are ignored and the response value stays
				// as it was.
				if(option.getEnabled()) {
					updateResponseValue(option);
					
					activateProblemChecker();
					
					if (PlatformInfoUtil.isRxProject(project) && dependencySource.getIsAddingComponent()) {
						//Add the configurable components to the project
						String selectDepstr = property.getOptionList().get(property.getCurrentSelectedIndex()).getDependency();
					    addComponent(selectDepstr);
					}
				}
			}
		});

		/** Set default value for the option */
		String depValue = "";
		// An out-of-range selected index leaves the default empty, which addComponent ignores.
		if(property.getCurrentSelectedIndex() < property.getOptionList().size()) {
			Option selectedOption = property.getOptionList().get(property.getCurrentSelectedIndex());
			depValue = selectedOption.getDependency();
		}
		// The listeners are already registered, so setting the selection and enabled state below
		// may notify them.
		option.setSelection(depValue);
		updateResponseValue(option);

		/** Set the initial enable value */
		option.setEnabled(!Constraint.ActionType.DISABLE.equals(property.getAction()));
		
		// Same condition as in the selection listener: only RX projects, and only while the source
		// is adding components.
		if (PlatformInfoUtil.isRxProject(project) && dependencySource.getIsAddingComponent()) {
			//Add the default dependency component to the project
			addComponent(depValue);
		}
	}
	
	private void activateProblemChecker(){
		IProblemService problemService = Activator.getInstance().getService(IProblemService.class);
		IProblemServiceEntry problemServiceEntry = problemService.getServiceEntry(project);
		
		/** Active problem measures dependence check */
		problemServiceEntry.autoCheck();
	}
	
	/**
	 * Synchronize the response value to option's selection
	 * @param option - The capable option
	 */
	private void updateResponseValue(IOption option) {
		// A null selection is stored as a fresh Object so the attribute is never null and equals
		// no other value.
		if (option.getSelection() == null) {
			setAttribute(RESPONSE_VALUE_ATTR, new Object());
		} else {
			setAttribute(RESPONSE_VALUE_ATTR, option.getSelection());
		}
	}

	@Override
	public void capabilityServiceEvent(CapabilityServiceEvent event) {

	}

	@Override
	public void requirementServiceEvent(RequirementServiceEvent event) {

	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {

		if (adapter == Consumer.class) {
			return (T) consumer;
		}

		return null;
	}
	
	private void addComponent(String dependency) {
	    // An empty dependency means the option depends on nothing, so nothing is added.
	    if(dependency.isEmpty()) {
	    	return;
	    }
	    
	    List<DepInfo> depList = extractFitDepInfo(dependency);
	    
	    IComponentServiceEntry entry = compService.getServiceEntry(project);
	    // Without a service entry for the project there is nowhere to add configurations.
	    if (entry == null) {
			return;
	    }
	    
	    /** Get new added components */
	    for (DepInfo depInfo : depList) {
	    	/** Check module exists in project or not */
	    	if(entry.getConfiguration(depInfo.module) == null){
		    	// Only modules not yet configured in the project are added; a module with no
		    	// matching component is skipped.
		    	FitComponent fitComponent = getFitComponent(depInfo);
		    	if (fitComponent != null){
		    		FitConfiguration fitConfiguration = new FitConfiguration(depInfo.module, true, fitComponent);
		    		entry.addConfiguration(fitConfiguration);
		    	}
	    	}
	    }   
	}
	
	/**
	 * Splits on ';' into modules, each optionally followed by bracketed versions, e.g.
	 * "abc[1.00,1.10];def" gives abc with 1.00 and 1.10, and def with none.
	 */
	private List<DepInfo> extractFitDepInfo(String dependencies) {
		List<DepInfo> depList = new ArrayList<DepInfo>();
		String[] fitComponentArray = dependencies.split(";");
		// find() can match the empty string, so every element yields a DepInfo, possibly with an
		// empty module name.
		Pattern r = Pattern.compile("(\\w*)(\\[.*\\])*");
		
		for (String element : fitComponentArray) {
			Matcher matcher = r.matcher(element);
			if (matcher.find()) {
				String moduleName = matcher.group(1);
				String versionWithBrackets = matcher.group(2);
				if(versionWithBrackets == null) {
					versionWithBrackets = "";
				}
				// Removes all brackets and splits on commas; with no brackets this gives [""],
				// turned into an empty list below.
				List<String> versionList = Arrays.asList(versionWithBrackets.replaceAll("\\[+|\\]+", "").split(","));
				if(versionList.size() == 1 && "".equals(versionList.get(0))){
					versionList = new ArrayList<String>();
				}
				DepInfo depInfo = new DepInfo(moduleName, versionList);
				depList.add(depInfo);
			}
		}
		return depList;
	}
	
	private FitComponent getFitComponent(DepInfo depInfo){
		List<IComponent> components = new ArrayList<IComponent>();
		/** Get exact specific version from the list of supported versions */
		for (String ver : depInfo.versions) {
			// Component ids are the module name with the version appended, the same concatenation
			// Reference uses.
			IComponent component = compService.getComponent(depInfo.module + ver);
			if (component != null){
				components.add(component);
			}
		}
		
		// The first listed version that exists wins, so the list order sets the preference.
		if(!components.isEmpty()){
			/** Get the first element (version) if could find a valid one in the list */
			return (FitComponent) components.get(0);
		} else{
			/** In case the list of supported versions is empty. So we will scan all versions and return the highest one of the same component */
			String highestVersion = "";
			IComponent availableComponent = null;
			for (IComponent item : compService.getComponents()) {
				if(item.getDisplay().equals(depInfo.module) && VersionUtil.compare(highestVersion, item.getVersion()) < 0){
					availableComponent = item;
					highestVersion = item.getVersion();
				}
			} 
			return (FitComponent) availableComponent;
		} 
	}
}
