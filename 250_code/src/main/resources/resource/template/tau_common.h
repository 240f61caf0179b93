/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the TAU peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef TAU_COMMON_H
#define TAU_COMMON_H

#include "r_cg_tau.h"

void R_TAU0_Create(void);

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
