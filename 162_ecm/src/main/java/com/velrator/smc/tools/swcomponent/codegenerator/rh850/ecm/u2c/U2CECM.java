/*
 * Describes the U2C variant of the ECM to the code generator. getAdapter hands out a
 * U2CECMDeserializer, whose child callback comes back to addChildU2C, so each child built while
 * loading is a U2CECMLink carrying an allocator id and a level-1 channel. initializeComposite
 * supplies the settings composite and getBindingId the binding key. initializeCode registers the
 * header, body and user C outputs, each with a template read from the plug-in bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ECMUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.u2c.ui.U2CECMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;

public class U2CECM extends AbstractECM {

	protected AllocatableTagSource tagSource;

	protected IAllocatableOptionSource options;

	/**
	 * Must end with a slash, because file names are appended directly: templateFolder + "ecm.h"
	 * gives "resource/template/RH850U2C/ecm.h".
	 */
	protected String templateFolder = "resource/template/RH850U2C/"; //$NON-NLS-1$

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM#getAdapter(java.lang.Class)
	 */
	public <T> T getAdapter(Class<T> adapter) {
		// Only the deserializer adapter is handled here, with a new instance bound to this ECM on
		// each request; every other adapter type falls through to the superclass.
		if (adapter == IAllocatableDeserializer.class) {
			return (T) new U2CECMDeserializer(this);
		}
		return super.getAdapter(adapter);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM#initializeComposite()
	 */
	protected AbstractCompositeSource initializeComposite() {
		return new U2CECMCompositeSource(this);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM#getBindingId()
	 */
	protected String getBindingId() {
		return U2CECMConstants.IP1_BIND;
	}

	/**
	 * @param parent
	 *            parent allocatable
	 * @param id
	 *            allocator id
	 * @param channel
	 *            channel
	 */
	public static void addChildU2C(Allocatable parent, String id, String channel) {
		// Only the allocator id and the level-1 channel are set on the new link before it is
		// attached to the parent.
		U2CECMLink link = new U2CECMLink();
		link.setAllocatorId(id);
		link.setChannel(ChannelLevel.Level1, channel);
		parent.addChild(link);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM#initializeCode(com.velrator
	 *      .smc
	 *      .tools.swcomponent.codegenerator.code.AllocatableCodeSource)
	 */
	protected void initializeCode(AllocatableCodeSource odeSource) {
		// The one local variable is reassigned for each output, so each code object gets its
		// template before it is passed to addCode; the three are added in header, body, user
		// order.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(ECMUtility.getBundle().getEntry(templateFolder + "ecm.h")); //$NON-NLS-1$
		odeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ECMUtility.getBundle().getEntry(templateFolder + "ecm.c")); //$NON-NLS-1$
		odeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(ECMUtility.getBundle().getEntry(templateFolder + "ecm_user.c")); //$NON-NLS-1$
		odeSource.addCode(code);
	}

}
