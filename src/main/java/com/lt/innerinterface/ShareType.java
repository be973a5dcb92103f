/*
 * Three kinds of share content, in ordinal order txt, img, web.
 */
package com.lt.innerinterface;

/**
 * 分享类型：纯文本、图片、网页
 */
public enum ShareType {
	txt, img, web
}
