/*
 * Models the G15 interrupt controller as an editor-generated allocatable whose id, name and type
 * are all "INTC". During initialization it reads the project's platform and adds one G15INTPn
 * child per external interrupt channel, with the count depending on pin count. It reports no
 * setting, uses the ip1 INTPCompositeSource for its UI, and registers the RL78G15 intc.h, intc.c
 * and intc_user.c templates. Tag handling is customised through getAdapter, which returns a
 * ConfiguraitonTagCustomize. That adapter gathers the bindings of this object and all of its
 * children into one collection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.g15;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.INTPUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip1.ui.INTPCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

/**
 * The allocatable object of INTP component.
 */
public class G15INTP extends EditorGeneratedAllcatable {
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getId()
	 */
	@Override
	public String getId() {
		return "INTC";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getName()
	 */
	public String getName() {
		return "INTC";
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getType()
	 */
	@Override
	public String getType() {
		return "INTC";
	}
	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable#getAdapter(java.lang.Class)
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapterType) {
		// The adapter is created on the first request for IConfiguraitonTagCustomize and the same
		// instance is returned afterwards; every other type goes to the superclass.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (tagCustomize == null) {
				tagCustomize = new ConfiguraitonTagCustomize(this);
			}
			return (T) tagCustomize;
		}
		return super.getAdapter(adapterType);
	}
	/**
	 * Stays null until getAdapter is first asked for IConfiguraitonTagCustomize.
	 */
	private ConfiguraitonTagCustomize tagCustomize;

	
	@Override
	public void initialize(Allocatable parent, Allocator allocator) {
		// addINTPChildren reads the project through getAllocator(), so it is called only after the
		// superclass has been given the allocator.
		super.initialize(parent, allocator);
		addINTPChildren();
	}

	/**
	 * No setting id and hasSetting returning false mark this allocatable as having no setting of
	 * its own.
	 */
	protected String getSettingId() {
		return null;
	}
	protected boolean hasSetting() {
		return false;
	}
	protected void addINTPChildren() {
		ISMCProject smcProject = this.getAllocator().getContext()
				.getProject();
		IPlatform platform = INTPUtility.getPlatform(smcProject);
		int intpnum = 0;
		// Only an 8-pin platform gets channels INTP0 to INTP5 (6 children); every other pin count
		// gets INTP0 to INTP7 (8 children).
		if(platform.getPinCount() == 8) {
			intpnum = 5;
		} else {
			intpnum = 7;
		}
		
		addINTP(intpnum , platform);
	}
	
	private void addINTP(int intpnum, IPlatform platform) {
		// The loop bound is inclusive, so intpnum is the highest channel number and intpnum + 1
		// children are added.
		for(int i = 0; i <= intpnum; i++) {
			String intpno = Integer.toString(i);
			G15INTPn intp = new G15INTPn();
			intp.setChannel(ChannelLevel.Level1, intpno);
			addChild(intp);
		}
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new INTPCompositeSource(this);
	}
	
	/**
	 * Each template is read as an entry of the INTP utility bundle and added to the code source
	 * right after its template is set.
	 */
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// set intc.h
		ICode code = new ConfigurationCHeadCode(this);
		
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G15/intc.h"));
		codeSource.addCode(code);

		// set intc.c
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G15/intc.c"));
		codeSource.addCode(code);

		// set intc_user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(INTPUtility.getBundle().getEntry("resource/template/RL78G15/intc_user.c"));
		codeSource.addCode(code);
	}

	protected String getBindingId() {
		return G15Constants.BINDINGIDINTP;
	}
	
	/**
	 * Every occurrence of the Level0 marker sequence in the string is replaced with this
	 * allocatable's Level0 channel value.
	 */
	protected String parseChannel(String string) {
		return string.replace(ChannelLevel.Level0.subSequence(),
				getChannel(ChannelLevel.Level0));
	}

}
