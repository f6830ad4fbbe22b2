/*
 * An entity class with no fields or behaviour of its own.
 */
package com.evtavio.jinluoshop.entities;

public class ProductVo {
}
