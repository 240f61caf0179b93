/*
 * Extends the platform filtered tree with a read-only combo beside the filter text, which the pin
 * filters use to choose a column. The superclass constructor builds the controls through
 * createControl, so the combo already exists when this constructor hands it to a PinFunctionFilter
 * or PinNameFilter. Each text change or combo selection goes through textChanged, which turns the
 * '*' and '?' wildcards into a regular expression and sets it on the filter.
 */
package com.velrator.smc.tools.pins.ui.view.list;

import org.eclipse.jface.layout.PixelConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

public class FilteredTreeWithCombo extends FilteredTree {
    /**
     * Shared by all instances and decided once, on first use.
     */
    private static volatile Boolean useNativeSearchField;

    private Combo columnSelector;

    /**
     * Kept so textChanged can pass the translated pattern to the filter.
     */
    private PatternFilter patternFilter;

    public FilteredTreeWithCombo(Composite parent, int treeStyle, PatternFilter filter, boolean useNewLook) {
        super(parent, treeStyle, filter, useNewLook, true);

        // Give the filter access to the column selector and keep a reference to the filter
        if (filter instanceof PinFunctionFilter) {
            ((PinFunctionFilter) filter).setParentTree(columnSelector);
        }
        // columnSelector is null here when the tree was built without filter controls.
        if (filter instanceof PinNameFilter) {
            ((PinNameFilter) filter).setParentTree(columnSelector);
        }
        patternFilter = filter;
        // Add allowed filter syntax in the initial text
        setInitialText(getInitialText() + " (* = any string, ? = any character)");
    }

    /**
     * Two-column grid: the filter field and the combo share the top row, and the tree spans both
     * columns below them.
     */
    protected void createControl(Composite parent, int treeStyle) {
        GridLayout layout= new GridLayout();
        layout.marginHeight= 0;
        layout.marginWidth= 0;
        layout.horizontalSpacing= 2;
        layout.numColumns= 2;
        setLayout(layout);

        if (parent.getLayout() instanceof GridLayout)
            setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

        if (showFilterControls) {
            // Without a native search field, the composite draws its own border and list
            // background so it looks like a text box.
            if (useNativeSearchField(parent))
                filterComposite = new Composite(this, SWT.NONE);
            else {
                filterComposite = new Composite(this, SWT.BORDER);
                filterComposite.setBackground(getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
            }

            GridLayout filterLayout= new GridLayout(2, false);
            filterLayout.marginHeight= 0;
            filterLayout.marginWidth= 0;
            filterComposite.setLayout(filterLayout);
            filterComposite.setFont(parent.getFont());

            createFilterControls(filterComposite);
            filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

            columnSelector = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
            GridData comboLayoutData = new GridData(SWT.FILL, SWT.FILL, false, false);
            // About 15 characters wide, so the filter field takes the rest of the row.
            comboLayoutData.widthHint = new PixelConverter(columnSelector).convertWidthInCharsToPixels(15);
            columnSelector.setLayoutData(comboLayoutData);
            columnSelector.addSelectionListener(new SelectionListener() {
                @Override
                public void widgetSelected(SelectionEvent e) {
                    // Choosing a new column filters again with the current text.
                    textChanged();
                }

                @Override
                public void widgetDefaultSelected(SelectionEvent e) {
                    // nothing to add
                }
            });
        }

        treeComposite= new Composite(this, SWT.NONE);
        GridLayout treeCompositeLayout= new GridLayout();
        treeCompositeLayout.marginHeight= 0;
        treeCompositeLayout.marginWidth= 0;
        treeComposite.setLayout(treeCompositeLayout);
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
        String filterString = getFilterString();
        // For example, "P?0*" becomes "P[\d\D]0.*", where [\d\D] matches any single character,
        // line breaks included. Other regular-expression characters in the text pass through
        // unchanged.
        if (filterString.contains("*")) {
            filterString = filterString.replace("*", ".*");
        }
        if (filterString.contains("?")) {
            filterString = filterString.replace("?", "[\\d\\D]");
        }
        patternFilter.setPattern(filterString);
    }

    private static boolean useNativeSearchField(Composite composite) {
        if (useNativeSearchField == null) {
            // cache the idea we should use the plain text widget...

            useNativeSearchField = Boolean.FALSE;
            // try to create a real native search field for testing
            Text testText = null;
            try {
                testText = new Text(composite, SWT.SEARCH | SWT.ICON_CANCEL);
                // The platform keeps ICON_CANCEL in the style only when the native search field is
                // available. The test widget is disposed either way.
                useNativeSearchField = ((testText.getStyle() & SWT.ICON_CANCEL) != 0);
            } finally {
                if (testText != null) {
                    testText.dispose();
                }
            }
        }
        return useNativeSearchField.booleanValue();
    }
}
