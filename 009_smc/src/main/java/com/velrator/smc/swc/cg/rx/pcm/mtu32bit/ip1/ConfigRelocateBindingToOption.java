/*
 * Keeps the TmrCnt option's selection in step with the configuration chosen in the SrcCfg option.
 * On construction, and on each configuration-relocated event, it looks up the selected
 * configuration by name and reads the name of that configuration's allocatable. It then selects
 * MTU0_TC0, MTU8_TC8 or NIL. The event handler is registered with the plugin context in the
 * constructor and unregistered by disconnect.
 */
package com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.component.event.SynConfigurationRelocatedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.PCMPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.utility.AbstractEventHandler;

import org.osgi.service.event.Event;

/**
 * Adding configuration event handler 
 */
public class ConfigRelocateBindingToOption {
	
	protected IOption optSrcCfg;	// Source configuration option
	protected IOption optTmrCnt;	// Timer counter option, refreshed on relocation
	
	protected ISMCProject project;

	protected SynConfigurationRelocateEventHandler configRelocateEventHandler;
	
	public ConfigRelocateBindingToOption(
			AllocatableOptionSource optionSource) {
		
		this.optSrcCfg = optionSource.getOption("SrcCfg");
		// Without SrcCfg, every field stays null and no handler is registered, so a later
		// disconnect does nothing.
		if(this.optSrcCfg == null ) { // Nothing to bind without a source configuration option.
			return;
		}
		this.optTmrCnt = optionSource.getOption("TmrCnt");
		
		this.project = optionSource.getAllocatable().getProject();
		refreshOptSelection();	// Refresh all
		installListeners();	// Add Listener
	}
	
	/**
	 * Refresh current selection in the Tmr Cnt option (optTmrCnt) with actual related Configuration resource
	 */
	protected void refreshOptSelection(){
		// The selected item's name, not its id, is the key used to find the configuration.
		String configName = optSrcCfg.getSelection().getName();
		String srcRes = getConfigResource( this.project, configName );
		// Any resource other than MTU0 or MTU8 selects NIL, including the empty string returned
		// when the service or the configuration is missing; a configuration on MTU8 selects
		// MTU8_TC8.
		boolean validResource = ("MTU0".equals(srcRes) || "MTU8".equals(srcRes))?true:false;
		// Refresh Tmr Cnt option selection
		if(!validResource) {	// Invalid resources
			this.optTmrCnt.setSelection("NIL" );
		} else if ( "MTU0".equals(srcRes)) {	// MTU0 src
			this.optTmrCnt.setSelection("MTU0_TC0" );
		} else {	// MTU8 source: "MTU8".equals(srcRes)
			this.optTmrCnt.setSelection("MTU8_TC8" );
		}
	}
	/**
	 * Disconnect the relationship
	 */
	public void disconnect() {
		// Checking optSrcCfg makes a second call a no-op, and also skips instances that never
		// installed a handler.
		if(this.optSrcCfg != null )  {
			unstallListeners();
			this.optSrcCfg = null;
			this.optTmrCnt = null;
		}
	}
	
	private void installListeners() {
		// Subscribes to the single ConfigurationRelocated topic for this project.
		this.configRelocateEventHandler = new SynConfigurationRelocateEventHandler(this.project, new String[] {"com/velrator/smc/swcomponent/codegenerator/syn/ConfigurationRelocated"});
		this.configRelocateEventHandler.register(PCMPlugin.getContext());
	}
	
	private void unstallListeners() {
		this.configRelocateEventHandler.unregister();
	}
	  
	
	private class SynConfigurationRelocateEventHandler
	  extends AbstractEventHandler
	{
	  public SynConfigurationRelocateEventHandler(ISMCProject project, String[] topics)
	  {
	    super(project, topics);
	  }

	  public void handleEvent(Event event)
	  {
	    // Events on the topic that are not SynConfigurationRelocatedEvent instances are ignored.
	    if ((Object) event instanceof SynConfigurationRelocatedEvent) {
	    	 refreshOptSelection();
	    }
	  }
	}
	
	
	/**
	 * Returns the allocatable name of the named configuration, or an empty string when the
	 * component entry or the configuration is not found.
	 */
	private String getConfigResource(ISMCProject project, String configName) {
		IComponentServiceEntry componentSrv = Constants.getComponentEntry(project);
		String resName = "";
		if(componentSrv == null ) return resName;
		
		Configuration config = (Configuration) (Object) componentSrv.getConfiguration(configName);
		if( config != null ) {
			resName = config.getAllocatable().getName();
		}
		return resName;
	}
}
