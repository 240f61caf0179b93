package com.velrator.smc.tools.interrupt.riscv.code;

import com.velrator.smc.content.IFile;
import com.velrator.smc.parser.tagstrategy.TagDictionary;

import java.util.Map;

/**
 * @brief Provide the interface of interrupt code files
 *
 */
public interface IInterruptCode extends IFile {

    /**
     * Get template path
     *
     * @return the template.
     */
    String getTemplatePath();


    /**
     * Add the top-level tag.
     *
     * @param toptag
     */
    void addTopTags(TagDictionary toptag);

    /**
     * Add sub tag
     *
     * @param subTags
     */
    void addSubTags(Map<String, TagDictionary> subTags);

    /**
     * generate file
     *
     * @param encode - encoding
     *
     * @return boolean
     *
     */
    boolean generate(String encode);

}
