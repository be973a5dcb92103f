/*
 * Empty Serializable type; StoreData keeps a list of these as its items.
 */
package com.zenmelin.lrs.module.store.model;

import java.io.Serializable;

public class StoreItem  implements Serializable {

}
