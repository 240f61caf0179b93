/*
 * Specializes GPT configuration body code generation for IP3 by overriding only the ETGI globals
 * it contributes.
 */
package com.velrator.smc.swc.cg.rx.gpt.ip3;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.GPTConfigCBodyCode;

import java.util.Collection;

public class GPTConfigCBodyCodeIP3 extends GPTConfigCBodyCode
{
    /**
     * コンストラクタ 
     * @param allocatable 本GPTSWC.
     */
    public GPTConfigCBodyCodeIP3(Allocatable allocatable)
    {
        super(allocatable);        
    }
    
    /**
     * Each option is checked on its own, so zero, one or both globals are added under the given
     * namespace, each with a fixed value string.
     */
    @Override
    protected void addETGIglobal(Collection<Global> globles, String namespace)
    {
        if (optETGIP.isActive("Enable")) {
            String key = "VECT_ETGIP";
            String value = "41";
            globles.add(new Global(namespace, key, value));
        }
        if (optETGIN.isActive("Enable")) {
            String key = "VECT_ETGIN";
            String value = "40";
            globles.add(new Global(namespace, key, value));
        }
    }
}
