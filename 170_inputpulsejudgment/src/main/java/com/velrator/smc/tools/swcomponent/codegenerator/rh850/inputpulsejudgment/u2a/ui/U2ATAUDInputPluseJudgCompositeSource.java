package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.ip2.ui.InputPulseJudgmentCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * U2ATAUDInputPluseJudgCompositeSource.
 * </p>
 */
public class U2ATAUDInputPluseJudgCompositeSource extends InputPulseJudgmentCompositeSource {

  /**
   * <p>
   * Constructor for U2ATAUDInputPluseJudgCompositeSource.
   * </p>
   *
   * @param allocatable
   *            a {@link com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable}
   *            object.
   */
  public U2ATAUDInputPluseJudgCompositeSource(final Allocatable allocatable) {
    super(allocatable);
  }

  /**
   * <p>
   * createCompositeInternal.
   * </p>
   *
   * @param parent
   *            a {@link org.eclipse.swt.widgets.Composite} object.
   * @param style
   *            a int.
   * @return a
   *         {@link com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite}
   *         object.
   */
  @Override
  protected AbstractComposite createCompositeInternal(final Composite parent, final int style) {
    // Returns the U2A TAUD composite, so the group disposal in its initializeUI decides which
    // inputs the user sees.
    return new U2ATAUDInputPluseJudgComposite(parent, style);
  }

}
