/*
 * Produces the globals for the generated TAU header file by copying the inherited entries and
 * appending include entries that name this file and its header with extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.f25;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * F25 ヘッダファイル (tau.h)を扱うクラス。
 */
public class F25HLMConfigurationCHeadCode extends ConfigurationCHeadCode {
    
    /**
     * コンストラクタ。
     * 
     * @param allocatable
     *            このコンポーネントが属するAllocatable
     */
    public F25HLMConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }
    
    /**
     * @see ConfigurationCHeadCode#getGlobal()
     */
    @Override
    public Collection<Global> getGlobal() {
        // Because the inherited entries are copied into a new list, the collection returned by the
        // superclass is left unchanged, and the include entries are appended after the inherited
        // ones.
        Collection<Global> result = new LinkedList<Global>(super.getGlobal());
        addHeaderFileGlobal(result);
        
        return result;
    }
    
    /**
     * ヘッダーファイルのimportを追加する。
     * @param globals 追加先
     */
    private void addHeaderFileGlobal(Collection<Global> globals) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        globals.add(new Global(namespace, key, value));
        
        namespace = "Include." + getFileName();
        key = "Type";
        value = "ImportTAU";
        globals.add(new Global(namespace ,key ,value));
        
        key = "Header";
        // Joins the file name and the extension with a dot, so name X with extension h gives
        // "X.h".
        value = getFileName() + "." + getFileExtend();
        globals.add(new Global(namespace ,key, value));
        
    }
}
