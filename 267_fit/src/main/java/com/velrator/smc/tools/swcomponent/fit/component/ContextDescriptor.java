/*
 * Describes, from one extension configuration element, which devices and toolchains a FitComponent
 * supports, and decides whether a project matches. The device and toolchain attributes are
 * semicolon-separated lists that are parsed into sets on first access and then cached. isSupport
 * first tries the class named by the support attribute. If that class cannot be created, it logs
 * the error and falls back to an inner check, which compares the project's platform id and active
 * toolchain name against those sets, with an empty set meaning no restriction.
 */
package com.velrator.smc.tools.swcomponent.fit.component;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.fit.Activator;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

public class ContextDescriptor {
	// Attributes
	private static final String attDevice = "device"; //$NON-NLS-1$
	private static final String attToolchain = "toolchain"; //$NON-NLS-1$
    private static final String attSupport ="support"; //$NON-NLS-1$
    
    private static final String attValueSplitChar = ";"; //$NON-NLS-1$
    
    private FitComponent component;
    private IConfigurationElement element;
    
    private Set<String> supportDevices;
    private Set<String> supportToolchains;
    
    public ContextDescriptor(FitComponent component,
    		IConfigurationElement element){
    	this.component = component;
    	this.element = element;
    }
      
    public Collection<String> getSupportDevices(){
    	if(supportDevices == null){
    		// Parsing happens once, later calls reuse the same set, and callers only ever receive
    		// a read-only view of it.
    		supportDevices =  analysisDevices();
    	}
    	return Collections.unmodifiableCollection(supportDevices);
    }
    
    public Collection<String> getSupportToolchains(){
    	if(supportToolchains == null){
    		supportToolchains = analysisToolchains();
    	}
    	return Collections.unmodifiableCollection(supportToolchains);
    }
          
    private Set<String> analysisDevices(){
		Set<String> devices = new HashSet<String>();
		String strDevices = element.getAttribute(attDevice);
		if(strDevices != null){
			// Entries are trimmed and empty pieces are dropped. For example, "A; ;B" splits into
			// "A", " " and "B" and gives the set {A, B}, while an absent attribute gives an empty
			// set.
			for(String device : strDevices.split(attValueSplitChar)){
				device = device.trim();
				if(!device.isEmpty()){
					devices.add(device);
				}
			}	
			return devices;
		}
		return devices;
	}

	private Set<String> analysisToolchains(){
		Set<String> toolchains = new HashSet<String>();
		// Uses the same parsing rules as analysisDevices, applied to the toolchain attribute.
		String strToolchians = element.getAttribute(attToolchain);
		if(strToolchians != null){
			for(String toolchain : strToolchians.split(attValueSplitChar)){
				toolchain = toolchain.trim();
				if(!toolchain.isEmpty()){
					toolchains.add(toolchain);
				}
			}	
			return toolchains;			
		}
		return toolchains;
	}
	
    public FitComponent getComponent() {
    	return component;
    }
    
    public boolean isSupport(ISMCProject project){
    	try {
			// A new support object is created on every call. If creation fails with CoreException,
			// the error is logged and the default check decides instead.
			IContextSupport support = 
					(IContextSupport) element.createExecutableExtension(attSupport);
			return support.isSupport(this, project);
		} catch (CoreException e) {
			Activator.logException(e);
		}
    	IContextSupport support = new DefaultContextSupport();
    	return support.isSupport(this, project);
    }
    
    private class DefaultContextSupport implements IContextSupport{

		@Override
		public boolean isSupport(ContextDescriptor context, ISMCProject project) {
			// 1st, check device
			IPlatformService platformService =
					Activator.getInstance().getService(IPlatformService.class);
			IPlatformServiceEntry platformServiceEntry =
				platformService.getServiceEntry(project);
			
			Collection<String> devices = ContextDescriptor.this.getSupportDevices();
			String deviceId = platformServiceEntry.getPlatform().getId();
			// An empty device list accepts any device; otherwise the ids must match exactly. For
			// example, the list {A, B} with project device C returns false.
			if(!devices.isEmpty() &&
					!devices.contains(deviceId)){
				return false;
			}
			// 2nd, check toolchain
			IToolchainService toolchianService =
					Activator.getInstance().getService(IToolchainService.class);
			IToolchainServiceEntry toolchianServiceEntry =
					toolchianService.getServiceEntry(project);
			// The toolchain is checked only when the project has an active toolchain; with none,
			// the device check alone decides.
			if(toolchianServiceEntry.getActive() != null){
				String toolchainName = 
						toolchianServiceEntry.getActive().getToolchain().getName();
				Collection<String> toolchains = ContextDescriptor.this.getSupportToolchains();
				if(!toolchains.isEmpty() &&
						!toolchains.contains(toolchainName)){
					return false;
				}
			}

			return true;
		}
    }
}
