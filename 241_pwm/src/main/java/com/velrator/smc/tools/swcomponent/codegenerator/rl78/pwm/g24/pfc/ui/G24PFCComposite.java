/*
 * Customizes the inherited PFC settings panel for one unit by disposing the trigger buttons and
 * info labels that do not apply to it. initializeUI reads the level-0 channel of the allocatable
 * into unitNo, runs the three disposal helpers, and only then hands off to the parent's
 * initializeUI. Each helper tests unitNo against a single different value, so at most one of them
 * disposes anything. Any other unit string leaves every control in place.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.g24.pfc.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc.ui.PFCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.widgets.Composite;

public class G24PFCComposite extends PFCComposite
{
  /**
   * Holds the level-0 channel string captured in initializeUI. Before then it is "", which matches
   * none of the tested values, so a helper called earlier would dispose nothing.
   */
  String unitNo = "";

  public G24PFCComposite(Composite parent, int style)
    {
      super(parent, style);
    }

  /**
   * Unit lookup and disposal happen before super.initializeUI(), so every referenced control field
   * must already hold a widget here, since dispose on a null field would throw
   * NullPointerException.
   */
  protected void initializeUI()
  {
	IAllocatableOptionSource optionSource = getAllocatable().getAdapter(IAllocatableOptionSource.class);
	unitNo = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
	setTKBOForcedOutputStopForKB0();
	setTKBOForcedOutputStopForKB1();
	setTKBOForcedOutputStopForKB2();
    super.initializeUI();

  }

  private void setTKBOForcedOutputStopForKB0()
  {
	  // Unit "0" removes the INTP20 and Comparator3 button/label pairs in all four Fun/TKBOn
	  // combinations.
	  if (unitNo.equals("0"))
	  {
		  this.btnFun1TKBOn0TriggerINTP20.dispose();
		  this.lblFun1TKBOn0TriggerINTP20Info.dispose();
		  this.btnFun1TKBOn0TriggerComparator3.dispose();
		  this.lblFun1TKBOn0TriggerComparator3Info.dispose();
		  this.btnFun2TKBOn0TriggerINTP20.dispose();
		  this.lblFun2TKBOn0TriggerINTP20Info.dispose();
		  this.btnFun2TKBOn0TriggerComparator3.dispose();
		  this.lblFun2TKBOn0TriggerComparator3Info.dispose();
		  this.btnFun1TKBOn1TriggerINTP20.dispose();
		  this.lblFun1TKBOn1TriggerINTP20Info.dispose();
		  this.btnFun1TKBOn1TriggerComparator3.dispose();
		  this.lblFun1TKBOn1TriggerComparator3Info.dispose();
		  this.btnFun2TKBOn1TriggerINTP20.dispose();
		  this.lblFun2TKBOn1TriggerINTP20Info.dispose();
		  this.btnFun2TKBOn1TriggerComparator3.dispose();
		  this.lblFun2TKBOn1TriggerComparator3Info.dispose();
	  }
  }

  private void setTKBOForcedOutputStopForKB1()
  {
	  // Unit "1" drops the INTP21 and Comparator0 pairs across the same four combinations.
	  if (unitNo.equals("1"))
	  {
		  this.btnFun1TKBOn0TriggerINTP21.dispose();
		  this.lblFun1TKBOn0TriggerINTP21Info.dispose();
		  this.btnFun1TKBOn0TriggerComparator0.dispose();
		  this.lblFun1TKBOn0TriggerComparator0Info.dispose();
		  this.btnFun2TKBOn0TriggerINTP21.dispose();
		  this.lblFun2TKBOn0TriggerINTP21Info.dispose();
		  this.btnFun2TKBOn0TriggerComparator0.dispose();
		  this.lblFun2TKBOn0TriggerComparator0Info.dispose();
		  this.btnFun1TKBOn1TriggerINTP21.dispose();
		  this.lblFun1TKBOn1TriggerINTP21Info.dispose();
		  this.btnFun1TKBOn1TriggerComparator0.dispose();
		  this.lblFun1TKBOn1TriggerComparator0Info.dispose();
		  this.btnFun2TKBOn1TriggerINTP21.dispose();
		  this.lblFun2TKBOn1TriggerINTP21Info.dispose();
		  this.btnFun2TKBOn1TriggerComparator0.dispose();
		  this.lblFun2TKBOn1TriggerComparator0Info.dispose();
	  }
  }

  private void setTKBOForcedOutputStopForKB2()
  {
	  // Unit "2" also drops the INTP21 pairs, but removes Comparator1 instead of Comparator0.
	  if (unitNo.equals("2"))
	  {
		  this.btnFun1TKBOn0TriggerINTP21.dispose();
		  this.lblFun1TKBOn0TriggerINTP21Info.dispose();
		  this.btnFun1TKBOn0TriggerComparator1.dispose();
		  this.lblFun1TKBOn0TriggerComparator1Info.dispose();
		  this.btnFun2TKBOn0TriggerINTP21.dispose();
		  this.lblFun2TKBOn0TriggerINTP21Info.dispose();
		  this.btnFun2TKBOn0TriggerComparator1.dispose();
		  this.lblFun2TKBOn0TriggerComparator1Info.dispose();
		  this.btnFun1TKBOn1TriggerINTP21.dispose();
		  this.lblFun1TKBOn1TriggerINTP21Info.dispose();
		  this.btnFun1TKBOn1TriggerComparator1.dispose();
		  this.lblFun1TKBOn1TriggerComparator1Info.dispose();
		  this.btnFun2TKBOn1TriggerINTP21.dispose();
		  this.lblFun2TKBOn1TriggerINTP21Info.dispose();
		  this.btnFun2TKBOn1TriggerComparator1.dispose();
		  this.lblFun2TKBOn1TriggerComparator1Info.dispose();
	  }
  }
}
