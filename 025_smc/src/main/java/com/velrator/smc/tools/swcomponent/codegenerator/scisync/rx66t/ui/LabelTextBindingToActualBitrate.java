/*
 * Shows the bitrate item's actual value in a label by splitting the calculator's actual input on
 * ";" and putting its two parts in place of the "xx" and "yy" markers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToItemActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;

import org.eclipse.swt.widgets.Label;

public class LabelTextBindingToActualBitrate extends LabelTextBindingToItemActualValue
{

  public LabelTextBindingToActualBitrate(Label label, IItem item)
  {
    super(label, item);
  }

  protected void refreshText()
  {
    label.setEnabled(item.getOption().getEnabled());
    IItemValueCalculator calculator = item
        .getAdapter(IItemValueCalculator.class);
    
    if (calculator != null)
    {
    	// For input "a;b", "xx" becomes "a" and "yy" becomes "b". An input with no ";" gives only
    	// one part, so reading index 1 throws.
    	String[] dispString = calculator.getActualInput().split(";");
    	
    	String str = labelText.replace("xx", dispString[0]);
    	str = str.replace("yy", dispString[1]);
    	
    	label.setText(str);
    }
  }
  

}
