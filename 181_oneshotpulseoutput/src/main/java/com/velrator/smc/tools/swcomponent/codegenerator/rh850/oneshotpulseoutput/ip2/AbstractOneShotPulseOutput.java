/*
 * Base for a one-shot pulse output allocatable that, when initialized, adds default and slave
 * children over 16 channel numbers. It also adds 16 masked single-item options to its option
 * source. Adapter requests for IConfiguraitonTagCustomize are answered with one lazily created
 * OneShotConfiguraitonTagCustomize. The class also supplies its panel and setting id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ui.OneShotPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public abstract class AbstractOneShotPulseOutput extends EditorGeneratedAllcatable {
	private OneShotConfiguraitonTagCustomize tagCustomize;
	protected static final String[] CHILD_CHANNELNUM = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11","12", "13", "14", "15" };

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapterType) {
		// The tag customizer is created on the first request and the same instance is returned
		// afterwards; other adapter types go to the superclass.
		if (adapterType == IConfiguraitonTagCustomize.class) {
			if (this.tagCustomize == null) {
				this.tagCustomize = new OneShotConfiguraitonTagCustomize(this);
			}
			return (T) this.tagCustomize;
		}
		return super.getAdapter(adapterType);
	}

	public void initialize(Allocatable parent, Allocator allocator) {
		super.initialize(parent, allocator);
		// Channel "0" gets only a default child, the other even channels get both a default and a
		// slave child, and odd channels get only a slave child. This gives 8 default children (0,
		// 2, … 14) and 15 slave children (1 to 15).
		for (String child : CHILD_CHANNELNUM) {
			if ("0".equals(child)){				
				addDefaultChild(this, child);
			}			
			else if(Integer.parseInt(child)%2==0 && Integer.parseInt(child)>0){
				
				addDefaultChild(this, child);
				addDefaultslaveChild(this, child);
				}
			
				else {
				addDefaultslaveChild(this, child);
			}

		}
	}

	protected abstract void addDefaultChild(Allocatable allocatable, String channelNum);

	protected abstract void addDefaultslaveChild(Allocatable allocatable, String channelNum);
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		
		return new OneShotPulseOutputCompositeSource(this);
	}

	/**
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable#initializeOptions()
	 */
	@Override
	protected AllocatableOptionSource initializeOptions() {
		// The extra options are added after the base class has built the source.
		AllocatableOptionSource optSrc = super.initializeOptions();
		addCMDOptions(optSrc);
		return optSrc;
	}

	protected void addCMDOptions(AllocatableOptionSource optSrc) {

		String cmdItemName = "-";
		String cmdItemId = "oneshotpulseoutput";
		// Creates options "oneshotpulseoutput0" to "oneshotpulseoutput15". Each holds one static
		// item with id "oneshotpulseoutput" and display name "-", which is both its default and
		// its current selection, and each of the 16 is masked before being added.
		for (int i = 0; i < 16; i++) {
			Option opt = new Option();
			opt.setId(cmdItemId + i);
			opt.setDefaultSelection(cmdItemId);
			opt.setSelection(cmdItemId);
			opt.setEnabled(true);
			StaticItem itm = new StaticItem();
			itm.setId(cmdItemId);
			itm.setName(cmdItemName);
			itm.setEnabled(true);
			opt.addValue(itm);
			if (i >= 0) {
				opt.setMasked(true);
			}
			optSrc.addOption(opt);
		}
	}

	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2";
	}

}
