/***********************************************************************************************************************
* File Name        : Config_IICA0.c
* Description      : This file implements device driver for Config_IICA0.
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "Config_IICA0.h"

void R_Config_IICA0_Create(void)
{
    /* IICCTL01 = _Config_IICA0_CTL1_VALUE, IICWL0 = 0x15, IICWH0 = 0x14, SVA0 = 0x50 */
    /* SCLA0 on P108, SDAA0 on P109; interrupt priority level 5 */
    R_Config_IICA0_Create_UserInit();
}

void R_Config_IICA0_Stop(void)
{
    /* disable IICA0 operation (IICE0 = 0) */
}

MD_STATUS R_Config_IICA0_Master_Send(uint8_t adr, uint8_t * const tx_buf, uint16_t tx_num, uint8_t wait)
{
    /* start condition, then adr with the write bit and tx_num bytes from tx_buf */
    return MD_OK;
}

MD_STATUS R_Config_IICA0_Master_Receive(uint8_t adr, uint8_t * const rx_buf, uint16_t rx_num, uint8_t wait)
{
    /* start condition, then adr with the read bit and rx_num bytes into rx_buf */
    return MD_OK;
}

void R_Config_IICA0_StopCondition(void)
{
    /* generate the stop condition (SPT0 = 1) */
}
