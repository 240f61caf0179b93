package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g16;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;

import java.util.Collection;
import java.util.LinkedList;

/**
 * NOTE:入力Soruceから得られた結果をCコードとして出力する。
 * 例:Init Call
 *    Init TAU00Common Call
 */
public class G16TAUConfigCBodyCode extends ConfigurationCBodyCode {

    /** Create関数名 */
    private static final String CREATE = "_Create";

    /**
     * コンストラクタ
     *
     * @param allocatable アロケータブル
     */
    public G16TAUConfigCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * {@inheritDoc}
     *
     * @see com.velrator.smc.content.ContentComponent#getGlobal()
     */
    @Override
    public Collection<Global> getGlobal() {
        Collection<Global> globles = new LinkedList<Global>();
        // The base class entries come first, and the entries below are appended after them.
        globles.addAll(super.getGlobal());

        String namespace = "Init";
        String key = "Type";
        String value = "Init";
        globles.add(new Global(namespace, key, value));

        // Only the level-0 channel is used. For channel "0" and file name "F", Init.F gets type
        // "TAU0_Create" and function "R_F_Create", and Init.TAU0Common_Create gets type
        // "Common_Create" and function "R_TAU0_Create".
        String channel = getAllocatable().getChannel(ChannelLevel.Level0);
        // templateに出力する関数を定義する
        namespace = "Init." + getFileName();
        // At this point key still holds "Type" from the first entry, so this entry is the type of
        // the per-file namespace.
        value = "TAU" + channel + CREATE;
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_" + getFileName() + CREATE;
        globles.add(new Global(namespace, key, value));

        namespace = "Init.TAU" + channel + "Common" + CREATE;
        // key must be reset to "Type" here, because it still holds "Function" from the per-file
        // entry.
        key = "Type";
        value = "Common" + CREATE;
        globles.add(new Global(namespace, key, value));
        key = "Function";
        value = "R_TAU" + channel + CREATE;
        globles.add(new Global(namespace, key, value));

        return globles;
    }
}
