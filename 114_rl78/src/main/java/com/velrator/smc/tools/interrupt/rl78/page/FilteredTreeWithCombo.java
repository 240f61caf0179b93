/*
 * Builds an Eclipse filtered tree whose filter row also holds a read-only drop-down of the
 * interrupt table's column headers, with the tree spanning the full width below. The superclass
 * constructor builds the widgets through the overridden createControl, so the combo exists before
 * the constructor body passes it to an InterruptPatternFilter. Typed wildcards are rewritten into
 * a regular expression in textChanged and pushed into the stored filter, and choosing another
 * column runs that same path.
 */
package com.velrator.smc.tools.interrupt.rl78.page;

import com.velrator.smc.tools.interrupt.rl78.international.Messages;
import com.velrator.smc.tools.interrupt.rl78.view.InterruptPatternFilter;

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

public class FilteredTreeWithCombo extends FilteredTree
{
	/**
	 * This field has no initializer because it is assigned inside the superclass constructor, and
	 * an initializer would run afterwards and reset it to null.
	 */
	private Combo columnSelector;  //the combo for displaying column.
	private PatternFilter patternFilter;

	public FilteredTreeWithCombo( Composite parent, int treeStyle, PatternFilter filter, boolean useNewLook)
	{
		super( parent, treeStyle, filter, useNewLook, true);
		// When filter controls are hidden, createControl never makes the combo, so the filter
		// receives null here.
		if( filter instanceof InterruptPatternFilter)
		{
			((InterruptPatternFilter)filter).setParentTree(this.columnSelector);
		}
		// Kept so textChanged can hand the rewritten pattern to the filter.
		this.patternFilter = filter;
	}

	/**Overrided method, to add the combo in.
	 * @see org.eclipse.ui.dialogs.FilteredTree#createControl(org.eclipse.swt.widgets.Composite, int)
	 */
	@Override
	protected void createControl(Composite parent, int treeStyle) {
        GridLayout layout = new GridLayout();
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        layout.horizontalSpacing = 2;
        // Two columns: the filter field and the combo share the top row, and the tree below spans
        // both.
        layout.numColumns = 2;
        this.setLayout(layout);

        if (parent.getLayout() instanceof GridLayout) {
			setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		}

        if (showFilterControls) {
			if (useNativeSearchField(parent)) {
				filterComposite = new Composite(this, SWT.NONE);
			} else {
				filterComposite = new Composite(this, SWT.BORDER);
				filterComposite.setBackground(getDisplay().getSystemColor(
						SWT.COLOR_LIST_BACKGROUND));
			}
			GridLayout filterLayout = new GridLayout(2, false);
			filterLayout.marginHeight = 0;
			filterLayout.marginWidth = 0;
			filterComposite.setLayout(filterLayout);
			filterComposite.setFont(parent.getFont());
			createFilterControls(filterComposite);
			filterComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

			//create combo
			this.columnSelector = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
			GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false);
			//the dropdown items are the column header texts
			this.columnSelector.setItems( new String[]{
					Messages.Interrupt_VectorNumber,
					Messages.Interrupt_VectorAddress,
					Messages.Interrupt_Interrupt,
					Messages.Interrupt_TriggerDescription,
					Messages.InterruptPage_Periphrial,
				});
			gd.widthHint = new PixelConverter(this.columnSelector).convertWidthInCharsToPixels(50);
			columnSelector.setLayoutData(gd);
			this.columnSelector.select(0);
			this.columnSelector.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					// Re-runs filtering so the newly chosen column takes effect with the current
					// text.
					textChanged();

				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {	}
			});
		}

		this.treeComposite = new Composite(this, SWT.NONE);
		GridLayout treeCompositeLayout = new GridLayout();
		treeCompositeLayout.marginHeight = 0;
		treeCompositeLayout.marginWidth = 0;
		treeComposite.setLayout(treeCompositeLayout);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		treeComposite.setLayoutData(data);

		createTreeControl(treeComposite, treeStyle);
	}

	public Combo getColumnSelector()
	{
		return this.columnSelector;
	}

	/**
	 * Shared by all instances after the first probe; volatile so other threads see the stored
	 * result.
	 */
	private static volatile Boolean useNativeSearchField;

	private static boolean useNativeSearchField(Composite composite) {
		if (useNativeSearchField == null) {
			// Preset to false so that, if creating the test field throws, later calls skip the
			// probe and use the bordered field.
			useNativeSearchField = Boolean.FALSE;
			Text testText = null;
			try {
				testText = new Text(composite, SWT.CANCEL | SWT.SEARCH);
				// The test field keeps the CANCEL style bit only where a native search field is
				// available, and that bit is what is read here.
				useNativeSearchField = (testText.getStyle() & SWT.CANCEL) != 0;
			} finally {
				if (testText != null) {
					testText.dispose();
				}
			}
		}
		return useNativeSearchField;
	}

	@Override
	protected void textChanged()
	{
		//We need to preprocess the pattern
		super.textChanged();
		String pattern = this.getFilterString();
		// Turns wildcards into a regex, for example INT?P* becomes INT[\d\D]P.*, where [\d\D]
		// matches any single character; other characters pass through unchanged.
		if( pattern.contains("*"))
		{
			pattern = pattern.replace("*", ".*");
		}
		if( pattern.contains("?"))
		{
			pattern = pattern.replace("?", "[\\d\\D]");
		}
		this.patternFilter.setPattern(pattern);
	}
}
