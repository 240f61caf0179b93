package com.velrator.smc.tools.swcomponent.pfg.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.pfg.code.ConfigurationCodeSource;
import com.velrator.smc.tools.swcomponent.pfg.composite.ConfigurationCompositeSource;

/**
 * The Class ContextDescriptor is the context descriptor for pfg
 * component. All the pfg module have similar behavior and actions, in order to
 * reuse these behavior and action, the module must have a descriptor to help
 * describe itself. The pfg component is a generic host for all the pfg modules,
 * so the context is not special.
 * 
 */
public class ContextDescriptor {
	
	/** The component. */
	private PFGComponent component;


	/**
	 * Instantiates a new component context descriptor.
	 * 
	 * @param component
	 *            the component
	 */
	public ContextDescriptor(PFGComponent component) {
		this.component = component;
	}

	/**
	 * Gets the component.
	 * 
	 * @return the component the component in this component context descriptor
	 */
	public PFGComponent getComponent() {
		return this.component;
	}

	/**
	 * Checks if is support.
	 *
	 * @param project the project
	 * @return true, if is support
	 */
	public boolean isSupport(ISMCProject project) {
		// Builds a new context on every call, so nothing is kept between checks.
		AbstractComponentContext context = createContext(project);
		return context.isSupport();
	}
	
	/**
	 * Creates the context.
	 *
	 * @param project the project
	 * @return the abstract component context
	 */
	public AbstractComponentContext createContext(ISMCProject project){
		// The context returned here is a PfgComponentContext, initialized with this descriptor and
		// the given project.
		AbstractComponentContext context = new PfgComponentContext();
		context.initialize(this, project);
		return context;
	}
	/**
	 * The Class PFGDefaultContext is a default component context.
	 */
	public static class PFGDefaultContext extends AbstractComponentContext {
	
		/**
		 * Instantiates a new abstract pfg context.
		 */
		public PFGDefaultContext() {
		}

		/**
		 * {@inheritDoc}
		 */
		public DataModel createModel() {
			return new PFGDefaultDataModel(this);
		}

		/**
		 * {@inheritDoc}
		 */
		public IConfigurationCompositeSource createCompositeSource(
				IConfiguration configuration) {
			return new ConfigurationCompositeSource(
					(PFGConfiguration) configuration);
		}
		
		public IConfigurationFileSource createCodeSource(IConfiguration configuration){
			return new ConfigurationCodeSource((PFGConfiguration) configuration);
		}
	}
	
	/**
	 * The Class PFGDefaultDataModel is the data model which is used in empty PFG component.
	 */
	private static class PFGDefaultDataModel extends DataModel{

		public PFGDefaultDataModel(IComponentContext context) {
			super(context);
		}
		
		@Override
		protected String getModelId() {
			// Written as the memento id by DataModel.serialize, so changing it changes the saved
			// model id.
			return "com.velrator.smc.tools.swcomponent.pfg.component.PFGDefaultModel";
		}

		@Override
		public void initializeMode() {
		}

		@Override
		public void attachBindings() {
		}
	}
}
