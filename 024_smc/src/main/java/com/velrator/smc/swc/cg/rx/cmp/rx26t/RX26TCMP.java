/*
 * Configures the comparator for RX26T devices on top of the RX66T comparator logic, using RX26T
 * templates, its own setting id and the RX26T settings panel. It adds two sampling-times tags,
 * each tied to one value of the SamplingTimes option. It also drops the options and pin bindings
 * whose pins the device lacks, based on the no...Pin flags. maskDiff calls isLostPin before
 * reading any of those flags, and initializePin then uses the same flags through cutLossPin.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx26t;

import com.velrator.smc.swc.cg.rx.cmp.rx26t.ui.RX26TCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx66t.RX66TCMP;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Collection;

public class RX26TCMP extends RX66TCMP {

	public RX26TCMP() {
		super();
		// Assigned after super() returns, so this path replaces whatever value the superclass
		// constructor left in directoryTemplate.
		directoryTemplate = "resource/template/RX26T/"; //$NON-NLS-1$
	}

	@Override
	protected ICompositeSource initializeComposite() {
		return new RX26TCompositeSource(this);
	}

	@Override
	protected String getSettingId()
	{
		return "com.velrator.smc.swc.cg.rx.cmpc.ip2.26t";
	}

	/**
	 * Only the sampling-times tags are added here.
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		addSamplingTimesTag(tagSource);
	}

	/**
	 * Both tags share key SampTimes but carry different conditions: one matches SamplingTimes =
	 * 3TIMES and the other SamplingTimes = 4TIMES.
	 */
	private void addSamplingTimesTag(AllocatableTagSource tagSource) {
		TagBinding times3Tag = createNewTag("3_Times","SampTimes","_00_CMPC_OUTPUT_SAME_3TIMES");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		SelectionCondition times3 = new SelectionCondition("SamplingTimes","3TIMES");//$NON-NLS-1$ //$NON-NLS-2$
		
		TagBinding times4Tag = createNewTag("4_Times","SampTimes","_01_CMPC_OUTPUT_SAME_4TIMES");//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		SelectionCondition times4 = new SelectionCondition("SamplingTimes","4TIMES");//$NON-NLS-1$ //$NON-NLS-2$
		
		times3Tag.setCondition(times3);
		times4Tag.setCondition(times4);
		
		tagSource.addBinding(times3Tag);
		tagSource.addBinding(times4Tag);
	}

	/**
	 * Builds an unconditioned tag from the given id, key and value; callers attach any condition
	 * afterwards.
	 */
	private TagBinding createNewTag(String id, String key, String value)
	{
		TagBinding newTag = new TagBinding();
		newTag.setId(id);
		newTag.setKey(key);
		newTag.setValue(value);
		return newTag;
	}

	@Override
	protected void maskDiff(AllocatableOptionSource options) {
		// Runs before any no...Pin flag below is read.
		isLostPin();
		if (noCVREFC1pin) {
			this.maskItem(options.getOption("RefVolt"), "CVREFC1");//$NON-NLS-1$ //$NON-NLS-2$
		}
		if (noCMPCn0Pin) {
			this.maskItem(options.getOption("InputSelect"), "CMPCn0");//$NON-NLS-1$ //$NON-NLS-2$
		}
		if (noCMPCn1Pin) {
			this.maskItem(options.getOption("InputSelect"), "CMPCn1");//$NON-NLS-1$ //$NON-NLS-2$
		}
		if (noCMPCn2Pin) {
			this.maskItem(options.getOption("InputSelect"), "CMPCn2");//$NON-NLS-1$ //$NON-NLS-2$
		}
		if (noCMPCn3Pin) {
			this.maskItem(options.getOption("InputSelect"), "CMPCn3");//$NON-NLS-1$ //$NON-NLS-2$
		}
		if (noCOMPnPin) {
			this.maskOption(options, "OutputEnable");//$NON-NLS-1$
		}
		// The first item in whatever getItems returns for InputSelect becomes both the default and
		// the current selection, so the choice points at an item that is still listed. If the
		// collection is empty, both are left as they were.
		Collection<IItem> items = options.getOption("InputSelect").getItems();
		if(!items.isEmpty())
		{
			options.getOption("InputSelect").setDefaultSelection(items.iterator().next().getId());
			options.getOption("InputSelect").setSelection(items.iterator().next().getId());
		}
	}

	@Override
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		if (!this.cutLossPin(binding)) {
			pinSource.addBinding(binding);
		}
	}

	/**
	 * Returns true when the binding's pin is flagged missing, which tells initializePin to skip
	 * it. For example, a binding with id CMPCn2Pin is dropped exactly when noCMPCn2Pin is set. Any
	 * id not listed here returns false, so that binding is always kept.
	 */
	protected boolean cutLossPin(PinBinding binding) {
		if (binding.getId().equals("CVREFC1Pin")) {
			return this.noCVREFC1pin;
		} else if (binding.getId().equals("CMPCn0Pin")) {
			return this.noCMPCn0Pin;
		} else if (binding.getId().equals("CMPCn1Pin")) {
			return this.noCMPCn1Pin;
		} else if (binding.getId().equals("CMPCn2Pin")) {
			return this.noCMPCn2Pin;
		} else if (binding.getId().equals("CMPCn3Pin")) {
			return this.noCMPCn3Pin;
		} else if (binding.getId().equals("COMP[#n0]")) {
			return this.noCOMPnPin;
		}
		return false;
	}
}
