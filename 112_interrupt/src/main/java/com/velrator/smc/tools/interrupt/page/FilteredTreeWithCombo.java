/*
 * A filtered tree whose filter row holds the search text and a read-only combo that chooses which
 * interrupt column is searched. createControl places the text and the combo side by side above a
 * tree that spans both columns. Every text change, and every combo selection, goes through
 * textChanged. textChanged rewrites * and ? and passes the result to the pattern filter. When that
 * filter is an InterruptPatternFilter, it is handed the combo.
 */
package com.velrator.smc.tools.interrupt.page;

import com.velrator.smc.tools.interrupt.international.Messages;
import com.velrator.smc.tools.interrupt.view.InterruptPatternFilter;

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

@SuppressWarnings("restriction")
public class FilteredTreeWithCombo extends FilteredTree
{
  /**
   * Shared by all instances and probed at most once per JVM; null means the probe has not run yet.
   */
  private static volatile Boolean useNativeSearchField = null;
  private Combo columnSelector;
  private PatternFilter patternFilter;
  
  public FilteredTreeWithCombo(Composite parent, int treeStyle,
                               PatternFilter filter, boolean useNewLook)
  {
    // The superclass constructor builds the widgets through createControl, so columnSelector
    // already exists here. The field must stay without an initializer: field initializers run
    // after this call and would reset it to null.
    super(parent, treeStyle, filter, useNewLook, true);
    if (filter instanceof InterruptPatternFilter)
    {
      InterruptPatternFilter iFilter = (InterruptPatternFilter) filter;
      iFilter.setParentTree(columnSelector);
    }
    // Set only after the superclass constructor returns, and then used by every later textChanged
    // call.
    this.patternFilter = filter;
  }

  protected void createControl(Composite parent, int treeStyle)
  {
    GridLayout layout = new GridLayout();
    layout.marginHeight = 0;
    layout.marginWidth = 0;
    layout.horizontalSpacing = 2;
    layout.numColumns = 2;
    setLayout(layout);
    if (parent.getLayout() instanceof GridLayout)
    {
      setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    }

    // Without filter controls no combo is created, and getColumnSelector then returns null.
    if (showFilterControls)
    {
      // A native search field draws its own frame, so its composite is borderless; otherwise a
      // bordered composite with the list background stands in for that frame.
      if (useNativeSearchField(parent))
      {
        filterComposite = new Composite(this, SWT.NONE);
      }
      else
      {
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
      columnSelector = new Combo(this, SWT.READ_ONLY | SWT.DROP_DOWN);
      GridData gd1 = new GridData(SWT.FILL, SWT.FILL, false, false);
      columnSelector.setItems(new String[] { Messages.Interrupt_VectorNumber,
          Messages.Interrupt_ExceptionCode, Messages.Interrupt_Interrupt,
          Messages.Interrupt_TriggerDescription,
          Messages.InterruptPage_Periphrial});
      // The hint makes the combo about 50 average characters wide, and index 0, the vector number
      // column, starts selected.
      gd1.widthHint = new PixelConverter(columnSelector).convertWidthInCharsToPixels(50);
      columnSelector.setLayoutData(gd1);
      columnSelector.select(0);
      // changing the searched column re-applies the current filter text
      columnSelector.addSelectionListener(new SelectionListener()
      {

        public void widgetSelected(SelectionEvent e)
        {
          textChanged();
        }

        public void widgetDefaultSelected(SelectionEvent e)
        {
        }
      });
    }

    treeComposite = new Composite(this, SWT.NONE);
    GridLayout treeCompositeLayout = new GridLayout();
    treeCompositeLayout.marginHeight = 0;
    treeCompositeLayout.marginWidth = 0;
    treeComposite.setLayout(treeCompositeLayout);
    // Spanning two columns puts the tree under both the filter text and the combo.
    GridData data = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
    treeComposite.setLayoutData(data);
    createTreeControl(treeComposite, treeStyle);
  }
  
  public Combo getColumnSelector()
  {
    return this.columnSelector;
  }

  protected void textChanged()
  {
    super.textChanged();
    String str = this.getFilterString();

    // turn the wildcards into their regular expression forms
    if (str.contains("*"))
    {
      // For example, IRQ* becomes IRQ.* and a?b becomes a[\d\D]b, where the class matches any
      // single character; all other characters pass through unchanged.
      str = str.replace("*", ".*");
    }
    if (str.contains("?"))
    {
      str = str.replace("?", "[\\d\\D]");
    }
    this.patternFilter.setPattern(str);
  }

  private static boolean useNativeSearchField(Composite composite)
  {
    if (useNativeSearchField == null)
    {
      // The value is preset to false, so a probe that throws still leaves a cached answer. The
      // probe keeps true only if the platform kept the ICON_CANCEL style bit, and the test widget
      // is disposed either way.
      useNativeSearchField = Boolean.FALSE;
      Text testText = null;
      try
      {
        testText = new Text(composite, SWT.SEARCH | SWT.ICON_CANCEL);
        useNativeSearchField = (testText.getStyle() & SWT.ICON_CANCEL) != 0;
      }
      finally
      {
        if (testText != null)
        {
          testText.dispose();
        }
      }
    }
    return useNativeSearchField.booleanValue();
  }
}
