/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.valtefen.vkthpl.pojo;

public class CountryListPojo {
}
