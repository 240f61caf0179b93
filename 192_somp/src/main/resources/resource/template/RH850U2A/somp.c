/***********************************************************************************************************************
* File Name        : ${filename}
* Description      : This file implements device driver for ${ConfigurationName}.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_atom_common.h"
#include "${ConfigurationName}.h"

void R_${ConfigurationName}_Create(void)
{
    /* Stop ATOM${n0} channel ${n1} and its output */
    GTM.ATOM${n0}_AGC_ENDIS_STAT = (GTM.ATOM${n0}_AGC_ENDIS_STAT & ~(0x3UL << (${n1}U * 2U))) | (_ATOM_AGC_DISABLE << (${n1}U * 2U));
    GTM.ATOM${n0}_AGC_OUTEN_STAT = (GTM.ATOM${n0}_AGC_OUTEN_STAT & ~(0x3UL << (${n1}U * 2U))) | (_ATOM_AGC_DISABLE << (${n1}U * 2U));
<#if ATOM_INT == "enable">
    INTC2.EIC${ATOM_INT_NUM}.UINT16 = (INTC2.EIC${ATOM_INT_NUM}.UINT16 | _ATOM_INT_MASK) & (uint16_t)~_ATOM_INT_REQUEST;
</#if>
    GTM.ATOM${n0}_CH${n1}_CTRL = _${ConfigurationName}_CTRL;
    GTM.ATOM${n0}_CH${n1}_RDADDR = _${ConfigurationName}_ARU_READ_ADDRESS;
    GTM.ATOM${n0}_CH${n1}_CN0 = _${ConfigurationName}_CN0_VALUE;
    GTM.ATOM${n0}_CH${n1}_CM0 = _${ConfigurationName}_CCU0_COMPARE_VALUE;
    GTM.ATOM${n0}_CH${n1}_CM1 = _${ConfigurationName}_CCU1_COMPARE_VALUE;
    GTM.ATOM${n0}_CH${n1}_SR0 = _${ConfigurationName}_SR0_VALUE;
    GTM.ATOM${n0}_CH${n1}_SR1 = _${ConfigurationName}_SR1_VALUE;
    GTM.ATOM${n0}_CH${n1}_IRQ_MODE = _${ConfigurationName}_IRQ_MODE;
    GTM.ATOM${n0}_CH${n1}_IRQ_EN = _${ConfigurationName}_IRQ_EN;
    /* ATOM${n0} global control: what the update trigger does to channel ${n1} */
    GTM.ATOM${n0}_AGC_INT_TRIG = (GTM.ATOM${n0}_AGC_INT_TRIG & ~(0x1UL << ${n1}U)) | (${INT_TRIG} << ${n1}U);
    GTM.ATOM${n0}_AGC_ENDIS_CTRL = (GTM.ATOM${n0}_AGC_ENDIS_CTRL & ~(0x3UL << (${n1}U * 2U))) | (${ENDIS_CTRL} << (${n1}U * 2U));
    GTM.ATOM${n0}_AGC_OUTEN_CTRL = (GTM.ATOM${n0}_AGC_OUTEN_CTRL & ~(0x3UL << (${n1}U * 2U))) | (${OUTEN_CTRL} << (${n1}U * 2U));
    GTM.ATOM${n0}_AGC_FUPD_CTRL = (GTM.ATOM${n0}_AGC_FUPD_CTRL & ~((0x3UL << (${n1}U * 2U)) | (0x3UL << ((${n1}U * 2U) + 16U))))
        | (${FUPD} << (${n1}U * 2U)) | (${RSTCN0} << ((${n1}U * 2U) + 16U));
    /* Update of CM0, CM1 and CLK_SRC from SR0, SR1 and CLK_SRC_SR at the end of a period (AGC_GLB_CTRL.UPEN_CTRL${n1}) */
    GTM.ATOM${n0}_AGC_GLB_CTRL = ${UPEN} << ((${n1}U * 2U) + 16U);
    GTM.ATOM${n0}_AGC_ACT_TB = _${ConfigurationName}_TIME_COMPARE_VALUE | _ATOM_AGC_TB_TRIG | ${TBU_SEL};
    R_${ConfigurationName}_Create_UserInit();
}

void R_${ConfigurationName}_Start(void)
{
<#if ATOM_INT == "enable">
    /* Clear and unmask INTGTMA0ATOM${n0}${Shared_Int_Chan} */
    INTC2.EIC${ATOM_INT_NUM}.UINT16 &= (uint16_t)~(_ATOM_INT_REQUEST | _ATOM_INT_MASK);
</#if>
    /* Enable ATOM${n0} channel ${n1} and its output */
    GTM.ATOM${n0}_AGC_ENDIS_STAT = (GTM.ATOM${n0}_AGC_ENDIS_STAT & ~(0x3UL << (${n1}U * 2U))) | (_ATOM_AGC_ENABLE << (${n1}U * 2U));
    GTM.ATOM${n0}_AGC_OUTEN_STAT = (GTM.ATOM${n0}_AGC_OUTEN_STAT & ~(0x3UL << (${n1}U * 2U))) | (_ATOM_AGC_ENABLE << (${n1}U * 2U));
}

void R_${ConfigurationName}_Stop(void)
{
    GTM.ATOM${n0}_AGC_ENDIS_STAT = (GTM.ATOM${n0}_AGC_ENDIS_STAT & ~(0x3UL << (${n1}U * 2U))) | (_ATOM_AGC_DISABLE << (${n1}U * 2U));
    GTM.ATOM${n0}_AGC_OUTEN_STAT = (GTM.ATOM${n0}_AGC_OUTEN_STAT & ~(0x3UL << (${n1}U * 2U))) | (_ATOM_AGC_DISABLE << (${n1}U * 2U));
}
