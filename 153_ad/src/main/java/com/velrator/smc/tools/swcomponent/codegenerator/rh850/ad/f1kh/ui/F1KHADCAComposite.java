/*
 * Adapts the shared ADCA settings panel to the F1KH variant by overriding hooks of
 * AbstractADCAComposite. When the model's Level0 channel is "1", the three TH setting groups are
 * disposed instead of filled. Scan group and virtual channel panels are built by finding the
 * matching model child and passing it to a per-type composite source. The counts are fixed here at
 * 3 scan groups and at 50 or 36 virtual channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.F1KHADCAScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh.F1KHADCAVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ui.AbstractADCAComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite of ADCA.
 * 
 */
public class F1KHADCAComposite extends AbstractADCAComposite {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            parent composite.
	 * @param style
	 *            composite style.
	 */
	public F1KHADCAComposite(final Composite parent, final int style) {
		super(parent, style);
	}

	@Override
	protected void initThSettingGrpUI() {
		// Channel "1" gets no TH setting group: the widget is disposed and the base builder is
		// skipped. The group A and group B methods below follow the same rule.
		if ("1".equals(getAllocatable().getChannel(ChannelLevel.Level0))) {
			grpTHSetting.dispose();
			return;
		}
		super.initThSettingGrpUI();
	}

	@Override
	protected void initThGrpASettingUI() {
		if ("1".equals(getAllocatable().getChannel(ChannelLevel.Level0))) {
			grpTHGroupASetting.dispose();
			return;
		}
		super.initThGrpASettingUI();
	}

	@Override
	protected void initThGrpBSettingUI() {
		if ("1".equals(getAllocatable().getChannel(ChannelLevel.Level0))) {
			grpTHGroupBSetting.dispose();
			return;
		}
		super.initThGrpBSettingUI();
	}

	@Override
	protected void installListeners() {
		super.installListeners();
		// The base listeners are installed first, and this adds one more on the bit mode combo.
		cmbBitModeSelect.addSelectionListener(new BitModeSelectionAdapter());
	}

	@Override
	protected void addScanGrpUI(final String id, final Composite parent, final int style) {

		Allocatable allocatable = getAllocatable();
		// An id with no matching child, or a child of another type, adds nothing to the parent.
		if (allocatable.containsChild(id)) {
			Allocatable child = allocatable.getChild(id);
			if (child instanceof F1KHADCAScanGroup) {
				F1KHADCAScanGroupSource f1kmScanGroup = new F1KHADCAScanGroupSource(child);

				Composite composite = f1kmScanGroup.createComposite(parent, style);
				GridData gdF1khScanGroup = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
				composite.setLayoutData(gdF1khScanGroup);
			}
		}

	}

	@Override
	protected void addVirChanUI(final String id, final Composite parent, final int style) {
		Allocatable allocatable = getAllocatable();

		if (allocatable.containsChild(id)) {
			Allocatable child = allocatable.getChild(id);
			if (child instanceof F1KHADCAVirtualChannel) {
				F1KHADCAVirtualChannelSource f1kmVirtualChannel = new F1KHADCAVirtualChannelSource(child);
				Composite composite = f1kmVirtualChannel.createComposite(parent, style);
				GridData gdF1khVirtualChannel = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
				composite.setLayoutData(gdF1khVirtualChannel);
			}
		}
	}

	@Override
	protected void setVirChanCount() {
		// Reads the allocator's Level0 channel, not this allocatable's: "0" gives 50 virtual
		// channels, anything else gives 36.
		virChanCount = "0".equals(getAllocatable().getAllocator().getChannelLevel0()) ? 50
				: 36;
	}

	@Override
	protected void setScanGrpCount() {
		scanGrpCount = 3;
	}

}
