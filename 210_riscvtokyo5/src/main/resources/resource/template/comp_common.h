/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Common header file for the COMP peripheral.
* Creation Date    : ${today}
***********************************************************************************************************************/

#ifndef COMP_COMMON_H
#define COMP_COMMON_H

#include "r_cg_comp.h"

/* Start user code for function. Do not edit comment generated here */
/* End user code. Do not edit comment generated here */

#endif
