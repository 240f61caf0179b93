/*
 * Decides whether the IOB pin or an IOB-related tagged output applies, reading only the IOB and
 * NoiseB option selections. The constructor registers four option ids in optIds. getEffective
 * returns false if the superclass check fails; otherwise it fetches IOB and NoiseB by those ids.
 * It then evaluates the pin condition when param is null or empty, and the tag condition
 * otherwise.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Condition for IO pin or software event as IOB
 */
public class IOBCondition extends AbstractNMCondition {

    /**id for IOB*/
    private String idIOB = "IOB";
    /**id for ClrSrc*/
    private String idClr = "ClrSrc";
    /**id for Mode*/
    private String idMod = "Mode";
    /**id for NoiseB*/
    private String idNFB = "NoiseB";
    /**IOB*/
    private IOption optIOB;
    /**noise filter for B*/
    private IOption optNFB;

    /**
     * Constructor
     */
    public IOBCondition() {
        // ClrSrc and Mode are registered but never read in this class.
        optIds.add(idIOB);
        optIds.add(idClr);
        optIds.add(idMod);
        optIds.add(idNFB);
    }

    /**
     * Get the Effective of condition.
     */
    @Override
    public boolean getEffective() {
        if (!super.getEffective()) {
            return false;
        }
        optIOB = options.get(idIOB);
        optNFB = options.get(idNFB);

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
        // Output selections count unless OutDis is active; OutDis contains "Out", so it is decided
        // here and gives false.
        if (optIOB.getSelection().getId().contains(Constants.VAL_OUT)) {
            cond = !optIOB.isActive(Constants.VAL_ODIS);
        }
        else if (optIOB.getSelection().getId().contains("In")) {
            // For inputs the selection's display name, not its id, is tested for the letter B.
            cond = optIOB.getSelection().getName().contains("B");
        }
        return cond;
    }

    /**
     * Get tag condition.
     * @return tag condition.
     */
    private boolean getTagCondition() {
        // Edge tags accept both the plain id and the A-side id: TagIOBinR matches InR or InAR, so
        // InAF gives false here.
        if (param.startsWith("TagIOBinR")) {
            boolean cond = Constants.VAL_IR.equals(optIOB.getSelection().getId())
                    || Constants.VAL_IRB.equals(optIOB.getSelection().getId());
            return cond;
        }
        else if (param.startsWith("TagIOBinF")) {
            boolean cond = Constants.VAL_IF.equals(optIOB.getSelection().getId())
                    || Constants.VAL_IFB.equals(optIOB.getSelection().getId());
            return cond;
        }
        else if (param.startsWith("TagIOBinB")) {
            boolean cond = Constants.VAL_IB.equals(optIOB.getSelection().getId())
                    || Constants.VAL_IBB.equals(optIOB.getSelection().getId());
            return cond;
        }
        else if (param.startsWith("TagNoise")) {
            // Noise tags accept only plain InR/InF/InB and also need NoiseB set to Enable; InAR is
            // rejected here even though the edge tags accept it.
            boolean cond = Constants.VAL_IR.equals(optIOB.getSelection().getId())
                    || Constants.VAL_IF.equals(optIOB.getSelection().getId())
                    || Constants.VAL_IB.equals(optIOB.getSelection().getId());
            cond = cond && optNFB.isActive(Constants.VAL_ENABLE);
            return cond;
        }
        else {
            // Any other tag is treated as an IOB item id and checked directly.
            boolean cond = optIOB.isActive(param);
            return cond;
        }
    }

    /**
     * Set parent condition
     * @param iCondition parent condition
     */
    public void setParent(ICondition iCondition) {

    }
}
