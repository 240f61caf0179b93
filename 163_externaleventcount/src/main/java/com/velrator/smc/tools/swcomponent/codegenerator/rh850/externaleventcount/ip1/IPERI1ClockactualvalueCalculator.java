/*
 * Computes the IPERI1 counting clock actual value. registerCalculateTriggers subscribes to the
 * Prescaler and Operation options and to the IPERI1 clock socket. calculateInput attaches clock
 * issues to the selected prescaler item and, through getck, reads the Bauevalue division ratio
 * when Operation CK3 is active. calculateActualInput and calculateRegisterValue use that ratio, so
 * they depend on getck having run with the current settings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.IItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * <p>
 * IP1ClockActualvalue計算類
 * </p>
 *
 */
public class IPERI1ClockactualvalueCalculator extends AbstractItemValueCalculator
{


    /**
     * clockDivisionを持つ
     */
    private IOption clockDivision;

    /**
     * 分頻比
     */
    private int buadvalue = 1;

    /**
     * itembaudvalueを持つ
     */
    private IDynamicItem itembaudvalue;

    /**
     * clock属性ck
     */
    private IOption clockCK;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerCalculateTriggers()
    {
        super.registerCalculateTriggers();

        final IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        // clockDivisionの依存された
        this.clockDivision = source.getOption(IP1Constants.OPTION_PRESCALER);
        this.registerCalculateTrigger(this.clockDivision);

        this.inputClock = source.getInputSocket(IP1Constants.INPUTSOCKET_IPERI1CLOCK);
        this.registerCalculateTrigger(this.inputClock);


        // clockCKの依存された
        this.clockCK = source.getOption(IP1Constants.OPTION_OPERATION);
        this.registerCalculateTrigger(this.clockCK);

    }

    // 将输入端口保持实例化
    /**
     * inputClockを持つ
     */
    private IInputSocket inputClock;


    /**
     * 浮点数形式
     *
     * @param value
     *            数値
     */
    private String doubleToString(final Double value) {

        // Uses the default locale for the decimal separator. Values round half up to six decimals
        // and print without grouping, so 1/3 becomes 0.333333 and 12345.6 stays 12345.6.
        final NumberFormat format = NumberFormat.getInstance();
        format.setRoundingMode(RoundingMode.HALF_UP);
        // 小数点以下可显示6位
        format.setMaximumFractionDigits(6);
        // 去掉千分位，按照正常数据默认转换
        format.setGroupingUsed(false);
        return format.format(value);
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateInput() {
        final IItemIssueChecker checker = this.clockDivision.getSelection().getAdapter(
                IItemIssueChecker.class);
        // The issue found on the clock socket is attached to the currently selected prescaler
        // item.
        checker.setIssue(this.checkIssue(this.inputClock));
        this.getck();
    }

    private void getck() {
        // The ratio is reset before each read. If Bauevalue is absent or CK3 is inactive it stays
        // 0, and the later steps use it only under CK3.
        this.buadvalue = 0;
        final IAllocatableOptionSource source = this.getItem().getOption().getPeers();
        final IOption clockbaud = source.getOption(IP1Constants.OPTION_BAUEVALUE);
        if (clockbaud != null) {
            if (this.clockCK.isActive(IP1Constants.ITEM_CK3)) {
                this.itembaudvalue = (IDynamicItem)source.getOption(IP1Constants.OPTION_BAUEVALUE).getItem(
                        IP1Constants.OPTION_BAUEVALUE);
                // The Bauevalue item becomes a trigger only once CK3 is active, so edits to it
                // recalculate this value from then on.
                this.registerCalculateTrigger(this.itembaudvalue);
                final String stringInput = this.itembaudvalue.getInput().trim();

                // 获取分频比
                try
                {
                    // Input 0 or text that fails to parse falls back to a ratio of 1, so 4 gives 4
                    // while 0 and abc give 1.
                    this.buadvalue = this.parseIntInput(stringInput);
                    if (this.buadvalue == 0) {
                        this.buadvalue = 1;
                    }
                }
                catch (final Exception e)
                {
                    this.buadvalue = 1;
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateRegisterValue() {
        if (this.itembaudvalue != null) {
            if (this.clockCK.isActive(IP1Constants.ITEM_CK3)) {
                // The register value is the ratio minus one, so Bauevalue 4 gives 3. Nothing is
                // set unless the Bauevalue item has been fetched and CK3 is active.
                final int doubleInput = this.buadvalue - 1;
                this.setRegisterValue(doubleInput);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    protected void calculateActualInput()
    {
        // The prescaler divisor is parsed from the selected item's text, which must therefore be
        // numeric. For example, a clock of 80000000 with divisor 4 and, under CK3, ratio 5 gives
        // 80000000 / 4 / 5 / 1000 = 4000; without CK3 the result is 20000.
        final double clock = (Double)this.inputClock.getValue();
        // 获取分频系数
        final double devide = Double.parseDouble(this.clockDivision.getSelection().getInput());
        double actualInput = 0;
        if (this.itembaudvalue != null) {
            if (this.clockCK.isActive(IP1Constants.ITEM_CK3)) {
                actualInput = clock / devide / this.buadvalue / IP1Constants.MSNUM;
            }
            else {
                actualInput = clock / devide / IP1Constants.MSNUM;
            }
        }
        else {
            actualInput = clock / devide / IP1Constants.MSNUM;
        }
        this.setActualInput(this.doubleToString(actualInput));
    }
}
