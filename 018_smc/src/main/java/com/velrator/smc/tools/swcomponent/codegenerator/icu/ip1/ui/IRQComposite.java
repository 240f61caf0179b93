/*
 * Shows and edits the settings of one IRQ input channel (enable, detection type, digital filter
 * and priority) and keeps the SWT widgets in step with four options and one clock input socket.
 * The constructor only builds the widgets. initializeOption binds each option: it pushes the
 * option's current state into the widgets, then registers listeners so later option changes update
 * them too. initializeUI adds the opposite path, where widget selections write back into the
 * options. The deinitialize methods remove exactly the listeners those calls added. The shared
 * pclk field carries the clock in MHz, from which the filter clock text is derived.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectInputEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The option fields are null until initializeOption runs, so the option listeners and combo
 * handlers must not fire before it.
 */
public class IRQComposite extends AbstractComposite {
    protected Group grpIrq;
    protected GridData gd_grpIrq;
    protected Button chkIrq;
    protected Label lblIrqType;
    protected Label lblIrqFlt;
    protected Label lblIrqPri;
    protected Label lblIrqFltUni;
    protected Combo cmbIrqType;
    protected Combo cmbIrqFlt;
    protected Combo cmbIrqPri;
    protected Text txtIrqFltClk;
    protected Label lblDumFlt;
    protected IOption optIrq;
    protected IOption optIrqType;
    protected IOption optIrqFlt;
    protected IOption optIrqPri;

    /**
     * Create the composite
     * 
     * @param parent
     * @param style
     */
    public IRQComposite(Composite parent, int style) {
        // The outer grid has no margins or spacing, so the group fills the composite edge to edge.
        super(parent, style);
        GridLayout gridLayout = new GridLayout(1, false);
        gridLayout.verticalSpacing = 0;
        gridLayout.marginWidth = 0;
        gridLayout.marginHeight = 0;
        gridLayout.horizontalSpacing = 0;
        setLayout(gridLayout);

        GridData gd_Irq = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
        setLayoutData(gd_Irq);

        grpIrq = new Group(this, SWT.NONE);
        // Eight columns hold two rows: the checkbox, type label and combo, hidden filler, filter
        // label, combo, clock text and unit, then a blank cell, the priority label and combo, and
        // five blank cells.
        GridLayout gl_grpIrq = new GridLayout(8, false);
        gl_grpIrq.verticalSpacing = 7;
        gl_grpIrq.marginBottom = 4;
        gl_grpIrq.horizontalSpacing = 7;
        grpIrq.setLayout(gl_grpIrq);
        gd_grpIrq = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
        grpIrq.setLayoutData(gd_grpIrq);
        grpIrq.setText(Messages.IRQnSetting);

        {
            chkIrq = new Button(grpIrq, SWT.CHECK);
            // The label text is longer than the final one and is used only to measure a width
            // hint. The real text replaces it after the width is fixed.
            chkIrq.setText(IP1Constants.textChkNmi + "123");
            GridData gd_chkIrq = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
            gd_chkIrq.widthHint = chkIrq.computeSize(SWT.DEFAULT, SWT.DEFAULT).x + gl_grpIrq.verticalSpacing;
            chkIrq.setLayoutData(gd_chkIrq);
            chkIrq.setText(Messages.IRQn);
        }
        {
            lblIrqType = new Label(grpIrq, SWT.NONE);
            lblIrqType.setText(Messages.DetectionType);
        }
        {
            cmbIrqType = new Combo(grpIrq, SWT.READ_ONLY);
            cmbIrqType.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
            cmbIrqType.setItems(IP1Constants.itemsIrqType);
        }
        {
            // The label stays invisible but still occupies its grid cell, keeping the filter
            // controls in their columns.
            lblDumFlt = new Label(grpIrq, SWT.NONE);
            lblDumFlt.setText("1");
            lblDumFlt.setVisible(false);
        }
        {
            lblIrqFlt = new Label(grpIrq, SWT.NONE);
            lblIrqFlt.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
            lblIrqFlt.setText(Messages.DigitalFilter);
        }
        {
            cmbIrqFlt = new Combo(grpIrq, SWT.READ_ONLY);
            cmbIrqFlt.setItems(IP1Constants.itemsIrqFlt);
        }
        {
            txtIrqFltClk = new Text(grpIrq, SWT.BORDER);
            txtIrqFltClk.setEditable(false);
            // The sample value sizes the field to fit a value with six decimals before any real
            // clock value is written.
            txtIrqFltClk.setText("12.123456");
            GridData gd_txtIrqFltClk = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
            gd_txtIrqFltClk.widthHint = txtIrqFltClk.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
            txtIrqFltClk.setLayoutData(gd_txtIrqFltClk);
            txtIrqFltClk.setEnabled(false);
        }
        {
            lblIrqFltUni = new Label(grpIrq, SWT.NONE);
            lblIrqFltUni.setText(Messages.MHz);
        }
        {
            // Empty labels only fill grid cells so that the controls that follow land in the
            // intended columns.
            new Label(grpIrq, SWT.NONE);
        }
        {
            lblIrqPri = new Label(grpIrq, SWT.NONE);
            lblIrqPri.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
            lblIrqPri.setText(Messages.Priority);
        }
        {
            cmbIrqPri = new Combo(grpIrq, SWT.READ_ONLY);
            cmbIrqPri.setItems(IP1Constants.itemsPri);
            GridData gd_cmbIrqPri = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
            gd_cmbIrqPri.widthHint = cmbIrqPri.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
            cmbIrqPri.setLayoutData(gd_cmbIrqPri);
        }
        {
            new Label(grpIrq, SWT.NONE);
        }
        {
            new Label(grpIrq, SWT.NONE);
        }
        {
            new Label(grpIrq, SWT.NONE);
        }
        {
            new Label(grpIrq, SWT.NONE);
        }
        {
            new Label(grpIrq, SWT.NONE);
        }

    }

    /**
     * Call this only after the widgets exist. Any "#n" in the group and checkbox texts becomes the
     * level-1 channel number, for example "3".
     */
    protected void initializeOption() {
        // ---update control's text
        String irqNo = getAllocatable().getChannel(ChannelLevel.Level1);
        grpIrq.setText(grpIrq.getText().replace("#n", irqNo));
        chkIrq.setText(chkIrq.getText().replace("#n", irqNo));

        IAllocatableOptionSource options = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        optIrq = options.getOption("EnableIrq");
        optIrqType = options.getOption("IrqType");
        optIrqFlt = options.getOption("IrqFlt");
        optIrqPri = options.getOption("IrqPriority");

        // Calling each listener with a null event copies the option's current state into the
        // widgets before the listener is registered for later changes.
        optIrq_SelectionListener.selectionChanged(null);
        optIrq.addSelectionListener(optIrq_SelectionListener);
        optIrqType_SelectionListener.selectionChanged(null);
        optIrqType.addSelectionListener(optIrqType_SelectionListener);
        // The filter listener already runs refreshIrqFltClk here, while pclk may still be 0. The
        // clock text is correct only after the socket listener runs below.
        optIrqFlt_SelectionListener.selectionChanged(null);
        optIrqFlt.addSelectionListener(optIrqFlt_SelectionListener);
        optIrqPri_SelectionListener.selectionChanged(null);
        optIrqPri.addSelectionListener(optIrqPri_SelectionListener);

        inputSocketClock = options.getInputSocket("IrqFilterClock");
        // The socket default is in Hz and becomes MHz. For example, 32000000 becomes 32.0. The
        // listener keeps this value when the current value is null or zero.
        this.pclk = (Double) inputSocketClock.getDefaultValue() / 1000000;
        inputSocketClock_ValueListener.valueChanged(null);
        inputSocketClock.addValueListener(inputSocketClock_ValueListener);
        inputSocketClock.addInputListener(inputSocketInputClock_ValueListener);
    }

    /**
     * Pairs with initializeOption and removes the same listener instances it added.
     */
    protected void deinitializeOption() {
        optIrq.removeSelectionListener(optIrq_SelectionListener);
        optIrqType.removeSelectionListener(optIrqType_SelectionListener);
        optIrqFlt.removeSelectionListener(optIrqFlt_SelectionListener);
        optIrqPri.removeSelectionListener(optIrqPri_SelectionListener);

        inputSocketClock.removeValueListener(inputSocketClock_ValueListener);
        inputSocketClock.removeInputListener(inputSocketInputClock_ValueListener);
    }

    private IInputSocket inputSocketClock;
    private double pclk;
    /**
     * A null or zero socket value leaves the previous pclk in place, but the filter clock text is
     * still redrawn.
     */
    private IInputSocketValueListener inputSocketClock_ValueListener = new IInputSocketValueListener() {
        @Override
        public void valueChanged(InputSockectValueEvent event) {
            if (inputSocketClock.getValue() != null) {
                Double frequency = (Double) inputSocketClock.getValue();
                if (Double.compare(frequency.doubleValue(), 0) != 0) {
                    pclk = frequency / 1000000;
                }
            }
            refreshIrqFltClk();
        }
    };

    private IInputSocketInputListener inputSocketInputClock_ValueListener = new IInputSocketInputListener() {
        @Override
        public void inputChanged(InputSockectInputEvent event) {
            // A null event, as in the initial call, is ignored. Otherwise the socket's selection
            // follows the id of the newly connected input.
            if (event != null) {
                inputSocketClock.setSelection(event.getInput().getId());
            }
        }
    };

    private IOptionSelectionListener optIrq_SelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            boolean enabled = optIrq.isActive("Enable");
            chkIrq.setSelection(enabled);
            // irqSetEnabled also enables the clock text and unit label. enableIrqFlt must run
            // after it to disable them again when no filter is chosen.
            irqSetEnabled(enabled);
            enableIrqFlt();
        }
    };

    /**
     * Every child of the group except the checkbox follows the flag, so the checkbox stays usable
     * for turning the channel back on.
     */
    private void irqSetEnabled(boolean enabled) {
        Control[] children = grpIrq.getChildren();
        for (Control ctrl : children) {
            if (!ctrl.equals(chkIrq)) {
                ctrl.setEnabled(enabled);
            }
        }
    }

    /**
     * The clock text and unit are enabled only when the checkbox is ticked and the filter
     * selection is not the first entry of valuesIrqFlt.
     */
    private void enableIrqFlt() {
        boolean enabled = chkIrq.getSelection()
                && !optIrqFlt.getSelection().getId().equals(IP1Constants.valuesIrqFlt[0]);
        txtIrqFltClk.setEnabled(enabled);
        lblIrqFltUni.setEnabled(enabled);
    }

    private IOptionSelectionListener optIrqType_SelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            // The values and items arrays are parallel. The index of the active value picks the
            // display text, and that text gives the combo position.
            for (int i = 0; i < IP1Constants.valuesIrqType.length; i++) {
                if (optIrqType.isActive(IP1Constants.valuesIrqType[i])) {
                    int index = cmbIrqType.indexOf(IP1Constants.itemsIrqType[i]);
                    cmbIrqType.select(index);
                    break;
                }
            }

        }
    };
    private IOptionSelectionListener optIrqFlt_SelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            for (int i = 0; i < IP1Constants.valuesIrqFlt.length; i++) {
                if (optIrqFlt.isActive(IP1Constants.valuesIrqFlt[i])) {
                    int index = cmbIrqFlt.indexOf(IP1Constants.itemsIrqFlt[i]);
                    cmbIrqFlt.select(index);
                    break;
                }
            }
            enableIrqFlt();
            refreshIrqFltClk();
        }
    };

    /**
     * Divides pclk by the selected divider. For example, 32 MHz gives 4 with Div8, 1 with Div32
     * and 0.5 with Div64. "NoFlt" gives 0, and any other id leaves pclk unchanged.
     */
    private void refreshIrqFltClk() {
        double fltClock = pclk;
        switch (optIrqFlt.getSelection().getId()) {
        case "Div8":
            fltClock /= 8;
            break;
        case "Div32":
            fltClock /= 32;
            break;

        case "Div64":
            fltClock /= 64;
            break;
        case "NoFlt":
            fltClock = 0;
        default:
            break;
        }

        // Up to six decimals are kept and trailing zeros dropped, so 0.5 prints as "0.5". The
        // English locale forces '.' as the separator.
        DecimalFormat formatter = new DecimalFormat("0.######", new DecimalFormatSymbols(Locale.ENGLISH));
        txtIrqFltClk.setText(formatter.format(fltClock));
    }

    private IOptionSelectionListener optIrqPri_SelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            for (int i = 0; i < IP1Constants.valuesPri.length; i++) {
                if (optIrqPri.isActive(IP1Constants.valuesPri[i])) {
                    int index = cmbIrqPri.indexOf(IP1Constants.itemsPri[i]);
                    cmbIrqPri.select(index);
                    break;
                }
            }
        }
    };

    /**
     * These listeners carry changes from the widgets into the options, the reverse of the option
     * listeners.
     */
    protected void initializeUI() {
        chkIrq.addSelectionListener(chkIrq_SelectionListener);
        cmbIrqType.addSelectionListener(cmbIrqType_SelectionListener);
        cmbIrqFlt.addSelectionListener(cmbIrqFlt_SelectionListener);
        cmbIrqPri.addSelectionListener(cmbIrqPri_SelectionListener);
    }

    protected void deinitializeUI() {
        chkIrq.removeSelectionListener(chkIrq_SelectionListener);
        cmbIrqType.removeSelectionListener(cmbIrqType_SelectionListener);
        cmbIrqFlt.removeSelectionListener(cmbIrqFlt_SelectionListener);
        cmbIrqPri.removeSelectionListener(cmbIrqPri_SelectionListener);
    }

    private SelectionAdapter chkIrq_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(final SelectionEvent e) {
            // The checked state becomes the option's string value via bool2String.
            boolean enable = chkIrq.getSelection();
            optIrq.setSelection(IP1Constants.bool2String(enable));
        }
    };

    private SelectionAdapter cmbIrqType_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(final SelectionEvent e) {
            // The selected display text is looked up in the items array, and the value at the same
            // index is stored. If the text matches nothing, the option is left unchanged.
            for (int i = 0; i < IP1Constants.valuesIrqType.length; i++) {
                if (cmbIrqType.getText().equals(IP1Constants.itemsIrqType[i])) {
                    optIrqType.setSelection(IP1Constants.valuesIrqType[i]);
                    break;
                }
            }
        }
    };

    private SelectionAdapter cmbIrqFlt_SelectionListener = new SelectionAdapter() {
        public void widgetSelected(final SelectionEvent e) {
            for (int i = 0; i < IP1Constants.valuesIrqFlt.length; i++) {
                if (cmbIrqFlt.getText().equals(IP1Constants.itemsIrqFlt[i])) {
                    optIrqFlt.setSelection(IP1Constants.valuesIrqFlt[i]);
                    break;
                }
            }
        }
    };
    private SelectionAdapter cmbIrqPri_SelectionListener = new SelectionAdapter() {
         public void widgetSelected(final SelectionEvent e) {
             for (int i = 0; i < IP1Constants.itemsPri.length; i++) {
                 if (cmbIrqPri.getText().equals(IP1Constants.itemsPri[i])) {
                     optIrqPri.setSelection(IP1Constants.valuesPri[i]);
                     break;
                 }
             }
         }
     };
}
