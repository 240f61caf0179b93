/*
 * Represents one channel link of the U2C ECM and decides which of its ten error-function settings
 * are available. initializeOptionSource first runs the superclass setup, then looks up this link's
 * error sources in the inherited errorInfo by getId() and masks or unmasks each named option from
 * the support flag each source declares. getBindingId reports the link binding key, getELSRregTag
 * passes tags through unchanged, and setOptionSource stores the option source in the options
 * field.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMLink;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

import java.util.List;
import java.util.Map;

public class U2CECMLink extends AbstractECMLink {
	protected AllocatableTagSource tagSource;

	protected IAllocatableOptionSource options;

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMLink#getBindingId()
	 */
	protected String getBindingId() {
		return U2CECMConstants.ECMLINK_BIND;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMLink#getELSRregTag(java.lang.String)
	 */
	protected String getELSRregTag(String tag) {
		return tag;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMLink#setOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource)
	 */
	protected void setOptionSource(IAllocatableOptionSource options) {
		this.options = options;
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECMLink#initializeOptionSource(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
	 */
	protected void initializeOptionSource(final AllocatableOptionSource options) {
		// The superclass setup runs before any option here is read or changed; each option is
		// fetched once and then reused for every error source.
		super.initializeOptionSource(options);

		// get option from option source
		Option optIntg = options.getOption("optIntg");
		// The option named optMaskint is held in optEfs; the switch below matches on the option
		// name, not the variable name, so the name string and the case label must stay the same.
		Option optEfs = options.getOption("optMaskint");
		Option optDCLS = options.getOption("optDCLS");
		Option optIntrg = options.getOption("optIntrg");
		Option optErroroutput = options.getOption("optErroroutput");
		Option optErrort0 = options.getOption("optErrort0");
		Option optErrort1 = options.getOption("optErrort1");
		Option optErrort2 = options.getOption("optErrort2");
		Option optErrort3 = options.getOption("optErrort3");
		Option optDelayt = options.getOption("optDelayt");

		// reference the error function information
		List<IECMErrorSource> errorSourceList = errorInfo.get(getId());
		for (IECMErrorSource errorsource : errorSourceList) {
			// reference the function list
			Map<String, IECMOperation> functionList = errorsource.getFunctions();
			// Worked case: a function optIntg whose support is "false" masks optIntg, while any
			// other support string, such as "true", unmasks it. Options that no source lists keep
			// the state they had before this loop.
			for (String functionID : functionList.keySet()) {
				// check the function id whether it is in the setting table or not
				switch (functionID) {
				case "optIntg":
					optIntg.setMasked(functionList.get("optIntg").getSupport().equals("false"));
					break;
				case "optMaskint":
					optEfs.setMasked(functionList.get("optMaskint").getSupport().equals("false"));
					break;
				case "optDCLS":
					optDCLS.setMasked(functionList.get("optDCLS").getSupport().equals("false"));
					break;
				case "optIntrg":
					optIntrg.setMasked(functionList.get("optIntrg").getSupport().equals("false"));
					break;
				case "optErroroutput":
					optErroroutput.setMasked(functionList.get("optErroroutput").getSupport().equals("false"));
					break;
				case "optErrort0":
					optErrort0.setMasked(functionList.get("optErrort0").getSupport().equals("false"));
					break;
				case "optErrort1":
					optErrort1.setMasked(functionList.get("optErrort1").getSupport().equals("false"));
					break;
				case "optErrort2":
					optErrort2.setMasked(functionList.get("optErrort2").getSupport().equals("false"));
					break;
				case "optErrort3":
					optErrort3.setMasked(functionList.get("optErrort3").getSupport().equals("false"));
					break;
				case "optDelayt":
					optDelayt.setMasked(functionList.get("optDelayt").getSupport().equals("false"));
					break;
				// Function ids that match none of the ten option names are ignored.
				default:
					break;
				}
			}
		}

	}
}
