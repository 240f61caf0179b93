/*
 * Acts as the parent multi-PWM node. During initialize it creates a fixed set of master and slave
 * children for channels 0 to 15, using factory methods that subclasses supply. It also serves a
 * lazily created tag customizer through getAdapter and attaches a SLAVEItemIssueChecker to its
 * option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2.ui.MULTIPWMCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public abstract class AbstractMultiPWM extends EditorGeneratedAllcatable {

	/**
	 * Created on the first getAdapter request for IConfiguraitonTagCustomize and reused by every
	 * later request on the same instance.
	 */
	private MultiPWMConfiguraitonTagCustomize tagCustomize;

	protected static final String[] CHILD_CHANNELNUM = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
			"12", "13", "14", "15" };

	@Override
	public <T> T getAdapter(Class<T> adapterType) {
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (null == tagCustomize) {
				tagCustomize = new MultiPWMConfiguraitonTagCustomize(this);
			}
			return adapterType.cast(tagCustomize);
		}
		return super.getAdapter(adapterType);
	}

	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Channel 0 gets only a master child, even channels above 0 get both a master and a slave,
		// and odd channels get only a slave. For example, "4" adds both children and "5" adds only
		// a slave, which gives 8 masters and 15 slaves in total. super.initialize runs first, so
		// the parent is set up before any child is added.
		for (String child : CHILD_CHANNELNUM) {
			if ("0".equals(child)) {
				addDefaultChild(this, child);
			}
			else if((Integer.parseInt(child) % 2 == 0) && (Integer.parseInt(child) > 0)) {
				addDefaultChild(this, child);
				addDefaultslaveChild(this, child);
			} else {
				addDefaultslaveChild(this, child);
			}
		}
	}

	protected abstract void addDefaultChild(Allocatable parent, String nodeName);

	protected abstract void addDefaultslaveChild(Allocatable parent, String nodeName);

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new MULTIPWMCompositeSource(this);
	}

	@Override
	protected AllocatableOptionSource initializeOptions() {
		AllocatableOptionSource optionSource = super.initializeOptions();
		return optionSource;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		// The checker is built only for what its constructor does with this node and the option
		// source. No reference to it is kept here.
		new SLAVEItemIssueChecker(this, optionSource);
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip2";
	}

}
