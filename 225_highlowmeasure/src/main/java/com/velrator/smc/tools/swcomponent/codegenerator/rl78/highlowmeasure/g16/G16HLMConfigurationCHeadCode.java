/*
 * Builds the global entries for the generated C header. It copies the base class's entries, then
 * appends include records that give this file's include type and its header file name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

public class G16HLMConfigurationCHeadCode extends ConfigurationCHeadCode {

    /**
     * G16HLMConfigurationCHeadCode 构造方法
     * 
     * @param allocatable
     *            Allocatable
     */
    public G16HLMConfigurationCHeadCode(Allocatable allocatable) {
        super(allocatable);
    } // Constructor

    /**
     * 获得Global全局变量信息
     * 
     * @return Collection<Global>
     */
    public Collection<Global> getGlobal() {
        // 新建Global集合
        Collection<Global> globals = new LinkedList<Global>(super.getGlobal());
        // 增加Header文件信息
        addHeaderFileGlobal(globals);
        // The LinkedList constructor copies the base entries, so the additions made here do not
        // alter the superclass's collection.
        return globals;
    } // getGlobal

    /**
     * 增加HeaderFileGlobal信息
     * 
     * @param globals
     *            Collection<Global>
     */
    private void addHeaderFileGlobal(Collection<Global> globals) {
        // 声明头文件
        String namespace = "Include"; // 命名空间
        String key = "Type"; // 键
        String value = "Include"; // 值
        // The top-level Include entry is added first, before the per-file entry that depends on
        // it.
        globals.add(new Global(namespace, key, value));
        // 头文件 Import="ImportTAU"
        namespace = "Include." + getFileName(); // 命名空间
        value = "ImportTAU"; // 值
        // The per-file entry reuses the key Type. For example, file name "foo" gives the namespace
        // "Include.foo".
        globals.add(new Global(namespace, key, value));
        // 设置头文件名
        key = "Header";
        value = getFileName() + "." + getFileExtend();
        // The header name joins the file name and extension with a dot, so "foo" with extension
        // "h" gives "foo.h".
        globals.add(new Global(namespace, key, value));
    } // addHeaderFileGlobal

}
