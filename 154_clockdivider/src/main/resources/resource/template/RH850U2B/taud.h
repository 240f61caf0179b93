/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#ifndef CFG_${ConfigurationName}_H
#define CFG_${ConfigurationName}_H

#include "r_cg_macrodriver.h"
#include "r_cg_taud.h"

/* TAUD${n0} channel ${n1} operation clock CK${CKS}: prescaler CLK_HSB/2^${PRS} (TAUD${n0}TPS PRS${CKS}) */
#define _${ConfigurationName}_PRS_SHIFT    (${CKS}U * 4U)
#define _${ConfigurationName}_PRESCALER    (${PRS}U)
<#if CKS == "3">
/* CK3 divider (TAUD${n0}BRS) */
#define _${ConfigurationName}_CK3_DIVIDER    (0x${TAUDbaud}U)
</#if>
/* TAUD${n0} channel ${n1} mode register (TAUD${n0}CMOR${n1}): CK${CKS}, counted on the valid edges of the input, software
   start, interval timer mode, INTTAUD${n0}I${n1} at the count start ${STARTINT} (MD0) */
#define _${ConfigurationName}_MODE    ((uint16_t)(${CKS}U << _TAUD_CKS_SHIFT) | _TAUD_CCS_INPUT_EDGE | _TAUD_STS_SOFTWARE | \
    _TAUD_MODE_INTERVAL_TIMER | (uint16_t)(${STARTINT}U * _TAUD_START_INT_ENABLE))
/* TAUD${n0} channel ${n1} mode user register (TAUD${n0}CMUR${n1}): valid edge 0 falling, 1 rising, 2 both */
#define _${ConfigurationName}_INPUT_EDGE    (${EDGE}U)
/* Input of TAUD${n0} channel ${n1}: input signal ${INSIG} (0 TAUD input pin, 1 port/timer output, 2 RSENT, 3 ATU, 4 FCMP),
   source ${INSRC} */
#define _${ConfigurationName}_INPUT_SIGNAL    (${INSIG}U)
<#if INSRC == "TAUD0I1sel2">
/* The edges are counted on the input pin of the paired channel, TAUD${n0}I(${n1} ^ 1) */
#define _${ConfigurationName}_INPUT_UNIT    (${n0}U)
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U ^ 1U)
<#elseif INSRC == "TAUD1I0sel2"/>
/* The edges are counted on the input pin of the paired unit, TAUD(${n0} ^ 1)I${n1} */
#define _${ConfigurationName}_INPUT_UNIT    (${n0}U ^ 1U)
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
<#elseif INSRC == "TAUD1I1sel2"/>
/* The edges are counted on the paired channel's input pin of the paired unit, TAUD(${n0} ^ 1)I(${n1} ^ 1) */
#define _${ConfigurationName}_INPUT_UNIT    (${n0}U ^ 1U)
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U ^ 1U)
<#else/>
/* The edges are counted on the channel's own input TAUD${n0}I${n1} */
#define _${ConfigurationName}_INPUT_UNIT    (${n0}U)
#define _${ConfigurationName}_INPUT_CHANNEL    (${n1}U)
</#if>
/* TAUD${n0} channel ${n1} data register (TAUD${n0}CDR${n1}): edges per half period of TAUD${n0}O${n1} - 1 */
#define _${ConfigurationName}_DIVIDER_VALUE    (0x${TAUDCDRValue}U)
<#if NF == "enable">
/* Digital noise filter of the input (DNFATAUD${n0}CTL): ${NFSTS} + 2 samples at CLK_LSB/2^${NFPRS} */
#define _${ConfigurationName}_NOISE_FILTER    ((uint8_t)((${NFSTS}U << 5) | ${NFPRS}U))
</#if>
<#if INT == "enable">
<#if n0 == "0">
<#if n1 == "0"><#local var_intch = TAUD0_INTTAUD0I0IntAllocate/><#elseif n1 == "1"/><#local var_intch = TAUD0_INTTAUD0I1IntAllocate/><#elseif n1 == "2"/><#local var_intch = TAUD0_INTTAUD0I2IntAllocate/><#elseif n1 == "3"/><#local var_intch = TAUD0_INTTAUD0I3IntAllocate/><#elseif n1 == "4"/><#local var_intch = TAUD0_INTTAUD0I4IntAllocate/><#elseif n1 == "5"/><#local var_intch = TAUD0_INTTAUD0I5IntAllocate/><#elseif n1 == "6"/><#local var_intch = TAUD0_INTTAUD0I6IntAllocate/><#elseif n1 == "7"/><#local var_intch = TAUD0_INTTAUD0I7IntAllocate/><#elseif n1 == "8"/><#local var_intch = TAUD0_INTTAUD0I8IntAllocate/><#elseif n1 == "9"/><#local var_intch = TAUD0_INTTAUD0I9IntAllocate/><#elseif n1 == "10"/><#local var_intch = TAUD0_INTTAUD0I10IntAllocate/><#elseif n1 == "11"/><#local var_intch = TAUD0_INTTAUD0I11IntAllocate/><#elseif n1 == "12"/><#local var_intch = TAUD0_INTTAUD0I12IntAllocate/><#elseif n1 == "13"/><#local var_intch = TAUD0_INTTAUD0I13IntAllocate/><#elseif n1 == "14"/><#local var_intch = TAUD0_INTTAUD0I14IntAllocate/><#elseif n1 == "15"/><#local var_intch = TAUD0_INTTAUD0I15IntAllocate/></#if>
<#elseif n0 == "1"/>
<#if n1 == "0"><#local var_intch = TAUD1_INTTAUD1I0IntAllocate/><#elseif n1 == "1"/><#local var_intch = TAUD1_INTTAUD1I1IntAllocate/><#elseif n1 == "2"/><#local var_intch = TAUD1_INTTAUD1I2IntAllocate/><#elseif n1 == "3"/><#local var_intch = TAUD1_INTTAUD1I3IntAllocate/><#elseif n1 == "4"/><#local var_intch = TAUD1_INTTAUD1I4IntAllocate/><#elseif n1 == "5"/><#local var_intch = TAUD1_INTTAUD1I5IntAllocate/><#elseif n1 == "6"/><#local var_intch = TAUD1_INTTAUD1I6IntAllocate/><#elseif n1 == "7"/><#local var_intch = TAUD1_INTTAUD1I7IntAllocate/><#elseif n1 == "8"/><#local var_intch = TAUD1_INTTAUD1I8IntAllocate/><#elseif n1 == "9"/><#local var_intch = TAUD1_INTTAUD1I9IntAllocate/><#elseif n1 == "10"/><#local var_intch = TAUD1_INTTAUD1I10IntAllocate/><#elseif n1 == "11"/><#local var_intch = TAUD1_INTTAUD1I11IntAllocate/><#elseif n1 == "12"/><#local var_intch = TAUD1_INTTAUD1I12IntAllocate/><#elseif n1 == "13"/><#local var_intch = TAUD1_INTTAUD1I13IntAllocate/><#elseif n1 == "14"/><#local var_intch = TAUD1_INTTAUD1I14IntAllocate/><#elseif n1 == "15"/><#local var_intch = TAUD1_INTTAUD1I15IntAllocate/></#if>
<#elseif n0 == "2"/>
<#if n1 == "0"><#local var_intch = TAUD2_INTTAUD2I0IntAllocate/><#elseif n1 == "1"/><#local var_intch = TAUD2_INTTAUD2I1IntAllocate/><#elseif n1 == "2"/><#local var_intch = TAUD2_INTTAUD2I2IntAllocate/><#elseif n1 == "3"/><#local var_intch = TAUD2_INTTAUD2I3IntAllocate/><#elseif n1 == "4"/><#local var_intch = TAUD2_INTTAUD2I4IntAllocate/><#elseif n1 == "5"/><#local var_intch = TAUD2_INTTAUD2I5IntAllocate/><#elseif n1 == "6"/><#local var_intch = TAUD2_INTTAUD2I6IntAllocate/><#elseif n1 == "7"/><#local var_intch = TAUD2_INTTAUD2I7IntAllocate/><#elseif n1 == "8"/><#local var_intch = TAUD2_INTTAUD2I8IntAllocate/><#elseif n1 == "9"/><#local var_intch = TAUD2_INTTAUD2I9IntAllocate/><#elseif n1 == "10"/><#local var_intch = TAUD2_INTTAUD2I10IntAllocate/><#elseif n1 == "11"/><#local var_intch = TAUD2_INTTAUD2I11IntAllocate/><#elseif n1 == "12"/><#local var_intch = TAUD2_INTTAUD2I12IntAllocate/><#elseif n1 == "13"/><#local var_intch = TAUD2_INTTAUD2I13IntAllocate/><#elseif n1 == "14"/><#local var_intch = TAUD2_INTTAUD2I14IntAllocate/><#elseif n1 == "15"/><#local var_intch = TAUD2_INTTAUD2I15IntAllocate/></#if>
<#elseif n0 == "3"/>
<#local var_intch = IntChannel/>
</#if>
/* INTTAUD${n0}I${n1}: EIINT channel ${var_intch} */
#define _${ConfigurationName}_INTERRUPT_CHANNEL    (${var_intch}U)
<#if var_intch \< "32">
#define _${ConfigurationName}_EIC    (INTC1.EIC${var_intch}.UINT16)
<#else/>
#define _${ConfigurationName}_EIC    (INTC2.EIC${var_intch}.UINT16)
</#if>
</#if>

void R_${ConfigurationName}_Create(void);
void R_${ConfigurationName}_Start(void);
void R_${ConfigurationName}_Stop(void);
void R_${ConfigurationName}_Create_UserInit(void);
<#if INT == "enable">
void r_${ConfigurationName}_interrupt(void);
</#if>

#endif
