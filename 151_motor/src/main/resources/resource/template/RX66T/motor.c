/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"
#include "r_cg_userdefine.h"

void R_${ConfigurationName}_Create(void)
{
    /* Release MTU and the A/D converter from the module stop state */
    MSTP(MTU) = 0U;
<#foreach var_child in getSubTag()>
<#if s12ad0>
    MSTP(S12AD) = 0U;
</#if>
<#if s12ad1>
    MSTP(S12AD1) = 0U;
</#if>
</#foreach>

    /* Stop the counts of MTU3 and MTU4 */
    MTU.TSTRA.BYTE &= (uint8_t)~0xC0U;

    /* Count clock and edge of MTU3 and MTU4 */
    MTU3.TCR.BYTE = _${ConfigurationName}_CNT_CLK;
    MTU4.TCR.BYTE = _${ConfigurationName}_CNT_CLK;

    /* Dead time, carrier half period and compare values */
    MTU3.TCNT = _${ConfigurationName}_TDDR_VALUE;
    MTU4.TCNT = 0x0000U;
    MTU.TDDRA = _${ConfigurationName}_TDDR_VALUE;
    MTU.TCDRA = _${ConfigurationName}_TCDR_VALUE;
    MTU.TCBRA = _${ConfigurationName}_TCDR_VALUE;
    MTU3.TGRA = _${ConfigurationName}_TGRA3_VALUE;
    MTU3.TGRC = _${ConfigurationName}_TGRA3_VALUE;
    MTU3.TGRB = _${ConfigurationName}_TGRB3_VALUE;
    MTU3.TGRD = _${ConfigurationName}_TGRB3_VALUE;
    MTU4.TGRA = _${ConfigurationName}_TGRA4_VALUE;
    MTU4.TGRC = _${ConfigurationName}_TGRA4_VALUE;
    MTU4.TGRB = _${ConfigurationName}_TGRB4_VALUE;
    MTU4.TGRD = _${ConfigurationName}_TGRB4_VALUE;

<#foreach var_child in getSubTag()>
<#if MTR_CNT_CLK>
    /* Output levels (TOCR1A/TOCR2A) */
    MTU.TOCR1A.BYTE = 0x40U;
    MTU.TOCR2A.BYTE = 0x00U<#if tag3BOutHActiveHL> | 0x01U</#if><#if tag3DOutHActiveLH> | 0x02U</#if><#if tag4AOutHActiveHL> | 0x04U</#if><#if tag4COutHActiveLH> | 0x08U</#if><#if tag4BOutHActiveHL> | 0x10U</#if><#if tag4DOutHActiveLH> | 0x20U</#if>;

    /* Complementary PWM mode 3 (transfer at crest and trough) */
    MTU3.TMDR1.BYTE = 0x0FU;

    /* Interrupt skipping and A/D conversion request linking */
    MTU.TITCR1A.BYTE = _${ConfigurationName}_SKIP_TGIA3 | _${ConfigurationName}_SKIP_TCIV4;
    MTU.TITMRA.BYTE = _${ConfigurationName}_ADSYNCH;

    /* Enable the outputs */
    MTU.TOERA.BYTE = 0xC0U<#if Use_MTIOC3B> | 0x01U</#if><#if Use_MTIOC4A> | 0x02U</#if><#if Use_MTIOC4B> | 0x04U</#if><#if Use_MTIOC3D> | 0x08U</#if><#if Use_MTIOC4C> | 0x10U</#if><#if Use_MTIOC4D> | 0x20U</#if>;
<#if Use_MTIOC3B_COMMENT>
    /* ${Use_MTIOC3B_COMMENT}: MTIOC3B */
</#if>
<#if Use_MTIOC3D_COMMENT>
    /* ${Use_MTIOC3D_COMMENT}: MTIOC3D */
</#if>
<#if Use_MTIOC4A_COMMENT>
    /* ${Use_MTIOC4A_COMMENT}: MTIOC4A */
</#if>
<#if Use_MTIOC4C_COMMENT>
    /* ${Use_MTIOC4C_COMMENT}: MTIOC4C */
</#if>
<#if Use_MTIOC4B_COMMENT>
    /* ${Use_MTIOC4B_COMMENT}: MTIOC4B */
</#if>
<#if Use_MTIOC4D_COMMENT>
    /* ${Use_MTIOC4D_COMMENT}: MTIOC4D */
</#if>
<#if Use_MTIOC6B || Use_MTIOC6D || Use_MTIOC7A || Use_MTIOC7C || Use_MTIOC7B || Use_MTIOC7D>

    /* MTU6 and MTU7: the same count clock, periods, compare values and complementary PWM mode 3 as MTU3 and MTU4 */
    MTU.TSTRB.BYTE &= (uint8_t)~0xC0U;
    MTU6.TCR.BYTE = _${ConfigurationName}_CNT_CLK;
    MTU7.TCR.BYTE = _${ConfigurationName}_CNT_CLK;
    MTU6.TCNT = _${ConfigurationName}_TDDR_VALUE;
    MTU7.TCNT = 0x0000U;
    MTU.TDDRB = _${ConfigurationName}_TDDR_VALUE;
    MTU.TCDRB = _${ConfigurationName}_TCDR_VALUE;
    MTU.TCBRB = _${ConfigurationName}_TCDR_VALUE;
    MTU6.TGRA = _${ConfigurationName}_TGRA3_VALUE;
    MTU6.TGRC = _${ConfigurationName}_TGRA3_VALUE;
    MTU6.TGRB = _${ConfigurationName}_TGRB3_VALUE;
    MTU6.TGRD = _${ConfigurationName}_TGRB3_VALUE;
    MTU7.TGRA = _${ConfigurationName}_TGRA4_VALUE;
    MTU7.TGRC = _${ConfigurationName}_TGRA4_VALUE;
    MTU7.TGRB = _${ConfigurationName}_TGRB4_VALUE;
    MTU7.TGRD = _${ConfigurationName}_TGRB4_VALUE;
    MTU.TOCR1B.BYTE = 0x40U;
    MTU.TOCR2B.BYTE = 0x00U<#if tag6BOutHActiveHL> | 0x01U</#if><#if tag6DOutHActiveLH> | 0x02U</#if><#if tag7AOutHActiveHL> | 0x04U</#if><#if tag7COutHActiveLH> | 0x08U</#if><#if tag7BOutHActiveHL> | 0x10U</#if><#if tag7DOutHActiveLH> | 0x20U</#if>;
    MTU6.TMDR1.BYTE = 0x0FU;
    MTU.TOERB.BYTE = 0xC0U<#if Use_MTIOC6B> | 0x01U</#if><#if Use_MTIOC7A> | 0x02U</#if><#if Use_MTIOC7B> | 0x04U</#if><#if Use_MTIOC6D> | 0x08U</#if><#if Use_MTIOC7C> | 0x10U</#if><#if Use_MTIOC7D> | 0x20U</#if>;
</#if>
<#if Use_MTIOC6B_COMMENT>
    /* ${Use_MTIOC6B_COMMENT}: MTIOC6B */
</#if>
<#if Use_MTIOC6D_COMMENT>
    /* ${Use_MTIOC6D_COMMENT}: MTIOC6D */
</#if>
<#if Use_MTIOC7A_COMMENT>
    /* ${Use_MTIOC7A_COMMENT}: MTIOC7A */
</#if>
<#if Use_MTIOC7C_COMMENT>
    /* ${Use_MTIOC7C_COMMENT}: MTIOC7C */
</#if>
<#if Use_MTIOC7B_COMMENT>
    /* ${Use_MTIOC7B_COMMENT}: MTIOC7B */
</#if>
<#if Use_MTIOC7D_COMMENT>
    /* ${Use_MTIOC7D_COMMENT}: MTIOC7D */
</#if>
<#if TGIA36_SELVECNO>

    /* Crest interrupt TGIA3 on the software configurable interrupt A vector ${TGIA36_SELVECNO} */
    ICU.SLIAR${TGIA36_SELVECNO}.BYTE = 0x${TGIA36_SRCNO}U;
    IPR(PERIA, INTA${TGIA36_SELVECNO}) = _${ConfigurationName}_TGIA3_PRIORITY;
    MTU3.TIER.BIT.TGIEA = 1U;
</#if>
</#if>
<#if ADI_SELVECNO>

    /* A/D scan end interrupt of unit 0 on the software configurable interrupt B vector ${ADI_SELVECNO} */
    ICU.SLIBR${ADI_SELVECNO}.BYTE = ${ADI_SRCNO}U;
</#if>
<#if ADI1_SELVECNO>
    ICU.SLIBR${ADI1_SELVECNO}.BYTE = ${ADI1_SRCNO}U;
</#if>
<#if s12ad0>

    /* A/D converter: scan of the motor inputs started by the MTU4 trigger */
<#if _0001_MTR_AD_AN000_USED>
    S12AD.ADANSA0.WORD |= 0x0001U;
</#if>
<#if _0002_MTR_AD_AN001_USED>
    S12AD.ADANSA0.WORD |= 0x0002U;
</#if>
<#if _0004_MTR_AD_AN002_USED>
    S12AD.ADANSA0.WORD |= 0x0004U;
</#if>
<#if _0008_MTR_AD_AN003_USED>
    S12AD.ADANSA0.WORD |= 0x0008U;
</#if>
</#if>
<#if HallU>

    /* Hall sensor: U, V and W phase inputs on IRQ${HallU}, IRQ${HallV} and IRQ${HallW} */
    ICU.IRQCR[${HallU}].BYTE = ${IRQDetectionType};
    ICU.IRQCR[${HallV}].BYTE = ${IRQDetectionType};
    ICU.IRQCR[${HallW}].BYTE = ${IRQDetectionType};
<#if Hallfilter>
    /* Digital filters of the hall sensor inputs */
</#if>
<#if irqSet1>
    /* Digital filters of IRQ0-IRQ7: IRQFLTE0, IRQFLTC0 */
</#if>
<#if irqSet2>
    /* Digital filters of IRQ8-IRQ15: IRQFLTE1, IRQFLTC1 */
</#if>
<#if HallClock>
    ICU.IRQFLTC${USET}.BIT.FCLKSEL${HallU} = ${HallClock};
    ICU.IRQFLTC${VSET}.BIT.FCLKSEL${HallV} = ${HallClock};
    ICU.IRQFLTC${WSET}.BIT.FCLKSEL${HallW} = ${HallClock};
</#if>
<#if enableHallFilter>
    ICU.IRQFLTE${USET}.BIT.FLTEN${HallU} = 1U;
    ICU.IRQFLTE${VSET}.BIT.FLTEN${HallV} = 1U;
    ICU.IRQFLTE${WSET}.BIT.FLTEN${HallW} = 1U;
</#if>
<#if typeCheck>
    /* Edge detection: clear the requests the IRQCR change may have set */
    IR(ICU, IRQ${HallU}) = 0U;
    IR(ICU, IRQ${HallV}) = 0U;
    IR(ICU, IRQ${HallW}) = 0U;
</#if>
    IPR(ICU, IRQ${HallU}) = ${HallPri};
    IPR(ICU, IRQ${HallV}) = ${HallPri};
    IPR(ICU, IRQ${HallW}) = ${HallPri};
    IEN(ICU, IRQ${HallU}) = 1U;
    IEN(ICU, IRQ${HallV}) = 1U;
    IEN(ICU, IRQ${HallW}) = 1U;
</#if>
<#if EncoderEnableTag>

    /* ${EncoderType}: MTU${PhaseCountingTag} in phase counting mode, MTU${NormalModeTimerTag} counts the count clock (${clockValueTag} MHz) */
    MTU.TSTRA.BIT.CST${NormalModeTimerTag} = 0U;
    MTU.TSTRA.BIT.CST${PhaseCountingTag} = 0U;
<#if clockTag>
    MTU${NormalModeTimerTag}.TCR.BYTE = ${edgeTag};
    MTU${NormalModeTimerTag}.TCR2.BYTE = ${clockDiveTag};
</#if>
    MTU${PhaseCountingTag}.TMDR1.BYTE = ${phaseCountModeTag};
    MTU${PhaseCountingTag}.TMDR3.BIT.PHCKSEL = ${PHCKSEL}U;
    MTU${NormalModeTimerTag}.TIER.BYTE = ${intEnable};
<#if NormalmodePri>

    /* TGIB${NormalModeTimerTag} on the software configurable interrupt A vector ${TGIB} */
    ICU.SLIAR${TGIB}.BYTE = 0x${TGIB_SRCNO}U;
    IPR(PERIA, INTA${TGIB}) = ${NormalmodePri};
</#if>
</#if>

</#foreach>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_StartTimerCount(void)
{
<#foreach var_child in getSubTag()>
<#if EncoderEnableTag>
    MTU.TSTRA.BIT.CST${NormalModeTimerTag} = 1U;
    MTU.TSTRA.BIT.CST${PhaseCountingTag} = 1U;
</#if>
<#if Use_MTIOC6B || Use_MTIOC6D || Use_MTIOC7A || Use_MTIOC7C || Use_MTIOC7B || Use_MTIOC7D>
    MTU.TSTRB.BYTE |= 0xC0U;
</#if>
</#foreach>
    MTU.TSTRA.BYTE |= 0xC0U;
}

void R_${ConfigurationName}_StopTimerCount(void)
{
    MTU.TSTRA.BYTE &= (uint8_t)~0xC0U;
<#foreach var_child in getSubTag()>
<#if EncoderEnableTag>
    MTU.TSTRA.BIT.CST${NormalModeTimerTag} = 0U;
    MTU.TSTRA.BIT.CST${PhaseCountingTag} = 0U;
</#if>
<#if Use_MTIOC6B || Use_MTIOC6D || Use_MTIOC7A || Use_MTIOC7C || Use_MTIOC7B || Use_MTIOC7D>
    MTU.TSTRB.BYTE &= (uint8_t)~0xC0U;
</#if>
</#foreach>
}

void R_${ConfigurationName}_StartAD(void)
{
<#foreach var_child in getSubTag()>
<#if s12ad0>
    S12AD.ADCSR.BIT.TRGE = 1U;
</#if>
<#if s12ad1>
    S12AD1.ADCSR.BIT.TRGE = 1U;
</#if>
</#foreach>
}

void R_${ConfigurationName}_StopAD(void)
{
<#foreach var_child in getSubTag()>
<#if s12ad0>
    S12AD.ADCSR.BIT.TRGE = 0U;
</#if>
<#if s12ad1>
    S12AD1.ADCSR.BIT.TRGE = 0U;
</#if>
</#foreach>
}

void R_${ConfigurationName}_UpdDuty(uint16_t duty_u, uint16_t duty_v, uint16_t duty_w)
{
<#foreach var_child in getSubTag()>
<#if tagDutyReg_U>
    ${tagDutyReg_U} = duty_u;
</#if>
<#if tagDutyReg_V>
    ${tagDutyReg_V} = duty_v;
</#if>
<#if tagDutyReg_W>
    ${tagDutyReg_W} = duty_w;
</#if>
<#if tagDutyRefReg_4d>
    /* Writing TGRD of MTU4 transfers the buffers */
    MTU4.TGRD = MTU4.TGRD;
</#if>
<#if tagDutyRefReg_7d>
    /* Writing TGRD of MTU7 transfers the buffers */
    MTU7.TGRD = MTU7.TGRD;
</#if>
</#foreach>
}
