/*
 * Supplies cell text and native tool tips for the package table. Column 1 shows the display name
 * and column 2 the version string. Every other column, and any element that is not a package, gets
 * empty text. A package's tool tip is its description, and any other element gets none.
 */
package com.velrator.smc.tools.swcomponent.rl78.download.ui;

import com.velrator.software.installer.packages.IComponentPackage;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;

public class ModuleDownloadLabelProvider extends CellLabelProvider
{

	public String getToolTipText(final Object object) {

		if (object instanceof IComponentPackage) {
		  return ((IComponentPackage) object).getDescription();
		} else {
			return null;
		}
	}

	@Override
	public boolean useNativeToolTip(Object object) {
	  return true;
	}
	
	@Override
	public void update(final ViewerCell cell)
	{
		if (cell.getElement() instanceof IComponentPackage)
		{
	    cell.setText(getText((IComponentPackage) cell.getElement(),
	                cell.getColumnIndex()));
		}
		else
		{
		  cell.setText("");
		}
	}
	/**
	 * Column 0 is the checkbox column, so it falls to the default case.
	 */
	public String getText(final IComponentPackage item, final int column)
  {
    switch (column)
    {
      case 1:
        return item.getDisplayName();
      case 2:
          return item.getVersionString();
      default:
        return "";
    }
  }
}
