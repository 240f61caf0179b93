/*
 * Models the interrupt controller as a parent allocatable with eight INTP children. initialize
 * first runs the base setup, then adds one L23INTPn for each channel from 0 to 7, each with its
 * Level1 channel set. getAdapter supplies the tag customization, whose TagCustomize merges the
 * parent's and the children's bindings. initializeCode registers the header, body and user C
 * templates taken from the plugin bundle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.INTPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.AbstractINTP;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3.ui.INTPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public class L23INTP extends AbstractINTP {
	/**
	 * Created on the first request in getAdapter and reused afterwards, so every caller shares one
	 * instance.
	 */
	private ConfiguraitonTagCustomize tagCustomize;
	/**
	 * Channel numbers given to the children, in the order the children are added.
	 */
	String[] list7IntChannel = new String[] { "0", "1", "2", "3", "4", "5",
		"6", "7" };

	public L23INTP() {
		super();
	}

	public String getId() {
		return "INTC";
	}

	public String getName() {
		return "INTC";
	}

	public String getType() {
		return "INTC";
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Only the tag-customization adapter is handled here; every other type goes to the base
		// class.
		if (adapter == IConfiguraitonTagCustomize.class) {
			if(null == this.tagCustomize) {
				this.tagCustomize = new ConfiguraitonTagCustomize(this);
			}
			return (T)this.tagCustomize;
		}
		return super.getAdapter(adapter);
	}

	@Override
	public void initialize(Allocatable item, Allocator allocator) {
		super.initialize(item, allocator);
		// Children are attached only after the base initialization has run.
		addINTPChildren(this.list7IntChannel);
	}

	private void addINTPChildren(String[] intList) {
		// An exception while creating or adding a child ends the loop and is logged, so channels
		// after the failing one are not added.
		try {
			for (String channel : intList) {
				L23INTPn allocatalbe = new L23INTPn();
				allocatalbe.setChannel(ChannelLevel.Level1, channel);
				addChild(allocatalbe);
			}
		} catch (Exception exception) {
			CGPlugin.logException(exception);
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new INTPCompositeSource(this);
	}

	protected void addINTPChildren() {
	}

	protected void initializeCode(AllocatableCodeSource codeSource) {
		// The head, body and user templates are added in this order, each bound to this
		// allocatable.
		ICode headCode = new ConfigurationCHeadCode(this);
		headCode.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/RL78L23/intc.h"));
		codeSource.addCode(headCode);
		ICode bodyCode = new ConfigurationCBodyCode(this);
		bodyCode.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/RL78L23/intc.c"));
		codeSource.addCode(bodyCode);
		ICode userCode = new ConfigurationCUserCode(this);
		userCode.setTempleate(INTPUtility.getBundle().getEntry(
				"resource/template/RL78L23/intc_user.c"));
		codeSource.addCode(userCode);
	}

	/**
	 * This parent reports no setting of its own, and getSettingId accordingly returns null.
	 */
	@Override
	protected boolean hasSetting() {
		return false;
	}

	@Override
	protected String getSettingId() {
		return null;
	}

	@Override
	protected String parseChannel(String string) {
		// Replaces each occurrence of the Level0 placeholder sequence in the string with this
		// allocatable's Level0 channel.
		return string.replace(ChannelLevel.Level0.subSequence(),
				getChannel(ChannelLevel.Level0));
	}
	protected String getBindingId() {
		// The parent uses the INTP binding id, while each child uses the INTPN id.
		return L23Constants.BINDINGIDINTP;
	}
}
