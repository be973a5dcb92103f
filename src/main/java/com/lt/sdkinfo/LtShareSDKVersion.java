/*
 * Holds this SDK's version string as one public constant.
 */
package com.lt.sdkinfo;

/**
 * @description 本SDK的版本号
 */
public class LtShareSDKVersion {

    public static final String VERSION = "2.3.0";

}
