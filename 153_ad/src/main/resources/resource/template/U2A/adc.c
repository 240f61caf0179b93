/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Mask INTADCJ${n0}ERR */
    INTC2.EIC${ADC_ERR_INT_NUM}.UINT16 = (INTC2.EIC${ADC_ERR_INT_NUM}.UINT16 | _ADCJ_INT_MASK) & (uint16_t)~_ADCJ_INT_REQUEST;
    ADCJ${n0}.ADCR1.UINT8 = _${ConfigurationName}_SUSPEND;
    ADCJ${n0}.ADCR2.UINT8 = _${ConfigurationName}_DATA_FORMAT;
    ADCJ${n0}.WAITTR0.UINT16 = _${ConfigurationName}_WAIT_TIME0;
    ADCJ${n0}.WAITTR1.UINT16 = _${ConfigurationName}_WAIT_TIME1;
    ADCJ${n0}.WAITTR2.UINT16 = _${ConfigurationName}_WAIT_TIME2;
    ADCJ${n0}.WAITTR3.UINT16 = _${ConfigurationName}_WAIT_TIME3;
    ADCJ${n0}.WAITTR4.UINT16 = _${ConfigurationName}_WAIT_TIME4;
    ADCJ${n0}.WAITTR5.UINT16 = _${ConfigurationName}_WAIT_TIME5;
    ADCJ${n0}.WAITTR6.UINT16 = _${ConfigurationName}_WAIT_TIME6;
    ADCJ${n0}.WAITTR7.UINT16 = _${ConfigurationName}_WAIT_TIME7;
<#if TH0_GROUP>
    ADCJ${n0}.TH${TH0_GROUP}CR.UINT32 |= (1UL << 0U); /* T&H0 in group ${TH0_GROUP} */
</#if>
<#if TH1_GROUP>
    ADCJ${n0}.TH${TH1_GROUP}CR.UINT32 |= (1UL << 1U); /* T&H1 in group ${TH1_GROUP} */
</#if>
<#if TH2_GROUP>
    ADCJ${n0}.TH${TH2_GROUP}CR.UINT32 |= (1UL << 2U); /* T&H2 in group ${TH2_GROUP} */
</#if>
<#if TH3_GROUP>
    ADCJ${n0}.TH${TH3_GROUP}CR.UINT32 |= (1UL << 3U); /* T&H3 in group ${TH3_GROUP} */
</#if>
<#foreach var_channel in getSubTag()>
<#if VC_USED>
    /* Virtual channel ${n2} */
<#if VC_END_INT == "enable">
    ADCJ${n0}.VCR${n2}.UINT32 = 0x${VC_GCTRL}UL | _ADCJ_VCR_END_INTERRUPT_ENABLE;
<#else/>
    ADCJ${n0}.VCR${n2}.UINT32 = 0x${VC_GCTRL}UL;
</#if>
<#if VC_LIMIT_INT == "enable">
    /* Virtual channel ${n2}: limit check error interrupt enabled */
</#if>
</#if>
</#foreach>
<#foreach var_avseg in getSubTag()>
<#if VCC_FILTER == "enable">
    ADCJ${n0}.VMONVDCR1.UINT8 |= _ADCJ_VMON_VCC_FILTER_ENABLE;
</#if>
<#if E0VCC_FILTER == "enable">
    ADCJ${n0}.VMONVDCR1.UINT8 |= _ADCJ_VMON_E0VCC_FILTER_ENABLE;
</#if>
<#if AWOVDD_FILTER == "enable">
    ADCJ${n0}.VMONVDCR1.UINT8 |= _ADCJ_VMON_AWOVDD_FILTER_ENABLE;
</#if>
<#if ISOVDD_FILTER == "enable">
    ADCJ${n0}.VMONVDCR1.UINT8 |= _ADCJ_VMON_ISOVDD_FILTER_ENABLE;
</#if>
</#foreach>
<#foreach var_group in getSubTag()>
<#if SG_USED>
    /* Scan group ${n1}: virtual channels of ADCJ${n0}SGVCPR${n1}, ${SG_MODE} scan mode, ${SG_TRIGGER} trigger */
    INTC2.EIC${SG_END_INT_NUM}.UINT16 = (INTC2.EIC${SG_END_INT_NUM}.UINT16 | _ADCJ_INT_MASK) & (uint16_t)~_ADCJ_INT_REQUEST;
    ADCJ${n0}.SGVCPR${n1}.UINT32 = _${ConfigurationName}_SG${n1}_POINTER;
    ADCJ${n0}.SGMCYCR${n1}.UINT8 = 0x${SG_SCAN_TIMES}U;
<#if SG_MONITOR>
    ADCJ${n0}.SGVCOWR${n1}.UINT8 = 0x${SG_MONITOR}U;
</#if>
<#if SG_TRIGGER == "timerSoftware">
    ADCJ${n0}.ADTIPR${n1}.UINT32 = 0x${SG_TIMER_INITIAL}UL;
    ADCJ${n0}.ADTPRR${n1}.UINT32 = 0x${SG_TIMER_CYCLE}UL;
</#if>
<#if SG_TRIGGER == "timerHardware">
    ADCJ${n0}.ADTIPR${n1}.UINT32 = 0x${SG_TIMER_INITIAL}UL;
    ADCJ${n0}.ADTPRR${n1}.UINT32 = 0x${SG_TIMER_CYCLE}UL;
</#if>
<#if SG_MODE == "continuous">
    ADCJ${n0}.SGCR${n1}.UINT8 = _ADCJ_SCAN_MODE_CONTINUOUS<#if SG_END_INT == "enable"> | _ADCJ_SCAN_END_INTERRUPT_ENABLE</#if><#if SG_TRIGGER == "hardware"> | _ADCJ_HARDWARE_TRIGGER_ENABLE</#if>;
<#else/>
    ADCJ${n0}.SGCR${n1}.UINT8 = _ADCJ_SCAN_MODE_MULTICYCLE<#if SG_END_INT == "enable"> | _ADCJ_SCAN_END_INTERRUPT_ENABLE</#if><#if SG_TRIGGER == "hardware"> | _ADCJ_HARDWARE_TRIGGER_ENABLE</#if>;
</#if>
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_ScanGroupx_Start(uint8_t group)
{
<#if ADC_ERR_INT == "enable">
    /* Clear and unmask INTADCJ${n0}ERR */
    INTC2.EIC${ADC_ERR_INT_NUM}.UINT16 &= (uint16_t)~(_ADCJ_INT_REQUEST | _ADCJ_INT_MASK);
</#if>
<#foreach var_group in getSubTag()>
<#if SG_END_INT == "enable">
    if (${n1}U == group)
    {
        /* Clear and unmask INTADCJ${n0}I${n1} */
        INTC2.EIC${SG_END_INT_NUM}.UINT16 &= (uint16_t)~(_ADCJ_INT_REQUEST | _ADCJ_INT_MASK);
    }
</#if>
</#foreach>
    ADCJ${n0}.SGSTCR(group).UINT8 = _ADCJ_START;
}

void R_${ConfigurationName}_ScanGroupx_Stop(uint8_t group)
{
    ADCJ${n0}.SGSTPCR(group).UINT8 = _ADCJ_STOP;
}

void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint16_t * const buffer)
{
    *buffer = (uint16_t)(ADCJ${n0}.DR(channel).UINT32 & _ADCJ_DATA_MASK);
}
