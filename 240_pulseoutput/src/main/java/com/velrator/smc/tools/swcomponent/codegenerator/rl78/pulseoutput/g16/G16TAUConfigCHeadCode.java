/*
 * Builds the global entries that the C header template uses for includes. It takes the base class
 * entries, then adds an Include type entry and a per-file ImportTAU entry. That entry names the
 * header from the file name and extension.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * NOTE:入力Soruceから得られた結果をCコードの頭として文出力する。
 * 例:Header Call
 */
public class G16TAUConfigCHeadCode extends ConfigurationCHeadCode {

    /**
     * コンストラクタ
     *
     * @param allocatable アロケータブル
     */
    public G16TAUConfigCHeadCode(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.content.ContentComponent#getGlobal()
     */
    @Override
    public Collection<Global> getGlobal() {
        // The list starts as a copy of the base entries, and the include entries are appended
        // after them.
        Collection<Global> globles = new LinkedList<Global>(super.getGlobal());
        // インクルードファイル生成
        addHeaderFileGlobal(globles);
        return globles;
    }

    /**
     * ヘッダファイル.hのインクルード情報を追加する
     */
    private void addHeaderFileGlobal(Collection<Global> globles) {
        String namespace = "Include";
        String key = "Type";
        String value = "Include";
        // This is the top-level Include namespace with type "Include".
        globles.add(new Global(namespace, key, value));

        // header
        namespace = "Include." + getFileName();
        // key is still "Type" here, so this entry gives the per-file namespace its type.
        value = "ImportTAU";
        globles.add(new Global(namespace, key, value));
        key = "Header";
        // For file name "F" with extension "h", the header value is "F.h".
        value = getFileName() + "." + getFileExtend();
        globles.add(new Global(namespace, key, value));

    }
}
