/*
 * Declares an empty class with no fields or methods; only its type is used.
 */
package com.classic.okhttp.stubs;

public class ProductOrderInfoBeanBase {
}
