/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Mask INTADCA${n0}ERR */
    _${ConfigurationName}_ERR_EIC = (_${ConfigurationName}_ERR_EIC | _ADCA_INT_MASK) & (uint16_t)~_ADCA_INT_REQUEST;
    ADCA${n0}.ADCR.UINT32 = _${ConfigurationName}_SUSPEND | _${ConfigurationName}_RESOLUTION | _${ConfigurationName}_ALIGNMENT | _${ConfigurationName}_READ_CLEAR;
    ADCA${n0}.SMPCR.UINT32 = _${ConfigurationName}_SAMPLING;
    ADCA${n0}.SFTCR.UINT32 = _${ConfigurationName}_SAFETY;
    ADCA${n0}.DGCTL0.UINT32 = _${ConfigurationName}_DIAG_LEVEL;
    ADCA${n0}.ULLMTBR0.UINT32 = _${ConfigurationName}_LIMIT_TABLE0;
    ADCA${n0}.ULLMTBR1.UINT32 = _${ConfigurationName}_LIMIT_TABLE1;
    ADCA${n0}.ULLMTBR2.UINT32 = _${ConfigurationName}_LIMIT_TABLE2;
    ADCA${n0}.ULLMTBR3.UINT32 = _${ConfigurationName}_LIMIT_TABLE3;
    ADCA${n0}.ULLMTBR4.UINT32 = _${ConfigurationName}_LIMIT_TABLE4;
    ADCA${n0}.ULLMTBR5.UINT32 = _${ConfigurationName}_LIMIT_TABLE5;
    ADCA${n0}.ULLMTBR6.UINT32 = _${ConfigurationName}_LIMIT_TABLE6;
    ADCA${n0}.ULLMTBR7.UINT32 = _${ConfigurationName}_LIMIT_TABLE7;
<#if stabilization_time0>
    ADCA${n0}.MPXOWR0.UINT32 = _${ConfigurationName}_MPX_STABILIZATION_TIME0;
    ADCA${n0}.MPXOWR1.UINT32 = _${ConfigurationName}_MPX_STABILIZATION_TIME1;
    ADCA${n0}.MPXOWR2.UINT32 = _${ConfigurationName}_MPX_STABILIZATION_TIME2;
    ADCA${n0}.MPXOWR3.UINT32 = _${ConfigurationName}_MPX_STABILIZATION_TIME3;
    ADCA${n0}.MPXOWR4.UINT32 = _${ConfigurationName}_MPX_STABILIZATION_TIME4;
    ADCA${n0}.MPXOWR5.UINT32 = _${ConfigurationName}_MPX_STABILIZATION_TIME5;
    ADCA${n0}.MPXOWR6.UINT32 = _${ConfigurationName}_MPX_STABILIZATION_TIME6;
    ADCA${n0}.MPXOWR7.UINT32 = _${ConfigurationName}_MPX_STABILIZATION_TIME7;
</#if>
    /* T&H circuits (ADCA${n0}THACR: group A, ADCA${n0}THBCR: group B) */
<#if TH0_GROUP == "A">
    ADCA${n0}.THACR.UINT32 |= _ADCA_TH_CHANNEL(0U);
</#if>
<#if TH0_GROUP == "B">
    ADCA${n0}.THBCR.UINT32 |= _ADCA_TH_CHANNEL(0U);
</#if>
<#if TH1_GROUP == "A">
    ADCA${n0}.THACR.UINT32 |= _ADCA_TH_CHANNEL(1U);
</#if>
<#if TH1_GROUP == "B">
    ADCA${n0}.THBCR.UINT32 |= _ADCA_TH_CHANNEL(1U);
</#if>
<#if TH2_GROUP == "A">
    ADCA${n0}.THACR.UINT32 |= _ADCA_TH_CHANNEL(2U);
</#if>
<#if TH2_GROUP == "B">
    ADCA${n0}.THBCR.UINT32 |= _ADCA_TH_CHANNEL(2U);
</#if>
<#if TH3_GROUP == "A">
    ADCA${n0}.THACR.UINT32 |= _ADCA_TH_CHANNEL(3U);
</#if>
<#if TH3_GROUP == "B">
    ADCA${n0}.THBCR.UINT32 |= _ADCA_TH_CHANNEL(3U);
</#if>
<#if TH4_GROUP == "A">
    ADCA${n0}.THACR.UINT32 |= _ADCA_TH_CHANNEL(4U);
</#if>
<#if TH4_GROUP == "B">
    ADCA${n0}.THBCR.UINT32 |= _ADCA_TH_CHANNEL(4U);
</#if>
<#if TH5_GROUP == "A">
    ADCA${n0}.THACR.UINT32 |= _ADCA_TH_CHANNEL(5U);
</#if>
<#if TH5_GROUP == "B">
    ADCA${n0}.THBCR.UINT32 |= _ADCA_TH_CHANNEL(5U);
</#if>
<#if TH_SAMPLING_START == "enable">
    ADCA${n0}.THSMPSTCR.UINT32 = _ADCA_TH_SAMPLING_START;
</#if>
<#foreach var_channel in getSubTag()>
<#if VC_USED>
    /* Virtual channel ${n1} */
    ADCA${n0}.VCR${n1}.UINT32 = 0x${VC_GCTRL}UL<#if VC_END_INT == "enable"> | _ADCA_VCR_END_INTERRUPT_ENABLE</#if><#if VC_PULLDOWN == "enable"> | _ADCA_VCR_PULLDOWN_ENABLE</#if><#if VC_LIMIT> | _ADCA_VCR_LIMIT_TABLE(${VC_LIMIT}U)</#if><#if VC_MPX> | 0x${VC_MPX}UL | _ADCA_VCR_MPX_ENABLE</#if><#if VC_DIAG_CHANNEL == "enable"><#if VC_SELF_DIAG == "enable"> | _ADCA_VCR_SELF_DIAGNOSIS</#if></#if>;
</#if>
</#foreach>
<#foreach var_group in getSubTag()>
<#if SG_USED>
    /* Scan group ${n1}: ${SG_MODE} scan mode */
    _${ConfigurationName}_SG${n1}_EIC = (_${ConfigurationName}_SG${n1}_EIC | _ADCA_INT_MASK) & (uint16_t)~_ADCA_INT_REQUEST;
    ADCA${n0}.SGVCSP${n1}.UINT32 = _${ConfigurationName}_SG${n1}_START_POINTER;
    ADCA${n0}.SGVCEP${n1}.UINT32 = _${ConfigurationName}_SG${n1}_END_POINTER;
    ADCA${n0}.SGMCYCR${n1}.UINT32 = ${SG_SCAN_TIMES}U;
    ADCA${n0}.SGCR${n1}.UINT32 = ${}<#if SG_MODE == "continuous">_ADCA_SCAN_MODE_CONTINUOUS<#else/>_ADCA_SCAN_MODE_MULTICYCLE</#if><#if SG_END_INT == "enable"> | _ADCA_SCAN_END_INTERRUPT_ENABLE</#if><#if SG_HW_TRIGGER == "enable"> | _ADCA_HARDWARE_TRIGGER_ENABLE</#if>;
    ADCA${n0}.SGRPTCR${n1}.UINT32 = ${SG_REPEAT}U;
<#if SG_HW_TRIGGER == "enable">
    /* Trigger input signal ${SG_TRGSEL}, valid edge ${SG_EDGE} */
    ADCA${n0}.SGTSEL${n1}.UINT32 = _ADCA_TRIGGER_SELECT(${SG_TRGSEL}U);
    ADCA${n0}.SGTRGEDG${n1}.UINT32 = ${SG_EDGE}U;
</#if>
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_ScanGroupx_Start(uint8_t group)
{
<#if ADC_ERR_INT == "enable">
    /* Clear and unmask INTADCA${n0}ERR */
    _${ConfigurationName}_ERR_EIC &= (uint16_t)~(_ADCA_INT_REQUEST | _ADCA_INT_MASK);
</#if>
<#foreach var_group in getSubTag()>
<#if SG_END_INT == "enable">
    if (${n1}U == group)
    {
        /* Clear and unmask INTADCA${n0}I${n2} */
        _${ConfigurationName}_SG${n1}_EIC &= (uint16_t)~(_ADCA_INT_REQUEST | _ADCA_INT_MASK);
    }
</#if>
</#foreach>
    ADCA${n0}.SGSTCR(group).UINT32 = _ADCA_START;
}

void R_${ConfigurationName}_ScanGroupx_Stop(uint8_t group)
{
    ADCA${n0}.SGSTPCR(group).UINT32 = _ADCA_STOP;
}

void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint16_t * const buffer)
{
    *buffer = (uint16_t)(ADCA${n0}.DR(channel).UINT32 & _ADCA_DATA_MASK);
}
