/*
 * Reports a synchronized option whose selection conflicts with the same option on other peers.
 * getDescription builds three message parameters: the target option's name, the display of the
 * target option's source, and a comma-joined list of the conflicting sources, each followed by a
 * transmit or receive suffix. These parameters are bound into Messages.sameChannelConflict.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.OptionSynConflictProblem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;

import org.eclipse.osgi.util.NLS;

/**
 * <p>
 * F23F24 CSIOptionSynConflictProblemのクラス
 * </p>
 *
 *
 */
public class F23F24CSIOptionSynConflictProblem extends OptionSynConflictProblem {
    /** ターゲットオプション */
    private IOption targetOption;
    /** 矛盾のオプション */
    private Collection<IOption> conflictOptions;

    /**
     * コンストラクトメソッド
     * 
     * @param targetOption
     * @param conflictOptions
     */
    public F23F24CSIOptionSynConflictProblem(IOption targetOption, Collection<IOption> conflictOptions) {
        super(targetOption, conflictOptions);
        // The references are kept here as well because getDescription reads them directly.
        this.targetOption = targetOption;
        this.conflictOptions = conflictOptions;
    }

    /**
     * getDescription
     * 
     * @return Description
     */
    public String getDescription() {

        String[] messageParams = new String[3];
        messageParams[0] = targetOption.getName();
        messageParams[1] = targetOption.getSource().getDisplay();
        messageParams[2] = "";
        // Each entry ends with a comma; for example, "CSI00 Transmit," followed by "CSI01,"
        // becomes "CSI00 Transmit,CSI01," before trimming.
        for (IOption ioption : this.conflictOptions) {
            messageParams[2] += ioption.getSource().getDisplay() + getModeDisplay(ioption) + ",";
        }

        // Drops the trailing comma. F23F24CSIProblemChecker returns before creating this problem
        // when the list is empty, so there is always a comma to remove.
        messageParams[2] = messageParams[2].substring(0, messageParams[2].length() - 1);

        return NLS.bind(Messages.sameChannelConflict, messageParams);
    }

    /**
     * 送受信モード表示を取得
     * 
     * @param ioption
     * @return String
     */
    private String getModeDisplay(IOption ioption) {
        String blank = " ";
        // The suffix depends on the peer's allocatable: a "Function" type with level-1 channel "0"
        // gives " " plus the transmit text, another channel gives the receive text, and any other
        // type gives an empty string.
        Allocatable peersAl = ioption.getPeers().getAllocatable();
        if ("Function".equals(peersAl.getType())) {
            if ("0".equals(peersAl.getChannel(ChannelLevel.Level1))) {
                return blank + Messages.transmit;
            } else {
                return blank + Messages.receive;
            }
        }
        return "";
    }

}
