/*
 * Configures a single U2A ECM link. After the base option setup, it masks each of ten options
 * whose function the link's error-source entries mark as unsupported. Last, it force-masks error
 * triggers 2 and 3 on U2A8 and U2A6 platforms. It also overrides the binding id, gives an identity
 * ELSR tag hook, and stores the option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMLink;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;
import java.util.Map;

public class U2AECMLink extends AbstractECMLink {
	protected IAllocatableOptionSource options;
	protected AllocatableTagSource tagSource;
	
	/**
	 * Get binding id.
	 * @return The binding id.
	 */
	protected String getBindingId() {
		// Same string as U2AECMConstants.ECMLINK_BIND.
		return "com.velrator.smc.tools.swcomponent.codegenerator.ecm.u2a.ecmlink"; 
	}

	/**
	 * Initialize option source.
	 * @param optionSource The option source.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The base setup runs first, so the masking below overrides whatever it set.
		super.initializeOptionSource(optionSource);
		final Allocator allocator = getAllocator();
		ServiceReader<IPlatformService, IPlatform> getPlatform = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {
			@Override
			protected IPlatform operation(IPlatformService service) {
				return service.getServiceEntry(allocator.getProject()).getPlatform();
			}
		};
		IPlatform platform = getPlatform.run();
		Option optIntg = optionSource.getOption("optIntg");
		// The option kept in optEfs is stored under the id "optMaskint", not under a name that
		// matches the variable.
		Option optEfs = optionSource.getOption("optMaskint");
		Option optDCLS = optionSource.getOption("optDCLS");
		Option optIntrg = optionSource.getOption("optIntrg");
		Option optErroroutput = optionSource.getOption("optErroroutput");
		Option optErrort0 = optionSource.getOption("optErrort0");
		Option optErrort1 = optionSource.getOption("optErrort1");
		Option optErrort2 = optionSource.getOption("optErrort2");
		Option optErrort3 = optionSource.getOption("optErrort3");
		Option optDelayt = optionSource.getOption("optDelayt");

		// Goes through every error source for this link's id, then every function id in each
		// source.
		List<IECMErrorSource> infos = errorInfo.get(getId());
		for(IECMErrorSource info : infos) {
			Map<String, IECMOperation> functionsMap = info.getFunctions();
			for (String funcid : functionsMap.keySet()) {
				// Function ids that match none of these cases are ignored. A support of exactly
				// "false" (case-sensitive) masks the option, and any other value unmasks it. So a
				// later source with "true" for optIntg undoes an earlier "false", and the last
				// source wins.
				switch(funcid) {
				case "optIntg":
					optIntg.setMasked(functionsMap.get("optIntg").getSupport().equals("false"));
					break;
				case "optMaskint":
					optEfs.setMasked(functionsMap.get("optMaskint").getSupport().equals("false"));
					break;
				case "optDCLS":
					optDCLS.setMasked(functionsMap.get("optDCLS").getSupport().equals("false"));
					break;
				case "optIntrg":
					optIntrg.setMasked(functionsMap.get("optIntrg").getSupport().equals("false"));
					break;
				case "optErroroutput":
					optErroroutput.setMasked(functionsMap.get("optErroroutput").getSupport().equals("false"));
					break;
				case "optErrort0":
					optErrort0.setMasked(functionsMap.get("optErrort0").getSupport().equals("false"));
					break;
				case "optErrort1":
					optErrort1.setMasked(functionsMap.get("optErrort1").getSupport().equals("false"));
					break;
				case "optErrort2":
					optErrort2.setMasked(functionsMap.get("optErrort2").getSupport().equals("false"));
					break;
				case "optErrort3":
					optErrort3.setMasked(functionsMap.get("optErrort3").getSupport().equals("false"));
					break;
				case "optDelayt":
					optDelayt.setMasked(functionsMap.get("optDelayt").getSupport().equals("false"));
					break;
				}
			}
		}
		// Runs after the loop, so on U2A8 and U2A6 triggers 2 and 3 end up masked even if an error
		// source reported them as supported.
		maskedu2a8(platform, optErrort2, optErrort3);
	}
	
	/**
	 * Masks error trigger 2 and 3 on U2A8 and U2A6 devices.
	 */
	private void maskedu2a8(IPlatform platform, Option optErrort2, Option optErrort3) 
	{
		// The null check skips an option id that the option source does not have. Masking is the
		// same substring group test used in U2AECM.
		if (((platform.getGroup().contains("U2A8")) || (platform.getGroup().contains("U2A6"))) && (optErrort2 != null)){
			optErrort2.setMasked(true);
		}
		if (((platform.getGroup().contains("U2A8")) || (platform.getGroup().contains("U2A6"))) && (optErrort3 != null)){	
			optErrort3.setMasked(true);
		}
	}
	/**
	 * Returns the register name unchanged, with no U2A-specific tag mapping.
	 */
	protected String getELSRregTag(String regELSR)	{
		return regELSR;
	}

	/**
	 * Setting option source.
	 * @param optionSource The option source.
	 */
	protected void setOptionSource(IAllocatableOptionSource optionSource) {
		// Only stores the reference; nothing in this class reads options.
		options = optionSource;
	}
}
