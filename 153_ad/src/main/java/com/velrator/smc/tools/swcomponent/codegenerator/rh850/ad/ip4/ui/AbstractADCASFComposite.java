/*
 * Builds an SWT form panel for an accumulation channel with four rows: an enable check box, a
 * labelled text field for the compare match value, an end-interrupt check box, and a labelled
 * read-only priority combo. The constructor measures column widths, sets a two-column grid, adapts
 * the panel to a form toolkit and then creates the widgets. initializeOption looks up four options
 * by name, and initializeUI binds each widget to its option, so it needs the fields set by both
 * createASFGUI and initializeOption. The deinitialize hooks do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class AbstractADCASFComposite extends AbstractComposite {

    protected FormToolkit toolkit;

    protected Label lblAccumulationValue;
    protected Text txtAccumulationValue;

    protected Button btnAccumulationInt;
    protected Label lblAccumulationPriority;
    protected Combo cmbAccumulationPriority;
    protected Button btnAccumulationEnable;

    protected IOption optAccumulationMatchValue;
    protected IOption optASFIntEnable;
    protected IOption optASFIntPriority;
    protected IOption optAccumulationEnable;

    /**
     * Sample strings used only to measure pixel widths for the width hints; their rendered extent
     * matters, not their content.
     */
    private String lblwidthStr = "AAAAAAAAAAAAAAAAAAAAAAAAA";
    private String combowidthStr = "AAAAAAAAAAAA";
    private String textwidthStr = "AAAAAAAAAAAAAA";

    protected int lblWidth;
    protected int comboWidth;
    protected int textWidth;

    public AbstractADCASFComposite( Composite parent, int style )
    {
        super(parent, style);

        // The GC measures text in the parent's font; it is disposed right after measuring because
        // it holds a native graphics resource.
        GC gc = new GC(parent);

        // Each width is the sample's measured pixel width plus 25 pixels of padding; for example,
        // a sample 200 px wide gives a hint of 225.
        lblWidth = gc.textExtent(lblwidthStr).x + 25;
        comboWidth = gc.textExtent(combowidthStr).x + 25;
        textWidth = gc.textExtent(textwidthStr).x + 25;
        gc.dispose();

        toolkit = new FormToolkit(this.getDisplay());
        // Two columns: a label or text on the left and its control on the right, while the check
        // boxes span both columns.
        this.setLayout(new GridLayout(2, false));

        toolkit.adapt(this);
        toolkit.paintBordersFor(this);

        // Widget creation comes last because createASFGUI reads the toolkit and the three width
        // fields set above.
        createASFGUI(parent, style);
    }

    protected void createASFGUI( Composite parent, int style )
    {
        btnAccumulationEnable = new Button(this, SWT.CHECK);
        // Spans both grid columns and grabs extra horizontal space, so the check box sits on its
        // own row.
        btnAccumulationEnable.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        btnAccumulationEnable.setText("Enable accumulation channel {#i}");
        toolkit.adapt(btnAccumulationEnable, true, true);

        lblAccumulationValue = new Label(this, SWT.NONE);
        GridData gdlblAccumulationValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // A fixed width hint keeps the label column the same width, which lines up the controls in
        // the second column.
        gdlblAccumulationValue.widthHint = lblWidth;
        lblAccumulationValue.setLayoutData(gdlblAccumulationValue);
        lblAccumulationValue.setText("Accumulation compare match value");
        toolkit.adapt(lblAccumulationValue, true, true);

        txtAccumulationValue = new Text(this, SWT.BORDER);
        GridData gdtxtAccumulationValue = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gdtxtAccumulationValue.widthHint = textWidth;
        txtAccumulationValue.setLayoutData(gdtxtAccumulationValue);
        toolkit.adapt(txtAccumulationValue, true, true);

        btnAccumulationInt = new Button(this, SWT.CHECK);
        btnAccumulationInt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
        btnAccumulationInt.setText("Enable accumulation channel {#i} end interrupt(ASI{#i})");
        toolkit.adapt(btnAccumulationInt, true, true);

        lblAccumulationPriority = new Label(this, SWT.NONE);
        lblAccumulationPriority.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
        lblAccumulationPriority.setText("Priority");
        toolkit.adapt(lblAccumulationPriority, true, true);

        // READ_ONLY limits the user to the listed entries; no items are added here.
        cmbAccumulationPriority = new Combo(this, SWT.READ_ONLY);
        GridData gdcmbAccumulationPriority = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        gdcmbAccumulationPriority.widthHint = comboWidth;
        cmbAccumulationPriority.setLayoutData(gdcmbAccumulationPriority);
        toolkit.adapt(cmbAccumulationPriority);
        toolkit.paintBordersFor(cmbAccumulationPriority);
    }

    @Override
    protected void initializeOption()
    {
        IAllocatableOptionSource optionSource = getAllocatable().getAdapter(
                IAllocatableOptionSource.class);
        // Each lookup may yield null; initializeUI checks every option before binding so a missing
        // option leaves its widget unbound.
        optAccumulationEnable = optionSource.getOption("EnableAccumulation");
        optAccumulationMatchValue = optionSource.getOption("AccumulationMatchValue");
        optASFIntEnable = optionSource.getOption("ASFIntEnable");
        optASFIntPriority = optionSource.getOption("ASFIntPriority");
    }

    @Override
    protected void initializeUI()
    {
        // Bindings are made only for options that were found; the widgets for missing options stay
        // on screen without a binding.
        if (optAccumulationEnable != null)
        {
            new CheckButtonBindingItem(btnAccumulationEnable, optAccumulationEnable.getItem("checked"));
        }
        if (optAccumulationMatchValue != null)
        {
            new LabelBindingOption(lblAccumulationValue, optAccumulationMatchValue);
            // The "matchValue" item is cast to IDynamicItem; an item of another type would throw a
            // ClassCastException here.
            new TextBindingItem(txtAccumulationValue, (IDynamicItem) optAccumulationMatchValue.getItem("matchValue"));
        }
        if (optASFIntEnable != null)
        {
            new CheckButtonBindingItem(btnAccumulationInt, optASFIntEnable.getItem("checked"));
        }
        if (optASFIntPriority != null)
        {
            new LabelBindingOption(lblAccumulationPriority, optASFIntPriority);
            new ComboBindingOption(cmbAccumulationPriority, optASFIntPriority);
        }
    }

    /**
     * No options are held beyond the fields, so nothing is released here.
     */
    @Override
    protected void deinitializeOption()
    {

    }

    @Override
    protected void deinitializeUI()
    {

    }
}
