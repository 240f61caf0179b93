/*
 * Decides whether the IOA pin or an IOA-related tagged output applies, based on the current
 * selections of the IOA, IOB and NoiseA options. The constructor registers five option ids in
 * optIds. getEffective returns false if the superclass check fails; otherwise it fetches IOA, IOB
 * and NoiseA by those ids. It then evaluates the pin condition when param is null or empty, and
 * the tag condition for any other param.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Condition for IO pin or software event as IOA
 */
public class IOACondition extends AbstractNMCondition {

    /**id for IOA*/
    private String idIOA = "IOA";
    /**id for IOB*/
    private String idIOB = "IOB";
    /**id for ClrSrc*/
    private String idClr = "ClrSrc";
    /**id for Mode*/
    private String idMod = "Mode";
    /**id for NoiseA*/
    private String idNFA = "NoiseA";
    /**IOA*/
    private IOption optIOA;
    /**IOB*/
    private IOption optIOB;
    /**noise filter for A*/
    private IOption optNFA;

    /**
     * Constructor
     */
    public IOACondition() {
        // ClrSrc and Mode are registered but never read in this class.
        optIds.add(idIOA);
        optIds.add(idIOB);
        optIds.add(idClr);
        optIds.add(idMod);
        optIds.add(idNFA);
    }

    /**
     * Get the Effective of condition.
     */
    @Override
    public boolean getEffective() {
        if (!super.getEffective()) {
            return false;
        }
        // These are fetched again on each call, so the result follows the option state at that
        // moment; optIOB is null-checked before every use.
        optIOA = options.get(idIOA);
        optIOB = options.get(idIOB);
        optNFA = options.get(idNFA);
        if (param == null || param.isEmpty()) {
            return getPinCondition();
        }
        return getTagCondition();
    }

    /**
     * Get pin condition.
     * @return pin condition.
     */
    private boolean getPinCondition() {
        boolean cond = false;
        // Any output selection counts unless OutDis is active; OutDis itself contains "Out", so it
        // is decided here and gives false, while Out0t gives true.
        if (optIOA.getSelection().getId().contains(Constants.VAL_OUT)) {
            cond = !optIOA.isActive(Constants.VAL_ODIS);
        }
        else if (optIOA.getSelection().getId().contains("In")) {
            // Among inputs only the plain InR, InF and InB ids count; InCR contains "In" but gives
            // false here.
            cond = Constants.VAL_IR.equals(optIOA.getSelection().getId())
                    || Constants.VAL_IF.equals(optIOA.getSelection().getId())
                    || Constants.VAL_IB.equals(optIOA.getSelection().getId());
        }
        if (optIOB != null) {
            // An A-side input on IOB (InAR, InAF and InAB all contain "InA") makes the result true
            // even when IOA alone gave false.
            cond = cond || optIOB.getSelection().getId().contains("InA");
        }
        return cond;
    }

    /**
     * Get tag condition.
     * @return tag condition.
     */
    private boolean getTagCondition() {
        boolean cond = false;
        // Noise tags need IOA on InR/InF/InB or IOB on InAR/InAF/InAB, and also NoiseA set to
        // Enable; IOA on InF with NoiseA disabled gives false.
        if (param.startsWith("TagNoise")) {
            if (optIOA != null) {
                cond = cond || Constants.VAL_IR.equals(optIOA.getSelection().getId())
                        || Constants.VAL_IF.equals(optIOA.getSelection().getId())
                        || Constants.VAL_IB.equals(optIOA.getSelection().getId());
            }
            if (optIOB != null) {
                cond = cond || Constants.VAL_IRB.equals(optIOB.getSelection().getId())
                        || Constants.VAL_IFB.equals(optIOB.getSelection().getId())
                        || Constants.VAL_IBB.equals(optIOB.getSelection().getId());
            }
            cond = cond && optNFA.isActive(Constants.VAL_ENABLE);
        }
        else {
            // Any other tag is treated as an IOA item id and checked directly.
            cond = optIOA.isActive(param);
        }
        return cond;
    }

    /**
     * Set parent condition
     * @param iCondition parent condition
     */
    public void setParent(ICondition iCondition) {

    }
}
