/*
 * Extends the generated C body code's global entries with initialization records. It adds a
 * top-level Init type, an entry for this file naming its TAU create type and function, and an
 * entry for the TAU common create routine. Every record is a namespace/key/value Global, appended
 * after the base class's entries.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16HLMConfigurationCBodyCode extends ConfigurationCBodyCode {

    /**
     * G16HLMConfigurationCBodyCode构造方法
     * 
     * @param allocatable
     *            Allocatable
     */
    public G16HLMConfigurationCBodyCode(Allocatable allocatable) {
        super(allocatable);
    } // Constructor

    /**
     * 获得Global全局变量信息
     * 
     * @return Collection<Global>
     */
    public Collection<Global> getGlobal() {
        // 新建Global集合
        Collection<Global> globals = new LinkedList<Global>();
        // 获得平台信息
        globals.addAll(super.getGlobal());

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globals.add(new Global(namespace, key, value));

        // The Level0 channel string is spliced into names unchanged. For example, "0" yields the
        // value "TAU0_Create" here and the namespace "Init.TAU0Common_Create" below.
        String timer =getAllocatable().getChannel(ChannelLevel.Level0);
        // 设置命名空间
        namespace = "Init." + getFileName();
        value = "TAU"+timer+"_Create";
        globals.add(new Global(namespace, key, value));

        // Only the key changes; the namespace is still Init.<fileName>, so this Function record
        // belongs to the same entry as the Type above.
        key = "Function";
        value = "R_" + getFileName() + "_Create";
        globals.add(new Global(namespace, key, value));

        namespace = "Init.TAU"+timer+"Common_Create";
        // The key has to be set back to Type because the previous step left it as Function.
        key = "Type";
        value = "Common_Create";        
        globals.add(new Global(namespace, key, value));
        
        key = "Function";
        value = "R_TAU"+timer+"_Create";
        globals.add(new Global(namespace, key, value));
        return globals;
    } // getGlobal

}
