package com.velrator.smc.tools.swcomponent.pfg.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;

public abstract class AbstractComponentContext implements IComponentContext {

	/** The context descriptor. */
	private ContextDescriptor contextDescriptor;
	
	/** The project. */
	private ISMCProject project;

	/**
	 * Inits the ComponentContext.
	 * 
	 * @param description
	 *            the description
	 * @param project
	 *            the project
	 */
	public void initialize(ContextDescriptor description,
			ISMCProject project) {
		// Must run before getComponent, which dereferences the descriptor and throws
		// NullPointerException if it is still unset.
		this.contextDescriptor = description;
		this.project = project;
	}

	/** {@inheritDoc} */
	public ISMCProject getProject() {
		return project;
	}

	/** {@inheritDoc} */
	public PFGComponent getComponent() {
		return this.contextDescriptor.getComponent();
	}

	/** {@inheritDoc} */
	public abstract DataModel createModel();

	/** {@inheritDoc} */
	public abstract IConfigurationCompositeSource createCompositeSource(
			IConfiguration configuration);
	
	/** {@inheritDoc} */
	public abstract IConfigurationFileSource createCodeSource(IConfiguration configuration);
	
	/** {@inheritDoc} */
	public <T> T getAdapter(Class<T> adapter) {
		// Returns null for every adapter type at this level.
		return null;
	}
	
	/** {@inheritDoc} */
	public boolean isSupport(){
		// Supported only when all three checks pass; they run left to right and stop at the first
		// false.
		if(isPlatformMatch() &&
		isToolchainMatch() &&	
		isRTOSMatch()){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Checks if is platform match.
	 * 
	 * @return true, if is platform match
	 */
	private boolean isPlatformMatch(){
		return true;
	}
	
	/**
	 * Checks if is toolchain match.
	 * 
	 * @return true, if is toolchain match
	 */
	private boolean isToolchainMatch(){
		return true;
	}
	
	/**
	 * Checks if is rTOS match.
	 * 
	 * @return true, if is rTOS match
	 */
	private boolean isRTOSMatch(){
		return true;
	}
}
