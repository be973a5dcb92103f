/*
 * Typed product row that separates purchasable entries from the exchange placeholder.
 */
package com.zenmelin.lrs.module.recharge;

import com.zenmelin.lrs.module.basic.bean.ProductInfo;

public class EasyRechargeItem extends ProductInfo {

}
