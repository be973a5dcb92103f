/*
 * Empty interface with no methods; it serves only as a type.
 */
package com.zenmelin.lrs.module.basic;

public interface Marker {


}
