/*
 * Builds an SWT settings panel for a two-channel D/A converter and keeps it in two-way sync with
 * the component's named options. The constructor only lays out the widgets. initializeOption looks
 * up each option, creates its listener, runs it once with a null event to copy the current option
 * state into the widgets, and then registers it. initializeUI attaches widget listeners that write
 * user clicks back into the options. Enablement cascades from a channel checkbox to its Amplif
 * checkbox to its ASW checkbox, and Sync mode forces both channels on. Amplif, ASW and ICLK
 * changes call refreshTagValue, which turns the clock in MHz into a wait count and writes it as
 * hex tag strings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.da.ip1.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.da.DAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.da.IPDAConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.da.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.da.ip1.AbstractDA;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Building the panel wires nothing; initializeOption/deinitializeOption and
 * initializeUI/deinitializeUI must be called in pairs so that each listener added is later
 * removed.
 */
public class DAComposite extends AbstractComposite {
    
    protected Group grpDAConverControl;
    
    protected Group grpDataFormat;
    
    protected Group grpChannel0;
    
    protected Group grpChannel1;
    
    /**
     * rdoIndep and rdoSync share one parent group, so SWT keeps at most one of them selected.
     */
    protected Button rdoIndep;
    
    protected Button rdoSync;

    protected Button chkDA1;
    
    protected Button chkDA0;
    
    protected Group grpDAADSync;    
    
    protected Button chkS12AD1;
    
    protected Button rdoRightAlignment;
    
    protected Button rdoLeftAlignment;

    // RX device pin count
    protected String pinNo;

    /**
     * Looked up as "EnableDA0" and may be null; every use in the option code is guarded, but the
     * widget listeners write to it without a check.
     */
    protected IOption optDA0;

    /**
     * Looked up as "EnableDA1" with no null check, so the option source must provide it.
     */
    protected IOption optDA1;
    
    protected IOption optDA0Amp;

    protected IOption optDA1Amp;
    
    protected IOption optDA0ASW;

    protected IOption optDA1ASW;

    /**
     * Looked up as "EnableS12AD1" and required, like optDA1 and optDataFormat.
     */
    protected IOption optS12AD1;
    
    /**
     * Optional; when it is null the channel checkboxes follow only their own Enable options and no
     * Sync forcing applies.
     */
    protected IOption optDAConverControl;
    
    protected IOption optDataFormat;

    protected IInputSocket inputSocketClockIclk;

    /**
     * MHz after an ICLK value update. Before that, the socket default in MHz, or 0 before
     * initializeOption reaches the clock.
     */
    protected double iclk;
    
    /**
     * Wait count derived from iclk in refreshTagValue; strTamp holds the same number as four
     * uppercase hex digits.
     */
    protected int timeTamp;
    
    protected String strTamp;

    /**
     * Allocator id, matched by substring against "rx64" and "rx65" in refreshTagValue.
     */
    protected String devName;

    /**
     * Selection of the "DA1WaitTime" option, or null when the option is absent; each tag refresh
     * writes timeTamp into it.
     */
    protected IDynamicItem valDA1StableWait;

    /**
     * Listeners are kept in fields so deinitializeOption can remove the exact instances that
     * initializeOption added.
     */
    protected IInputSocketValueListener inputSocketClockIclkValueListener;

    protected IInputSocketInputListener inputSocketInputClockIclkValueListener;

    protected IOptionSelectionListener optDA0SelectionListener;

    protected IOptionSelectionListener optDA1SelectionListener;
    
    protected IOptionSelectionListener optDA0AmpSelectionListener;

    protected IOptionSelectionListener optDA1AmpSelectionListener;
    
    protected IOptionSelectionListener optDA1ASWSelectionListener;
    
    protected IOptionSelectionListener optDA0ASWSelectionListener;

    protected IOptionSelectionListener optS12AD1SelectionListener;
    
    protected IOptionSelectionListener optDAConverControlSelectionListener;
    
    protected IOptionSelectionListener optDataFormatSelectionListener;

    /**
     * Create the composite.
     * @param parent
     * @param style
     */
    public DAComposite(Composite parent, int style) {
        super(parent, style);
        // One column stacks the five groups vertically in creation order.
        GridLayout gridLayout = new GridLayout(1, false);
        gridLayout.verticalSpacing = 3;
        setLayout(gridLayout);
        
        grpDAConverControl = new Group(this, SWT.NONE);
        // Three columns: rdoIndep, rdoSync and the empty label created below as a filler.
        GridLayout glgrpDAConverControl = new GridLayout(3, false);
        glgrpDAConverControl.verticalSpacing = 7;
        glgrpDAConverControl.horizontalSpacing = 7;
        glgrpDAConverControl.marginBottom = 4;
        grpDAConverControl.setLayout(glgrpDAConverControl);
        grpDAConverControl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpDAConverControl.setText(Messages.converControl);
        
        rdoIndep = new Button(grpDAConverControl, SWT.RADIO);
        GridData gdrdoIndep = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoIndep.horizontalIndent = 5;
        rdoIndep.setLayoutData(gdrdoIndep);
        // Default only; OptDAConverControlSelectionListener overwrites both radios from the option
        // once initializeOption runs.
        rdoIndep.setSelection(true);
        rdoIndep.setText(Messages.indep);

        rdoSync = new Button(grpDAConverControl, SWT.RADIO);
        rdoSync.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        rdoSync.setText(Messages.sync);
      
        // Occupies the third grid cell so the conversion-control row is complete.
        new Label(grpDAConverControl, SWT.NONE);
        
        grpDataFormat = new Group(this, SWT.NONE);
        grpDataFormat.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpDataFormat.setText(Messages.dataFormat);

        GridLayout glgrpDataFormat = new GridLayout(2, false);
        glgrpDataFormat.verticalSpacing = 7;
        glgrpDataFormat.marginBottom = 4;
        glgrpDataFormat.horizontalSpacing = 7;
        grpDataFormat.setLayout(glgrpDataFormat);
        
        rdoRightAlignment = new Button(grpDataFormat, SWT.RADIO);
        GridData gdrdoRightAlignment = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdrdoRightAlignment.horizontalIndent = 5;
        rdoRightAlignment.setLayoutData(gdrdoRightAlignment);
        rdoRightAlignment.setText(Messages.rightAlignment);
        rdoRightAlignment.setSelection(true);

        rdoLeftAlignment = new Button(grpDataFormat, SWT.RADIO);
        rdoLeftAlignment.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        rdoLeftAlignment.setText(Messages.leftAlignment);

        grpChannel0 = new Group(this, SWT.NONE);
        grpChannel0.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpChannel0.setText(Messages.channel0);
        
        // Two columns: row one holds chkDA0 and the filler label made later, row two holds the
        // Amplif and ASW checkboxes.
        GridLayout glgrpChannel0 = new GridLayout(2, false);
        glgrpChannel0.verticalSpacing = 7;
        glgrpChannel0.marginBottom = 4;
        glgrpChannel0.horizontalSpacing = 7;
        grpChannel0.setLayout(glgrpChannel0);
        
        chkDA0 = new Button(grpChannel0, SWT.CHECK);
        GridData gdchkDA0 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdchkDA0.horizontalIndent = 5;
        chkDA0.setLayoutData(gdchkDA0);
        chkDA0.setText(Messages.dA0);
        
        grpChannel1 = new Group(this, SWT.NONE);
        grpChannel1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
        grpChannel1.setText(Messages.channel1);
        
        GridLayout glgrpChannel1 = new GridLayout(2, false);
        glgrpChannel1.verticalSpacing = 7;
        glgrpChannel1.marginBottom = 4;
        glgrpChannel1.horizontalSpacing = 7;
        grpChannel1.setLayout(glgrpChannel1);

        chkDA1 = new Button(grpChannel1, SWT.CHECK);
        GridData gdchkDA1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdchkDA1.horizontalIndent = 5;
        chkDA1.setLayoutData(gdchkDA1);
        chkDA1.setText(Messages.dA1);
        
        grpDAADSync = new Group(this, SWT.NONE);
        grpDAADSync.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpDAADSync.setText(Messages.dAADSync);
        
        GridLayout glgrpDAADSync = new GridLayout(1, false);
        glgrpDAADSync.verticalSpacing = 7;
        glgrpDAADSync.marginBottom = 4;
        glgrpDAADSync.horizontalSpacing = 7;
        grpDAADSync.setLayout(glgrpDAADSync);

        chkS12AD1 = new Button(grpDAADSync, SWT.CHECK);
        GridData gdchkS12AD1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdchkS12AD1.horizontalIndent = 5;
        chkS12AD1.setLayoutData(gdchkS12AD1);
        chkS12AD1.setText(Messages.s12AD1);
        
        // width adjust 
        {
            // The S12AD1 checkbox text sets the width; 30 pixels are added, and the same hint goes
            // to the first-column control of each group so those controls line up across groups.
            int width = chkS12AD1.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + 30;
            gdchkDA1.widthHint = width;
            gdchkDA0.widthHint = width;
            gdrdoRightAlignment.widthHint = width;
            gdrdoIndep.widthHint = width;
        }
        
        // Fills the second cell of row one so chkDA0Amplif and chkDA0ASW start on row two.
        new Label(grpChannel0, SWT.NONE);
        
        chkDA0Amplif = new Button(grpChannel0, SWT.CHECK);
        GridData gdchkDA0Amplif = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdchkDA0Amplif.horizontalIndent = 5;
        chkDA0Amplif.setLayoutData(gdchkDA0Amplif);
        chkDA0Amplif.setText(Messages.dA0Amplif);
        
        chkDA0ASW = new Button(grpChannel0, SWT.CHECK);
        chkDA0ASW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        // Starts disabled; listeners enable it only while the channel's Amplif checkbox is both
        // enabled and checked.
        chkDA0ASW.setEnabled(false);
        chkDA0ASW.setText(Messages.dA0ASW);
        
        // Same filler role as in channel 0, pushing the DA1 Amplif and ASW checkboxes to the
        // second row.
        new Label(grpChannel1, SWT.NONE);
        
        chkDA1Amplif = new Button(grpChannel1, SWT.CHECK);
        GridData gdchkDA1Amplif = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdchkDA1Amplif.horizontalIndent = 5;
        chkDA1Amplif.setLayoutData(gdchkDA1Amplif);
        chkDA1Amplif.setText(Messages.dA1Amplif);
        
        chkDA1ASW = new Button(grpChannel1, SWT.CHECK);
        chkDA1ASW.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        chkDA1ASW.setEnabled(false);
        chkDA1ASW.setText(Messages.dA1ASW);
        
        forceFocus();
        
    }
    
    /**
     * Order matters: conversion control is synced before the channel options, and the ICLK socket
     * last, so later listeners overwrite states set earlier from not-yet-synced checkboxes.
     */
    protected void initializeOption() {
        // pinNo is set only for AbstractDA; otherwise it stays null, which refreshTagValue treats
        // like any count other than "100".
        if(this.getAllocatable() instanceof AbstractDA){
            AbstractDA abstractDA = (AbstractDA)this.getAllocatable();
            pinNo = abstractDA.pinCount();
        }                
        IAllocatableOptionSource oos = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
        devName = this.getAllocatable().getAllocator().getId();
        
        //---------------------------------------------------------------
        optDA1 = oos.getOption("EnableDA1");
        
        optDA1Amp = oos.getOption("EnableDA1Amp");
        optDA1ASW = oos.getOption("EnableDA1ASW");

        optS12AD1 = oos.getOption("EnableS12AD1");
        // When "DA1WaitTime" is absent, valDA1StableWait stays null and refreshTagValue skips
        // writing the wait count.
        if (oos.getOption("DA1WaitTime") != null) {
            valDA1StableWait = (IDynamicItem) oos.getOption("DA1WaitTime").getSelection();
        }
        
        // for DAConverControl("Indep" or "Sync")
        optDAConverControl = oos.getOption("DAConverControl");
        if (optDAConverControl != null) {
            optDAConverControlSelectionListener = new OptDAConverControlSelectionListener();
            // The listeners ignore their event argument, so a null event is a way to copy the
            // option's current state into the radios before user changes arrive.
            optDAConverControlSelectionListener.selectionChanged(null);
            optDAConverControl.addSelectionListener(optDAConverControlSelectionListener);
        }

        // for DA0 control
        optDA0 = oos.getOption("EnableDA0");
        if(optDA0 != null){
            optDA0SelectionListener = new OptDA0SelectionListener();
            // The conversion-control listener, in Indep mode, enabled the Amplif checkbox from
            // chkDA0 while it still held its constructor default; this run sets chkDA0 and that
            // enablement from the option.
            optDA0SelectionListener.selectionChanged(null);
            optDA0.addSelectionListener(optDA0SelectionListener);
        }
        
        optDA0Amp= oos.getOption("EnableDA0Amp");
        if(optDA0Amp != null){
            optDA0AmpSelectionListener = new OptDA0AmpSelectionListener();
            // This first refresh runs with iclk still 0, giving timeTamp ceil(1 / 5) = 1 ("0001"),
            // and reads chkDA1Amplif before the DA1 options are synced; later refreshes overwrite
            // both.
            optDA0AmpSelectionListener.selectionChanged(null);
            optDA0Amp.addSelectionListener(optDA0AmpSelectionListener);
        }

        optDA0ASW = oos.getOption("EnableDA0ASW");
        if (optDA0ASW != null) {
            optDA0ASWSelectionListener = new OptDA0ASWSelectionListener();
            optDA0ASWSelectionListener.selectionChanged(null);
            optDA0ASW.addSelectionListener(optDA0ASWSelectionListener);
        }

        // DataFormat
        optDataFormat = oos.getOption("DataFormat");
        // DataFormat is not null-checked, so the option source must provide it.
        optDataFormatSelectionListener = new OptDataFormatSelectionListener();
        optDataFormatSelectionListener.selectionChanged(null);
        optDataFormat.addSelectionListener(optDataFormatSelectionListener);
        //---------------------------------------------------------------
        
        // for DA1 control 
        optDA1SelectionListener = new OptDA1SelectionListener();
        // Syncs chkDA1 and the enablement of its Amplif checkbox, in the same way as for channel
        // 0.
        optDA1SelectionListener.selectionChanged(null);
        optDA1.addSelectionListener(optDA1SelectionListener);
        
        if(optDA1Amp != null){
            optDA1AmpSelectionListener = new OptDA1AmpSelectionListener();
            optDA1AmpSelectionListener.selectionChanged(null);
            optDA1Amp.addSelectionListener(optDA1AmpSelectionListener);
        }
        
        if (optDA1ASW != null){
            optDA1ASWSelectionListener = new OptDA1ASWSelectionListener();
            optDA1ASWSelectionListener.selectionChanged(null);
            optDA1ASW.addSelectionListener(optDA1ASWSelectionListener);
        }

        // for S12AD1 checkbox 
        optS12AD1SelectionListener = new OptS12AD1SelectionListener();
        // Copies EnableS12AD1 into its checkbox; this option has no effect on other widgets.
        optS12AD1SelectionListener.selectionChanged(null);
        optS12AD1.addSelectionListener(optS12AD1SelectionListener);
        
        // for ICLK
        inputSocketClockIclk = oos.getInputSocket("ICLKClock");
        // The default is in Hz and is divided by 1,000,000, like the value listener does, so this
        // figure is in MHz.
        iclk = ((Double)inputSocketClockIclk.getDefaultValue()).doubleValue() / 1000000.0;
        inputSocketClockIclkValueListener = new IclkInputSocketValue();
        inputSocketInputClockIclkValueListener = new IclkInputSocketInput();
        // This runs last, after every option listener has called refreshTagValue with iclk not yet
        // set. It recomputes the tags with the clock, but only when the socket has a value. With a
        // null value, iclk keeps the scaled default from the line above and no refresh happens
        // here.
        inputSocketClockIclkValueListener.valueChanged(null);
        inputSocketClockIclk.addValueListener(inputSocketClockIclkValueListener);
        inputSocketClockIclk.addInputListener(inputSocketInputClockIclkValueListener);

    }
    
    /**
     * The null guards match those in initializeOption; options used without a guard were already
     * dereferenced there, so they are non-null here.
     */
    protected void deinitializeOption() {
        if(optDAConverControl != null){
            optDAConverControl.removeSelectionListener(optDAConverControlSelectionListener);
        }
        if(optDA0 != null){
            optDA0.removeSelectionListener(optDA0SelectionListener);
        }
        if(optDA0Amp != null){
            optDA0Amp.removeSelectionListener(optDA0AmpSelectionListener);
        }
        if (optDA0ASW != null) {
            optDA0ASW.removeSelectionListener(optDA0ASWSelectionListener);
        }
        optDataFormat.removeSelectionListener(optDataFormatSelectionListener);

        optDA1.removeSelectionListener(optDA1SelectionListener);
        if(optDA1Amp != null){
            optDA1Amp.removeSelectionListener(optDA1AmpSelectionListener);
        }
        if (optDA1ASW != null){
            optDA1ASW.removeSelectionListener(optDA1ASWSelectionListener);
        }
        optS12AD1.removeSelectionListener(optS12AD1SelectionListener);

        inputSocketClockIclk.removeValueListener(inputSocketClockIclkValueListener);
        inputSocketClockIclk.removeInputListener(inputSocketInputClockIclkValueListener);
    }
    
    /**
     * Runs on each ICLK value change and once during initializeOption. Example: 96,000,000 Hz
     * gives iclk 96.0. A value of exactly 0.0 keeps the previous iclk but still refreshes tags,
     * and a null value does nothing.
     */
    protected class IclkInputSocketValue implements IInputSocketValueListener {
        @Override
        public void valueChanged(InputSockectValueEvent event) {
            if (DAComposite.this.inputSocketClockIclk.getValue() != null) {
                Double frequency = (Double) DAComposite.this.inputSocketClockIclk.getValue();
                if (Double.compare(frequency.doubleValue(), 0.0) != 0) {
                    DAComposite.this.iclk = frequency.doubleValue() / 1000000.0;
                }
                refreshTagValue();
            }
        }
    }
    
    /**
     * When the socket's source input changes, selects that input by its id; a null event is
     * ignored.
     */
    protected class IclkInputSocketInput implements IInputSocketInputListener {
        public void inputChanged(InputSockectInputEvent event) {
            if (event != null) {
                DAComposite.this.inputSocketClockIclk.setSelection(event.getInput().getId());
            }
        }
    }    
    
    protected class OptDA0SelectionListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Channel is treated as enabled when its option is active or, with conversion control
            // present, when Sync is selected; either way chkDA0 ends up checked exactly when
            // enabled is true.
            boolean enabled = optDA0.isActive("Enable");
            if( optDAConverControl != null){
                enabled |= "Sync".equals(optDAConverControl.getSelection().getId());
                if ("Sync".equals(optDAConverControl.getSelection().getId())) {
                    chkDA0.setSelection(true);
                } else {
                    chkDA0.setSelection(enabled);
                }
            }else {
                chkDA0.setSelection(enabled);
            }
            // Only the Amplif enablement is updated here; ASW enablement and tag values are left
            // to the Amplif listener and the widget listeners.
            if (!chkDA0Amplif.isDisposed()) {
                chkDA0Amplif.setEnabled(enabled);
            }
        }
    }

    protected class OptDA1SelectionListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // Same rule as channel 0: option active or Sync mode.
            boolean enabled = optDA1.isActive("Enable");
            if( optDAConverControl != null){
                enabled |= "Sync".equals(optDAConverControl.getSelection().getId());
                if ("Sync".equals(optDAConverControl.getSelection().getId())) {
                    chkDA1.setSelection(true);
                } else {
                    chkDA1.setSelection(enabled);
                }
            }else {
                chkDA1.setSelection(enabled);
            }
            
            if (!chkDA1Amplif.isDisposed()) {
                chkDA1Amplif.setEnabled(enabled);
            }
        }
    }
    
    /**
     * Copies EnableDA0Amp into its checkbox, recomputes ASW enablement from the Amplif checkbox,
     * and refreshes the tags, because the DA0AmpUsed tag depends on that checkbox.
     */
    protected class OptDA0AmpSelectionListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            boolean enabled = optDA0Amp.isActive("Enable");
            chkDA0Amplif.setSelection(enabled);
            if (!chkDA0ASW.isDisposed()) {
                // ASW is usable only when Amplif is both enabled (its channel is on) and checked.
                chkDA0ASW.setEnabled(chkDA0Amplif.getEnabled() && chkDA0Amplif.getSelection());
            }
            refreshTagValue();
        }
    }

    protected class OptDA1AmpSelectionListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            boolean enabled = optDA1Amp.isActive("Enable");
            chkDA1Amplif.setSelection(enabled);
            if (!chkDA1ASW.isDisposed()) {
                chkDA1ASW.setEnabled(chkDA1Amplif.getEnabled() && chkDA1Amplif.getSelection());
            }
            refreshTagValue();
        }
    }

    /**
     * Mirrors EnableDA0ASW into its checkbox and refreshes the tags; its enablement is left to the
     * Amplif listeners.
     */
    protected class OptDA0ASWSelectionListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            boolean enabled = optDA0ASW.isActive("Enable");
            chkDA0ASW.setSelection(enabled);
            refreshTagValue();
        }
    }

    protected class OptDA1ASWSelectionListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            boolean enabled = optDA1ASW.isActive("Enable");
            chkDA1ASW.setSelection(enabled);
            refreshTagValue();
        }
    }

    /**
     * Only mirrors the option into the checkbox; it triggers no cascade and no tag refresh.
     */
    protected class OptS12AD1SelectionListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            boolean enabled = optS12AD1.isActive("Enable");
            chkS12AD1.setSelection(enabled);
        }
    }

    protected class OptDAConverControlSelectionListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // A selection that is neither "Indep" nor "Sync" leaves every widget unchanged.
            if (optDAConverControl.isActive("Indep")) {
                rdoIndep.setSelection(true);
                rdoSync.setSelection(false);
                if (!chkDA0Amplif.isDisposed()) {
                    // In Indep mode each Amplif checkbox is usable only while its channel checkbox
                    // is checked.
                    chkDA0Amplif.setEnabled(chkDA0.getSelection());
                }
                if (!chkDA1Amplif.isDisposed()) {
                    chkDA1Amplif.setEnabled(chkDA1.getSelection());
                }
                if (!chkDA0ASW.isDisposed()) {
                    chkDA0ASW.setEnabled(chkDA0Amplif.getEnabled() && chkDA0Amplif.getSelection());
                }
                if (!chkDA1ASW.isDisposed()) {
                    chkDA1ASW.setEnabled(chkDA1Amplif.getEnabled() && chkDA1Amplif.getSelection());
                }
            } else if (optDAConverControl.isActive("Sync")) {
                rdoIndep.setSelection(false);
                rdoSync.setSelection(true);
                chkDA0.setSelection(true);
                chkDA1.setSelection(true);
                if (!chkDA0Amplif.isDisposed()) {
                    chkDA0Amplif.setEnabled(true);
                }
                if (!chkDA1Amplif.isDisposed()) {
                    chkDA1Amplif.setEnabled(true);
                }
                if (!chkDA0ASW.isDisposed()) {
                    chkDA0ASW.setEnabled(chkDA0Amplif.getEnabled() && chkDA0Amplif.getSelection());
                }
                if (!chkDA1ASW.isDisposed()) {
                    chkDA1ASW.setEnabled(chkDA1Amplif.getEnabled() && chkDA1Amplif.getSelection());
                }
            }
        }
    }
    
    /**
     * Mirrors "Right" or "Left" into the radios; any other selection leaves them as they were.
     */
    protected class OptDataFormatSelectionListener implements IOptionSelectionListener {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            if(optDataFormat.isActive("Right")){
                rdoRightAlignment.setSelection(true);
                rdoLeftAlignment.setSelection(false);
            }else if(optDataFormat.isActive("Left")){
                rdoRightAlignment.setSelection(false);
                rdoLeftAlignment.setSelection(true);
            }
        }
    }
    
    /**
     * Attaches the widget-to-option listeners; the disposal checks skip widgets that were already
     * disposed.
     */
    protected void initializeUI() {
        // Empty in this class and runs before any widget listener is attached.
        removeGUIitems();
        // One check on the group covers both radios, since they are its children.
        if (!grpDAConverControl.isDisposed()) {
            rdoIndep.addSelectionListener(rdoIndepSelectionListener);
            rdoSync.addSelectionListener(rdoSyncSelectionListener);
        }
        
        if (!chkDA0.isDisposed()) {
            chkDA0.addSelectionListener(chkDA0SelectionListener);
        }
        
        if (!chkDA0Amplif.isDisposed()) {
            chkDA0Amplif.addSelectionListener(chkDA0AmplifSelectionListener);
        }

        rdoRightAlignment.addSelectionListener(rdoRightAlignmentSelectionListener);
        rdoLeftAlignment.addSelectionListener(rdoLeftAlignmentSelectionListener);
        
        chkDA1.addSelectionListener(chkDA1SelectionListener);

        if (!chkDA1Amplif.isDisposed()) {
            chkDA1Amplif.addSelectionListener(chkDA1AmplifSelectionListener);
        }

        if (!chkDA0ASW.isDisposed()) {
            chkDA0ASW.addSelectionListener(chkDA0ASWSelectionListener);
        }

        if (!chkDA1ASW.isDisposed()) {
            chkDA1ASW.addSelectionListener(chkDA1ASWSelectionListener);
        }

        chkS12AD1.addSelectionListener(chkS12AD1SelectionListener);
    }
    
    protected void removeGUIitems() {
    }
    
    /**
     * Removes the same adapter instances that initializeUI added, using the same disposal guards.
     */
    protected void deinitializeUI() {
        if (!grpDAConverControl.isDisposed()) {
            rdoIndep.removeSelectionListener(rdoIndepSelectionListener);
            rdoSync.removeSelectionListener(rdoSyncSelectionListener);
        }
        
        if (!chkDA0.isDisposed()) {
            chkDA0.removeSelectionListener(chkDA0SelectionListener);
        }
        
        if (!chkDA0Amplif.isDisposed()) {
            chkDA0Amplif.removeSelectionListener(chkDA0AmplifSelectionListener);
        }
        
        rdoRightAlignment.removeSelectionListener(rdoRightAlignmentSelectionListener);
        rdoLeftAlignment.removeSelectionListener(rdoLeftAlignmentSelectionListener);
        
        chkDA1.removeSelectionListener(chkDA1SelectionListener);

        if (!chkDA1Amplif.isDisposed()) {
            chkDA1Amplif.removeSelectionListener(chkDA1AmplifSelectionListener);
        }

        if (!chkDA0ASW.isDisposed()) {
            chkDA0ASW.removeSelectionListener(chkDA0ASWSelectionListener);
        }

        if (!chkDA1ASW.isDisposed()) {
            chkDA1ASW.removeSelectionListener(chkDA1ASWSelectionListener);
        }
        chkS12AD1.removeSelectionListener(chkS12AD1SelectionListener);
    }
    
    /**
     * Adapters are created once per instance so removal in deinitializeUI matches them. SWT sends
     * widgetSelected to the radio being deselected as well, so the getSelection test lets only the
     * newly chosen radio write the option.
     */
    private SelectionAdapter rdoIndepSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if(rdoIndep.getSelection()){
                optDAConverControl.setSelection("Indep");

                // Writes the current checkbox states back, so switching from Sync keeps both
                // channels enabled until the user unchecks one.
                optDA0.setSelection(IPDAConstants.bool2String(chkDA0.getSelection()));
                optDA1.setSelection(IPDAConstants.bool2String(chkDA1.getSelection()));
            }
        }
    };

    private SelectionAdapter rdoSyncSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if(rdoSync.getSelection()){
                optDAConverControl.setSelection("Sync");
                // Both channels are checked before their options are written, so Sync mode always
                // stores both as enabled.
                chkDA0.setSelection(true);
                chkDA1.setSelection(true);
                
                optDA0.setSelection(IPDAConstants.bool2String(chkDA0.getSelection()));
                optDA1.setSelection(IPDAConstants.bool2String(chkDA1.getSelection()));
            }
        }
    };

    private SelectionAdapter rdoRightAlignmentSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // Same selection check as for the conversion radios: only the radio that became
            // selected writes.
            if(rdoRightAlignment.getSelection()){
                optDataFormat.setSelection("Right");
            }
        }
    };

    private SelectionAdapter rdoLeftAlignmentSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            if(rdoLeftAlignment.getSelection()){
                optDataFormat.setSelection("Left");
            }
        }
    };
    
    private SelectionAdapter chkDA0SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // In Sync mode an uncheck is undone at once and EnableDA0 is not written, so the
            // channel cannot be turned off there.
            if (optDAConverControl != null && "Sync".equals(optDAConverControl.getSelection().getId())) {
                chkDA0.setSelection(true);
            } else {
                boolean enable = chkDA0.getSelection();
                optDA0.setSelection(IPDAConstants.bool2String(enable));
            }
            
            if (!chkDA0Amplif.isDisposed()) {
                // The cascade runs in both branches: Amplif follows the channel checkbox, then ASW
                // follows Amplif.
                chkDA0Amplif.setEnabled(chkDA0.getSelection());
            }

            if (!chkDA0ASW.isDisposed()) {
                chkDA0ASW.setEnabled(chkDA0Amplif.getEnabled() && chkDA0Amplif.getSelection());
            }
        }
    };
    
    private SelectionAdapter chkDA1SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // Same Sync lock as chkDA0: unchecking is reverted and EnableDA1 is left as it is.
            if (optDAConverControl != null && "Sync".equals(optDAConverControl.getSelection().getId())) {
                chkDA1.setSelection(true);
            } else {
                boolean enable = chkDA1.getSelection();
                optDA1.setSelection(IPDAConstants.bool2String(enable));
            }
            
            if (!chkDA1Amplif.isDisposed()) {
                chkDA1Amplif.setEnabled(chkDA1.getSelection());
            }

            if (!chkDA1ASW.isDisposed()) {
                chkDA1ASW.setEnabled(chkDA1Amplif.getEnabled() && chkDA1Amplif.getSelection());
            }
        }
    };

    private SelectionAdapter chkDA0AmplifSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // Writes EnableDA0Amp and updates ASW enablement directly; any tag refresh comes from
            // the option listener, if the option notifies it.
            boolean enable = chkDA0Amplif.getSelection();
            optDA0Amp.setSelection(IPDAConstants.bool2String(enable));
            if (!chkDA0ASW.isDisposed()) {
                chkDA0ASW.setEnabled(chkDA0Amplif.getEnabled() && chkDA0Amplif.getSelection());
            }
        }
    };

    private SelectionAdapter chkDA1AmplifSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // Channel 1 counterpart of the DA0 Amplif adapter.
            boolean enable = chkDA1Amplif.getSelection();
            optDA1Amp.setSelection(IPDAConstants.bool2String(enable));
            if (!chkDA1ASW.isDisposed()) {
                chkDA1ASW.setEnabled(chkDA1Amplif.getEnabled() && chkDA1Amplif.getSelection());
            }
        }
    };

    private SelectionAdapter chkDA0ASWSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // Writes only EnableDA0ASW; no other widget depends on this checkbox.
            boolean enable = chkDA0ASW.getSelection();
            optDA0ASW.setSelection(IPDAConstants.bool2String(enable));
        }
    };

    private SelectionAdapter chkDA1ASWSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            boolean enable = chkDA1ASW.getSelection();
            optDA1ASW.setSelection(IPDAConstants.bool2String(enable));
        }
    };
    
    private SelectionAdapter chkS12AD1SelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // Writes only EnableS12AD1.
            boolean enable = chkS12AD1.getSelection();
            optS12AD1.setSelection(IPDAConstants.bool2String(enable));
        }
    };    
    
    /**
     * Declared after the listeners but assigned in the constructor; every method that reads these
     * buttons runs after construction.
     */
    protected Button chkDA1ASW;

    protected Button chkDA0Amplif;

    protected Button chkDA0ASW;

    protected Button chkDA1Amplif;

    protected String getPlatFormType() {
        ISMCProject project = getAllocatable().getAllocator().getContext().getProject();
        IPlatformService service = DAPlugin.getService(IPlatformService.class);
        IPlatformServiceEntry serviceEntry = service.getServiceEntry(project);
        IPlatform platform = serviceEntry.getPlatform();
        int romSize = platform.getRomSize();
        // Compares the platform ROM size with 1024: 2048 returns "2MB", while exactly 1024 returns
        // "1MB".
        if (romSize > 1024) {
            return "2MB";
        } else {
            return "1MB";
        }
    }
    
    /**
     * Recomputes the wait count from iclk and publishes it to valDA1StableWait and to the
     * DA0AmpUsed and DA1AmpUsed tags; both tags must exist, because getTag's result is used
     * without a null check.
     */
    protected void refreshTagValue() {
        IAllocatableTagSource tags = getAllocatable().getAdapter(IAllocatableTagSource.class);
        // Example: iclk 96.0 gives (3 * 96 + 1) / 5 = 57.8, and ceil gives 58.
        timeTamp = (int) Math.ceil((3 * iclk + 1) / 5);
        // Four uppercase hex digits with zero padding, so 58 becomes "003A"; Locale.ENGLISH fixes
        // the digit format regardless of the default locale.
        strTamp = String.format(Locale.ENGLISH, "%04X", timeTamp);
        if (valDA1StableWait != null) {
            valDA1StableWait.setValue(timeTamp);
        }
        
        // Substring matching on the allocator id: any id containing "rx64" or "rx65" takes this
        // branch.
        if (devName.contains("rx64") || devName.contains("rx65")) {
            // With pin count "100", DA0AmpUsed is not touched at all, so it keeps whatever value
            // it had before.
            if (!"100".equals(pinNo)) {
                TagBinding tTamp0;
                // Within this branch the device test is always true, so the tag gets strTamp
                // exactly when chkDA0Amplif is checked and is cleared to null otherwise.
                if ((devName.contains("rx64") && chkDA0Amplif.getSelection())
                        || (devName.contains("rx65") && chkDA0Amplif.getSelection())) {
                    tTamp0  = (TagBinding) tags.getTag("DA0AmpUsed");
                    tTamp0.setValue(strTamp);
                } else {
                    tTamp0  = (TagBinding) tags.getTag("DA0AmpUsed");
                    tTamp0.setValue(null);
                }
            }
            
            TagBinding tTamp1;
            // Same rule for channel 1, applied for every pin count.
            if ((devName.contains("rx64") && chkDA1Amplif.getSelection())
                    || (devName.contains("rx65") && chkDA1Amplif.getSelection())) {
                tTamp1  = (TagBinding) tags.getTag("DA1AmpUsed");
                tTamp1.setValue(strTamp);
            } else {
                tTamp1  = (TagBinding) tags.getTag("DA1AmpUsed");
                tTamp1.setValue(null);
            }
        } else {
            // On devices that match neither substring, both tags are cleared to null whatever the
            // checkboxes show.
            TagBinding tTamp0;
            tTamp0  = (TagBinding) tags.getTag("DA0AmpUsed");
            tTamp0.setValue(null);
            
            TagBinding tTamp1;
            tTamp1  = (TagBinding) tags.getTag("DA1AmpUsed");
            tTamp1.setValue(null);
        }
       
    }
    
    /**
     * Returns null if the allocatable is not an AbstractDA or if initializeOption has not run yet.
     */
    public String getDevicePinCount() {
        return pinNo;
    }
    
}
