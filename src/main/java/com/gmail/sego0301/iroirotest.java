/*
 * Declares an empty public class with no fields or methods.
 */
package com.gmail.sego0301;

public class iroirotest{
}
