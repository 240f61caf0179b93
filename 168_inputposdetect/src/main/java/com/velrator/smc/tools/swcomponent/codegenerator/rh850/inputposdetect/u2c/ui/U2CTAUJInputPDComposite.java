/*
 * Adapts the shared input position detection settings panel for a variant that adds a noise filter
 * mode choice and removes several inherited widgets. The constructor sets a zoom-scaled width on
 * five inherited combos and skips any combo that is already disposed. initializeOption looks up
 * the noise filter mode option. createNoiseSettingGroup builds a two-column group of three label
 * and combo rows. initializeUI disposes the unwanted inherited widgets and binds the new label and
 * combo to the option, but only if initializeOption has already set it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.ui.InputPositionDetectionComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class U2CTAUJInputPDComposite extends InputPositionDetectionComposite {

    /**
     * Set in initializeOption from the "NoiseFilterMode" key; while it stays null, initializeUI
     * skips the binding.
     */
    private IOption      optNoiseFilterMode;

    /**
     * Created in createNoiseSettingGroup and bound to optNoiseFilterMode in initializeUI.
     */
    private Label        lblNoiseFilterMode;

    private Combo        cmbNoiseFilterMode;

    public U2CTAUJInputPDComposite(final Composite parent, final int style) {
        super(parent, style);
        GridData gdcomboOper;
        GridData gdcombock;
        GridData gdcominput;
        GridData gdcmbInputEdge;
        GridData gdcombopriority;
        // A disposed SWT widget throws on setLayoutData, so each combo is resized only while it
        // still exists. The width hint scales 255 pixels by zoomFactor and rounds up: for example,
        // 1.25 gives 318.75, stored as 319.
        if (!comboOper.isDisposed()) {
            gdcomboOper = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            gdcomboOper.widthHint = (int) Math.ceil((255 * zoomFactor));
            comboOper.setLayoutData(gdcomboOper);
        }

        if (!combock.isDisposed()) {
            // Unlike the other combos, this one grabs excess vertical space.
            gdcombock = new GridData(SWT.FILL, SWT.FILL, false, true, 1, 1);
            gdcombock.widthHint = (int) Math.ceil((255 * zoomFactor));
            combock.setLayoutData(gdcombock);
        }

        if (!cominput.isDisposed()) {
            // This combo is centred vertically rather than filling its cell.
            gdcominput = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdcominput.widthHint = (int) Math.ceil((255 * zoomFactor));
            cominput.setLayoutData(gdcominput);
        }

        if (!cmbInputEdge.isDisposed()) {
            gdcmbInputEdge = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            gdcmbInputEdge.widthHint = (int) Math.ceil((255 * zoomFactor));
            cmbInputEdge.setLayoutData(gdcmbInputEdge);
        }

        if (!combopriority.isDisposed()) {
            gdcombopriority = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
            gdcombopriority.widthHint = (int) Math.ceil((255 * zoomFactor));
            combopriority.setLayoutData(gdcombopriority);
        }

    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        // Both inherited groups are removed for this variant, whatever the channel.
        grpInputSetting.dispose();
        grpInpSetting.dispose();

        final String channelLevel0 = getAllocatable().getChannel(ChannelLevel.Level0);
        final String channelLevel1 = getAllocatable().getChannel(ChannelLevel.Level1);

        // groupInputSetting is kept only when both channel levels are "2" or "3". Level 0 "3" with
        // level 1 "1" reaches the else branch and disposes it, while "2" with "3" keeps it.
        if (!("2".equals(channelLevel0) || "3".equals(channelLevel0))) {
            groupInputSetting.dispose();
        } else if (!("2".equals(channelLevel1) || "3".equals(channelLevel1))) {
            groupInputSetting.dispose();
        }
        lbltauj23.dispose();
        // Binding needs the option from initializeOption and the widgets from
        // createNoiseSettingGroup; if the option is missing, the label and combo stay unbound.
        if (optNoiseFilterMode != null) {
            new LabelBindingOption(lblNoiseFilterMode, optNoiseFilterMode);

            new ComboBindingOption(cmbNoiseFilterMode, optNoiseFilterMode);
        }

    }

    @Override
    protected void initializeOption() {

        // The option source is fetched before super.initializeOption runs and then used to read
        // the noise filter key.
        IAllocatableOptionSource optionTauj = getAllocatable().getAdapter(IAllocatableOptionSource.class);

        super.initializeOption();

        {
            optNoiseFilterMode = optionTauj.getOption("NoiseFilterMode");
        }
    }

    @Override
    protected void createInputTauj23Group() {
        super.createInputTauj23Group();
        // Adds a label that spans both columns of groupInputSetting, with a fixed 200 pixel width
        // hint.
        lbltauj23 = new Label(groupInputSetting, SWT.NONE);
        gdlblTauj23 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        gdlblTauj23.widthHint = 200;
        lbltauj23.setLayoutData(gdlblTauj23);

    }

    /**
     * Replaces the inherited group rather than extending it, because super is not called. The
     * group's 877 pixel width hint does not scale with zoomFactor.
     */
    @Override
    protected void createNoiseSettingGroup() {
        // Group
        grpNoiseSetting = new Group(this, SWT.NONE);

        GridData gdgrpNoiseSetting = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        gdgrpNoiseSetting.widthHint = 877;
        grpNoiseSetting.setLayoutData(gdgrpNoiseSetting);
        grpNoiseSetting.setText(InputPositionDectionMessages.textNoiseFilter);
        // With two columns, each label pairs with the combo created after it, so the three blocks
        // below fill three rows in creation order.
        GridLayout glgrpNoiseSetting = new GridLayout(2, false);
        grpNoiseSetting.setLayout(glgrpNoiseSetting);
        {
            lblNoiseFilterMode = new Label(grpNoiseSetting, SWT.NONE);
            GridData gdlblNoiseFilterMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdlblNoiseFilterMode.widthHint = firsttext;
            lblNoiseFilterMode.setLayoutData(gdlblNoiseFilterMode);
            lblNoiseFilterMode.setText("Noise filter mode");
        }
        {
            // Read-only, so the user can only pick a listed item and cannot type a value.
            cmbNoiseFilterMode = new Combo(grpNoiseSetting, SWT.READ_ONLY);
            GridData gdcmbNoiseFilterMode = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdcmbNoiseFilterMode.widthHint = (int) Math.ceil((255 * zoomFactor));
            cmbNoiseFilterMode.setLayoutData(gdcmbNoiseFilterMode);

        }

        {
            lblSampleNum = new Label(grpNoiseSetting, SWT.NONE);
            GridData gdlblSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdlblSampleNum.widthHint = firsttext;
            lblSampleNum.setLayoutData(gdlblSampleNum);
            lblSampleNum.setText("Number of samples");
        }
        {

            cmbSampleNum = new Combo(grpNoiseSetting, SWT.READ_ONLY);
            GridData gdcmbSampleNum = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
            gdcmbSampleNum.widthHint = (int) Math.ceil((255 * zoomFactor));
            cmbSampleNum.setLayoutData(gdcmbSampleNum);

        }
        {
            lblSampleFre = new Label(grpNoiseSetting, SWT.NONE);
            // Only this label is right-aligned, and its combo fills its cell instead of sitting at
            // the left.
            GridData gdlblSampleFre = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
            gdlblSampleFre.widthHint = firsttext;
            lblSampleFre.setLayoutData(gdlblSampleFre);
            lblSampleFre.setText("Sampling clock frequency");
        }
        {

            cmbSamplFre = new Combo(grpNoiseSetting, SWT.READ_ONLY);
            GridData gdcmbSamplFre = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gdcmbSamplFre.widthHint = (int) Math.ceil((255 * zoomFactor));
            cmbSamplFre.setLayoutData(gdcmbSamplFre);

        }

    }

}
