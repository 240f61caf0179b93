/*
 * Configures one error-source link of the C1M ECM: its UI composite, its binding id and which of
 * its options are shown. A fixed set of options is hidden first. Then the error info held by the
 * superclass, keyed by this link's id, decides for five function options whether each one stays
 * masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.c1m.ui.C1MECMLinkCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMLink;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.List;
import java.util.Map;

public class C1MECMLink extends AbstractECMLink {
	protected IAllocatableOptionSource options;	
	protected AllocatableTagSource tagSource;
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new C1MECMLinkCompositeSource(this);
	}
	
	protected String getBindingId() {
		return C1MECMConstants.ECMLINK_BIND;
	}
	
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The inherited setup runs before the C1M-specific masking below.
		super.initializeOptionSource(optionSource);
		// These seven options are always hidden for C1M; optIntg here is a different id from
		// optIntrg, which the loop below handles.
		optionSource.getOption("optIntg").setMasked(true);    //$NON-NLS-1$
		optionSource.getOption("optMaskint").setMasked(true); //$NON-NLS-1$
		optionSource.getOption("optDCLS").setMasked(true);    //$NON-NLS-1$
		optionSource.getOption("optErrort0").setMasked(true); //$NON-NLS-1$
		optionSource.getOption("optErrort1").setMasked(true); //$NON-NLS-1$
		optionSource.getOption("optErrort2").setMasked(true); //$NON-NLS-1$
		optionSource.getOption("optErrort3").setMasked(true); //$NON-NLS-1$
		// Both interrupt options start out visible, but the loop below can mask them again.
		optionSource.getAnyOption("optMaskableInpt").setMasked(false); //$NON-NLS-1$
		optionSource.getAnyOption("optEFInpt").setMasked(false); //$NON-NLS-1$
		
		/*for enablecheckbox*/
		Option optMaskInt = optionSource.getOption("optMaskableInpt");  //$NON-NLS-1$
		Option optEfInt = optionSource.getOption("optEFInpt"); //$NON-NLS-1$
		Option optIntg = optionSource.getOption("optIntrg"); //$NON-NLS-1$
		Option optErroroutput = optionSource.getOption("optErroroutput"); //$NON-NLS-1$
		Option optDelayt = optionSource.getOption("optDelayt"); //$NON-NLS-1$
		// The error info must hold an entry for this link's id, because the list is iterated with
		// no null check. If several sources list the same function, the last one decides.
		List<IECMErrorSource> infos = ((Map<String, List<IECMErrorSource>>)errorInfo).get(getId());
		for(IECMErrorSource info:infos){
			Map<String,IECMOperation> functionsMap = info.getFunctions();
			for(String funcid : functionsMap.keySet()){
				switch(funcid){
				case "optMaskableInpt":   //$NON-NLS-1$
					// An option is masked exactly when its support string equals "false"; any
					// other value, such as "true", shows it, and function ids other than these
					// five are ignored.
					optMaskInt.setMasked((functionsMap.get("optMaskableInpt").getSupport().equals("false")));  //$NON-NLS-1$  //$NON-NLS-2$
					break;
				case "optEFInpt":  //$NON-NLS-1$
					optEfInt.setMasked((functionsMap.get("optEFInpt").getSupport().equals("false"))); //$NON-NLS-1$  //$NON-NLS-2$   
					break;
				case "optIntrg":   //$NON-NLS-1$
					optIntg.setMasked((functionsMap.get("optIntrg").getSupport().equals("false")));  //$NON-NLS-1$  //$NON-NLS-2$
					break;
				case "optErroroutput":  //$NON-NLS-1$
					optErroroutput.setMasked((functionsMap.get("optErroroutput").getSupport().equals("false"))); //$NON-NLS-1$  //$NON-NLS-2$   
					break;
				case "optDelayt":   //$NON-NLS-1$
					optDelayt.setMasked((functionsMap.get("optDelayt").getSupport().equals("false"))); //$NON-NLS-1$  //$NON-NLS-2$   
					break;
				default :
					break;
				}
			}
		}
	}
	
}
