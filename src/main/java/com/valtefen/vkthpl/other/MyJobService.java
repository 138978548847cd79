/*
 * Empty class with no fields, methods or declared supertype.
 */
package com.valtefen.vkthpl.other;

public class MyJobService {
}
