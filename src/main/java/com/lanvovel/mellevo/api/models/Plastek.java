/*
 * Empty class declaring no fields, constructors or methods of its own.
 */
package com.lanvovel.mellevo.api.models;

public class Plastek {
}
