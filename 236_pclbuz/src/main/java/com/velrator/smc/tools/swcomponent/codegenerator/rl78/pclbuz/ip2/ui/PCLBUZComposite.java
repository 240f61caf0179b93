/*
 * Builds the SWT settings panel for the output clock: one group in a three-column grid with a
 * slow-mode check box on the first row, then a label, a read-only combo and an actual-value label
 * on the second. The constructor measures localized strings with a temporary GC to set width
 * hints. initializeUI then binds each widget to options that the allocatable exposes through
 * IAllocatableOptionSource. The option and deinitialize hooks are empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz.ip2.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class PCLBUZComposite extends AbstractComposite {
    private String firstColWidthStr = Messages.lblOutputClock; // Width of first column
                                                               // in
                                                               // "Output Clock Setting"
                                                               // group

    private String comboItemStr = Messages.fMAIN13;
    /**
     * The constructor overwrites both default widths from measured text before either is used for
     * layout.
     */
    private int firstColWidth = 300; // Width of first column in "Output Clock
                                        // Setting" group
    private int comboItemWidth = 120; // Width of combo items in "Output Clock
                                         // Setting" group
    private int lblActualWidth;

    protected Group grpOutputClockSetting;
    protected Button chkSlowMode;
    protected Label lblOutputClock;
    protected Label lblActualValue;
    protected Combo cmbOutputClock;

    public PCLBUZComposite(Composite parent, int style) {
        super(parent, style);
        // The GC measures the strings in the parent's font and is disposed as soon as measuring
        // ends, because it holds a native resource.
        GC gc = new GC(parent);
        // Padding is added to the measured text: a label text 210 px wide gives a column hint of
        // 300 px.
        firstColWidth = gc.textExtent(firstColWidthStr).x + 90;
        // The combo hint is twice the width of the sample string fMAIN13: 60 px of text gives 120
        // px.
        comboItemWidth = gc.textExtent(comboItemStr).x * 2;
        lblActualWidth = gc.textExtent(Messages.lblActualValue).x + 32;
        gc.dispose();

        setLayout(new GridLayout(1, false));

        grpOutputClockSetting = new Group(this, SWT.NONE);
        grpOutputClockSetting.setLayout(new GridLayout(3, false));
        grpOutputClockSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
        grpOutputClockSetting.setText(Messages.grpOutputClockSetting);

        // Spanning all three columns puts the check box alone on the first row, so the next three
        // widgets fill the second row.
        chkSlowMode = new Button(grpOutputClockSetting, SWT.CHECK);
        chkSlowMode.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));

        lblOutputClock = new Label(grpOutputClockSetting, SWT.NONE);
        GridData gdLblOutputClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblOutputClock.widthHint = firstColWidth;
        lblOutputClock.setLayoutData(gdLblOutputClock);

        cmbOutputClock = new Combo(grpOutputClockSetting, SWT.READ_ONLY);
        GridData gdCmbSampleClock = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdCmbSampleClock.widthHint = comboItemWidth;
        cmbOutputClock.setLayoutData(gdCmbSampleClock);
        cmbOutputClock.select(0);

        lblActualValue = new Label(grpOutputClockSetting, SWT.NONE);
        GridData gdLblActualValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdLblActualValue.horizontalIndent = 15;
        gdLblActualValue.widthHint = lblActualWidth;
        lblActualValue.setLayoutData(gdLblActualValue);
        lblActualValue.setForeground(SWTResourceManager.getColor(36));
        lblActualValue.setText(Messages.lblActualValue);

    }
    
    @Override
    protected void initializeOption() {
       
    }

    /**
     * Must run after the constructor, because it uses the widget fields created there. The label,
     * the actual-value text and the combo all bind to the same "OutputClock" option, and the
     * actual value comes from its item FMAIN0. The check box binds to item "Enable" of "SlowMode".
     */
    @Override
    protected void initializeUI() {
        IAllocatableOptionSource options = this
                .getAllocatable().getAdapter(IAllocatableOptionSource.class);

        new LabelBindingOption(lblOutputClock, options.getOption("OutputClock"));
        
        new LabelTextBindingToItemActualValue(lblActualValue, options.getOption("OutputClock")
                .getItem("FMAIN0"));

        new ComboBindingOption(cmbOutputClock, options.getOption("OutputClock"));

        new CheckButtonBindingItem(chkSlowMode, options.getOption("SlowMode")
                .getItem("Enable"));  

    }

    @Override
    protected void deinitializeOption() {
        
    }

    @Override
    protected void deinitializeUI() {
        
    }

}
