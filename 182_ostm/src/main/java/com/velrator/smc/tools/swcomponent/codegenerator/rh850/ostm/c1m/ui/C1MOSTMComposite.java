/*
 * Settings panel for a C1M OSTM channel, built on the shared OSTM composite. The two create...Grp
 * overrides lay out the mode group and the output group; initializeOption renames the interrupt
 * enable option, and initializeUI titles the groups with the channel, binds each widget to its
 * option or item, then disposes groups that do not apply. The clock setting group is always
 * removed, and the output group stays only for channel "0", in step with the option masking the
 * component class applies to the same channels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionName;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.c1m.C1MOSTMConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2.ui.AbstractOSTMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip2.ui.MessagesIP2UI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The widgets and option fields used here are inherited; this class creates, lays out and binds
 * them.
 */
public class C1MOSTMComposite extends AbstractOSTMComposite
{
    /**
     * Create the composite.
     * @param parent
     * @param style
     */
    public C1MOSTMComposite( Composite parent, int style )
    {
        super( parent, style );

    }

    @Override
    protected void initializeUI()
    {
        // The level-0 channel text is filled into each of the three group title messages.
        String channel = getAllocatable().getChannel( ChannelLevel.Level0 );
        grpOstmClockSetting.setText( MessagesIP2UI.bind( MessagesIP2UI.grpOstmnClockSetting, channel ) );
        grpModeSetting.setText( MessagesIP2UI.bind( MessagesIP2UI.grpModeSetting, channel ) );
        grpOstmnOutputSetting.setText( MessagesIP2UI.bind( MessagesIP2UI.grpOstmnOutputSetting, channel ) );

        // bind count clock select option
        new LabelBindingOption( lblCountClock, optCountClockSelect );
        // The binding objects created in this method are not kept in any field.
        new ComboBindingOption( cmbCountClock, optCountClockSelect );

        // bind clock signal module select option
        new LabelBindingOption( lblCounterClockEnableSignal, optClockSignalModule );
        new ComboBindingOption( cmbSignalModule, optClockSignalModule );

        // bind clock signal channel select option
        new ComboBindingOption( cmbSignalChannel, optClockSignalChannel );

        //radio button Interval timer mode
        new RadioButtonBindingItem( btnIntervalTimerMode,
                                    optOSTMModeSetting.getItem( "intervalTimerMode" ) );
        //radio button free-run compare mode
        new RadioButtonBindingItem( btnFreerunningComparisionMode,
                                    optOSTMModeSetting.getItem( "freeRunningMode" ) );


        // Bind item to comparing value(rawValue)
        new LabelTextBindingToOptionName( lblCompareValue, optComparingValue );
        // The item named comparingValueText is cast to IDynamicItem, so it must be one; the same
        // item also feeds the actual-value label below, so both show one value.
        new TextBindingItem( txtCompareValueInit,
                             (IDynamicItem)optComparingValue.getItem( "comparingValueText" ) );

        // Bind interval unit option
        new ComboBindingOption( cmbUint, optIntervalUnit );

        //label actual value
        new LabelTextBindingToItemActualValue( lblActualValue,
                                               ( IDynamicItem)optComparingValue.getItem( "comparingValueText" ) );

        // bind output mode option
        new LabelBindingOption( lblOutputMode, optOutputMode );
        new ComboBindingOption( cmbOutputMode, optOutputMode );

        // bind output level option
        new LabelBindingOption( lblOutputLevel, optOutputLevel );
        new ComboBindingOption( cmbOutputLevel, optOutputLevel );

        //bind interrupt enable checkBox
        new CheckButtonBindingItem( btnOstmInterruptEnable, optIntEnable.getItem( "enable" ) );

        //bind count interrupt enable checkBox
        new CheckButtonBindingItem( btnCountIntEnable, optCountIntEnable.getItem( "enable" ) );

        // bind interrupt priority set option
        new LabelBindingOption( lblPriority, optPriority );
        new ComboBindingOption( cmbPriority, optPriority );

        // Disposal comes after all bindings are set up, including the bindings for widgets inside
        // the groups being removed.
        adjustClockSettingGui();
        adjustOutputSettingGui();

        // Uses the same C1M message that initializeOption gives the option as its name, here with
        // the channel filled in.
        btnOstmInterruptEnable.setText( MessagesIP2UI.bind( MessagesIP2UI.interruptEnableC1M, channel ) );
    }

    private void adjustClockSettingGui()
    {
        // Disposing a group also disposes every child widget in it, so the clock labels and combos
        // are gone for every channel.
        grpOstmClockSetting.dispose();
    }

    private void adjustOutputSettingGui()
    {
        String channel = getAllocatable().getChannel( ChannelLevel.Level0 );
        // Exact text match: only "0" keeps the output group, while "1" reaches the dispose below.
        if ( channel.equals( C1MOSTMConstants.OSTM_CHANNEL0 ) )
        {
            return;
        }

        grpOstmnOutputSetting.dispose();
    }

    @Override
    protected void initializeOption()
    {
        // optIntEnable gets its C1M name only after the base initialisation has run.
        super.initializeOption();
        optIntEnable.setName( MessagesIP2UI.interruptEnableC1M );
    }

    /**
     * Override the method createModeSettingGrp.
     * @wbp.parser.entryPoint
     */
    @Override
    protected void createModeSettingGrp( Composite parent, int style )
    {
        // Four-column grid: the first row holds the interval radio in one column and the free-run
        // radio spanning three; the second row holds the compare label, compare text, unit combo
        // and actual-value label, one column each.
        grpModeSetting = new Group( parent, style );
        grpModeSetting.setLayoutData( new GridData( SWT.FILL, SWT.FILL, true, false, 1, 1 ) );
        GridLayout glGrpOsTimer = new GridLayout( 4, false );
        grpModeSetting.setLayout( glGrpOsTimer );
        grpModeSetting.setText( MessagesIP2UI.grpModeSetting );

        btnIntervalTimerMode = new Button( grpModeSetting, SWT.RADIO );
        GridData gdBtnIntervalTimerMode = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdBtnIntervalTimerMode.widthHint = lblWidth;
        btnIntervalTimerMode.setLayoutData( gdBtnIntervalTimerMode );
        // Both radios share this group as parent, so SWT keeps them mutually exclusive; interval
        // timer mode starts selected.
        btnIntervalTimerMode.setSelection( true );
        btnIntervalTimerMode.setText( "Interval timer mode" );

        btnFreerunningComparisionMode = new Button( grpModeSetting, SWT.RADIO );
        // Spanning three columns completes the four-column first row and lets this button take the
        // spare width.
        GridData gdBtnFreerunningComparisionMode = new GridData( SWT.LEFT, SWT.CENTER, true, false, 3, 1 );
        gdBtnFreerunningComparisionMode.widthHint = btnWidth;
        btnFreerunningComparisionMode.setLayoutData( gdBtnFreerunningComparisionMode );
        btnFreerunningComparisionMode.setText( "Free-run compare mode" );

        lblCompareValue = new Label( grpModeSetting, SWT.NONE );
        GridData gdLblCompareValue = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdLblCompareValue.widthHint = lblWidth;
        lblCompareValue.setLayoutData( gdLblCompareValue );
        lblCompareValue.setText( "Comparing value" );

        txtCompareValueInit = new Text( grpModeSetting, SWT.BORDER );
        GridData gdTxtCompareValueInit = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdTxtCompareValueInit.widthHint = txtWidth;
        txtCompareValueInit.setLayoutData( gdTxtCompareValueInit );
        txtCompareValueInit.setText( "100" );

        // READ_ONLY lets the user pick only listed entries; no entries are set in this method.
        cmbUint = new Combo( grpModeSetting, SWT.READ_ONLY );
        GridData gdCmbUint = new GridData( SWT.LEFT, SWT.CENTER, false, false, 1, 1 );
        gdCmbUint.horizontalIndent = cmbHorizontalIndent;
        gdCmbUint.widthHint = cmbWidth4;
        cmbUint.setLayoutData( gdCmbUint );

        lblActualValue = new Label( grpModeSetting, SWT.NONE );
        // This label is the only one in its row that grabs spare width and fills its cell, giving
        // long actual-value text room; it is drawn in blue.
        GridData gdLblActualValue = new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 );
        gdLblActualValue.widthHint = lblActualWidth;
        lblActualValue.setLayoutData( gdLblActualValue );
        lblActualValue.setForeground( SWTResourceManager.getColor( SWT.COLOR_BLUE ) );
        lblActualValue.setText( MessagesIP2UI.lblActualValue );
    }

    /**
     * Override the method createOutputModeGrp.
     * @wbp.parser.entryPoint
     */
    @Override
    protected void createOutputModeGrp( Composite parent, int style )
    {
        // Two-column grid: each row pairs a right-aligned label with a read-only combo, giving one
        // row for output mode and one for output level; no combo entries are set here.
        grpOstmnOutputSetting = new Group( parent, style );
        grpOstmnOutputSetting.setLayout( new GridLayout( 2, false ) );

        // The group fills and grabs horizontal width but does not grow vertically.
        GridData gdOutputModeGrp = new GridData( SWT.FILL, SWT.CENTER, true, false, 1, 1 );
        grpOstmnOutputSetting.setLayoutData( gdOutputModeGrp );
        grpOstmnOutputSetting.setText( MessagesIP2UI.grpOstmnOutputSetting );

        lblOutputMode = new Label( grpOstmnOutputSetting, SWT.NONE );
        GridData gdLblOutputMode = new GridData( SWT.RIGHT, SWT.CENTER, false, false, 1, 1 );
        gdLblOutputMode.widthHint = lblWidth;
        lblOutputMode.setLayoutData( gdLblOutputMode );
        lblOutputMode.setText( "Output mode" );

        cmbOutputMode = new Combo( grpOstmnOutputSetting, SWT.READ_ONLY );
        GridData gdCmbOutputMode = new GridData( SWT.LEFT, SWT.CENTER, true, false, 1, 1 );
        gdCmbOutputMode.widthHint = cmbWidth1;
        cmbOutputMode.setLayoutData( gdCmbOutputMode );

        lblOutputLevel = new Label( grpOstmnOutputSetting, SWT.NONE );
        GridData gdLblOutputLevel = new GridData( SWT.RIGHT, SWT.CENTER, false, false, 1, 1 );
        gdLblOutputLevel.widthHint = lblWidth;
        lblOutputLevel.setLayoutData( gdLblOutputLevel );
        lblOutputLevel.setText( "Output level" );

        cmbOutputLevel = new Combo( grpOstmnOutputSetting, SWT.READ_ONLY );
        GridData gdCmbOutputLevel = new GridData( SWT.LEFT, SWT.CENTER, true, false, 1, 1 );
        gdCmbOutputLevel.widthHint = cmbWidth1;
        cmbOutputLevel.setLayoutData( gdCmbOutputLevel );

    }

}
