/*
 * Defines the U2A ECM code-generator component. It gives the framework a U2A deserializer through
 * getAdapter, a U2A composite source, and its binding id. When the project's platform group names
 * U2A8 or U2A6, it masks four options. It registers three template-driven C outputs: header, body
 * and user code. The static addChildU2a builds the U2AECMLink children that U2AECMDeserializer
 * attaches while restoring a saved configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ECMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a.ui.U2AECMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class U2AECM extends AbstractECM {
	/**
	 * Must end with a slash, because initializeCode appends bare file names such as "ecm.h" to it.
	 */
	protected String templateFolder = "resource/template/RH850U2A/"; 
	protected AllocatableTagSource tagSource;
	protected IAllocatableOptionSource options;
	
	/**
	 * Get Adapter.
	 * 
	 * @param adapterType the adapter type.
	 * @return adapter Object.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapterType) {
		// Only the deserializer type is intercepted, and each request builds a new
		// U2AECMDeserializer bound to this component. Every other adapter type falls through to
		// AbstractECM.
		if (adapterType == IAllocatableDeserializer.class) {
			return (T) new U2AECMDeserializer(this);
		}
		return super.getAdapter(adapterType);
	}
	
	/**
	 * Initialize composite source.
	 * @return The composite source.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new U2AECMCompositeSource(this);
	}
	
	/**
	 * Get binding id.
	 * @return The binding id.
	 */
	protected String getBindingId() {
		// Same string as U2AECMConstants.IP1_BIND, so the two have to be changed together.
		return "com.velrator.smc.tools.swcomponent.codegenerator.ecm.u2a"; 
	}

	/**
	 * add child.
	 * @param parentAllocatable The parent allocatable object.
	 * @param allocatorId The allocator id.
	 * @param childChannel The child channel.
	 */
	public static void addChildU2a(Allocatable parentAllocatable, String allocatorId, String childChannel) {
		// Static so that U2AECMDeserializer.addChildAllocatable can call it without an instance.
		// The child is a fresh link whose channel is set only at Level1.
		U2AECMLink ssu2a = new U2AECMLink();
		ssu2a.setAllocatorId(allocatorId);
		ssu2a.setChannel(ChannelLevel.Level1, childChannel);
		parentAllocatable.addChild(ssu2a);
	}

	/**
	 * Initialize option source.
	 * @param optionSource The option source.
	 */
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		final Allocator allocator = getAllocator();
		// Looks up the platform of the allocator's project through the platform service. The
		// allocator is captured as a final local so the anonymous reader can use it.
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator.getProject()).getPlatform();
			}
		};
		Option opeetc2 = optionSource.getOption("opeetc2");
		Option operrortr2 = optionSource.getOption("operrortr2");
		Option opeetc3 = optionSource.getOption("opeetc3");
		Option operrortr3 = optionSource.getOption("operrortr3");
		// The service lookup happens only here, when run is called, after the four options have
		// been fetched by id.
		IPlatform platform = getPlatform.run();
		// A substring test, so any group name that contains "U2A8" or "U2A6" matches. On other
		// groups the four options keep whatever masked state they already had.
		if (platform.getGroup().contains("U2A8") || platform.getGroup().contains("U2A6")) {
			opeetc2.setMasked(true);
			operrortr2.setMasked(true);
			opeetc3.setMasked(true);
			operrortr3.setMasked(true);
		}
	}

	/**
	 * Initialize code.
	 * @param codeSource The code source.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Adds header, body and user-code outputs in that order. Each takes its template from the
		// ECMUtility bundle entry at templateFolder plus the file name.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(ECMUtility.getBundle().getEntry(templateFolder + "ecm.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ECMUtility.getBundle().getEntry(templateFolder + "ecm.c"));
		codeSource.addCode(code);
	
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ECMUtility.getBundle().getEntry(templateFolder + "ecm_user.c"));
		codeSource.addCode(code);
	}
}
