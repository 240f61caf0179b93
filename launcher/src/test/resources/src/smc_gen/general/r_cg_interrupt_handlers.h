/***********************************************************************************************************************
* Copyright (C) 2022 Example Vendor Inc.
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : r_cg_interrupt_handlers.h
* Version          : 1.0.0
* Device(s)        : R9A02G0214CNE
* Description      : Declarations of the interrupt handlers.
* Creation Date    : 
***********************************************************************************************************************/

#ifndef INTERRUPT_HANDLERS_H
#define INTERRUPT_HANDLERS_H
#include "Config_ICU.h"
#include "Config_IWDT.h"
void r_Config_TAU0_0_interrupt(void);
void r_Config_TAU0_1_interrupt(void);
void interrupt2(void);
void r_Config_ICU_irq3_interrupt(void);
void r_Config_IICA0_interrupt(void);
void interrupt5(void);
void r_Config_COMP0_interrupt(void);
void interrupt7(void);
void r_Config_IIC00_interrupt(void);
void r_Config_ADC_interrupt(void);
void interrupt10(void);
void r_Config_TAU0_3_interrupt(void);
void interrupt12(void);
void interrupt13(void);
void r_Config_WDT_interrupt(void);
void interrupt15(void);
void r_itl_interrupt(void);
void r_dtc_interrupt(void);
void interrupt18(void);
void interrupt19(void);
void interrupt20(void);
void interrupt21(void);
void interrupt22(void);
void interrupt23(void);
void r_Config_KR_interrupt(void);
void interrupt25(void);
void interrupt26(void);
void interrupt27(void);
void interrupt28(void);
void interrupt29(void);
void interrupt30(void);
void interrupt31(void);
void r_undefined_interrupt(void);
void r_nmi_interrupt(void);

#endif
