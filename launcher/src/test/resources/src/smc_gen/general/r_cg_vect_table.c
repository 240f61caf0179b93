/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_vect_table.c
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Interrupt vector table.
* Creation Date    : 
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_interrupt_handlers.h"

typedef void (*r_vector_t)(void);

const r_vector_t r_vector_table[] =
{
    r_Config_TAU0_0_interrupt, /* interrupt0 */
    r_Config_TAU0_1_interrupt, /* interrupt1 */
    interrupt2, /* interrupt2 */
    r_Config_ICU_irq3_interrupt, /* interrupt3 */
    r_Config_IICA0_interrupt, /* interrupt4 */
    interrupt5, /* interrupt5 */
    r_Config_COMP0_interrupt, /* interrupt6 */
    interrupt7, /* interrupt7 */
    r_Config_IIC00_interrupt, /* interrupt8 */
    r_Config_ADC_interrupt, /* interrupt9 */
    interrupt10, /* interrupt10 */
    r_Config_TAU0_3_interrupt, /* interrupt11 */
    interrupt12, /* interrupt12 */
    interrupt13, /* interrupt13 */
    r_Config_WDT_interrupt, /* interrupt14 */
    interrupt15, /* interrupt15 */
    r_itl_interrupt, /* interrupt16 */
    r_dtc_interrupt, /* interrupt17 */
    interrupt18, /* interrupt18 */
    interrupt19, /* interrupt19 */
    interrupt20, /* interrupt20 */
    interrupt21, /* interrupt21 */
    interrupt22, /* interrupt22 */
    interrupt23, /* interrupt23 */
    r_Config_KR_interrupt, /* interrupt24 */
    interrupt25, /* interrupt25 */
    interrupt26, /* interrupt26 */
    interrupt27, /* interrupt27 */
    interrupt28, /* interrupt28 */
    interrupt29, /* interrupt29 */
    interrupt30, /* interrupt30 */
    interrupt31, /* interrupt31 */
};

/* Non-maskable interrupt */
const r_vector_t r_nmi_vector = r_nmi_interrupt;

/* On-chip debug (System page): used */
const uint8_t r_ocd_debug_enable = 0x01U;
