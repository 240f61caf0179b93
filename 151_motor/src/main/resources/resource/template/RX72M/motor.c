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
    /* Release GPT and the A/D converter from the module stop state */
<#foreach var_child in getSubTag()>
<#if Use_GTIOC0A>
    MSTP(GPTW0) = 0U;
</#if>
<#if Use_GTIOC1A>
    MSTP(GPTW1) = 0U;
</#if>
<#if Use_GTIOC2A>
    MSTP(GPTW2) = 0U;
</#if>
<#if Use_GTIOC3A>
    MSTP(GPTW3) = 0U;
</#if>
<#if s12ad0>
    MSTP(S12AD) = 0U;
</#if>
<#if s12ad1>
    MSTP(S12AD1) = 0U;
</#if>
<#if Use_GTIOC0A>

    /* GPT0: ${Use_GTIOC0A_COMMENT} on GTIOC0A<#if Use_GTIOC0B_COMMENT>, ${Use_GTIOC0B_COMMENT} on GTIOC0B</#if> */
    GPT0.GTCR.BIT.CST = 0U;
    GPT0.GTCR.LONG = _00060000_MTR_GPT_TRIANGLE_PWM3 | _${ConfigurationName}_CNT_CLK;
    GPT0.GTPR = _${ConfigurationName}_GTPR_VALUE;
    GPT0.GTPBR = _${ConfigurationName}_GTPR_VALUE;
    GPT0.GTCCRA = _${ConfigurationName}_CCR_${Use_GTIOC0A_COMMENT};
    GPT0.GTCCRC = _${ConfigurationName}_CCR_${Use_GTIOC0A_COMMENT};
    GPT0.GTBER.BIT.CCRA = 1U;
    GPT0.GTDTCR.BIT.TDE = 1U;
    GPT0.GTDVU = _${ConfigurationName}_GTDVU_VALUE;
    GPT0.GTIOR.BIT.GTIOA = (<#if tag0AOutHActiveHL>_03_MTR_GPT_OUTPUT_INIT_LOW</#if><#if tag0AOutLActiveLH>_13_MTR_GPT_OUTPUT_INIT_HIGH</#if>);
    GPT0.GTIOR.BIT.OAE = 1U;
<#if Use_GTIOC0B>
    GPT0.GTIOR.BIT.GTIOB = (<#if tag0BOutHActiveLH>_13_MTR_GPT_OUTPUT_INIT_HIGH</#if><#if tag0BOutLActiveHL>_03_MTR_GPT_OUTPUT_INIT_LOW</#if>);
    GPT0.GTIOR.BIT.OBE = 1U;
</#if>
    /* Interrupt skipping of GTCIV and the A/D conversion start request linked to it */
    GPT0.GTITC.BIT.IVTT = _${ConfigurationName}_SKIP_GTCIV & 0x07U;
    GPT0.GTITC.BIT.IVTC = (_${ConfigurationName}_SKIP_GTCIV != 0U) ? 1U : 0U;
    GPT0.GTITC.BIT.ADTAL = (_${ConfigurationName}_ADSYNCH != 0U) ? 1U : 0U;
    GPT0.GTINTAD.BIT.ADTRAUEN = 1U;
</#if>
<#if Use_GTIOC1A>

    /* GPT1: ${Use_GTIOC1A_COMMENT} on GTIOC1A<#if Use_GTIOC1B_COMMENT>, ${Use_GTIOC1B_COMMENT} on GTIOC1B</#if> */
    GPT1.GTCR.BIT.CST = 0U;
    GPT1.GTCR.LONG = _00060000_MTR_GPT_TRIANGLE_PWM3 | _${ConfigurationName}_CNT_CLK;
    GPT1.GTPR = _${ConfigurationName}_GTPR_VALUE;
    GPT1.GTPBR = _${ConfigurationName}_GTPR_VALUE;
    GPT1.GTCCRA = _${ConfigurationName}_CCR_${Use_GTIOC1A_COMMENT};
    GPT1.GTCCRC = _${ConfigurationName}_CCR_${Use_GTIOC1A_COMMENT};
    GPT1.GTBER.BIT.CCRA = 1U;
    GPT1.GTDTCR.BIT.TDE = 1U;
    GPT1.GTDVU = _${ConfigurationName}_GTDVU_VALUE;
    GPT1.GTIOR.BIT.GTIOA = (<#if tag1AOutHActiveHL>_03_MTR_GPT_OUTPUT_INIT_LOW</#if><#if tag1AOutLActiveLH>_13_MTR_GPT_OUTPUT_INIT_HIGH</#if>);
    GPT1.GTIOR.BIT.OAE = 1U;
<#if Use_GTIOC1B>
    GPT1.GTIOR.BIT.GTIOB = (<#if tag1BOutHActiveLH>_13_MTR_GPT_OUTPUT_INIT_HIGH</#if><#if tag1BOutLActiveHL>_03_MTR_GPT_OUTPUT_INIT_LOW</#if>);
    GPT1.GTIOR.BIT.OBE = 1U;
</#if>
    /* Interrupt skipping of GTCIV and the A/D conversion start request linked to it */
    GPT1.GTITC.BIT.IVTT = _${ConfigurationName}_SKIP_GTCIV & 0x07U;
    GPT1.GTITC.BIT.IVTC = (_${ConfigurationName}_SKIP_GTCIV != 0U) ? 1U : 0U;
    GPT1.GTITC.BIT.ADTAL = (_${ConfigurationName}_ADSYNCH != 0U) ? 1U : 0U;
    GPT1.GTINTAD.BIT.ADTRAUEN = 1U;
</#if>
<#if Use_GTIOC2A>

    /* GPT2: ${Use_GTIOC2A_COMMENT} on GTIOC2A<#if Use_GTIOC2B_COMMENT>, ${Use_GTIOC2B_COMMENT} on GTIOC2B</#if> */
    GPT2.GTCR.BIT.CST = 0U;
    GPT2.GTCR.LONG = _00060000_MTR_GPT_TRIANGLE_PWM3 | _${ConfigurationName}_CNT_CLK;
    GPT2.GTPR = _${ConfigurationName}_GTPR_VALUE;
    GPT2.GTPBR = _${ConfigurationName}_GTPR_VALUE;
    GPT2.GTCCRA = _${ConfigurationName}_CCR_${Use_GTIOC2A_COMMENT};
    GPT2.GTCCRC = _${ConfigurationName}_CCR_${Use_GTIOC2A_COMMENT};
    GPT2.GTBER.BIT.CCRA = 1U;
    GPT2.GTDTCR.BIT.TDE = 1U;
    GPT2.GTDVU = _${ConfigurationName}_GTDVU_VALUE;
    GPT2.GTIOR.BIT.GTIOA = (<#if tag2AOutHActiveHL>_03_MTR_GPT_OUTPUT_INIT_LOW</#if><#if tag2AOutLActiveLH>_13_MTR_GPT_OUTPUT_INIT_HIGH</#if>);
    GPT2.GTIOR.BIT.OAE = 1U;
<#if Use_GTIOC2B>
    GPT2.GTIOR.BIT.GTIOB = (<#if tag2BOutHActiveLH>_13_MTR_GPT_OUTPUT_INIT_HIGH</#if><#if tag2BOutLActiveHL>_03_MTR_GPT_OUTPUT_INIT_LOW</#if>);
    GPT2.GTIOR.BIT.OBE = 1U;
</#if>
    /* Interrupt skipping of GTCIV and the A/D conversion start request linked to it */
    GPT2.GTITC.BIT.IVTT = _${ConfigurationName}_SKIP_GTCIV & 0x07U;
    GPT2.GTITC.BIT.IVTC = (_${ConfigurationName}_SKIP_GTCIV != 0U) ? 1U : 0U;
    GPT2.GTITC.BIT.ADTAL = (_${ConfigurationName}_ADSYNCH != 0U) ? 1U : 0U;
    GPT2.GTINTAD.BIT.ADTRAUEN = 1U;
</#if>
<#if Use_GTIOC3A>

    /* GPT3: ${Use_GTIOC3A_COMMENT} on GTIOC3A<#if Use_GTIOC3B_COMMENT>, ${Use_GTIOC3B_COMMENT} on GTIOC3B</#if> */
    GPT3.GTCR.BIT.CST = 0U;
    GPT3.GTCR.LONG = _00060000_MTR_GPT_TRIANGLE_PWM3 | _${ConfigurationName}_CNT_CLK;
    GPT3.GTPR = _${ConfigurationName}_GTPR_VALUE;
    GPT3.GTPBR = _${ConfigurationName}_GTPR_VALUE;
    GPT3.GTCCRA = _${ConfigurationName}_CCR_${Use_GTIOC3A_COMMENT};
    GPT3.GTCCRC = _${ConfigurationName}_CCR_${Use_GTIOC3A_COMMENT};
    GPT3.GTBER.BIT.CCRA = 1U;
    GPT3.GTDTCR.BIT.TDE = 1U;
    GPT3.GTDVU = _${ConfigurationName}_GTDVU_VALUE;
    GPT3.GTIOR.BIT.GTIOA = (<#if tag3AOutHActiveHL>_03_MTR_GPT_OUTPUT_INIT_LOW</#if><#if tag3AOutLActiveLH>_13_MTR_GPT_OUTPUT_INIT_HIGH</#if>);
    GPT3.GTIOR.BIT.OAE = 1U;
<#if Use_GTIOC3B>
    GPT3.GTIOR.BIT.GTIOB = (<#if tag3BOutHActiveLH>_13_MTR_GPT_OUTPUT_INIT_HIGH</#if><#if tag3BOutLActiveHL>_03_MTR_GPT_OUTPUT_INIT_LOW</#if>);
    GPT3.GTIOR.BIT.OBE = 1U;
</#if>
    /* Interrupt skipping of GTCIV and the A/D conversion start request linked to it */
    GPT3.GTITC.BIT.IVTT = _${ConfigurationName}_SKIP_GTCIV & 0x07U;
    GPT3.GTITC.BIT.IVTC = (_${ConfigurationName}_SKIP_GTCIV != 0U) ? 1U : 0U;
    GPT3.GTITC.BIT.ADTAL = (_${ConfigurationName}_ADSYNCH != 0U) ? 1U : 0U;
    GPT3.GTINTAD.BIT.ADTRAUEN = 1U;
</#if>
<#if GTCIV_SRCNO>

    /* Crest interrupt GTCIV on the software configurable interrupt A vector ${GTCIV_SELVECNO} (source 0x${GTCIV_SRCNO}) */
<#if GTCIV_SELVECNO>
    ICU.SLIAR${GTCIV_SELVECNO}.BYTE = 0x${GTCIV_SRCNO}U;
    IPR(PERIA, INTA${GTCIV_SELVECNO}) = _${ConfigurationName}_GTCIV_PRIORITY;
    IR(PERIA, INTA${GTCIV_SELVECNO}) = 0U;
    IEN(PERIA, INTA${GTCIV_SELVECNO}) = 1U;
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

    /* A/D converter: scan of the motor inputs started by the GPT A/D conversion start request A */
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
<#if _0010_MTR_AD_AN004_USED>
    S12AD.ADANSA0.WORD |= 0x0010U;
</#if>
<#if _0020_MTR_AD_AN005_USED>
    S12AD.ADANSA0.WORD |= 0x0020U;
</#if>
<#if _0040_MTR_AD_AN006_USED>
    S12AD.ADANSA0.WORD |= 0x0040U;
</#if>
<#if _0080_MTR_AD_AN007_USED>
    S12AD.ADANSA0.WORD |= 0x0080U;
</#if>
</#if>
</#foreach>

    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_StartTimerCount(void)
{
<#foreach var_child in getSubTag()>
<#if Use_GTIOC0A>
    GPT0.GTCR.BIT.CST = 1U;
</#if>
<#if Use_GTIOC1A>
    GPT1.GTCR.BIT.CST = 1U;
</#if>
<#if Use_GTIOC2A>
    GPT2.GTCR.BIT.CST = 1U;
</#if>
<#if Use_GTIOC3A>
    GPT3.GTCR.BIT.CST = 1U;
</#if>
</#foreach>
}

void R_${ConfigurationName}_StopTimerCount(void)
{
<#foreach var_child in getSubTag()>
<#if Use_GTIOC0A>
    GPT0.GTCR.BIT.CST = 0U;
</#if>
<#if Use_GTIOC1A>
    GPT1.GTCR.BIT.CST = 0U;
</#if>
<#if Use_GTIOC2A>
    GPT2.GTCR.BIT.CST = 0U;
</#if>
<#if Use_GTIOC3A>
    GPT3.GTCR.BIT.CST = 0U;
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

<#foreach var_child in getSubTag()>
<#if MTR_CNT_CLK>

<#if tagDutyReg_U>
void R_${ConfigurationName}_UpdDuty(uint32_t duty_Up, uint32_t duty_Vp, uint32_t duty_Wp)
</#if>
<#if tagDutyReg_Ap>
void R_${ConfigurationName}_UpdDuty(uint32_t duty_Aph, uint32_t duty_Bph<#if tagDutyReg_Am>, uint32_t duty_Amh, uint32_t duty_Bmh</#if>)
</#if>
{
    /* The buffer registers GTCCRC take the duties over into GTCCRA at the trough */
<#if Use_GTIOC0A>
    GPT0.GTCCRC = duty_${Use_GTIOC0A_COMMENT};
</#if>
<#if Use_GTIOC1A>
    GPT1.GTCCRC = duty_${Use_GTIOC1A_COMMENT};
</#if>
<#if Use_GTIOC2A>
    GPT2.GTCCRC = duty_${Use_GTIOC2A_COMMENT};
</#if>
<#if Use_GTIOC3A>
    GPT3.GTCCRC = duty_${Use_GTIOC3A_COMMENT};
</#if>
}
</#if>
</#foreach>
