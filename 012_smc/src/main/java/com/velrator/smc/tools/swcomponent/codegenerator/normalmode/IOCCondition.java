/*
 * Decides whether an option bound to this condition is enabled, from the current selections of the
 * IOC, IOD, Tgrc, Tgrd and NoiseC options. The constructor registers the option ids in optIds, and
 * getEffective fetches the same ids from options into fields. It then picks one of two rule sets
 * by param: with no param it rates the pin itself, and with a param it rates a named tag, where
 * tags starting with "TagNoise" go to the noise-filter rules. The private helpers rely on
 * getEffective having refreshed those fields first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode;

import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * handle IOC/IOD options condition, used to enable/disable the related options.
 */
public class IOCCondition extends AbstractNMCondition {

    private String idIOC = "IOC"; //$NON-NLS-1$
    private String idIOD = "IOD"; //$NON-NLS-1$
    private String idClr = "ClrSrc"; //$NON-NLS-1$
    private String idMod = "Mode"; //$NON-NLS-1$
    private String idTgrc = "Tgrc"; //$NON-NLS-1$
    private String idTgrd = "Tgrd"; //$NON-NLS-1$
    private String idNFC = "NoiseC"; //$NON-NLS-1$

    private IOption optIOC;
    private IOption optIOD;
    private IOption optTgrc;
    private IOption optTgrd;
    private IOption optNFC;
    
    /**
     * default condition constructor.
     */
    public IOCCondition() {
        optIds.add(idIOC);
        optIds.add(idIOD);
        optIds.add(idClr);
        optIds.add(idMod);
        optIds.add(idTgrc);
        optIds.add(idTgrd);
        optIds.add(idNFC);
    }
    
    @Override
    public boolean getEffective() {
        if (! super.getEffective()) {
            return false;
        }
        
        // The fields are refreshed on every call, so the helpers see the current options; IOD may
        // be absent and is null-checked where it is used.
        optIOC = options.get(idIOC);
        optIOD = options.get(idIOD);
        optTgrc = options.get(idTgrc);
        optTgrd = options.get(idTgrd);
        optNFC = options.get(idNFC);
        
        if (param == null || param.isEmpty()) {
            return getPinCondition();
        } else {
            return getTagCondition();
        }
        
    }

    private boolean getPinCondition() {
        boolean cond = false;
        
        // A buffered Tgrc disables the pin whatever IOC or IOD select.
        if ("Buf".equals(optTgrc.getSelection().getId())) {
            return false;
        }
        
        // Ids containing "Out" are tested first, so they never reach the "In" branch; for example,
        // IOC "InR" gives true and "InMTU1" gives false.
        if (optIOC.getSelection().getId().contains("Out")) {
            cond = !optIOC.isActive("OutDis");
        } else if (optIOC.getSelection().getId().contains("In")) {
            cond = !"InMTU1".equals(optIOC.getSelection().getId());
        }
        // IOD can still enable the pin: IOC "InMTU1" with IOD "InCR" gives true.
        if (optIOD != null) {
            cond = (cond || optIOD.getSelection().getId().contains("InC"));
        }
        
        return cond;
    }
    
    private boolean getTagCondition() {
        // Noise tags are checked before the IOC null test, so they are rated even when IOC is
        // absent.
        if (param.startsWith("TagNoise")) {
            return getTagNoiseEnable();
        }

        if (optIOC == null) {
            return false; 
        }

        // param names an IOC choice, and the tag is enabled only when that choice is active and
        // Tgrc is not on "Buf".
        if (!optTgrc.isActive("Buf") && optIOC.isActive(param)) {
            return true;
        }

        return false;
    }
    
    private boolean getTagNoiseEnable() {
        boolean cond = false;
        boolean condC = false;
        boolean condD = false;
        
        if (optIOC != null){
            // Only IOC ids "InR", "InF" or "InB" count here; IOD adds "InCR", "InCF" or "InCB"
            // below.
            condC = "InR".equals(optIOC.getSelection().getId())
                    || "InF".equals(optIOC.getSelection().getId())
                    || "InB".equals(optIOC.getSelection().getId());
            cond = condC;
        }
        if (optIOD != null){
            condD =  "InCR".equals(optIOD.getSelection().getId())
                    || "InCF".equals(optIOD.getSelection().getId())
                    || "InCB".equals(optIOD.getSelection().getId());
            cond = condC || condD;
            // With IOD present, a buffered Tgrc still passes when the IOD id contains "InC".
            cond = cond && (!"Buf".equals(optTgrc.getSelection().getId())
                    || optIOD.getSelection().getId().contains("InC"));
        }
        
        // Tgrc "Out" with Tgrd "Buf", or Tgrc "Buf" without Tgrd "Input", rejects the tag; for
        // example, IOD "InCF", Tgrc "Buf", Tgrd "Input" and NoiseC with "Enable" active gives
        // true.
        cond = cond && (!"Out".equals(optTgrc.getSelection().getId())
                 || !"Buf".equals(optTgrd.getSelection().getId()));
        cond = cond && (!"Buf".equals(optTgrc.getSelection().getId())
                || "Input".equals(optTgrd.getSelection().getId()));
        cond = cond && optNFC.isActive("Enable");
        
        return cond;
    }
    
    /**
     * The parent is ignored, so this condition is judged only from its own options.
     */
    @Override
    public void setParent(ICondition parent) {
        // do nothing
    }

}
