/*
 * Decides whether an option bound to this condition is enabled, from the IOD, Tgrd and NoiseD
 * selections. The constructor registers the ids in optIds, and getEffective refreshes the option
 * fields from options. Depending on whether param is empty, it then rates either the pin or a
 * named tag, with "TagNoise" tags going to the noise-filter rule.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * handle IOD option condition, used to enable/disable the related options.
 */
public class IODCondition extends AbstractNMCondition {

    private String idIOD = "IOD"; //$NON-NLS-1$
    private String idClr = "ClrSrc"; //$NON-NLS-1$
    private String idMod = "Mode"; //$NON-NLS-1$
    private String idTgrd = "Tgrd"; //$NON-NLS-1$
    private String idNFD = "NoiseD"; //$NON-NLS-1$

    private IOption optIOD;
    private IOption optTgrd;
    private IOption optNFD;
    
    /**
     * default condition constructor.
     */
    public IODCondition() {
        optIds.add(idIOD);
        optIds.add(idClr);
        optIds.add(idMod);
        optIds.add(idTgrd);
        optIds.add(idNFD);
    }
    
    
    @Override
    public boolean getEffective() {
        if (! super.getEffective()) {
            return false;
        }
        
        optIOD = options.get(idIOD);
        optTgrd = options.get(idTgrd);
        optNFD = options.get(idNFD);
        
        if (param == null || param.isEmpty()) {
            return getPinCondition();
        } else {
            return getTagCondition();
        }
        
    }

    private boolean getPinCondition() {
        boolean cond = false;
        
        // A buffered Tgrd disables the pin, and unlike the IOC rule nothing else can enable it
        // again.
        if ("Buf".equals(optTgrd.getSelection().getId())) {
            return false;
        }
        if (optIOD != null) {
            if (optIOD.getSelection().getId().contains("Out")) {
                cond = !optIOD.isActive("OutDis");
            } else if (optIOD.getSelection().getId().contains("In")) {
                // For inputs the display name, not the id, decides: the name must contain "D".
                cond = optIOD.getSelection().getName().contains("D");
            }
        }
        
        return cond;
    }
    
    private boolean getTagCondition() {
        // IOD is tested before the noise check here, so an absent IOD disables every tag, noise
        // tags included.
        if (optIOD == null) {
            return false;
        }
        if (param.startsWith("TagNoise")) {
            return getTagNoiseEnable();
        }
        
        if (!optTgrd.isActive("Buf") && optIOD.isActive(param)) {
            return true;
        } 
        return false;
    }

    private boolean getTagNoiseEnable() {
        boolean cond = false;
        
        cond =  "InR".equals(optIOD.getSelection().getId())
                || "InF".equals(optIOD.getSelection().getId())
                || "InB".equals(optIOD.getSelection().getId());
        // All three must hold: for example, IOD "InF" with Tgrd "Input" and NoiseD "Enable" active
        // gives true, while Tgrd "Buf" gives false.
        cond = cond && "Input".equals(optTgrd.getSelection().getId())
                    && optNFD.isActive("Enable");
        
        return cond;
    }

    /**
     * The parent is ignored, so only this condition's own options decide.
     */
    @Override
    public void setParent(ICondition parent) {
    }
}
