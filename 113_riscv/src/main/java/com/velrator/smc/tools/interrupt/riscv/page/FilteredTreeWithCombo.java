/*
 * Builds a filtered tree whose filter row holds the search text beside a read-only combo that
 * lists interrupt field names, with the tree below spanning both columns. The superclass
 * constructor leads into createControl, which creates the filter composite, the combo and the tree
 * composite. Choosing a combo item reruns textChanged. textChanged turns the typed * and ?
 * wildcards into regular-expression syntax and hands the result to the stored PatternFilter. An
 * InterruptPatternFilter is also given the combo.
 */
package com.velrator.smc.tools.interrupt.riscv.page;

import com.velrator.smc.tools.interrupt.riscv.international.Messages;
import com.velrator.smc.tools.interrupt.riscv.view.InterruptPatternFilter;

import org.eclipse.jface.layout.PixelConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

public class FilteredTreeWithCombo extends FilteredTree {

    private Combo columnSelector;
    private PatternFilter patternFilter;

    public FilteredTreeWithCombo(Composite parent, int treeStyle, PatternFilter filter, boolean useNewLook) {
        super(parent, treeStyle, filter, useNewLook, true);
        // columnSelector is assigned only in createControl, and only when filter controls are
        // shown; otherwise it is still null here and the filter receives null.
        if (filter instanceof InterruptPatternFilter) {
            ((InterruptPatternFilter) filter).setParentTree(columnSelector);
        }
        // Kept for textChanged, which pushes the translated pattern into this filter.
        patternFilter = filter;
    }

    @Override
    protected void createControl(Composite parent, int treeStyle) {
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.horizontalSpacing = 2;
        // Two columns: the filter composite and the combo share the first row, and the tree
        // composite below spans both.
        layout.numColumns = 2; 
        setLayout(layout);

        // GridData only fits a GridLayout parent, so a parent with any other layout gets no layout
        // data from here.
        if (parent.getLayout() instanceof GridLayout) {
            setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        }
        
        if (showFilterControls) {
            // A native search field draws its own frame, so its composite has no border; otherwise
            // a border and the list background make the plain text look like a field.
            if (useNativeSearchField(parent)) {
                filterComposite = new Composite(this, SWT.NONE);
            } else {
                filterComposite = new Composite(this, SWT.BORDER);
                filterComposite.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
            }
            GridLayout filterLayout = new GridLayout(2, false);
            filterLayout.marginHeight = 0;
            filterLayout.marginWidth = 0;
            filterComposite.setLayout(filterLayout);
            filterComposite.setFont(parent.getFont());
            createFilterControls(filterComposite);
            filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
            // The combo is a direct child of this composite, so it lands in the second grid column
            // beside the filter composite.
            columnSelector = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
            GridData comboLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
            columnSelector.setItems(new String[] { Messages.Interrupt_VectorNumber, Messages.Interrupt_VectorAddress,
                            Messages.Interrupt_Interrupt, Messages.Interrupt_TriggerDescription, Messages.InterruptPage_Periphrial, Messages.Interrupt_InterruptGroup});
            // Fixed width of about fifty average characters with no horizontal grab, so the filter
            // composite takes the remaining width.
            comboLayoutData.widthHint = new PixelConverter(columnSelector).convertWidthInCharsToPixels(50);
            columnSelector.setLayoutData(comboLayoutData);
            // Starts on the first item, the vector-number label.
            columnSelector.select(0);

            columnSelector.addSelectionListener(new org.eclipse.swt.events.SelectionListener() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Changing the column re-applies the current filter text, so the tree
                    // re-filters without the user retyping.
                    textChanged();                    
                }

                @Override
                public void widgetDefaultSelected(SelectionEvent e) {
                }
            });
        }
        treeComposite = new Composite(this, SWT.NONE);
        GridLayout treeCompositeLayout = new GridLayout();
        treeCompositeLayout.marginHeight = 0;
        treeCompositeLayout.marginWidth = 0;
        treeComposite.setLayout(treeCompositeLayout);

        // Spans both columns and grabs space both ways; when filter controls are hidden it is the
        // only child.
        GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
        treeComposite.setLayoutData(data);

        createTreeControl(treeComposite, treeStyle);
    }

    public Combo getColumnSelector() {
        return columnSelector;
    }

    @Override
    protected void textChanged() {
        super.textChanged();
        // Runs after the superclass handling, so the pattern set below is the last one the filter
        // receives.
        String filterString = getFilterString();
        // Translate the wildcards * and ? into regular expression syntax
        if (filterString.contains("*")) //$NON-NLS-1$
            filterString = filterString.replace("*", ".*"); //$NON-NLS-1$ //$NON-NLS-2$
        // Example: "IRQ*1?" becomes "IRQ.*1[\d\D]", where [\d\D] matches any one character; other
        // regex metacharacters in the text pass through unchanged.
        if (filterString.contains("?")) //$NON-NLS-1$
            filterString = filterString.replace("?", "[\\d\\D]"); //$NON-NLS-1$ //$NON-NLS-2$

        patternFilter.setPattern(filterString);
    }

    /**
     * Process-wide cache of the native search probe; null means the probe has not run yet.
     */
    private static volatile Boolean useNativeSearchField;
    /**
     * Return whether or not the filter text field should use the native style.
     */
    private static boolean useNativeSearchField(Composite composite) {
        if (FilteredTreeWithCombo.useNativeSearchField == null) {
            // Set to FALSE before probing, so if creating the test Text throws, the cache already
            // holds false and later calls skip the probe.
            FilteredTreeWithCombo.useNativeSearchField = Boolean.FALSE;
                Text testText = null;
                try {
                    testText = new Text(composite, SWT.SEARCH | SWT.ICON_CANCEL);
                    // If the platform drops the ICON_CANCEL bit from the created widget's style,
                    // the native field is not used.
                    FilteredTreeWithCombo.useNativeSearchField = (testText.getStyle() & SWT.ICON_CANCEL) != 0;
                } finally {
                    // The probe widget is disposed whether or not the style check completed, so no
                    // stray Text stays in the composite.
                    if (testText != null)
                        testText.dispose();
                }

            }
        return FilteredTreeWithCombo.useNativeSearchField;
    }
}
