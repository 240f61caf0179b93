/***********************************************************************************************************************
* Copyright (C) ${copyright}
***********************************************************************************************************************/

/***********************************************************************************************************************
* File Name        : ${filename}
* Version          : ${version}
* Device(s)        : ${chipname}
* Description      : Interrupt controller of PE0.
* Creation Date    : ${today}
***********************************************************************************************************************/

#include "r_cg_macrodriver.h"
#include "r_cg_userdefine.h"

/* The drivers set the priority and the enable bit (EIC registers) of each interrupt of PE0 that they use;
   its vector table is r_eiint_vector_table_pe0 in r_cg_intvector_PE0.c */
