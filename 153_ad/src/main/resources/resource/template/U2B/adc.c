/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* INTADCK${n0}ERR: AIR request ${ADC_ERR_AIR_NUM} to the interrupt controller, EIINT channel ${ADC_ERR_INT_NUM} masked */
    AIR.AIRISELR0 &= ~_AIR_REQUEST_BIT(_${ConfigurationName}_ERR_AIR_REQUEST);
    INTC2.EIC${ADC_ERR_INT_NUM}.UINT16 = (INTC2.EIC${ADC_ERR_INT_NUM}.UINT16 | _AIR_INT_MASK) & (uint16_t)~_AIR_INT_REQUEST;
    ADCK${n0}.ADCR1.UINT8 = _${ConfigurationName}_SUSPEND;
    ADCK${n0}.ADCR2.UINT8 = _${ConfigurationName}_DATA_FORMAT;
    ADCK${n0}.WAITTR0.UINT16 = _${ConfigurationName}_WAIT_TIME0;
    ADCK${n0}.WAITTR1.UINT16 = _${ConfigurationName}_WAIT_TIME1;
    ADCK${n0}.WAITTR2.UINT16 = _${ConfigurationName}_WAIT_TIME2;
    ADCK${n0}.WAITTR3.UINT16 = _${ConfigurationName}_WAIT_TIME3;
    ADCK${n0}.WAITTR4.UINT16 = _${ConfigurationName}_WAIT_TIME4;
    ADCK${n0}.WAITTR5.UINT16 = _${ConfigurationName}_WAIT_TIME5;
    ADCK${n0}.WAITTR6.UINT16 = _${ConfigurationName}_WAIT_TIME6;
    ADCK${n0}.WAITTR7.UINT16 = _${ConfigurationName}_WAIT_TIME7;
    ADCK${n0}.ULLMTBR0.UINT32 = _${ConfigurationName}_LIMIT_TABLE0;
    ADCK${n0}.ULLMTBR1.UINT32 = _${ConfigurationName}_LIMIT_TABLE1;
    ADCK${n0}.ULLMTBR2.UINT32 = _${ConfigurationName}_LIMIT_TABLE2;
    ADCK${n0}.ULLMTBR3.UINT32 = _${ConfigurationName}_LIMIT_TABLE3;
    ADCK${n0}.ULLMTBR4.UINT32 = _${ConfigurationName}_LIMIT_TABLE4;
    ADCK${n0}.ULLMTBR5.UINT32 = _${ConfigurationName}_LIMIT_TABLE5;
    ADCK${n0}.ULLMTBR6.UINT32 = _${ConfigurationName}_LIMIT_TABLE6;
    ADCK${n0}.ULLMTBR7.UINT32 = _${ConfigurationName}_LIMIT_TABLE7;
<#if ACCU_ENABLE == "enable">
    /* Accumulation data/counter updated in real time */
    ADCK${n0}.ADCR2.UINT8 |= _ADCK_ACCUMULATION_UPDATE;
</#if>
<#if TH0_GROUP>
    ADCK${n0}.TH${TH0_GROUP}CR.UINT32 |= (1UL << 0U); /* T&H0 in group ${TH0_GROUP} */
</#if>
<#if TH1_GROUP>
    ADCK${n0}.TH${TH1_GROUP}CR.UINT32 |= (1UL << 1U); /* T&H1 in group ${TH1_GROUP} */
</#if>
<#if TH2_GROUP>
    ADCK${n0}.TH${TH2_GROUP}CR.UINT32 |= (1UL << 2U); /* T&H2 in group ${TH2_GROUP} */
</#if>
<#if TH3_GROUP>
    ADCK${n0}.TH${TH3_GROUP}CR.UINT32 |= (1UL << 3U); /* T&H3 in group ${TH3_GROUP} */
</#if>
<#if TH4_GROUP>
    ADCK${n0}.TH${TH4_GROUP}CR.UINT32 |= (1UL << 4U); /* T&H4 in group ${TH4_GROUP} */
</#if>
<#if TH5_GROUP>
    ADCK${n0}.TH${TH5_GROUP}CR.UINT32 |= (1UL << 5U); /* T&H5 in group ${TH5_GROUP} */
</#if>
<#foreach var_channel in getSubTag()>
<#if VC_USED>
    /* Virtual channel ${n2} */
<#if VC_END_INT == "enable">
    ADCK${n0}.VCR${n2}.UINT32 = 0x${VC_GCTRL}UL | _ADCK_VCR_END_INTERRUPT_ENABLE<#if VC_GTM_TAG> | 0x${VC_GTM_TAG}UL</#if>;
<#else/>
    ADCK${n0}.VCR${n2}.UINT32 = 0x${VC_GCTRL}UL<#if VC_GTM_TAG> | 0x${VC_GTM_TAG}UL</#if>;
</#if>
</#if>
</#foreach>
<#foreach var_avseg in getSubTag()>
<#if VCC_FILTER == "enable">
    ADCK${n0}.VMONVDCR1.UINT8 |= _ADCK_VMON_VCC_FILTER_ENABLE;
</#if>
<#if E0VCC_FILTER == "enable">
    ADCK${n0}.VMONVDCR1.UINT8 |= _ADCK_VMON_E0VCC_FILTER_ENABLE;
</#if>
<#if AWOVDD_FILTER == "enable">
    ADCK${n0}.VMONVDCR1.UINT8 |= _ADCK_VMON_AWOVDD_FILTER_ENABLE;
</#if>
<#if ISOVDD_FILTER == "enable">
    ADCK${n0}.VMONVDCR1.UINT8 |= _ADCK_VMON_ISOVDD_FILTER_ENABLE;
</#if>
</#foreach>
<#foreach var_group in getSubTag()>
<#if SG_USED>
    /* Scan group ${n1}: ${SG_MODE} scan mode, ${SG_TRIGGER} trigger; INTADCK${n0}I${n1} is AIR request ${SG_AIR_NUM} on EIINT channel ${SG_END_INT_NUM} */
    AIR.AIRISELR0 &= ~_AIR_REQUEST_BIT(${SG_AIR_NUM}UL);
    INTC2.EIC${SG_END_INT_NUM}.UINT16 = (INTC2.EIC${SG_END_INT_NUM}.UINT16 | _AIR_INT_MASK) & (uint16_t)~_AIR_INT_REQUEST;
    ADCK${n0}.SGVCPR${n1}.UINT32 = _${ConfigurationName}_SG${n1}_POINTER;
    ADCK${n0}.SGMCYCR${n1}.UINT8 = 0x${SG_SCAN_TIMES}U;
    ADCK${n0}.SGVCOWR${n1}.UINT8 = 0x${SG_MONITOR}U;
<#if SG_TRIGGER == "timerSoftware">
    ADCK${n0}.ADTIPR${n1}.UINT32 = 0x${SG_TIMER_INITIAL}UL;
    ADCK${n0}.ADTPRR${n1}.UINT32 = 0x${SG_TIMER_CYCLE}UL;
</#if>
<#if SG_TRIGGER == "timerHardware">
    ADCK${n0}.ADTIPR${n1}.UINT32 = 0x${SG_TIMER_INITIAL}UL;
    ADCK${n0}.ADTPRR${n1}.UINT32 = 0x${SG_TIMER_CYCLE}UL;
</#if>
<#if SG_MODE == "continuous">
    ADCK${n0}.SGCR${n1}.UINT8 = _ADCK_SCAN_MODE_CONTINUOUS<#if SG_END_INT == "enable"> | _ADCK_SCAN_END_INTERRUPT_ENABLE</#if><#if SG_TRIGGER == "hardware"> | _ADCK_HARDWARE_TRIGGER_ENABLE</#if>;
<#else/>
    ADCK${n0}.SGCR${n1}.UINT8 = _ADCK_SCAN_MODE_MULTICYCLE<#if SG_END_INT == "enable"> | _ADCK_SCAN_END_INTERRUPT_ENABLE</#if><#if SG_TRIGGER == "hardware"> | _ADCK_HARDWARE_TRIGGER_ENABLE</#if>;
</#if>
</#if>
</#foreach>
<#foreach var_diag in getSubTag()>
<#if SGD_USED>
    /* Diag scan group (SG-Diag): INTADCK_SD${n0} is AIR request ${SGD_AIR_NUM} on EIINT channel ${SGD_END_INT_NUM} */
    AIR.AIRISELR1 &= ~_AIR_REQUEST_BIT(${SGD_AIR_NUM}UL);
    INTC2.EIC${SGD_END_INT_NUM}.UINT16 = (INTC2.EIC${SGD_END_INT_NUM}.UINT16 | _AIR_INT_MASK) & (uint16_t)~_AIR_INT_REQUEST;
    ADCK${n0}.SGDIAGCR.UINT8 = _ADCK_HARDWARE_TRIGGER_ENABLE<#if SGD_END_INT == "enable"> | _ADCK_SCAN_END_INTERRUPT_ENABLE</#if><#if SGD_SUBTRACTION == "enable"> | _ADCK_SGDIAG_SUBTRACTION</#if>;
</#if>
</#foreach>
<#foreach var_sgvc in getSubTag()>
<#if SGVC_USED>
    /* SG-Diag virtual channel ${n3}: ${SGVC_TYPE} conversion */
    ADCK${n0}.SGDIAGVCR${n3}.UINT32 = _ADCK_SGDIAG_${SGVC_TYPE};
</#if>
</#foreach>
<#foreach var_asf in getSubTag()>
<#if ASF_USED>
    /* Accumulation channel ${n4}: compare match at ${ASF_MATCH}; ASI${n3} is AIR request ${ASF_AIR_NUM} on EIINT channel ${ASF_INT_NUM} */
    AIR.AIRISELR1 &= ~_AIR_REQUEST_BIT(${ASF_AIR_NUM}UL);
    INTC2.EIC${ASF_INT_NUM}.UINT16 = (INTC2.EIC${ASF_INT_NUM}.UINT16 | _AIR_INT_MASK) & (uint16_t)~_AIR_INT_REQUEST;
    ASF.ACCMR${n3}.UINT16 = 0x${ASF_MATCH}U;
    ASF.ACCCR${n3}.UINT8 = _ADCK_ACCUMULATION_ENABLE<#if ASF_INT == "enable"> | _ADCK_ACCUMULATION_INTERRUPT_ENABLE</#if>;
</#if>
</#foreach>
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_ScanGroupx_Start(uint8_t group)
{
<#if ADC_ERR_INT == "enable">
    /* Clear and unmask INTADCK${n0}ERR */
    INTC2.EIC${ADC_ERR_INT_NUM}.UINT16 &= (uint16_t)~(_AIR_INT_REQUEST | _AIR_INT_MASK);
</#if>
<#foreach var_group in getSubTag()>
<#if SG_END_INT == "enable">
    if (${n1}U == group)
    {
        /* Clear and unmask INTADCK${n0}I${n1} */
        INTC2.EIC${SG_END_INT_NUM}.UINT16 &= (uint16_t)~(_AIR_INT_REQUEST | _AIR_INT_MASK);
    }
</#if>
</#foreach>
<#foreach var_diag in getSubTag()>
<#if SGD_END_INT == "enable">
    /* Clear and unmask INTADCK_SD${n0} */
    INTC2.EIC${SGD_END_INT_NUM}.UINT16 &= (uint16_t)~(_AIR_INT_REQUEST | _AIR_INT_MASK);
</#if>
</#foreach>
<#foreach var_asf in getSubTag()>
<#if ASF_INT == "enable">
    /* Clear and unmask ASI${n3} */
    INTC2.EIC${ASF_INT_NUM}.UINT16 &= (uint16_t)~(_AIR_INT_REQUEST | _AIR_INT_MASK);
</#if>
</#foreach>
    ADCK${n0}.SGSTCR(group).UINT8 = _ADCK_START;
}

void R_${ConfigurationName}_ScanGroupx_Stop(uint8_t group)
{
    ADCK${n0}.SGSTPCR(group).UINT8 = _ADCK_STOP;
}

void R_${ConfigurationName}_Get_ValueResult(uint8_t channel, uint16_t * const buffer)
{
    *buffer = (uint16_t)(ADCK${n0}.DR(channel).UINT32 & _ADCK_DATA_MASK);
}
