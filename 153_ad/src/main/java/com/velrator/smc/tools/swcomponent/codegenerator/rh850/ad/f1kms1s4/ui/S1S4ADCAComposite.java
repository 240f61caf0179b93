/*
 * Sets up the ADCA settings panel for S1S4 devices. When the allocatable's Level0 channel is "1",
 * the TH setting, group A and group B sections are disposed and not rebuilt. When the platform's
 * package path contains the marker string and the pin count is 48, 64 or 80, those sections are
 * disposed and rebuilt instead. In every other case the inherited versions are used. The platform
 * is looked up once through ADCAUtility and cached in a field that the three init overrides and
 * setVirChanCount share. Scan group and virtual channel children get composites from the S1S4
 * source classes, the virtual channel count follows the pin count, and the scan group count is
 * fixed at 3.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4.S1S4ADCAScanGroup;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4.S1S4ADCAVirtualChannel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.ui.AbstractADCAComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class S1S4ADCAComposite extends AbstractADCAComposite {
	/**
	 * Filled on first use by whichever of the three init overrides or setVirChanCount runs first,
	 * and stays null until then.
	 */
	private IPlatform platform;

	public S1S4ADCAComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Swaps the inherited TH setting group for the layout built by initThSettingGrpGUIByChip. The
	 * old group is disposed before the new widgets replace the field references, and the bindings
	 * below are made against the new widgets.
	 */
	private void adjustThSettingPart() {
	    grpTHSetting.dispose();
	    this.initThSettingGrpGUIByChip(inadvanceComposite, 0);

	    // Each of the TH0, TH2 and TH4 rows is bound only when its option exists. Its three radio
	    // buttons map to the items Disable, gprA and gprB, so a missing option leaves that row
	    // unbound.
	    if (optTH0 != null) {
	        new LabelBindingOption(lblTH0, optTH0);
	        new RadioButtonBindingItem(btnTH0Unused, optTH0.getItem("Disable"));
	        new RadioButtonBindingItem(btnTH0GrpA, optTH0.getItem("gprA"));
	        new RadioButtonBindingItem(btnTH0GrpB, optTH0.getItem("gprB"));
	    }
	    if (optTH2 != null) {
	        new LabelBindingOption(lblTH2, optTH2);
	        new RadioButtonBindingItem(btnTH2Unused, optTH2.getItem("Disable"));
	        new RadioButtonBindingItem(btnTH2GrpA, optTH2.getItem("gprA"));
	        new RadioButtonBindingItem(btnTH2GrpB, optTH2.getItem("gprB"));
	    }
	    if (optTH4 != null) {
	        new LabelBindingOption(lblTH4, optTH4);
	        new RadioButtonBindingItem(btnTH4Unused, optTH4.getItem("Disable"));
	        new RadioButtonBindingItem(btnTH4GrpA, optTH4.getItem("gprA"));
	        new RadioButtonBindingItem(btnTH4GrpB, optTH4.getItem("gprB"));
	    }

	    // btnUsedAutomicSampling is recreated inside the new group, so its binding to the checked
	    // item is made again and stored in the field.
	    btnUsedAutomicSamplingBding = new CheckButtonBindingItem(
	            btnUsedAutomicSampling, optUsedAutomicSampling.getItem("checked"));
	}

	/**
	 * Calls the super builders, not the override in this class. The override would route back here
	 * and dispose and rebuild the section again.
	 */
	private void adjustThGrpAPart() {
	    grpTHGroupASetting.dispose();
	    super.initThScanGrpAGUI(inadvanceComposite, 0);
	    super.initThGrpASettingUI();
	}

	/**
	 * Same rebuild as for group A, applied to the group B section, and again through the super
	 * methods.
	 */
	private void adjustThGrpBPart() {

	    grpTHGroupBSetting.dispose();
	    super.initThScanGrpBGUI(inadvanceComposite, 0);
	    super.initThGrpBSettingUI();
	}

	/**
	 * Builds the TH group on a four-column grid. TH0, TH2 and TH4 each get a label in one column
	 * and a bordered composite spanning the other three columns, which holds three radio buttons.
	 * The check box sits on its own row across all four columns. Widths scale with zoomFactor and
	 * are rounded up: 80 at zoom 1.25 gives 100, and 50 at zoom 1.5 gives 75.
	 */
	private void initThSettingGrpGUIByChip(Composite parent, int style) {
	    grpTHSetting = new Group(parent, style);
	    grpTHSetting.setLayout(new GridLayout(4, false));
	    grpTHSetting.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false,
	            false, 1, 1));
	    grpTHSetting.setText(MessagesIP1.thSetting);
	    toolkit.adapt(grpTHSetting);
	    toolkit.paintBordersFor(grpTHSetting);

	    lblTH0 = new Label(grpTHSetting, SWT.NONE);
	    lblTH0.setAlignment(SWT.LEFT);
	    GridData gd_lblTH0 = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_lblTH0.widthHint = (int) Math.ceil(50 * zoomFactor);
	    lblTH0.setLayoutData(gd_lblTH0);
	    lblTH0.setText("TH0");

	    cmpTH0 = new Composite(grpTHSetting, SWT.BORDER);
	    cmpTH0.setLayout(new GridLayout(3, false));
	    cmpTH0.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
	            false, 3, 1));

	    btnTH0Unused = new Button(cmpTH0, SWT.RADIO);
	    GridData gd_btnTH0Unused = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_btnTH0Unused.widthHint = (int) Math.ceil(80 * zoomFactor);
	    btnTH0Unused.setLayoutData(gd_btnTH0Unused);

	    btnTH0GrpA = new Button(cmpTH0, SWT.RADIO);
	    GridData gd_btnTH0GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_btnTH0GrpA.widthHint = (int) Math.ceil(80 * zoomFactor);
	    btnTH0GrpA.setLayoutData(gd_btnTH0GrpA);

	    btnTH0GrpB = new Button(cmpTH0, SWT.RADIO);
	    GridData gd_btnTH0GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_btnTH0GrpB.widthHint = (int) Math.ceil(80 * zoomFactor);
	    btnTH0GrpB.setLayoutData(gd_btnTH0GrpB);

	    lblTH2 = new Label(grpTHSetting, SWT.NONE);
	    lblTH2.setAlignment(SWT.LEFT);
	    GridData gd_lblTH2 = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_lblTH2.widthHint = (int) Math.ceil(50 * zoomFactor);
	    lblTH2.setLayoutData(gd_lblTH2);
	    lblTH2.setText("TH2");

	    cmpTH2 = new Composite(grpTHSetting, SWT.BORDER);
	    cmpTH2.setLayout(new GridLayout(3, false));
	    cmpTH2.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
	            false, 3, 1));

	    btnTH2Unused = new Button(cmpTH2, SWT.RADIO);
	    GridData gd_btnTH2Unused = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_btnTH2Unused.widthHint = (int) Math.ceil(80 * zoomFactor);
	    btnTH2Unused.setLayoutData(gd_btnTH2Unused);

	    btnTH2GrpA = new Button(cmpTH2, SWT.RADIO);
	    GridData gd_btnTH2GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_btnTH2GrpA.widthHint = (int) Math.ceil(80 * zoomFactor);
	    btnTH2GrpA.setLayoutData(gd_btnTH2GrpA);

	    btnTH2GrpB = new Button(cmpTH2, SWT.RADIO);
	    GridData gd_btnTH2GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_btnTH2GrpB.widthHint = (int) Math.ceil(80 * zoomFactor);
	    btnTH2GrpB.setLayoutData(gd_btnTH2GrpB);

	    lblTH4 = new Label(grpTHSetting, SWT.NONE);
	    lblTH4.setAlignment(SWT.LEFT);
	    GridData gd_lblTH4 = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_lblTH4.widthHint = (int) Math.ceil(50 * zoomFactor);
	    lblTH4.setLayoutData(gd_lblTH4);
	    lblTH4.setText("TH4");

	    cmpTH4 = new Composite(grpTHSetting, SWT.BORDER);
	    cmpTH4.setLayout(new GridLayout(3, false));
	    cmpTH4.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
	            false, 3, 1));

	    btnTH4Unused = new Button(cmpTH4, SWT.RADIO);
	    GridData gd_btnTH4Unused = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_btnTH4Unused.widthHint = (int) Math.ceil(80 * zoomFactor);
	    btnTH4Unused.setLayoutData(gd_btnTH4Unused);

	    btnTH4GrpA = new Button(cmpTH4, SWT.RADIO);
	    GridData gd_btnTH4GrpA = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_btnTH4GrpA.widthHint = (int) Math.ceil(80 * zoomFactor);
	    btnTH4GrpA.setLayoutData(gd_btnTH4GrpA);

	    btnTH4GrpB = new Button(cmpTH4, SWT.RADIO);
	    GridData gd_btnTH4GrpB = new GridData(SWT.LEFT, SWT.CENTER, false,
	            false, 1, 1);
	    gd_btnTH4GrpB.widthHint = (int) Math.ceil(80 * zoomFactor);
	    btnTH4GrpB.setLayoutData(gd_btnTH4GrpB);

	    btnUsedAutomicSampling = new Button(grpTHSetting, SWT.CHECK);
	    btnUsedAutomicSampling.setLayoutData(new GridData(SWT.LEFT,
	            SWT.CENTER, true, false, 4, 1));
	    toolkit.adapt(btnUsedAutomicSampling, true, true);
	    btnUsedAutomicSampling.setText(MessagesIP1.usedAutomicSampling);
	}

	@Override
	protected void initThSettingGrpUI() {
		// A Level0 channel of "1" gets no TH setting section: the inherited group is disposed and
		// nothing takes its place.
		if("1".equals(getAllocatable().getChannel(ChannelLevel.Level0))){
			grpTHSetting.dispose();
	        return;
	    }
		if (platform == null) {
			platform = ADCAUtility.getPlatform(getAllocatable());
		}
		int pinCount = platform.getPinCount();
		String packagePath = platform.getProperty("PackagePath");
		// Only package paths containing this marker, combined with a pin count of 48, 64 or 80,
		// get the rebuilt section. Any other pin count or package keeps the inherited one.
		if (packagePath.contains("RH850F1KMS1")) {
			switch (pinCount) {
			case 48:
			case 64:
			case 80:
				adjustThSettingPart();
				break;
			default:
				super.initThSettingGrpUI();
				break;
			}
		} else
			super.initThSettingGrpUI();
	}

	@Override
	protected void initThGrpASettingUI() {
		// Applies the same Level0, package path and pin count rules as initThSettingGrpUI, here to
		// the group A section.
		if("1".equals(getAllocatable().getChannel(ChannelLevel.Level0))){
			grpTHGroupASetting.dispose();
	        return;
	    }
		if (platform == null) {
			platform = ADCAUtility.getPlatform(getAllocatable());
		}
		int pinCount = platform.getPinCount();
		String packagePath = platform.getProperty("PackagePath");
		if (packagePath.contains("RH850F1KMS1")) {
			switch (pinCount) {
			case 48:
			case 64:
			case 80:
				adjustThGrpAPart();
				break;
			default:
				super.initThGrpASettingUI();
				break;
			}
		} else
			super.initThGrpASettingUI();
	}

	@Override
	protected void initThGrpBSettingUI() {
		// Applies the same Level0, package path and pin count rules as initThSettingGrpUI, here to
		// the group B section.
		if("1".equals(getAllocatable().getChannel(ChannelLevel.Level0))){
			grpTHGroupBSetting.dispose();
	        return;
	    }
		if (platform == null) {
			platform = ADCAUtility.getPlatform(getAllocatable());
		}
		int pinCount = platform.getPinCount();
		String packagePath = platform.getProperty("PackagePath");
		if (packagePath.contains("RH850F1KMS1")) {
			switch (pinCount) {
			case 48:
			case 64:
			case 80:
				adjustThGrpBPart();
				break;
			default:
				super.initThGrpBSettingUI();
				break;
			}
		} else
			super.initThGrpBSettingUI();
	}

	@Override
	protected void installListeners() {
		super.installListeners();
		// Adds the bit mode selection listener after the inherited listeners are installed.
		cmbBitModeSelect
				.addSelectionListener(new BitModeSelectionAdapter());
	}

	@Override
	protected void addScanGrpUI(String id, Composite parent, int style) {
		Allocatable allocatable = this.getAllocatable();
		if (allocatable.containsChild(id)) {
			Allocatable child = allocatable.getChild(id);
			if (child instanceof S1S4ADCAScanGroup) {
				Composite f1kmScanGroup = new S1S4ADCAScanGroupSource(child)
						.createComposite(parent, style);
				GridData gdF1kmScanGroup = new GridData(SWT.FILL, SWT.FILL,
						true, true, 1, 1);
				f1kmScanGroup.setLayoutData(gdF1kmScanGroup);
			}
		}
	}

	@Override
	protected void addVirChanUI(String id, Composite parent, int style) {
		Allocatable allocatable = this.getAllocatable();
		if (allocatable.containsChild(id)) {
			Allocatable child = allocatable.getChild(id);
			if (child instanceof S1S4ADCAVirtualChannel) {
				Composite f1kmVirtualChannel = new S1S4ADCAVirtualChannelSource(
						child).createComposite(parent, style);
				GridData gdF1kmVirtualChannel = new GridData(SWT.FILL,
						SWT.FILL, true, true, 1, 1);
				f1kmVirtualChannel.setLayoutData(gdF1kmVirtualChannel);
			}
		}
	}

	@Override
	protected void setVirChanCount() {
		// Virtual channel count by pin count: 48 gives 20, 64 gives 29 and 80 gives 37. Any other
		// pin count gives 50 when the allocator's Level0 channel is "0", and 36 otherwise. Unlike
		// the init overrides, this method does not check the package path.
		if (platform == null) {
			platform = ADCAUtility.getPlatform(getAllocatable());
		}
		int pinCount = platform.getPinCount();
		switch (pinCount) {
		case 48:
			virChanCount = 20;
			break;
		case 64:
			virChanCount = 29;
			break;
		case 80:
			virChanCount = 37;
			break;
		default:
			virChanCount = "0".equals(getAllocatable().getAllocator().getChannelLevel0()) ? 50 : 36;
			break;
		}
	}

	@Override
	protected void setScanGrpCount() {
		// Three scan groups, matching groups 1 to 3 that the enable condition reads.
		scanGrpCount = 3;
	}
}
